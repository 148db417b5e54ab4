/*
 * Contract for editing account details: name, mobile numbers with codes, email and passwords. The
 * presenter reads each edit field as a string, reports validation text through CheckError and
 * other messages through alterInfo, and prefills name, mobile and email. Each setll method takes
 * an int visibility for one section of the form.
 */
package com.drarovik.main.chaosw.mvp.View.iview;

import com.drarovik.main.chaosw.base.BaseView;

public interface IMessageModificationView extends BaseView{

    String getEdOriginalMobile();

    String getEdOriginalCode();

    String getEdNewMobile();

    String getEdNewCode();

    String getEdPsdNew();

    String getEdPsdQr();

    String getEdEmalil();

    String getEdPsdOld();

    void CheckError(String s);

    void alterInfo(String msg);

    void setEdName(String text);

    void setDOriginalMobile(String mobile);

    void setEdEmalil(String text);

    String getEdName();

    void setMb(String mobile);

    void setllName(int visibility);

    void setllOriginal(int visibility);

    void setllNew(int visibility);

    void setllPsd(int visibility);

    void setllEmalil(int visibility);
}
