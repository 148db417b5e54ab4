/*
 * Loads package-course listings page by page, using request parameters that CustomParamController
 * builds for the page, and hands each response to ComboListObserver, with the list kept in
 * comboCouser.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import com.drarovik.main.chaosw.base.BasePresenter;
import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.custom.CustomParamController;
import com.drarovik.main.chaosw.mvp.model.PackageCoursBean;

import java.util.ArrayList;
import java.util.List;

public class ComborPresenter extends BasePresenter<BaseView> {
    public List<PackageCoursBean> comboCouser = new ArrayList<>();
    public int page = 1;

    public ComborPresenter(BaseView mvpView) {
        super(mvpView);
    }

    public void getCombo(boolean refesh) {
        // refesh true resets to page 1; otherwise the next page is asked for, and the flag goes to
        // the observer.
        page = refesh ? 1 : page + 1;
        addSubscribe(api.getCombor(true, CustomParamController.getMoreHotMealsMap(page)), new ComboListObserver(this, mvpView, false, true, false, refesh));
    }
}
