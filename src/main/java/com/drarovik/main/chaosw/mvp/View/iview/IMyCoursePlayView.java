/*
 * Contract for the course playback screen. The presenter reads the two RadioButtons and the
 * player's JZMediaInterface, fills title, distance, course and log strings, and passes ints to the
 * setters for the video, live, download, year and teacher areas. It opens popups through
 * showPopupWindow and showSharePopupWindow or the exposed CustomPopWindow and SupportPopupWindow.
 * It reads note text with getEditTextNotes and reports a saved note through addNotesSuccessful,
 * while the exposed SmartRefreshLayout lets it control refreshing.
 */
package com.drarovik.main.chaosw.mvp.View.iview;

import android.widget.RadioButton;

import cn.jzvd.JZMediaInterface;

import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.mvp.View.adapter.ChobxTeacherAdapter;
import com.drarovik.main.chaosw.util.CustomPopWindow;
import com.drarovik.main.chaosw.widget.SupportPopupWindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public interface IMyCoursePlayView extends BaseView {
    RadioButton getNewRadioButton();
    RadioButton getOldRadioButton();
    JZMediaInterface getJZExoPlayer();
    void setTvTitle(String title);
    void setTv_distance(String s);

    void setIvLog(String s);

    ChobxTeacherAdapter getChobxTeacherAdapter();

    void setTvSpace(String s);

    void setLl_is(int tvSpace);

    void setLl_havent(int tvSpace);

    void setBt_studio(String s);

    void setTvLine(int tvLine);

    void setTv_course(String s);

    void setRl_video(int toVideo);

    void setRl_live(int toVideo);

    void setLlDown(int llDown);

    void setllYear(int toVideo);

    void setllTeacher(int toVideo);

    void showPopupWindow();

    void showSharePopupWindow();

    CustomPopWindow getCustomPopWindow();

    SupportPopupWindow getSupportPopupWindow();

    String getEditTextNotes();

    void addNotesSuccessful();

    void setImageView(int play_pause);
    void setImageViewResources(int pause_play);

    SmartRefreshLayout getSmartrefreshlayout();

}
