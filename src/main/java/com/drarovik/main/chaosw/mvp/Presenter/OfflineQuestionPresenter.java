package com.drarovik.main.chaosw.mvp.Presenter;

import com.drarovik.main.chaosw.base.BasePresenter;
import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.mvp.model.PaperBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 离线题库业务操作类
 */
public class OfflineQuestionPresenter extends BasePresenter<BaseView> {

    public List<PaperBean> data;

    public OfflineQuestionPresenter(BaseView view) {
        super(view);
        data = new ArrayList<>();
    }

    public void requestQuestion() {

        io.reactivex.j.a(new PaperQuerySource(this))
                .b(io.reactivex.f.b_2.c())
                .a(io.reactivex.a.b.b_2.a())
                .a(new PaperListSubscriber(this));
    }


}
