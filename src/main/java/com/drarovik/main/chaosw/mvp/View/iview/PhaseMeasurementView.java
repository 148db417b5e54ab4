/*
 * Contract whose single callback passes the view a list of EvaluationSectionBean items.
 */
package com.drarovik.main.chaosw.mvp.View.iview;

import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.mvp.model.EvaluationSectionBean;

import java.util.List;

public interface PhaseMeasurementView extends BaseView {

    public void returnEvaluationknowledge(List<EvaluationSectionBean> sectionBeans);//阶段测评章节
}
