/*
 * Requests the sections for an id and hands the response to a SectionObserver bound to this
 * presenter and its SectionTableView.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import com.drarovik.main.chaosw.base.BasePresenter;
import com.drarovik.main.chaosw.mvp.View.iview.SectionTableView;

/**
 * 网络请求类
 */

public class SectionTablePresenter extends BasePresenter<SectionTableView>{
    public SectionTablePresenter(SectionTableView mvpView) {
        super(mvpView);
    }

    public void getSection(String id) {
        addSubscribe(api.getSection(id),new SectionObserver(this,mvpView));

    }
}
