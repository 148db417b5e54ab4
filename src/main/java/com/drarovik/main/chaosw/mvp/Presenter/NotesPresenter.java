/*
 * Loads the notes list page by page for the id passed in the starting intent, keeping results in
 * data.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import com.drarovik.main.chaosw.base.BasePresenter;
import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.mvp.model.MyNote;

import java.util.ArrayList;
import java.util.List;

public class NotesPresenter extends BasePresenter<BaseView> {
    private String id = "";
    public int page = 1;

    public List<MyNote.ListBean> data;

    public NotesPresenter(BaseView view) {
        super(view);
        id = view.getActivity().getIntent().getStringExtra("id");
        data = new ArrayList<>();
    }

    public void getMyNote(boolean isRequest) {
        // A refresh resets page to 1, otherwise it moves on, e.g. page 2 becomes 3; adding an
        // empty string sends a missing id as the text null.
        page = isRequest ? 1 : page + 1;
        addSubscribe(api.myNote( id + "", page), new NotesObserver(this, mvpView, false, isRequest));
    }
}
