/*
 * Contract for a course details screen. The presenter fills title, subject, price, rating and
 * image values as strings, and passes ints to several layout setters. It also uses the exposed
 * ChobxTeacherAdapter and CustomPopWindow directly instead of going through setters, and starts
 * playback through oneStatePlaying with a url and a long time.
 */
package com.drarovik.main.chaosw.mvp.View.iview;

import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.mvp.View.adapter.ChobxTeacherAdapter;
import com.drarovik.main.chaosw.util.CustomPopWindow;

public interface ICourseDetailsView extends BaseView {
    ChobxTeacherAdapter getChobxTeacherAdapter();

    void setRbEvaluation(String s);

    void setIvLog(String s);

    void ll_teacher(int i);

    void setIvback(int i);

    void setVideoplayer(int i);

    void tv_title(String s);

    void tv_sujiect(String s);

    void tv_price(String s);

    void ivMagPop(String s);

    void tv_line(int i);

    void oneStatePlaying(String url,long time);

    void packageType(int type);

    CustomPopWindow getCustomPopWindow();

    void tvPricePop(String price);
    void tvTitlePop(String title);
}
