/*
 * Shows the presenter's selectData result for the picked position, keyed "2", in the second
 * spinner; unlike the first spinner's listener, it leaves the other spinner alone.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import com.drarovik.main.chaosw.widget.CustomSpinner;

class AskQuestionsSpinner2Listener implements CustomSpinner.OnItemOnClickListener {
    final AskQuestionsActivity activity;

    AskQuestionsSpinner2Listener(AskQuestionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public <T> void onItemClick(T dataBean, int position) {
        activity.setSpinner2(activity.mvpPresenter.selectData(position, "2"));
    }
}
