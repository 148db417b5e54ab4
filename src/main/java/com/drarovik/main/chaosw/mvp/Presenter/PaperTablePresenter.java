/*
 * Pages through the paper list 20 rows at a time; results go to PaperListObserver, which is told
 * whether this is a refresh.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import com.drarovik.main.chaosw.base.BasePresenter;
import com.drarovik.main.chaosw.mvp.View.iview.PaperTableView;
import com.drarovik.main.chaosw.mvp.model.PaperBean;

import java.util.ArrayList;
import java.util.List;

public class PaperTablePresenter extends BasePresenter<PaperTableView> {

    public List<PaperBean> data;
    public int page = 1;
    private int limit = 20;

    public PaperTablePresenter(PaperTableView view) {
        super(view);
        data = new ArrayList<>();
    }


    public void getPapers(boolean isRequest,String string,int key) {
        // A refresh restarts at page 1, otherwise page grows by one, e.g. 1 becomes 2; the search
        // string and key are passed through unchanged.
        page = isRequest ? 1 : page + 1;
        addSubscribe(api.getPaperList(page, string,key, limit), new PaperListObserver(this, mvpView, isRequest));

    }

}
