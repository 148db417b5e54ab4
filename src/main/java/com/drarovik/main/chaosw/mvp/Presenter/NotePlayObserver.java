/*
 * Plays a video from a time taken from a note: once the play URL arrives it builds a new
 * ClassRecord holding just that time as last_learn_time and the URL as its play address, and opens
 * FullScreenActivity with it.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.mvp.View.activity.FullScreenActivity;
import com.drarovik.main.chaosw.mvp.model.ClassRecord;
import com.drarovik.main.chaosw.mvp.model.GetPlayUrl;
import com.drarovik.main.chaosw.net.BaseObserver;

class NotePlayObserver extends BaseObserver<GetPlayUrl> {
    final MyNotesPresenter presenter;
    final int time;

    NotePlayObserver(MyNotesPresenter presenter, BaseView mvpView, boolean loadingView, int time) {

        super(mvpView, loadingView);
        this.presenter = presenter;
        this.time = time;
    }

    @Override
    protected void onSuccees(GetPlayUrl getPlayUrl) {
        // Every other field of this record keeps its default, unlike ClassRecordPlayObserver,
        // which sends a record that already holds lesson details.
        ClassRecord record = new ClassRecord();
        record.setLast_learn_time(time);
        record.setPayAddress(getPlayUrl.getVideo_url());
        //跳转播放器
        FullScreenActivity.startAction(presenter.mvpView.getActivity(), record);
    }

    @Override
    protected void onFailure(String reason) {
        //提示播放失败
        presenter.mvpView.Toast(reason);
    }

    @Override
    protected void onFinish() {

    }


}
