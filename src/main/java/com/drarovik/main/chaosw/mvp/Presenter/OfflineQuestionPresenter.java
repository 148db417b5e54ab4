/*
 * Loads offline question papers off the main thread: requestQuestion runs PaperQuerySource on the
 * RxJava io scheduler and delivers results to PaperListSubscriber on the Android main thread, both
 * built around this presenter.
 */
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

        io.reactivex.Observable.create(new PaperQuerySource(this))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new PaperListSubscriber(this));
    }


}
