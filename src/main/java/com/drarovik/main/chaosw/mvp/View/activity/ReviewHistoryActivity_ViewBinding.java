/*
 * Binder for ReviewHistoryActivity: it stores the tab layout and pager in the activity's fields
 * and attaches a click listener to the back button, then undoes both in unbind.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovik.main.chaosw.R;

public class ReviewHistoryActivity_ViewBinding implements Unbinder {
    private ReviewHistoryActivity target;

    /**
     * Kept so unbind can detach the listener; the back button has no field in the activity.
     */
    private View ivBackView;

    @UiThread
    public ReviewHistoryActivity_ViewBinding(ReviewHistoryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReviewHistoryActivity_ViewBinding(final ReviewHistoryActivity target, View source) {
        this.target = target;

        View view;
        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tablayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        ivBackView = view;
        // The listener receives both this binder and the activity.
        view.setOnClickListener(new ReviewHistoryClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        ReviewHistoryActivity target = this.target;
        // Calling unbind a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tablayout = null;
        target.viewPager = null;

        // Removing the listener stops a late click from reaching the cleared activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
