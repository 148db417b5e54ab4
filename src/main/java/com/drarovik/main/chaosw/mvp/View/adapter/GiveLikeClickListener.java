/*
 * Forwards a click on a review's like control to the adapter's giveLike callback with that review;
 * if no callback has been set, the click has no effect.
 */
package com.drarovik.main.chaosw.mvp.View.adapter;

import android.view.View;

import com.drarovik.main.chaosw.mvp.model.GetReview;

/**
 * 点赞监听
 */
class GiveLikeClickListener implements View.OnClickListener {
    final CouserEvaluationAdapter adapter;
    final GetReview review;

    GiveLikeClickListener(CouserEvaluationAdapter adapter, GetReview review) {
        this.adapter = adapter;
        this.review = review;
    }

    @Override
    public void onClick(View v) {
        if (adapter.giveLike!=null){
            adapter.giveLike.setGiveLike(review);
        }
    }
}
