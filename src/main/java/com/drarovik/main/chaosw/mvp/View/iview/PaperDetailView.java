/*
 * Contract whose single callback delivers one PaperBean for the view to show.
 */
package com.drarovik.main.chaosw.mvp.View.iview;

import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.mvp.model.PaperBean;

public interface PaperDetailView extends BaseView {
    void returnPaperDetail(PaperBean paperbean);//试卷详细信息
}
