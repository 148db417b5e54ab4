/*
 * Emits the whole result of PaperDaoHelper's query as one list and then completes, so
 * PaperListSubscriber gets a single onNext. An exception from the query leaves subscribe and
 * reaches onError.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import com.drarovik.main.chaosw.db.PaperDaoHelper;
import com.drarovik.main.chaosw.mvp.model.PaperBean;

import java.util.List;

class PaperQuerySource implements io.reactivex.ObservableOnSubscribe<List<PaperBean>> {
    final OfflineQuestionPresenter presenter;

    PaperQuerySource(OfflineQuestionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void subscribe(io.reactivex.ObservableEmitter<List<PaperBean>> k) throws Exception {
        k.onNext(PaperDaoHelper.getInstance().query());
        k.onComplete();
    }
}
