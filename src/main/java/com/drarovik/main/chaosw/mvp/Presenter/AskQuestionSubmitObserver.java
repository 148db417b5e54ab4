/*
 * Reacts to the reply of a question submission: a success shows a toast and closes the presenter's
 * current activity, and a failure shows the server's reason as a toast.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.mvp.model.HttpData;
import com.drarovik.main.chaosw.net.BaseObserver;
import com.drarovik.main.chaosw.util.AppToast;

//提交问题
class AskQuestionSubmitObserver extends BaseObserver<HttpData> {
    final AskQuestionsPresenter presenter;//创建一个presenter实例

    AskQuestionSubmitObserver(AskQuestionsPresenter presenter, BaseView mvpView, boolean loadingView) {

        super(mvpView, loadingView);//调父类的加載框
        this.presenter = presenter;//获取presenter实例
    }

    @Override
    protected void onSuccees(HttpData httpData) {
        AppToast.showToast("提问成功");
        // The screen is closed only on success, so a failed submit keeps the form and its input
        // open for another try.
        presenter.mvpView.getActivity().finish();
    }

    @Override
    protected void onFailure(String reason) {
        AppToast.showToast(reason);
    }

    @Override
    protected void onFinish() {

    }


}
