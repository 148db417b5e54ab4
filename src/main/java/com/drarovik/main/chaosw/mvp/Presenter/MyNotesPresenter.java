/*
 * Handles the notes screen: it toggles delete mode and select-all, loads notes page by page, opens
 * a note's lesson video and deletes selected notes. The view's texts act as state: the action bar
 * label decides the delete mode, and the check label decides select-all or invert. Replies go to
 * separate observers that hold the load-more flag or watched time.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import android.view.View;

import com.drarovik.main.chaosw.base.BasePresenter;
import com.drarovik.main.chaosw.mvp.View.iview.IMyNotesView;
import com.drarovik.main.chaosw.mvp.model.MyNote;
import com.drarovik.main.chaosw.util.AppToast;

import java.util.ArrayList;
import java.util.List;

public class MyNotesPresenter extends BasePresenter<IMyNotesView> {
    private String id = "";
    public List<MyNote.ListBean> data;
    public int page = 1;

    public MyNotesPresenter(IMyNotesView mvpView) {
        super(mvpView);
        data = new ArrayList<>();
    }

    @Override
    public void request() {
    }

    /**
     * All three checks read the current label before the last line changes it. For example, "删除"
     * gives delete(true) and a visible bar, and the label becomes "取消"; pressing again reverses
     * each step.
     */
    public void setDelete() {
        mvpView.delete("删除".equals(mvpView.getMyActionBarRight()));
        mvpView.setLinearLayout("删除".equals(mvpView.getMyActionBarRight()) ? View.VISIBLE : View.GONE);
        mvpView.setMyActionBarRight("删除".equals(mvpView.getMyActionBarRight()) ? "取消" : "删除");
    }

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

    public void getMyNote(boolean isLoadMore) {
        // True resets page to 1, while false moves to the next page, for example from 1 to 2.
        page = isLoadMore ? 1 : page + 1;
        addSubscribe(api.myNote(id + "", page),
                new MyNotesPageObserver(this, mvpView, false, isLoadMore));
    }

    /**
     * 笔记页面请求课程播放链接
     *
     * @param lessonId
     * @param time
     */
    public void getPayUrl(int lessonId, int time) {
        com.blankj.utilcode.util.LogUtils.d(lessonId + "\n已经看的长度：" + time);
        addSubscribe(api.getPlayUrl(lessonId + ""),
                new NotePlayObserver(this, mvpView, false, time));
    }

    /**
     * 删除笔记
     *
     * @param list
     */
    public void removeNote(List<MyNote.ListBean> list) {
        StringBuffer noteIds = new StringBuffer();
        // An empty list shows a toast and returns. Otherwise ids are joined with commas and no
        // trailing comma, so notes 3 and 8 give "3,8".
        if (list.size() == 0) {
            AppToast.showToast("");
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            if (i == list.size() - 1) {
                noteIds.append(list.get(i).getId());
            } else {
                noteIds.append(list.get(i).getId()).append(",");
            }
        }
        com.blankj.utilcode.util.LogUtils.d(noteIds.toString()+"");
        addSubscribe(api.removeNote(noteIds.toString()),
                new MyNotesRefreshObserver(this, mvpView, true));
    }

}
