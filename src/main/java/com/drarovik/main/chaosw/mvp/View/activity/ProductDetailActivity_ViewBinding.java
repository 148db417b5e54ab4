/*
 * Connects ProductDetailActivity's fields to its layout and attaches click listeners to the left
 * back view, the right button, the service area and the buy button. Each clickable view is kept so
 * unbind can remove its listener. The header ViewStub is bound without being inflated; the
 * activity inflates it later. unbind clears every bound field and listener, and a second call
 * throws.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.widget.MyActionBar;

public class ProductDetailActivity_ViewBinding implements Unbinder {

  private ProductDetailActivity target;

  private View ivBackLeftClickView;
  private View tvBackRightClickView;
  private View llServerClickView;
  private View tvBuyNowClickView;

  @UiThread
  public ProductDetailActivity_ViewBinding(ProductDetailActivity target) {
    // Searches the activity's decor view, so the content layout must be set before this binding is
    // made.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductDetailActivity_ViewBinding(final ProductDetailActivity target, View source) {
    this.target = target;

    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", MyActionBar.class);
    View view;
    // The left back view is one view that is both a field and a click source, so it is looked up
    // once.
    view = Utils.findRequiredView(source, R.id.iv_back_left, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back_left, "field 'ivBack'", ImageView.class);
    ivBackLeftClickView = view;
    view.setOnClickListener(new BackLeftClickListener(this, target));
    // The view with id tv_back_right is cast to Button for the btnRight field, so the layout must
    // declare it as a Button or a subclass of one.
    view = Utils.findRequiredView(source, R.id.tv_back_right, "field 'btnRight' and method 'onViewClicked'");
    target.btnRight = Utils.castView(view, R.id.tv_back_right, "field 'btnRight'", Button.class);
    tvBackRightClickView = view;
    view.setOnClickListener(new BackRightClickListener(this, target));
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // ll_server is kept as a plain View because no narrower type is needed for it.
    view = Utils.findRequiredView(source, R.id.ll_server, "field 'll_server' and method 'onViewClicked'");
    target.ll_server = view;
    llServerClickView = view;
    view.setOnClickListener(new ProductDetailClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_buy_now, "field 'tvBuyNow' and method 'onViewClicked'");
    target.tvBuyNow = Utils.castView(view, R.id.tv_buy_now, "field 'tvBuyNow'", TextView.class);
    tvBuyNowClickView = view;
    // The service area and the buy button share one listener class; onViewClicked tells them apart
    // by view id.
    view.setOnClickListener(new ProductDetailClickListener(this, target));
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // Only the stub is bound here; the header views it inflates later are found by the activity
    // itself.
    target.vsHead = Utils.findRequiredViewAsType(source, R.id.vs_head, "field 'vsHead'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailActivity target = this.target;
    // Throws on a repeated unbind before any field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.ivBack = null;
    target.btnRight = null;
    target.tabs = null;
    target.viewPager = null;
    target.ll_server = null;
    target.tvBuyNow = null;
    target.llBottom = null;
    target.vsHead = null;

    // Listeners are removed after the fields are cleared, so no later click reaches onViewClicked
    // with null views.
    ivBackLeftClickView.setOnClickListener(null);
    ivBackLeftClickView = null;
    tvBackRightClickView.setOnClickListener(null);
    tvBackRightClickView = null;
    llServerClickView.setOnClickListener(null);
    llServerClickView = null;
    tvBuyNowClickView.setOnClickListener(null);
    tvBuyNowClickView = null;

  }
}
