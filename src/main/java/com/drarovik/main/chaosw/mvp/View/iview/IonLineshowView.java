/*
 * Contract whose single callback hands the view a list of OnLineBean items to show.
 */
package com.drarovik.main.chaosw.mvp.View.iview;

import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.mvp.model.OnLineBean;

import java.util.List;

public interface IonLineshowView extends BaseView {

    public void returnMyOnlineShow(List<OnLineBean> list);
}
