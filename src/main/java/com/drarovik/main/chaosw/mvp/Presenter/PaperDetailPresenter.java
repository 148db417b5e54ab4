/*
 * Requests the detail of one paper by id and passes the response to PaperDetailObserver with this
 * presenter and its view.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import com.drarovik.main.chaosw.base.BasePresenter;
import com.drarovik.main.chaosw.mvp.View.iview.PaperDetailView;

public class PaperDetailPresenter extends BasePresenter<PaperDetailView> {

    public PaperDetailPresenter(PaperDetailView view) {
        super(view);
    }

    public void getPaperDetail(String id){
        addSubscribe(api.getPaperDetail(id),new PaperDetailObserver(this,mvpView));
    }


}
