/*
 * Contract exposing its Banner to the presenter and accepting one text value.
 */
package com.drarovik.main.chaosw.mvp.View.iview;

import com.drarovik.main.chaosw.base.BaseView;
import com.youth.banner.Banner;

public interface IQuestionView extends BaseView {
    Banner getBanner();

    void setTvTest(String s);
}
