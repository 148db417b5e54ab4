/*
 * Shows a course's lesson directory as a vertical list. DirectoryPresenter holds the lessons list
 * and DirectoryAdapter2 renders that same field, so the view is redrawn through refreshAdapter,
 * and getAdapter exposes the adapter through IDirectoryView. newInstance passes one string
 * argument, which onCreate reads back.
 */
package com.drarovik.main.chaosw.mvp.View.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.MvpFragment;
import com.drarovik.main.chaosw.mvp.Presenter.DirectoryPresenter;
import com.drarovik.main.chaosw.mvp.View.adapter.DirectoryAdapter2;
import com.drarovik.main.chaosw.mvp.View.iview.IDirectoryView;

//课程目录
public class DirectoryFragment extends MvpFragment<DirectoryPresenter> implements IDirectoryView {


    RecyclerView recyclerView;
    private DirectoryAdapter2 directoryAdapter2;
    private static final String ARG_PARAM1 = "param1";
    private String mParam1;


    @Override
    protected DirectoryPresenter createPresenter() {
        return new DirectoryPresenter(this);
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_directory;
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * Putting param1 in the arguments Bundle, not a field, lets it survive the system recreating
     * the fragment; onCreate reads it back into mParam1.
     */
    public static DirectoryFragment newInstance(String param1) {
        DirectoryFragment fragment = new DirectoryFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState, View view) {
        // recyclerView is looked up by hand here, so it is null before initView.
        recyclerView = view.findViewById(R.id.recyclerview);
        intExpandableListView();
        intEvent();
    }

    private void intExpandableListView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Built on mvpPresenter.lessons, so the presenter must exist before initView runs.
        directoryAdapter2 = new DirectoryAdapter2(getContext(), R.layout.layout_directory_child_item1, mvpPresenter.lessons);
        recyclerView.setAdapter(directoryAdapter2);

    }

    private void intEvent() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public DirectoryAdapter2 getAdapter() {
        return directoryAdapter2;
    }

    @Override
    public void refreshAdapter() {
        // Redraws the whole list from the presenter's lessons.
        directoryAdapter2.notifyDataSetChanged();
    }
}
