/*
 * Contract whose single callback receives one MyQuestionBankBean rather than a list.
 */
package com.drarovik.main.chaosw.mvp.View.iview;

import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.mvp.model.MyQuestionBankBean;

public interface MyQuestionBankView extends BaseView {
    void returnMyQuestionList(MyQuestionBankBean myQuestionBankBeans);
}
