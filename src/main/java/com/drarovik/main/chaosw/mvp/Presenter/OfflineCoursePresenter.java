/*
 * Shows the grades stored for offline viewing: requestCourse reloads data1 from the local Grade
 * rows and refreshes the adapter, and checkIsAll flips between checking and clearing all items
 * using the view's label text.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import com.blankj.utilcode.util.LogUtils;
import com.drarovik.main.chaosw.base.BasePresenter;
import com.drarovik.main.chaosw.db.GradeDaoHelper;
import com.drarovik.main.chaosw.db.UserDaoHelper;
import com.drarovik.main.chaosw.db.entity.Grade;
import com.drarovik.main.chaosw.mvp.View.iview.IOfflineCoureView;
import com.drarovik.main.chaosw.mvp.model.PaperBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 离线视频--课程列表业务操作类
 */
public class OfflineCoursePresenter extends BasePresenter<IOfflineCoureView> {

    public List<Grade> data1 = new ArrayList<>();
    public List<PaperBean> data2 = new ArrayList<>();

    public OfflineCoursePresenter(IOfflineCoureView view) {
        super(view);
    }

    public void requestCourse() {
        // Cleared first so repeated calls do not duplicate rows; the user id is only logged.
        data1.clear();
       LogUtils.d(UserDaoHelper.getLongUserId());
        data1.addAll(GradeDaoHelper.queryGrade());
        mvpView.refreshAdapter();
    }
    /**
     * 全选、取消全选
     */
    public void checkIsAll() {
        // "全选" checks every item and switches the label to "反选"; "反选" clears them and switches
        // back; any other label does nothing.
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
}
