/*
 * Assigns MeActivity's action bar, avatar image and three text fields. It attaches a separate
 * listener class to each clickable view and keeps each view so unbind can detach it. Every
 * listener is built with this binding and the activity, and MeActivity.onClick tells the views
 * apart by id. A lookup fails when a required id is missing from the layout.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.widget.MyActionBar;

/**
 * Binds MeActivity's views and its six clickable views, and undoes it in unbind.
 */
public class MeActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; a second unbind sees that and throws.
     */
    private MeActivity target;
    private View ivBackLeftView;
    private View llHeadView;
    private View llNameView;
    private View llPhoneView;
    private View llEmailView;
    private View llPasswordView;

    @UiThread
    public MeActivity_ViewBinding(MeActivity target) {
        // The decor view is the root of the whole window, so every id in the activity's layout can
        // be found from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MeActivity_ViewBinding(final MeActivity target, View source) {
        this.target = target;

        View view;
        target.mb = Utils.findRequiredViewAsType(source, R.id.mb, "field 'mb'", MyActionBar.class);
        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
        // The string only labels the error raised when the view is missing; it does not choose
        // which method a click calls.
        view = Utils.findRequiredView(source, R.id.iv_back_left, "method 'onClick'");
        ivBackLeftView = view;
        view.setOnClickListener(new MeActivityClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.ll_head, "method 'onClick'");
        llHeadView = view;
        view.setOnClickListener(new MeActivityClickAction(this, target));
        view = Utils.findRequiredView(source, R.id.ll_name, "method 'onClick'");
        llNameView = view;
        view.setOnClickListener(new MeActivityClickCallback(this, target));
        view = Utils.findRequiredView(source, R.id.ll_phone, "method 'onClick'");
        llPhoneView = view;
        view.setOnClickListener(new MeActivityClickHandler(this, target));
        view = Utils.findRequiredView(source, R.id.ll_email, "method 'onClick'");
        llEmailView = view;
        view.setOnClickListener(new MeBindingClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.ll_password, "method 'onClick'");
        llPasswordView = view;
        view.setOnClickListener(new MeViewClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        MeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so any later unbind throws instead of touching views that are already
        // released.
        this.target = null;

        target.mb = null;
        target.iv = null;
        target.tvName = null;
        target.tvPhone = null;
        target.tvEmail = null;

        // Each listener is removed before its view reference is dropped, so these views stop
        // calling into the activity after unbind.
        ivBackLeftView.setOnClickListener(null);
        ivBackLeftView = null;
        llHeadView.setOnClickListener(null);
        llHeadView = null;
        llNameView.setOnClickListener(null);
        llNameView = null;
        llPhoneView.setOnClickListener(null);
        llPhoneView = null;
        llEmailView.setOnClickListener(null);
        llEmailView = null;
        llPasswordView.setOnClickListener(null);
        llPasswordView = null;
    }
}
