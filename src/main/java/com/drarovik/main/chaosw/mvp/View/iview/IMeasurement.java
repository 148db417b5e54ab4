/*
 * Contract whose single callback receives a boolean evaluation result from the presenter.
 */
package com.drarovik.main.chaosw.mvp.View.iview;

import com.drarovik.main.chaosw.base.BaseView;

public interface IMeasurement extends BaseView {

    void alterEvaluationResult(boolean b);
}
