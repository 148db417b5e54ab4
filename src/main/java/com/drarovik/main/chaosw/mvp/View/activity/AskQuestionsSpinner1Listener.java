/*
 * Shows the presenter's selectData result for the picked position, keyed "1", in the first
 * spinner, then blanks the second spinner so an earlier second choice is cleared.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import com.drarovik.main.chaosw.widget.CustomSpinner;

class AskQuestionsSpinner1Listener implements CustomSpinner.OnItemOnClickListener {
    final AskQuestionsActivity activity;

    AskQuestionsSpinner1Listener(AskQuestionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public <T> void onItemClick(T dataBean, int position) {
        activity.setSpinner1(activity.mvpPresenter.selectData(position, "1"));
        activity.setSpinner2("");
    }
}
