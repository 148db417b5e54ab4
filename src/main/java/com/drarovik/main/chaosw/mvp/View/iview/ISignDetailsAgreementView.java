/*
 * Contract for an agreement signing screen. The presenter sets texts and int visibilities for
 * several sections, fills the name, phone, card, time and package fields, and shows a Bitmap
 * through setIv1. It also exposes TextViews, the first ImageView, the action bar and the three
 * ContainsEmojiEditText inputs, so it can read what the user typed and set listeners itself.
 */
package com.drarovik.main.chaosw.mvp.View.iview;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.widget.ContainsEmojiEditText;
import com.drarovik.main.chaosw.widget.MyActionBar;

public interface ISignDetailsAgreementView extends BaseView {
    void setLlYqs(int visibility);
    void setLlCs(int visibility);
    void setTv_Bt(String s);
    void setEtyTime(String time);


    TextView getEcsTest();
    void setEcsTime(String time);
    void setEcsName(String name);
    void setEcsPhone(String phone);
    void setEcsCard(String card);

    ImageView getIv1();
    void setIv1(Bitmap map);

    MyActionBar getMyActionBar();




    void setLlWqs(int visibility);
    void setEtwName(String name);
    void setEtwPhone(String phone);
    void setEtwCard(String card);
    ContainsEmojiEditText getEtwName();
    ContainsEmojiEditText getEtwPhone();
    ContainsEmojiEditText getEtwCard();

    void setEtyPackage(String details);
    void setEcsPackage(String details);
    void setLlTs(int visibility);
    void setEcsTest(String test);
    void setTv_Ts(int visibility);
    void setTv_a(String s);
    void setTv_b(String s);
    void setTv_Tc(String s);
    TextView getRichText();
    void setRichText(String string);
}
