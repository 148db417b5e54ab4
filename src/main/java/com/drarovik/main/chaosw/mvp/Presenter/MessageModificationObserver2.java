/*
 * Reports the result of submitting modified information back to the presenter's view. A failure
 * passes the message to the view's Fail, and a success shows a toast and closes the current
 * activity.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.net.BaseObserver;

/**
 * 信息修改提交结果观察者
 */
class MessageModificationObserver2 extends BaseObserver<Object> {
    final MessageModificationPresenter presenter;

    MessageModificationObserver2(MessageModificationPresenter presenter, BaseView baseView, boolean isShowLoading, boolean isShowError) {
        super(baseView, isShowLoading, isShowError);
        this.presenter = presenter;
    }

    @Override
    protected void onFailure(String BaseResponse) {

        presenter.mvpView.Fail(BaseResponse);
    }

    @Override
    protected void onSuccees(Object o) {
        // Closing the activity after the toast returns the user to the previous screen once the
        // change is accepted.
        presenter.mvpView.Toast("");
        presenter.mvpView.getActivity().finish();

    }

    @Override
    protected void onFinish() {


    }
}
