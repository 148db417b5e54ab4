/*
 * Loads the subjects of the package identified by targetId and hands the response to a
 * SelectSubjectObserver. data starts empty and is public, so the list is filled and read from
 * outside this class.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import com.drarovik.main.chaosw.base.BasePresenter;
import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.mvp.model.CommonBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @use 选择考试科目
 */

public class SelectProductSubjectPresenter extends BasePresenter<BaseView> {

    public List<CommonBean> data = new ArrayList<>();

    public SelectProductSubjectPresenter(BaseView mvpView) {
        super(mvpView);
    }

    /**
     * @Purpose 获取套餐科目
     */
    public void getPackageSubject(String targetId) {
        addSubscribe(api.getPackageSubject(targetId), new SelectSubjectObserver(this, mvpView, false, true, false));

    }

}
