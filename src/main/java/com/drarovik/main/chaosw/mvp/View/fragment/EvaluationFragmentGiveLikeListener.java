/*
 * Forwards a like from the course evaluation adapter's GiveLike callback to the owning fragment's
 * presenter, passing the review bean unchanged.
 */
package com.drarovik.main.chaosw.mvp.View.fragment;

import com.drarovik.main.chaosw.mvp.View.adapter.CouserEvaluationAdapter;
import com.drarovik.main.chaosw.mvp.model.GetReview;

class EvaluationFragmentGiveLikeListener implements CouserEvaluationAdapter.GiveLike {
  final EvaluationFragment fragment;

  EvaluationFragmentGiveLikeListener(final EvaluationFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void setGiveLike(GetReview bean) {
    fragment.mvpPresenter.GetReview(bean);
  }
}
