/*
 * Fills EvaluationActivity's view fields by looking up ids in a root view, and sets them back to
 * null on unbind. Each lookup is required, so a missing id fails at bind time with an error naming
 * the field, and a second unbind throws.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.util.StarBar;
import com.drarovik.main.chaosw.widget.ContainsEmojiEditText;
import com.drarovik.main.chaosw.widget.MyActionBar;

public class EvaluationActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; that null is what the repeated-unbind check tests.
     */
    private EvaluationActivity target;

    @UiThread
    public EvaluationActivity_ViewBinding(EvaluationActivity evaluationActivity) {
        // Looks the ids up in the whole window content through the decor view.
        this(evaluationActivity, evaluationActivity.getWindow().getDecorView());
    }

    @UiThread
    public EvaluationActivity_ViewBinding(EvaluationActivity evaluationActivity, View view) {
        this.target = evaluationActivity;
        evaluationActivity.mb = Utils.findRequiredViewAsType(view, R.id.mb, "field 'mb'", MyActionBar.class);
        evaluationActivity.iv = Utils.findRequiredViewAsType(view, R.id.iv, "field 'iv'", ImageView.class);
        evaluationActivity.tv = Utils.findRequiredViewAsType(view, R.id.tv, "field 'tv'", TextView.class);
        evaluationActivity.ratingBar1 = Utils.findRequiredViewAsType(view, R.id.ratingBar1, "field 'ratingBar1'", StarBar.class);
        evaluationActivity.ratingBar2 = Utils.findRequiredViewAsType(view, R.id.ratingBar2, "field 'ratingBar2'", StarBar.class);
        // Checked against ContainsEmojiEditText, so the view at et_evaluation must be that class,
        // or binding fails.
        evaluationActivity.etEvaluation = Utils.findRequiredViewAsType(view, R.id.et_evaluation, "field 'etEvaluation'", ContainsEmojiEditText.class);
        // Bound to tv_et_evaluation_nuber, the label that the text-change subscription fills with
        // the character count.
        evaluationActivity.tvEtEvaluationNuber = Utils.findRequiredViewAsType(view, R.id.tv_et_evaluation_nuber, "field 'tvEtEvaluationNuber'", TextView.class);
        evaluationActivity.btEvaluation = Utils.findRequiredViewAsType(view, R.id.bt_evaluation, "field 'btEvaluation'", Button.class);
        // These field names differ from their ids: relativeLayout comes from rl1 and textView from
        // tv_pj.
        evaluationActivity.relativeLayout = Utils.findRequiredViewAsType(view, R.id.rl1, "field 'relativeLayout'", RelativeLayout.class);
        evaluationActivity.textView = Utils.findRequiredViewAsType(view, R.id.tv_pj, "field 'textView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EvaluationActivity evaluationActivity = this.target;
        if (evaluationActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields, so even a half-finished unbind stops any later
        // call.
        this.target = null;
        evaluationActivity.mb = null;
        evaluationActivity.iv = null;
        evaluationActivity.tv = null;
        evaluationActivity.ratingBar1 = null;
        evaluationActivity.ratingBar2 = null;
        evaluationActivity.etEvaluation = null;
        evaluationActivity.tvEtEvaluationNuber = null;
        evaluationActivity.btEvaluation = null;
        evaluationActivity.relativeLayout = null;
        evaluationActivity.textView = null;
    }
}
