/*
 * Reports the result of an error-correction upload with a toast. On success it also calls finish
 * on the ErrorCorrectionPresenter's view.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.mvp.model.HttpData;
import com.drarovik.main.chaosw.net.BaseObserver;
import com.drarovik.main.chaosw.util.AppToast;

class UploadObserver extends BaseObserver<HttpData> {
    final ErrorCorrectionPresenter presenter;

    UploadObserver(ErrorCorrectionPresenter presenter, BaseView baseview, boolean showLoading) {
        super(baseview, showLoading);
        this.presenter = presenter;
    }


    protected void onFailure(String s) {
        // The server message s is ignored, so every failure shows the same fixed text.
        AppToast.showToast("上传失败");
    }

    protected void onFinish() {
    }

    protected void onSuccees(HttpData httpdata) {
        AppToast.showToast("上传成功");
        this.presenter.mvpView.finish();
    }
}
