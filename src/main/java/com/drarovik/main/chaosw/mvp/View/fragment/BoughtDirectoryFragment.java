/*
 * Shows a purchased course's catalog in a RecyclerView whose adapter reads the presenter's catalog
 * list. Download requests for single items or for all items go through the presenter's getPayUrl.
 * It registers with EventBus in onCreate, before the view exists, and a sticky message triggers a
 * redraw of the list. initView must build the adapter before wiring its download callback, and
 * getAdapter covers the period while the adapter field is still null.
 */
package com.drarovik.main.chaosw.mvp.View.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.MvpFragment;
import com.drarovik.main.chaosw.event.EventBusMess;
import com.drarovik.main.chaosw.mvp.Presenter.BoughtDirectoryPresenter;
import com.drarovik.main.chaosw.mvp.View.adapter.BoughtDirectoryAdapter2;
import com.drarovik.main.chaosw.mvp.View.iview.IBoughtDirectoryView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/***
 *  当前类的功能；目录
 */


public class BoughtDirectoryFragment extends MvpFragment<BoughtDirectoryPresenter> implements IBoughtDirectoryView {


    private static final String ARG_PARAM1 = "param1";
    @BindView(R.id.rc_course)
    RecyclerView recyclerView;
    @BindView(R.id.rl)
    RelativeLayout relativeLayout;

    private BoughtDirectoryAdapter2 boughtDirectoryAdapter2;

    @Override
    protected BoughtDirectoryPresenter createPresenter() {
        return new BoughtDirectoryPresenter(this);
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_bought_directory;
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState, View rootView) {
        intExpandableListView();
        intEvent();

    }

    /**
     * @des 注册eventbus
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate means a sticky EventBusMess that was already posted is delivered
        // at once, before initView has created the adapter.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * @des 接收Eventbus
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void reventBusMessg(EventBusMess mess) {
        if (mess != null) {
            // Only code 1 with state "1" or "-1" causes a redraw; the list data itself is already
            // held in the presenter's catalog.
            if (mess.code == 1 && (("1".equals(mess.state) || ("-1".equals(mess.state))))) {
                getAdapter().notifyDataSetChanged();
            }
        }

    }

    private void intEvent() {
        // Each tap on an item's download control hands its bean to the presenter; this needs the
        // adapter that intExpandableListView builds first.
        boughtDirectoryAdapter2.setDownVideoOnClickListener(bean ->
                mvpPresenter.getPayUrl(bean));

    }

    private void intExpandableListView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        boughtDirectoryAdapter2 = new BoughtDirectoryAdapter2(getContext(), R.layout.layout_directory_child_item1, mvpPresenter.catalog);
        recyclerView.setAdapter(boughtDirectoryAdapter2);
    }

    @Override
    public BoughtDirectoryAdapter2 getAdapter() {
        // Before initView the field is null, so a new adapter over the same catalog is returned,
        // and notifying it changes no visible list.
        if (boughtDirectoryAdapter2 != null) {

            return boughtDirectoryAdapter2;
        } else {
            return new BoughtDirectoryAdapter2(getContext(), R.layout.layout_directory_child_item1, mvpPresenter.catalog);
        }
    }

    public static DirectoryFragment newInstance(String param1) {
        DirectoryFragment fragment = new DirectoryFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void refreshAdapter() {
        boughtDirectoryAdapter2.notifyDataSetChanged();

    }


    /**
     * 全部下载
     */
    public void downloadAll() {
        // With an empty catalog nothing is requested; otherwise every catalog entry goes through
        // the same getPayUrl call that a single download uses.
        if (mvpPresenter.catalog.size() > 0) {
            for (int i = 0; i < mvpPresenter.catalog.size(); i++) {
                mvpPresenter.getPayUrl(mvpPresenter.catalog.get(i));
            }
        }
    }


}
