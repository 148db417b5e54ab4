/*
 * Binds MeasurementActivity's layout views to its fields and click listeners, in the ButterKnife
 * form. The constructor looks up each id under a root view and casts it where a field needs a
 * specific type. For the seven clickable ids it keeps the View and attaches a separate listener
 * built from this binding and the target. unbind reverses this by clearing the target's fields and
 * detaching every listener, and it may run only once per binding.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.widget.MyActionBar;

public class MeasurementActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null afterwards marks the binding as used up.
     */
    private MeasurementActivity target;

    /**
     * These are kept only so unbind can remove the click listeners from the same views.
     */
    private View viewTvSubject;
    private View viewTvExam;
    private View viewTvBackRight;
    private View viewBtnQzEvaluation;
    private View viewBtnJdEvaluation;
    private View viewBtnFirst;
    private View viewIvBackLeft;

    @UiThread
    public MeasurementActivity_ViewBinding(MeasurementActivity target) {
        // Uses the window's decor view as root, so the activity's layout must already be set or
        // the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MeasurementActivity_ViewBinding(final MeasurementActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException when the id is missing, naming the field
        // and method in the message. castView does the same when the view is not a SuperTextView.
        view = Utils.findRequiredView(source, R.id.tv_exam, "field 'tvExam' and method 'onClick'");
        target.tvExam = Utils.castView(view, R.id.tv_exam, "field 'tvExam'", SuperTextView.class);
        viewTvExam = view;
        view.setOnClickListener(new MeasurementActivityClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_subject, "field 'tvSubject' and method 'onClick'");
        target.tvSubject = Utils.castView(view, R.id.tv_subject, "field 'tvSubject'", SuperTextView.class);
        viewTvSubject = view;
        view.setOnClickListener(new MeasurementActivityClickHandler(this, target));
        // actionBar, tvTitle, tvDesc and llOther are bound without listeners.
        target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", MyActionBar.class);
        view = Utils.findRequiredView(source, R.id.tv_back_right, "field 'tvActionRight' and method 'onClick'");
        target.tvActionRight = Utils.castView(view, R.id.tv_back_right, "field 'tvActionRight'", Button.class);
        viewTvBackRight = view;
        view.setOnClickListener(new MeasurementActivityClickAction(this, target));
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_first, "field 'btnFirst' and method 'onClick'");
        target.btnFirst = Utils.castView(view, R.id.btn_first, "field 'btnFirst'", Button.class);
        viewBtnFirst = view;
        view.setOnClickListener(new MeasurementActivityClickCallback(this, target));
        view = Utils.findRequiredView(source, R.id.btn_qz_evaluation, "field 'btnPractice' and method 'onClick'");
        target.btnPractice = Utils.castView(view, R.id.btn_qz_evaluation, "field 'btnPractice'", Button.class);
        viewBtnQzEvaluation = view;
        view.setOnClickListener(new MeasurementActivityClickTrigger(this, target));
        view = Utils.findRequiredView(source, R.id.btn_jd_evaluation, "field 'btnExam' and method 'onClick'");
        target.btnExam = Utils.castView(view, R.id.btn_jd_evaluation, "field 'btnExam'", Button.class);
        viewBtnJdEvaluation = view;
        view.setOnClickListener(new MeasurementActivityClickResponder(this, target));
        target.llOther = Utils.findRequiredViewAsType(source, R.id.ll_other, "field 'llOther'", LinearLayout.class);
        // iv_back_left has no field on the target; only its View and listener are kept.
        view = Utils.findRequiredView(source, R.id.iv_back_left, "method 'onClick'");
        viewIvBackLeft = view;
        view.setOnClickListener(new MeasurementActivityClickObserver(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        MeasurementActivity target = this.target;
        // A second unbind throws here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the bound views.
        target.tvExam = null;
        target.tvSubject = null;
        target.actionBar = null;
        target.tvActionRight = null;
        target.tvTitle = null;
        target.tvDesc = null;
        target.btnFirst = null;
        target.btnPractice = null;
        target.btnExam = null;
        target.llOther = null;

        // Each listener is removed before its view reference is dropped, so the views no longer
        // hold objects built with the binding and target.
        viewTvExam.setOnClickListener(null);
        viewTvExam = null;
        viewTvSubject.setOnClickListener(null);
        viewTvSubject = null;
        viewTvBackRight.setOnClickListener(null);
        viewTvBackRight = null;
        viewBtnFirst.setOnClickListener(null);
        viewBtnFirst = null;
        viewBtnQzEvaluation.setOnClickListener(null);
        viewBtnQzEvaluation = null;
        viewBtnJdEvaluation.setOnClickListener(null);
        viewBtnJdEvaluation = null;
        viewIvBackLeft.setOnClickListener(null);
        viewIvBackLeft = null;
    }
}
