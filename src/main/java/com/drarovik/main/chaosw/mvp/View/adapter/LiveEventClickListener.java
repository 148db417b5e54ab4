/*
 * Click listener that posts a LiveEvent wrapping its lesson on the default EventBus on every
 * click.
 */
package com.drarovik.main.chaosw.mvp.View.adapter;

import android.view.View;

import com.drarovik.main.chaosw.event.LiveEvent;
import com.drarovik.main.chaosw.mvp.model.LessonsBean;

import org.greenrobot.eventbus.EventBus;

class LiveEventClickListener implements View.OnClickListener {
    final OnLineShowInnerAdapter adapter ;
    final LessonsBean bean;

    LiveEventClickListener(OnLineShowInnerAdapter adapter, LessonsBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        EventBus.getDefault().post(new LiveEvent(bean));
    }
}
