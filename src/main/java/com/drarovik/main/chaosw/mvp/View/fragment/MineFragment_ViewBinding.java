/*
 * Connects MineFragment to its layout. The constructor finds each clickable view in source, gives
 * it a new listener built from this binding and the fragment, and keeps the view in a field of its
 * own. Four of these views, the head image, name, unread badge and logout button, are also cast
 * and stored in the fragment. unbind reverses this: it nulls the fragment's four fields, then
 * takes the listener off every kept view and drops the reference, after which the binding holds
 * nothing and cannot be used again.
 */
package com.drarovik.main.chaosw.mvp.View.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovik.main.chaosw.R;

/**
 * Binds MineFragment's views and its 19 clickable views, and undoes it in unbind.
 */
public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null means unbind already ran.
     */
    private MineFragment target;
    /**
     * Each View field here is written in the constructor and read only in unbind, where its
     * listener is removed.
     */
    private View llMeView;
    private View ivHeadView;
    private View tvNameView;
    private View tvUnreadNumberView;
    private View ivMessageView;
    private View tvMyCourseView;
    private View tvMyOrderView;
    private View tvMyCouponsView;
    private View tvMyAgreementView;
    private View tvMyMessageView;
    private View tvOfflineView;
    private View tvMyQuestionBankView;
    private View tvFeedbackResultView;
    private View tvFeedbackView;
    private View tvHelpView;
    private View tvAboutView;
    private View tvServiceView;
    private View tvUpdateView;
    private View btOutloginView;

    @UiThread
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        View view;
        // Click-only views are found with the description "method 'onClick'", which becomes part
        // of the error message when the id is missing.
        view = Utils.findRequiredView(source, R.id.ll_me, "method 'onClick'");
        llMeView = view;
        view.setOnClickListener(new MineFragmentFirstClickListener(this, target));
        // One lookup serves both uses: the same view is cast into target.ivHead and given a
        // listener.
        view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onClick'");
        // castView throws IllegalStateException naming ivHead if the view is not an ImageView.
        target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
        ivHeadView = view;
        view.setOnClickListener(new MineFragmentSecondClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onClick'");
        target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
        tvNameView = view;
        view.setOnClickListener(new MineFragmentThirdClickListener(this, target));
        // The badge is stored as a field so returnUnreadMsgNumber can change its text, and it is
        // clickable as well.
        view = Utils.findRequiredView(source, R.id.tv_unread_number, "field 'tvUnreadNumber' and method 'onClick'");
        target.tvUnreadNumber = Utils.castView(view, R.id.tv_unread_number, "field 'tvUnreadNumber'", TextView.class);
        tvUnreadNumberView = view;
        view.setOnClickListener(new MineFragmentFourthClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.iv_message, "method 'onClick'");
        ivMessageView = view;
        view.setOnClickListener(new MineFragmentFifthClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_my_course, "method 'onClick'");
        tvMyCourseView = view;
        view.setOnClickListener(new MineFragmentSixthClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_my_order, "method 'onClick'");
        tvMyOrderView = view;
        view.setOnClickListener(new MineFragmentSeventhClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_my_coupons, "method 'onClick'");
        tvMyCouponsView = view;
        // Each view gets its own listener instance, so no listener object is shared between views.
        view.setOnClickListener(new MineFragmentClickListener1(this, target));
        view = Utils.findRequiredView(source, R.id.tv_my_agreement, "method 'onClick'");
        tvMyAgreementView = view;
        view.setOnClickListener(new MineFragmentClickListener2(this, target));
        view = Utils.findRequiredView(source, R.id.tv_my_message, "method 'onClick'");
        tvMyMessageView = view;
        view.setOnClickListener(new MineFragmentClickListener3(this, target));
        view = Utils.findRequiredView(source, R.id.tv_offline, "method 'onClick'");
        tvOfflineView = view;
        view.setOnClickListener(new MineFragmentClickListener4(this, target));
        view = Utils.findRequiredView(source, R.id.tv_my_question_bank, "method 'onClick'");
        tvMyQuestionBankView = view;
        view.setOnClickListener(new MineFragmentClickListener5(this, target));
        view = Utils.findRequiredView(source, R.id.tv_feedback_result, "method 'onClick'");
        tvFeedbackResultView = view;
        view.setOnClickListener(new MineFragmentClickListener6(this, target));
        view = Utils.findRequiredView(source, R.id.tv_feedback, "method 'onClick'");
        tvFeedbackView = view;
        view.setOnClickListener(new MineFragmentClickListener7(this, target));
        view = Utils.findRequiredView(source, R.id.tv_help, "method 'onClick'");
        tvHelpView = view;
        view.setOnClickListener(new MineFragmentClickListener8(this, target));
        view = Utils.findRequiredView(source, R.id.tv_about, "method 'onClick'");
        tvAboutView = view;
        view.setOnClickListener(new MineFragmentClickListener9(this, target));
        view = Utils.findRequiredView(source, R.id.tv_service, "method 'onClick'");
        tvServiceView = view;
        // The service, update and logout rows follow the same pattern; only the listener class
        // differs.
        view.setOnClickListener(new MineFragmentClickAction(this, target));
        view = Utils.findRequiredView(source, R.id.tv_update, "method 'onClick'");
        tvUpdateView = view;
        view.setOnClickListener(new MineFragmentClickHandler(this, target));
        view = Utils.findRequiredView(source, R.id.bt_outlogin, "field 'btOutlogin' and method 'onClick'");
        // The logout view must be a Button, or castView throws here.
        target.btOutlogin = Utils.castView(view, R.id.bt_outlogin, "field 'btOutlogin'", Button.class);
        btOutloginView = view;
        view.setOnClickListener(new MineFragmentClickDelegate2(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        MineFragment target = this.target;
        // Guards against a second call; target is nulled right after, so any repeat call trips it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the four fragment fields set in the constructor are cleared; the other clickable
        // views were never stored in the fragment.
        target.ivHead = null;
        target.tvName = null;
        target.tvUnreadNumber = null;
        target.btOutlogin = null;

        // Each listener is removed before the reference is dropped, so the view no longer reaches
        // this binding or the fragment through it.
        llMeView.setOnClickListener(null);
        llMeView = null;
        ivHeadView.setOnClickListener(null);
        ivHeadView = null;
        tvNameView.setOnClickListener(null);
        tvNameView = null;
        tvUnreadNumberView.setOnClickListener(null);
        tvUnreadNumberView = null;
        ivMessageView.setOnClickListener(null);
        ivMessageView = null;
        tvMyCourseView.setOnClickListener(null);
        tvMyCourseView = null;
        tvMyOrderView.setOnClickListener(null);
        tvMyOrderView = null;
        tvMyCouponsView.setOnClickListener(null);
        tvMyCouponsView = null;
        tvMyAgreementView.setOnClickListener(null);
        tvMyAgreementView = null;
        tvMyMessageView.setOnClickListener(null);
        tvMyMessageView = null;
        tvOfflineView.setOnClickListener(null);
        tvOfflineView = null;
        tvMyQuestionBankView.setOnClickListener(null);
        tvMyQuestionBankView = null;
        tvFeedbackResultView.setOnClickListener(null);
        tvFeedbackResultView = null;
        tvFeedbackView.setOnClickListener(null);
        tvFeedbackView = null;
        tvHelpView.setOnClickListener(null);
        tvHelpView = null;
        tvAboutView.setOnClickListener(null);
        tvAboutView = null;
        tvServiceView.setOnClickListener(null);
        tvServiceView = null;
        tvUpdateView.setOnClickListener(null);
        tvUpdateView = null;
        // The pairs follow the constructor's order and end with the logout button.
        btOutloginView.setOnClickListener(null);
        btOutloginView = null;
    }
}
