/*
 * Loads the wrong-answer categories for the practice center. request subscribes to the error-types
 * call, and ErrorTypesObserver hands the list, or null on failure, to the view.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import com.drarovik.main.chaosw.base.BasePresenter;
import com.drarovik.main.chaosw.mvp.View.iview.IWrongRecordView;

/**
 * @function: 练题中心-错题记录控制器
 */
public class WrongRecordPresenter extends BasePresenter<IWrongRecordView> {

    public WrongRecordPresenter(IWrongRecordView mvpView) {
        super(mvpView);
    }


    @Override
    public void request() {
        addSubscribe(api.getErrorTypes(), new ErrorTypesObserver(this, mvpView));
    }
}
