/*
 * Binds the two ranking text views of TopicResultAdapter.RankingViewHolder from its item view, and
 * clears them again in unbind.
 */
package com.drarovik.main.chaosw.topic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovik.main.chaosw.R;

public class TopicResultAdapter$RankingViewHolder_ViewBinding implements Unbinder {
  private TopicResultAdapter.RankingViewHolder target;

  @UiThread
  public TopicResultAdapter$RankingViewHolder_ViewBinding(TopicResultAdapter.RankingViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming its field when the id is missing from the
    // source view.
    target.tvRankingMax = Utils.findRequiredViewAsType(source, R.id.tv_ranking_max, "field 'tvRankingMax'", TextView.class);
    target.tvRankingList = Utils.findRequiredViewAsType(source, R.id.tv_ranking_list, "field 'tvRankingList'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicResultAdapter.RankingViewHolder target = this.target;
    // unbind may run once; calling it again throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRankingMax = null;
    target.tvRankingList = null;
  }
}
