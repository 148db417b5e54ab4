/*
 * Contract for rating a course: the presenter sets title, class, text and image strings, reads two
 * float star ratings and the evaluation text, and sets stars with a fromUser flag.
 */
package com.drarovik.main.chaosw.mvp.View.iview;

import com.drarovik.main.chaosw.base.BaseView;

public interface IUserEvaluationView extends BaseView {

    void setTitle(String s);
    void setClass(String s);
    void setEvaluation(String s);
    void setEvaluationNumber(String s);
    void setIv(String s);
    void setButton(int g);
    void setStarBar1(float rating, boolean fromUser);
    void setStarBar2(float rating, boolean fromUser);
    float getStarBar1();
    float getStarBar2();
    String getEvaluation();

    void setRelativeLayout(int visibility);

    void setTextViewDetails(int visibility);

    /**
     * String overload of setTextViewDetails; Java selects it over the int form by argument type.
     */
    void setTextViewDetails(String s);
}
