package com.drarovik.main.chaosw.mvp.View.iview;

import c.k.a.b.c.d_2;

import com.drarovik.main.chaosw.base.BaseView;

/**
 * View contract for the evaluation list; the presenter sets the praise texts and reaches the
 * wrapper for header and footer updates.
 */
public interface IEvaluationView extends BaseView {
    void tv_course_high_praise(String s);

    void tv_the_teachers_praised(String s);

    d_2 getmHeaderAndFooterWrapper();
}
