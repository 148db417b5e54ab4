/*
 * Contract for feedback and help pages: the presenter reads content and phone strings, prefills
 * the phone, fills the exposed TextViews and action bar, and sets int visibilities for three
 * sections.
 */
package com.drarovik.main.chaosw.mvp.View.iview;

import android.widget.TextView;

import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.widget.MyActionBar;

public interface ISuggestView extends BaseView {

    MyActionBar getMb();

    TextView getTv_Us_Detail();

    TextView getTv_Us_Helpe();

    void setEtetSuggestPhone(String phone);

    String getEtSuggestContent();

    TextView getTv_Us_Introduce();

    void setScrollView(int visibility);

    void setLl_Suggest(int visibility);

    void setLl_Helpe(int visibility);

    String getEtetSuggestPhone();
}
