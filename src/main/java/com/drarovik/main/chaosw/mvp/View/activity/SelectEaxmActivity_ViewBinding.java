/*
 * Binder for SelectEaxmActivity: it fills the list, confirm button, empty-view tip and empty root
 * fields from the layout and gives the two clickable views listener objects built with this binder
 * and the activity. unbind clears the fields and detaches both listeners.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.drarovik.main.chaosw.R;

public class SelectEaxmActivity_ViewBinding implements Unbinder {
    private SelectEaxmActivity target;

    private View btnOkView;
    private View tvEmptyTipView;

    @UiThread
    public SelectEaxmActivity_ViewBinding(SelectEaxmActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectEaxmActivity_ViewBinding(final SelectEaxmActivity target, View source) {
        this.target = target;

        View view;
        target.rvTest = Utils.findRequiredViewAsType(source, R.id.rv_test, "field 'rvTest'", RecyclerView.class);
        // The raw view is looked up first and kept for the listener, then cast to SuperButton for
        // the field; the cast fails if the layout uses another class.
        view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
        target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", SuperButton.class);
        btnOkView = view;
        view.setOnClickListener(new SelectExamClickListener(this,target));
        view = Utils.findRequiredView(source, R.id.tv_empty_tip, "field 'tvEmptyTip' and method 'onViewClicked'");
        target.tvEmptyTip = Utils.castView(view, R.id.tv_empty_tip, "field 'tvEmptyTip'", TextView.class);
        tvEmptyTipView = view;
        view.setOnClickListener(new SelectEaxmClickListener(this,target));
        // Stored as a plain View, so no cast is needed.
        target.emptyRootview = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyRootview'");
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectEaxmActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvTest = null;
        target.btnOk = null;
        target.tvEmptyTip = null;
        target.emptyRootview = null;

        // The kept raw views let unbind remove the listeners after the typed fields are nulled.
        btnOkView.setOnClickListener(null);
        btnOkView = null;
        tvEmptyTipView.setOnClickListener(null);
        tvEmptyTipView = null;
    }
}
