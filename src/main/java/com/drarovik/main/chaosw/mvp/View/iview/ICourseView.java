/*
 * Contract for a course list screen: it exposes its Banner, ClassifyCouserAdapter and
 * SmartRefreshLayout for the presenter to drive directly, and sets one text.
 */
package com.drarovik.main.chaosw.mvp.View.iview;

import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.mvp.View.adapter.ClassifyCouserAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public interface ICourseView extends BaseView {
    Banner getBanner();

    ClassifyCouserAdapter getClassifyCouserAdapter();

    SmartRefreshLayout getSmartRefreshLayout();

    void setTvTest(String s);
}
