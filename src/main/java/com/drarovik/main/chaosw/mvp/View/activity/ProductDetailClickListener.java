package com.drarovik.main.chaosw.mvp.View.activity;

import android.view.View;

import butterknife.a.b_2;

/**
 * Forwards click events to the product detail activity's onViewClicked method.
 */
class ProductDetailClickListener  extends b_2 {
    final ProductDetailActivity_ViewBinding binding;
    final ProductDetailActivity activity;

    ProductDetailClickListener(ProductDetailActivity_ViewBinding binding, ProductDetailActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void a(View view) {
        activity.onViewClicked(view);
    }
}
