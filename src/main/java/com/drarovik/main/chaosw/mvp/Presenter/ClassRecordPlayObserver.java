/*
 * Opens a class record in the full-screen player once its play URL arrives: the URL is logged with
 * the record's last lesson details, written into the record, and the record is handed to
 * FullScreenActivity. Failures show the reason as a toast.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import com.blankj.utilcode.util.LogUtils;
import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.mvp.View.activity.FullScreenActivity;
import com.drarovik.main.chaosw.mvp.model.ClassRecord;
import com.drarovik.main.chaosw.mvp.model.GetPlayUrl;
import com.drarovik.main.chaosw.net.BaseObserver;

//上课记录播放观察器
class ClassRecordPlayObserver extends BaseObserver<GetPlayUrl> {
    final ClassRecordcPresenter presenter;
    final ClassRecord record;

    ClassRecordPlayObserver(ClassRecordcPresenter presenter, BaseView mvpView, boolean loadingView, ClassRecord record) {
        super(mvpView, loadingView);
        this.presenter = presenter;
        // Keeps the caller's record object itself; onSuccees writes the play address into it, so
        // the player receives the lesson id, watched length and lesson name it already held along
        // with the new address.
        this.record = record;
    }

    @Override
    protected void onSuccees(GetPlayUrl getPlayUrl) {
        String detailmesss = "课时id：" + record.getLast_learn_lesson() + "\n" +
                "已经看的长度：" + record.getLast_learn_time() + "\n" +
                "课时名字：" + record.getLast_lesson_name() + "\n" +
                "课程播放地址" + getPlayUrl.getVideo_url();
        //显示为日志
        LogUtils.d(detailmesss);
        //存入播放路径
        record.setPayAddress(getPlayUrl.getVideo_url());
        //跳转播放器
        FullScreenActivity.startAction(presenter.mvpView.getActivity(), record);

    }

    @Override
    protected void onFailure(String reason) {
        presenter.mvpView.Toast(reason);
    }

    @Override
    protected void onFinish() {

    }


}
