/*
 * Only binds a BaseView through BasePresenter; it adds no requests or state of its own.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import com.drarovik.main.chaosw.base.BasePresenter;
import com.drarovik.main.chaosw.base.BaseView;

public class ProductDetailPresenter extends BasePresenter<BaseView> {

    public ProductDetailPresenter(BaseView view) {
        super(view);
    }
}
