/*
 * Presents the user's course-learning records with paging, a delete mode switched from the action
 * bar, select-all and invert, deletion of the selected records, and fetching a record's play URL
 * to resume it. The action-bar label and the check-button text double as mode state: their current
 * wording decides what setDelete and checkIsAll do.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import android.view.View;

import com.drarovik.main.chaosw.base.BasePresenter;
import com.drarovik.main.chaosw.mvp.View.iview.IMyNotesView;
import com.drarovik.main.chaosw.mvp.model.ClassRecord;
import com.drarovik.main.chaosw.util.AppToast;

import java.util.ArrayList;
import java.util.List;

public class ClassRecordcPresenter extends BasePresenter<IMyNotesView> {

    public List<ClassRecord> data = new ArrayList<>();
    public int page = 1;

    public ClassRecordcPresenter(IMyNotesView mvpView) {
        super(mvpView);
    }

    public void requestgettiku(boolean showloading) {
        // true restarts at page 1, and false requests the following page.
        page = showloading ? 1 : page + 1;
        addSubscribe(api.classRecord(page + ""), new ClassRecordPageObserver(this, mvpView, false, showloading));
    }

    /**
     * With the label "删除", this enters delete mode: delete(true), the layout is shown, and the
     * label becomes "取消"; otherwise each step is reversed. All three lines read the label, so the
     * one that changes it must stay last.
     */
    public void setDelete() {
        mvpView.delete("删除".equals(mvpView.getMyActionBarRight()) ? true : false);
        mvpView.setLinearLayout("删除".equals(mvpView.getMyActionBarRight()) ? View.VISIBLE : View.GONE);
        mvpView.setMyActionBarRight("删除".equals(mvpView.getMyActionBarRight()) ? "取消" : "删除");


    }

    /**
     * The button text decides the action and then flips; any other text does nothing.
     */
    public void checkIsAll() {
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

    public void getPayUrl(ClassRecord data) {
        // The play URL is requested for the record's last learned lesson, and the record is passed
        // on to the observer.
        addSubscribe(api.getPlayUrl(data.getLast_learn_lesson() + ""), new ClassRecordPlayObserver(this, mvpView, false, data));

    }

    /**
     * Joins the selected class ids with commas, so ids 3, 8 and 12 become "3,8,12". An empty
     * selection only shows a toast and sends nothing.
     */
    public void deleteRecords(List<ClassRecord> selectedContent) {
        StringBuffer sb = new StringBuffer();
        if (selectedContent.size() == 0) {
            AppToast.showToast("请勾选");
        } else {
            for (int i = 0; i < selectedContent.size(); i++) {
                if (i == selectedContent.size() - 1) {
                    sb.append(selectedContent.get(i).getClass_id());
                } else {
                    sb.append(selectedContent.get(i).getClass_id() + ",");
                }
            }
            com.blankj.utilcode.util.LogUtils.d("课程记录id组" + sb.toString());
            addSubscribe(api.deleteRecords(sb.toString()), new ClassRecordRefreshObserver(this, mvpView, false));
        }

    }
}
