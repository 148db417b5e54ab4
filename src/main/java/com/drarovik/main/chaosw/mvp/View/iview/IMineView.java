/*
 * Contract for the profile screen: it sets the name, exposes the head ImageView for image loading,
 * and receives the unread message count.
 */
package com.drarovik.main.chaosw.mvp.View.iview;

import android.widget.ImageView;

import com.drarovik.main.chaosw.base.BaseView;

public interface IMineView extends BaseView{
    void setTvName(String name);
    ImageView getHeadImageview();
    void setBtOutlogin(int b);

    void returnUnreadMsgNumber(int number);

}
