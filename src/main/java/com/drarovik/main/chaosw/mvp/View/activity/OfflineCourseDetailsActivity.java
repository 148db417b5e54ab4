/*
 * Manages a list of downloaded course hours: delete mode, select-all, deletion and download
 * control. Views are looked up directly in initView. The adapter is built over the presenter's
 * data, and click handlers route user actions to the presenter or the adapter. Each onResume
 * reloads the data; the presenter drives the UI back through the view-interface methods. Download
 * progress arrives as sticky EventBus events while the screen is registered, between onStart and
 * onDestroy.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;

import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.MvpActivity;
import com.drarovik.main.chaosw.event.EventBusMess;
import com.drarovik.main.chaosw.mvp.Presenter.OfflineCourseDetailsPresenter;
import com.drarovik.main.chaosw.mvp.View.adapter.OfflineCourseDetailsAdapter2;
import com.drarovik.main.chaosw.mvp.View.iview.IMyNotesView;
import com.drarovik.main.chaosw.service.DownloadService;
import com.drarovik.main.chaosw.widget.MyActionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 描述：离线下载支持类
 */
public class OfflineCourseDetailsActivity extends MvpActivity<OfflineCourseDetailsPresenter> implements IMyNotesView {

    /**
     * The field name suggests an expandable list, but it is a plain RecyclerView with a vertical
     * linear layout.
     */
    RecyclerView expandableListView;
    public OfflineCourseDetailsAdapter2 offlineCourseDetailsAdapter;

    MyActionBar mb;
    LinearLayout linearLayout;
    CheckBox checkBox;
    TextView btCheck;
    TextView btDelete;

    private void intExpandableListView() {
        expandableListView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter works on the presenter's data list, so the presenter must exist before this
        // runs.
        offlineCourseDetailsAdapter = new OfflineCourseDetailsAdapter2(getContext(),
                R.layout.layout_directory_child_item2,
                getMvpPresenter().data);
        expandableListView.setAdapter(offlineCourseDetailsAdapter);

    }

    @SuppressLint("CheckResult")
    private void intEvent() {
        // Deleting a single item reloads the data from the presenter.
        offlineCourseDetailsAdapter.setSingleDelete(() -> getMvpPresenter().request());
        // The select-all text button and the checkbox do the same thing. The presenter decides
        // whether to check or uncheck everything, then the list redraws.
        RxView.clicks(btCheck).subscribe(o -> {
            getMvpPresenter().checkIsAll();
            offlineCourseDetailsAdapter.notifyDataSetChanged();
        });

        RxView.clicks(checkBox).subscribe(o -> {
            getMvpPresenter().checkIsAll();
            offlineCourseDetailsAdapter.notifyDataSetChanged();
        });

        RxView.clicks(btDelete).subscribe(o -> {
            // The list reloads only when the adapter reports that a deletion happened.
            if (offlineCourseDetailsAdapter.delete()) {
                getMvpPresenter().request();
            }
        });


        // The action bar's right text switches delete mode through the presenter. The left arrow
        // closes the screen.
        mb.setOnClickListener((MyActionBar.OnClickListener) (view) -> {

            if (view.getId() == R.id.tv_back_right) {
                getMvpPresenter().setDelete();
            } else if (view.getId() == R.id.iv_back_left) {
                finish();
            }

        });

        offlineCourseDetailsAdapter.setDownloadTasks((hour) -> {

            // A download status of "0" stops the running download. Any other status asks the
            // presenter for a URL for that hour's ID.
            if ("0".equals(hour.getDownloadStatus())) {
                DownloadService.stopDownloadTasks(mContext, hour);
            } else {
                getMvpPresenter().getPayUrl(hour.getGradeHourID());
            }
        });
    }


    @Override
    protected int setLayout() {
        return R.layout.activity_offline_course_details;
    }

    @Override
    protected OfflineCourseDetailsPresenter createPresenter() {
        return new OfflineCourseDetailsPresenter(this);
    }


    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // This screen has no view binding class, so its views are looked up here.
        expandableListView = findViewById(R.id.recyclerview);
        mb = findViewById(R.id.mb);
        linearLayout = findViewById(R.id.ll);
        checkBox = findViewById(R.id.cb);
        btCheck = findViewById(R.id.bt_check);
        btDelete = findViewById(R.id.bt_delete);
        // intEvent sets callbacks on offlineCourseDetailsAdapter, so intExpandableListView must
        // run first or that call would hit a null adapter.
        intExpandableListView();
        intEvent();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the list reflects downloads or deletions made elsewhere.
        getMvpPresenter().request();
    }


    @Override
    public void refreshAdapter() {
        offlineCourseDetailsAdapter.notifyDataSetChanged();
    }

    /**
     * 设置是否显示删除栏
     *
     * @param state
     */
    @Override
    public void setLinearLayout(int state) {
        // state is a View visibility constant such as View.VISIBLE or View.GONE.
        linearLayout.setVisibility(state);
    }

    /**
     * returnText
     *
     * @return
     */
    @Override
    public String getCheckTextView() {
        return btCheck.getText().toString();
    }

    /**
     * setMyActionBarRight
     *
     * @param text
     */
    @Override
    public void setMyActionBarRight(String text) {
        mb.setTvRight(text);
    }

    /**
     * getMyActionBarRight
     *
     * @return
     */
    @Override
    public String getMyActionBarRight() {
        // Returns the string form of whatever getTvRight returns.
        return mb.getTvRight().toString();
    }

    /**
     * allCheckCount
     */
    @Override
    public void allCheck() {
        // Checks every item in the adapter and redraws the list.
        offlineCourseDetailsAdapter.allCheck(true);
        offlineCourseDetailsAdapter.notifyDataSetChanged();
    }

    /**
     * InvertCheck()
     */
    @Override
    public void allInvertCheck() {
        // Unchecks every item in the adapter and redraws the list.
        offlineCourseDetailsAdapter.allCheck(false);
        offlineCourseDetailsAdapter.notifyDataSetChanged();
    }

    /**
     * 设置是否已选中
     *
     * @param isChecked
     */
    @Override
    public void setCheckBox(boolean isChecked) {
        checkBox.setChecked(isChecked);
    }

    /**
     * 设置是否显示删除item
     *
     * @param isDelete
     */
    @Override
    public void delete(boolean isDelete) {
        // The adapter shows or hides its per-item delete controls, then the list redraws.
        offlineCourseDetailsAdapter.setDelete(isDelete);
        offlineCourseDetailsAdapter.notifyDataSetChanged();
    }

    @Override
    public void setCheckTextView(String text) {
        btCheck.setText(text);
    }

    @Override
    public SmartRefreshLayout getSmartrefreshlayout() {
        return null;
    }


    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs each time the screen returns to the foreground, but unregister happens only
        // in onDestroy. The check avoids registering twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Because the subscription is sticky, the most recent progress event is delivered right away
     * on registration. It is handled on the main thread so the adapter can update views.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void updateProgress(EventBusMess event) {
        if (event != null) {
            // Only events with code 1 count as progress updates. They are also dropped while the
            // adapter has not yet been built.
            if (event.code == 1) {
                if (offlineCourseDetailsAdapter != null) {
                    offlineCourseDetailsAdapter.updateProgress(event);
                }
            }
        }

    }


}
