/*
 * initView sets up the list and adapter, registers this screen on the default EventBus and asks
 * OnLinePresenter for data. The data comes back through returnMyOnlineShow. LiveEvent posts carry
 * a lesson, and liveEvent passes it to the presenter according to its state. onDestroy unregisters
 * from the bus.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.MvpActivity;
import com.drarovik.main.chaosw.event.LiveEvent;
import com.drarovik.main.chaosw.mvp.Presenter.OnLinePresenter;
import com.drarovik.main.chaosw.mvp.View.adapter.OnLineShowAdapter;
import com.drarovik.main.chaosw.mvp.View.iview.IonLineshowView;
import com.drarovik.main.chaosw.mvp.model.LessonsBean;
import com.drarovik.main.chaosw.mvp.model.OnLineBean;
import com.drarovik.main.chaosw.widget.MyActionBar;

import java.util.List;

/**
 * 我的直播: live classes with their lessons; a lesson enters the live room or plays its replay.
 */
public class OnLineShowActivity extends MvpActivity<OnLinePresenter> implements IonLineshowView {
    MyActionBar mb;
    RecyclerView rv;
    private OnLineShowAdapter onLineShowAdapter;

    public static void startAction(Context context) {
        context.startActivity(new Intent(context, OnLineShowActivity.class));
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_online_show;
    }

    @Override
    protected OnLinePresenter createPresenter() {
        return new OnLinePresenter(this);
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        mb = findViewById(R.id.mb);
        rv = findViewById(R.id.rv);
        mb.setTitle("我的直播");
        mb.setOnClickListener(this);
        rv.setLayoutManager(new LinearLayoutManager(this));
        onLineShowAdapter = new OnLineShowAdapter(this, R.layout.onlineshow_item1);
        rv.setAdapter(onLineShowAdapter);
        // The guard avoids a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        mvpPresenter.request();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void returnMyOnlineShow(List<OnLineBean> list) {
        // The list is replaced, not appended: it is cleared and then refilled, and a null list
        // leaves it empty.
        onLineShowAdapter.getDatas().clear();
        if (list != null) onLineShowAdapter.getDatas().addAll(list);
        onLineShowAdapter.notifyDataSetChanged();
    }

    /**
     * State 1 is live now, 2 not started, 0 and 3 have a replay.
     */
    @Subscribe
    public void liveEvent(LiveEvent event) {
        LessonsBean bean = event.bean;
        // Any state other than 1 or 2 falls through to getPayUrl, not only 0 and 3.
        if (bean.getState() == 1) mvpPresenter.tolive(bean.getChannel_id());
        else if (bean.getState() == 2) Toast("暂未直播");
        else mvpPresenter.getPayUrl(bean);
    }
}
