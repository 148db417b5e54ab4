/*
 * Loads the courses of one package. The constructor reads the package id from the starting
 * activity's intent under PACKAGE_ID, and request() sends it with type "package".
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import com.drarovik.main.chaosw.base.BasePresenter;
import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.mvp.model.MyPackageCourses;

import java.util.ArrayList;
import java.util.List;

public class MyPackageCoursePresenter extends BasePresenter<BaseView> {
    public static final String PACKAGE_ID = "package_id";
    private String package_id;
    public List<MyPackageCourses> data = new ArrayList<>();
    public static final String CLASSNAME = "CLASSNAME";

    public MyPackageCoursePresenter(BaseView mvpView) {
        super(mvpView);
        // Read once here, so the activity's intent must carry PACKAGE_ID before this presenter is
        // created; a missing extra leaves package_id null.
        package_id = mvpView.getActivity().getIntent().getStringExtra(PACKAGE_ID);

    }

    @Override
    public void request() {
        addSubscribe(api.myPackageCourses("package", package_id),
                new MyPackageCoursesObserver(this, mvpView, false));
    }
}
