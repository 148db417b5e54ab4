/*
 * Passes a click to MyMessageActivity.onViewClicked. Because it extends ButterKnife's
 * DebouncingOnClickListener, doClick runs only for clicks the base class lets through, so rapid
 * repeat taps are dropped.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyMessageBackClickListener extends DebouncingOnClickListener {
    final MyMessageActivity_ViewBinding binding;
    final MyMessageActivity activity;

    MyMessageBackClickListener(MyMessageActivity_ViewBinding binding, MyMessageActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
