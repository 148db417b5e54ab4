/*
 * Drives the 我的 tab. MinePresenter fills the name, head image and logout button through the
 * IMineView methods, and the unread count comes back through returnUnreadMsgNumber. setUi runs on
 * lazy load and on each resume once a presenter exists, so coming back from login, profile or
 * messages redraws the header and badge. onClick maps each bound view id to a destination or a
 * presenter call, and the view fields and click wiring come from MineFragment_ViewBinding.
 */
package com.drarovik.main.chaosw.mvp.View.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.MvpFragment;
import com.drarovik.main.chaosw.custom.CustomActionController;
import com.drarovik.main.chaosw.db.UserDaoHelper;
import com.drarovik.main.chaosw.mvp.Presenter.MinePresenter;
import com.drarovik.main.chaosw.mvp.Presenter.SuggestPresenter;
import com.drarovik.main.chaosw.mvp.View.activity.FeedBackResultActivity;
import com.drarovik.main.chaosw.mvp.View.activity.LoginActivity;
import com.drarovik.main.chaosw.mvp.View.activity.MeActivity;
import com.drarovik.main.chaosw.mvp.View.activity.MyAgreementActivity;
import com.drarovik.main.chaosw.mvp.View.activity.MyCourseActivity;
import com.drarovik.main.chaosw.mvp.View.activity.MyMessageActivity;
import com.drarovik.main.chaosw.mvp.View.activity.MyCouponsActivity;
import com.drarovik.main.chaosw.mvp.View.activity.MyOrderActivity;
import com.drarovik.main.chaosw.mvp.View.activity.MyQuestionBankActivity;
import com.drarovik.main.chaosw.mvp.View.activity.SuggestActivity;
import com.drarovik.main.chaosw.mvp.View.iview.IMineView;
import com.drarovik.main.chaosw.util.CallSerVice;

/**
 * 我的: profile header, unread-message badge and the account rows. Screens that need a user send a
 * guest to the login screen themselves.
 */
public class MineFragment extends MvpFragment<MinePresenter> implements IMineView {

    /**
     * Filled by MineFragment_ViewBinding; null before binding and after unbind.
     */
    ImageView ivHead;
    TextView tvName;
    TextView tvUnreadNumber;
    Button btOutlogin;

    @Override
    protected int setLayout() {
        return R.layout.fragment_mine;
    }

    @Override
    protected MinePresenter createPresenter() {
        return new MinePresenter(this);
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState, View rootView) {
    }

    @Override
    protected void lazyLoad() {
        setUi();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips setUi while mvpPresenter is still null, because its first call would otherwise
        // throw.
        if (mvpPresenter != null)
            setUi();
    }

    private void setUi() {
        mvpPresenter.setUi();
        // A guest has nothing to count, so the badge is reset with 0, which hides it, instead of
        // calling checkUnreadMsgNumber.
        if (UserDaoHelper.isLogin())
            mvpPresenter.checkUnreadMsgNumber();
        else
            returnUnreadMsgNumber(0);
    }

    public void onClick(View view) {
        // Ids that share a case share a destination: ll_me, iv_head and tv_name open the profile,
        // or login for a guest, and iv_message, tv_unread_number and tv_my_message open messages.
        switch (view.getId()) {
            case R.id.ll_me:
            case R.id.iv_head:
            case R.id.tv_name:
                // Login is checked at click time, so the same row leads to MeActivity once the
                // user has signed in.
                startActivity(mActivity, UserDaoHelper.isLogin() ? MeActivity.class : LoginActivity.class);
                break;
            case R.id.tv_my_course:
                startActivity(mActivity, MyCourseActivity.class);
                break;
            case R.id.tv_my_order:
                MyOrderActivity.startAction(mActivity, 0);
                break;
            case R.id.tv_my_coupons:
                startActivity(mActivity, MyCouponsActivity.class);
                break;
            case R.id.tv_my_agreement:
                startActivity(mActivity, MyAgreementActivity.class);
                break;
            case R.id.iv_message:
            case R.id.tv_unread_number:
            case R.id.tv_my_message:
                startActivity(mActivity, MyMessageActivity.class);
                break;
            case R.id.tv_offline:
                startActivity(mActivity, OfflineCourseActivity.class);
                break;
            case R.id.tv_my_question_bank:
                startActivity(mActivity, MyQuestionBankActivity.class);
                break;
            case R.id.tv_feedback_result:
                startActivity(mActivity, FeedBackResultActivity.class);
                break;
            case R.id.tv_feedback:
                // The three SuggestActivity rows differ only in the activityType extra: FEEDBACK,
                // HELP_CENTER or ABOUT_US.
                startActivity(mActivity, SuggestActivity.class, "activityType", SuggestPresenter.FEEDBACK);
                break;
            case R.id.tv_help:
                startActivity(mActivity, SuggestActivity.class, "activityType", SuggestPresenter.HELP_CENTER);
                break;
            case R.id.tv_about:
                startActivity(mActivity, SuggestActivity.class, "activityType", SuggestPresenter.ABOUT_US);
                break;
            case R.id.tv_service:
                // The number comes from the agency data derived from the stored user and is handed
                // to CallSerVice with the host activity.
                CallSerVice.callSerVicePhone(CustomActionController.getAgencyIconBean(UserDaoHelper.readUser()).getAgency_contact(), mActivity);
                break;
            case R.id.tv_update:
                // Version check and logout stay in the presenter; no screen is opened here.
                mvpPresenter.check_version_update();
                break;
            case R.id.bt_outlogin:
                mvpPresenter.logout();
                break;
        }
    }

    @Override
    public void setTvName(String name) {
        tvName.setText(name);
    }

    @Override
    public ImageView getHeadImageview() {
        return ivHead;
    }

    @Override
    public void setBtOutlogin(int b) {
        // b is a View visibility constant such as View.GONE.
        btOutlogin.setVisibility(b);
    }

    @Override
    public void returnUnreadMsgNumber(int number) {
        // The text is always set, but the badge shows only for positive counts: 3 shows "3", while
        // 0 or less hides it.
        tvUnreadNumber.setText(String.valueOf(number));
        tvUnreadNumber.setVisibility(number > 0 ? View.VISIBLE : View.GONE);
    }
}
