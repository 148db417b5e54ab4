/*
 * Contract for an evaluation list: the presenter sets two praise texts and reaches the list
 * through the exposed HeaderAndFooterWrapper.
 */
package com.drarovik.main.chaosw.mvp.View.iview;

import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import com.drarovik.main.chaosw.base.BaseView;

public interface IEvaluationView extends BaseView {
    void tv_course_high_praise(String s);

    void tv_the_teachers_praised(String s);

    HeaderAndFooterWrapper getmHeaderAndFooterWrapper();
}
