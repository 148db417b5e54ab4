/*
 * Shows the user's notes in a vertical list inside MyCoursePlayActivity, using that activity's
 * refresh layout instead of one of its own. The adapter is built on the presenter's data list, so
 * the presenter fills that list and calls refreshAdapter to redraw it. The first load starts in
 * lazyLoad, onResume asks the activity's layout to auto-refresh, and further loads arrive as
 * EventBus messages. refreshAdapter then closes the activity's refresh and load-more spinners.
 */
package com.drarovik.main.chaosw.mvp.View.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.MvpFragment;
import com.drarovik.main.chaosw.event.EventBusMess;
import com.drarovik.main.chaosw.mvp.Presenter.NotesPresenter;
import com.drarovik.main.chaosw.mvp.View.activity.MyCoursePlayActivity;
import com.drarovik.main.chaosw.mvp.View.adapter.NotesAdapter;
import com.drarovik.main.chaosw.widget.RecycleViewDivider;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NotesFragment extends MvpFragment<NotesPresenter> {

    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private NotesAdapter notesAdapter;
    RecyclerView rv;

    private void intAdapter() {
        // Passes the presenter's list itself, so changes the presenter makes show up once the
        // adapter is notified; mvpPresenter must already exist when this runs.
        notesAdapter = new NotesAdapter(mActivity, mvpPresenter.data);
        rv.setAdapter(notesAdapter);

    }

    private void intRecyclerView() {
        RecycleViewDivider recycleViewDivider = new RecycleViewDivider(mActivity, LinearLayoutManager.VERTICAL);
        recycleViewDivider.setDrawable(ContextCompat.getDrawable(mActivity, R.drawable.question_bank_item_divider));
        rv.addItemDecoration(recycleViewDivider);
        rv.setLayoutManager(new LinearLayoutManager(mActivity));
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment NotesFragment.
     */
    public static NotesFragment newInstance(String param1, String param2) {
        NotesFragment fragment = new NotesFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState, View view) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // rv has to be looked up first, because the three init steps below all use it.
        rv = view.findViewById(R.id.rv);
        intRecyclerView();
        intAdapter();
        intEvent();
    }

    private void intEvent() {


    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_notes;
    }

    @Override
    protected void lazyLoad() {
        // Passes true, the same value the event handler uses for any message that is not a
        // load-more.
        mvpPresenter.getMyNote(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so messages keep arriving until the fragment
        // itself is destroyed, not just its view.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventBusLoadMoreRefresh(EventBusMess bean) {
        // Reacts only to messages whose code is 4 and whose index is 1. If isLoadMore is true the
        // presenter is called with false; otherwise it gets true, matching lazyLoad's call.
        if (bean.code == 4 && bean.index == 1) {
            if (bean.isLoadMore) {
                mvpPresenter.getMyNote(false);
            } else {
                mvpPresenter.getMyNote(true);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        ((MyCoursePlayActivity)getActivity()).getSmartrefreshlayout().autoRefresh();
    }

    @Override
    protected NotesPresenter createPresenter() {
        return new NotesPresenter(this);
    }

    @Override
    public void refreshAdapter() {
        // Both finish calls run because the fragment cannot tell whether a refresh or a load-more
        // started the request.
        notesAdapter.notifyDataSetChanged();
        ((MyCoursePlayActivity)getActivity()).getSmartrefreshlayout().finishLoadMore();
        ((MyCoursePlayActivity)getActivity()).getSmartrefreshlayout().finishRefresh();
    }
}
