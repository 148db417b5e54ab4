/*
 * Drives one screen that serves three purposes, chosen by the activityType extra of the launching
 * intent: feedback, about us or help center. The constructor reads the extra and calls setUi at
 * once, which shows the matching panel and sets the title. For about us and help, setUi also
 * starts the content request. request validates the feedback and submits it, and FeedbackObserver
 * handles the result.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import android.view.View;

import com.drarovik.main.chaosw.base.BasePresenter;
import com.drarovik.main.chaosw.custom.CustomParamController;
import com.drarovik.main.chaosw.mvp.View.iview.ISuggestView;
import com.drarovik.main.chaosw.util.AppToast;

public class SuggestPresenter extends BasePresenter<ISuggestView> {
    public static final String FEEDBACK = "意见反馈";
    public static final String ABOUT_US = "关于我们";
    public static final String HELP_CENTER = "帮助中心";
    private String activityType;

    public SuggestPresenter(ISuggestView mvpView) {
        super(mvpView);

        activityType = mvpView.getActivity().getIntent().getStringExtra("activityType");
        setUi();
    }




    private void requestAbout() {
        addSubscribe(api.AboutUs(true,CustomParamController.getCommonMap()),new AboutUsObserver(this,mvpView,true,true,false));

    }


    private void requestHelp() {
        addSubscribe(api.Help(true,CustomParamController.getCommonMap()),new HelpObserver(this,mvpView,true,true,false));
    }

    /**
     * 提交意见反馈
     */
    @Override
    public void request() {
        if (mvpView.getEtSuggestContent().isEmpty()) {
            AppToast.showToast("请输入您宝贵的意见");
            return;
        }
        // Any phone entry that is not exactly 11 characters long is rejected before sending.
        if (mvpView.getEtetSuggestPhone().length() != 11) {
            AppToast.showToast("输入正确手机号");
            return;
        }
        // The phone and content go to CustomParamController to build the map, and FeedbackObserver
        // finishes the activity on success.
        addSubscribe(api.feedback(true,CustomParamController.getFeedBackMap(mvpView.getEtetSuggestPhone(),mvpView.getEtSuggestContent())),new FeedbackObserver(this,mvpView,true,true,false));
    }


    public void setUi() {
        // The three checks are separate ifs, but the constants differ, so at most one matches. An
        // unknown or missing type changes no panel and sends no request.
        if (FEEDBACK.equals(activityType)) {
            mvpView.setLl_Suggest(View.VISIBLE);
            mvpView.setLl_Helpe(View.GONE);
            mvpView.setScrollView(View.GONE);
            mvpView.getMb().setTitle("意见反馈");
        }
        if (ABOUT_US.equals(activityType)) {
            mvpView.setScrollView(View.VISIBLE);
            mvpView.setLl_Suggest(View.GONE);
            mvpView.setLl_Helpe(View.GONE);
            mvpView.getMb().setTitle("关于我们");
            requestAbout();
        }

        if (HELP_CENTER.equals(activityType)) {
            mvpView.setLl_Helpe(View.VISIBLE);
            mvpView.setLl_Suggest(View.GONE);
            mvpView.setScrollView(View.GONE);
            mvpView.getMb().setTitle("帮助中心");
            requestHelp();
        }

    }



}
