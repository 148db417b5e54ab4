/*
 * Shares the server's Share payload to the platform chosen when the request was made, then closes
 * the view's share popup if one is open. The platform is matched against four exact,
 * case-sensitive strings. Any other value shares nothing but still dismisses the popup.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.mvp.model.Share;
import com.drarovik.main.chaosw.net.BaseObserver;
import com.drarovik.main.chaosw.util.ShareUtils;

class ShareObserver extends BaseObserver<Share> {
    final CourseDetailsPresenter presenter;
    final String platform;

    ShareObserver(CourseDetailsPresenter presenter, BaseView view, boolean isShowLoading, String platform) {
        super(view, isShowLoading);
        this.presenter = presenter;
        this.platform = platform;
    }

    @Override
    protected void onSuccees(Share share) {
        // These are separate ifs rather than else-if, but the literals differ, so at most one
        // share runs.
        if ("QQSPACE".equals(platform)) {
            ShareUtils.ShareQQspace(share, presenter.mvpView.getActivity());
        }
        if ("QQ".equals(platform)) {
            ShareUtils.ShareQQ(share, presenter.mvpView.getActivity());
        }
        if ("Wechat".equals(platform)) {
            ShareUtils.ShareWechat(share, presenter.mvpView.getActivity());
        }
        if ("MOMENTS".equals(platform)) {
            ShareUtils.ShareMoments(share, presenter.mvpView.getActivity());
        }
        // The null check allows for a request made when no popup was created.
        if (presenter.mvpView.getCustomPopWindow() != null) {
            presenter.mvpView.getCustomPopWindow().dissmiss();
        }
    }

    @Override
    protected void onFailure(String message) {
        presenter.mvpView.Toast(message);
    }

    @Override
    protected void onFinish() {

    }
}
