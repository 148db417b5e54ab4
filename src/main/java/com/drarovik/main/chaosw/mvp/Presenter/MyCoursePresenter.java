/*
 * Loads the list of the user's courses. request() marks the course adapter as loading and
 * subscribes; MyCourseListObserver handles the reply. The view must be a MyCourseActivity, because
 * of the cast.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import com.drarovik.main.chaosw.base.BasePresenter;
import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.mvp.View.activity.MyCourseActivity;
import com.drarovik.main.chaosw.mvp.model.MyCourse;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述: 我的课程列表接口
 */
public class MyCoursePresenter extends BasePresenter<BaseView> {
    public List<MyCourse> myCouserr = new ArrayList<>();

    public MyCoursePresenter(BaseView mvpView) {
        super(mvpView);
    }

    @Override
    public void request() {
        ((MyCourseActivity)mvpView).myCourseAdapter.isLoading=true;
        addSubscribe(api.myCourses(),
                new MyCourseListObserver(this, mvpView, false));
    }
}
