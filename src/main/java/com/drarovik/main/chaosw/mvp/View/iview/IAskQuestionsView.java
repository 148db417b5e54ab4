/*
 * Contract for a question-asking screen: the presenter reads the question, test and chapter as
 * strings, and pushes back text, layout and image int values.
 */
package com.drarovik.main.chaosw.mvp.View.iview;

import com.drarovik.main.chaosw.base.BaseView;

public interface IAskQuestionsView extends BaseView {
    String getQuestions();

    void setQuestions(String s);

    void setLinearLayout(int i);

    void setImagView1(int id);

    void setImagView2(int id);

    void setImagView3(int iv3);


    String getTest();

    String getChapter();

    void setSpinner1(String s);

    void setSpinner2(String s);

}
