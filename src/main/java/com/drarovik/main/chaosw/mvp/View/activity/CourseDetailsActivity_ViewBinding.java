/*
 * Fills the course detail activity's view fields by id from a view tree and clears them again on
 * unbind. The one-argument constructor uses the window's decor view as the source; each required
 * lookup fails with the quoted field description if an id is missing or has the wrong type. The
 * three tab radio buttons also receive click listeners and are kept so unbind can remove those
 * listeners. unbind works once, and a second call throws.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.player.MyJZVideoPlayerStandard;
import com.drarovik.main.chaosw.widget.RecyclerScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CourseDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; null means the bindings are already cleared.
     */
    private CourseDetailsActivity target;
    /**
     * The three tab views are kept only so unbind can remove their click listeners.
     */
    private View detailsClickView;
    private View directoryClickView;
    private View evaluationClickView;

    @UiThread
    public CourseDetailsActivity_ViewBinding(CourseDetailsActivity target) {
        // The decor view covers the whole window, so the activity's layout must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CourseDetailsActivity_ViewBinding(CourseDetailsActivity target, View source) {
        this.target = target;

        target.videoplayer = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'videoplayer'", MyJZVideoPlayerStandard.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
        target.ll_teacher = Utils.findRequiredViewAsType(source, R.id.ll_teacher, "field 'll_teacher'", LinearLayout.class);
        target.rc_teacher = Utils.findRequiredViewAsType(source, R.id.rc_teacher, "field 'rc_teacher'", RecyclerView.class);
        // findRequiredView followed by castView is used instead of the single typed lookup,
        // because the untyped view is also needed to attach the click listener.
        View view = Utils.findRequiredView(source, R.id.rb_details, "field 'rbDetails' and method 'onClick'");
        target.rbDetails = Utils.castView(view, R.id.rb_details, "field 'rbDetails'", RadioButton.class);
        detailsClickView = view;
        // Each tab gets its own listener object, built from this binding and the activity.
        view.setOnClickListener(new CourseDetailsClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.rb_directory, "field 'rbDirectory' and method 'onClick'");
        target.rbDirectory = Utils.castView(view, R.id.rb_directory, "field 'rbDirectory'", RadioButton.class);
        directoryClickView = view;
        view.setOnClickListener(new CourseDetailsViewClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.rb_evaluation, "field 'rbEvaluation' and method 'onClick'");
        target.rbEvaluation = Utils.castView(view, R.id.rb_evaluation, "field 'rbEvaluation'", RadioButton.class);
        evaluationClickView = view;
        view.setOnClickListener(new CourseDetailsClickListener2(this, target));
        target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
        target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
        target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", RecyclerScrollView.class);
        target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
        target.llServer = Utils.findRequiredViewAsType(source, R.id.ll_server, "field 'llServer'", LinearLayout.class);
        target.llApply = Utils.findRequiredViewAsType(source, R.id.ll_apply, "field 'llApply'", LinearLayout.class);
        target.llSujiect = Utils.findRequiredViewAsType(source, R.id.ll_sujiect, "field 'llSujiect'", LinearLayout.class);
        target.TvSujiect = Utils.findRequiredViewAsType(source, R.id.tv_sujiect, "field 'TvSujiect'", TextView.class);
        target.tv_line = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tv_line'", TextView.class);
        // The iv_back view is stored in imageButton, while the activity's back click handler is
        // attached to relativeLayoutBack (rl_back).
        target.imageButton = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'imageButton'", ImageView.class);
        target.relativeLayoutBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'relativeLayoutBack'", RelativeLayout.class);
        target.mLog = Utils.findRequiredViewAsType(source, R.id.log, "field 'mLog'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseDetailsActivity target = this.target;
        // Nulling target before clearing anything makes unbind single-use; a repeat call throws
        // here instead of touching fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references to all bound views.
        target.videoplayer = null;
        target.tvTitle = null;
        target.tvPrice = null;
        target.tvShare = null;
        target.ll_teacher = null;
        target.rc_teacher = null;
        target.rbDetails = null;
        target.rbDirectory = null;
        target.rbEvaluation = null;
        target.rg = null;
        target.fl = null;
        target.scrollview = null;
        target.smartrefreshlayout = null;
        target.llServer = null;
        target.llApply = null;
        target.llSujiect = null;
        target.TvSujiect = null;
        target.tv_line = null;
        target.imageButton = null;
        target.relativeLayoutBack = null;
        target.mLog = null;

        // Removing the listeners drops the views' references to listener objects that hold this
        // binding and the activity.
        detailsClickView.setOnClickListener(null);
        detailsClickView = null;
        directoryClickView.setOnClickListener(null);
        directoryClickView = null;
        evaluationClickView.setOnClickListener(null);
        evaluationClickView = null;
    }
}
