/*
 * Butter Knife click listener that forwards each click to MyMessageActivity.onViewClicked. Its
 * base class drops a click that comes right after another, before the main thread resets it.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyMessageActivityClickListener extends DebouncingOnClickListener {
    final MyMessageActivity_ViewBinding binding;
    final MyMessageActivity activity;

    MyMessageActivityClickListener(MyMessageActivity_ViewBinding myMessageActivity_viewBinding, MyMessageActivity myMessageActivity) {
        this.binding = myMessageActivity_viewBinding;
        this.activity = myMessageActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
