/*
 * Contract whose single callback passes the view a list of SectionBean items.
 */
package com.drarovik.main.chaosw.mvp.View.iview;

import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.mvp.model.SectionBean;

import java.util.List;

public interface SectionTableView extends BaseView {

    public void returnSection(List<SectionBean> sectionbean);


}
