/*
 * Drives the offline lesson list for one grade: request reloads data from the local GradeHour rows
 * for gradeid, checkIsAll toggles selection through the view's label, setDelete switches delete
 * mode, and getPayUrl fetches a download URL for a lesson id.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.drarovik.main.chaosw.base.BasePresenter;
import com.drarovik.main.chaosw.db.GradeHourDaoHelper;
import com.drarovik.main.chaosw.db.entity.GradeHour;
import com.drarovik.main.chaosw.mvp.View.iview.IMyNotesView;
import com.drarovik.main.chaosw.util.AppToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 离线视频--课程详情业务操作类
 */
public class OfflineCourseDetailsPresenter extends BasePresenter<IMyNotesView> {

    public List<GradeHour> data;
    public Long gradeid;

    public OfflineCourseDetailsPresenter(IMyNotesView view) {
        super(view);
        // A missing gradeID extra gives 0, boxed into the Long.
        gradeid = view.getActivity().getIntent().getLongExtra("gradeID",0);
        data = new ArrayList<>();
    }


    /**
     * 全选、取消全选
     */
    public void checkIsAll() {
        // The current label text picks the action; any text other than the two labels leaves
        // everything unchanged.
        if ("全选".equals(mvpView.getCheckTextView())) {
            mvpView.allCheck();
            mvpView.setCheckTextView("反选");
            mvpView.setCheckBox(true);
        } else if ("反选".equals(mvpView.getCheckTextView())) {
            mvpView.allInvertCheck();
            mvpView.setCheckTextView("全选");
            mvpView.setCheckBox(false);
        }
    }

    public void getPayUrl(long id) {
        addSubscribe(api.getPlayUr2("" + id), new DownloadUrlObserver(this, mvpView, true, true,id));
    }


    @Override
    public void request() {
        // Clearing first makes each call replace the list rather than append to it.
        data.clear();
        List<GradeHour> list = GradeHourDaoHelper.queryGradeId(gradeid);
        data.addAll(list);
        LogUtils.d("离线视频个数:" + list.size());
        mvpView.refreshAdapter();
    }

    public void setDelete() {

        List<GradeHour> list = GradeHourDaoHelper.queryGradeId(gradeid);
        // Any lesson whose download status is "0" blocks the switch: a toast appears and nothing
        // else changes.
        for (int i = 0; i < list.size(); i++) {
            if ("0".equals(list.get(i).getDownloadStatus())) {
                AppToast.showToast("视频正在下载中");
                return;
            }
        }
        // These three lines read the label before the last one changes it; with "删除" showing,
        // delete(true) runs, the layout appears and the label becomes "取消", and from "取消" the
        // reverse happens.
        mvpView.delete("删除".equals(mvpView.getMyActionBarRight()));
        mvpView.setLinearLayout("删除".equals(mvpView.getMyActionBarRight()) ? View.VISIBLE : View.GONE);
        mvpView.setMyActionBarRight("删除".equals(mvpView.getMyActionBarRight()) ? "取消" : "删除");
    }
}
