/*
 * Starts playback once the course play info arrives. It stores the info on the presenter. For a
 * live course it switches the screen to the live layout and plays the live channel. Otherwise it
 * finds the current lesson in the catalog and either plays its video from the saved position or
 * shows the activity's lesson view. Afterwards it fills the presenter's UI and tells the view the
 * load succeeded.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import android.view.View;

import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.mvp.View.activity.MyCoursePlayActivity;
import com.drarovik.main.chaosw.mvp.model.CoursesPlay;
import com.drarovik.main.chaosw.mvp.model.LessonsBean;
import com.drarovik.main.chaosw.net.BaseObserver;

/**
 * @function: 获取课程播放信息并播放
 */
class CoursePlayObserver extends BaseObserver<CoursesPlay> {

    final MyCoursePlayPresenter presenter;
    CoursePlayObserver(MyCoursePlayPresenter presenter, BaseView mvpView, boolean isShowProgress) {
        super(mvpView, isShowProgress);
        this.presenter = presenter;
    }

    @Override
    protected void onSuccees(CoursesPlay coursesPlay) {
        presenter.setmCoursesPlay(coursesPlay);
        //设置课程信息,是否直播
        if (coursesPlay.isLiveStatus()) {//正在直播
            ((MyCoursePlayActivity) presenter.mvpView.getActivity()).stopStatePause();
            // Live mode hides the recorded-video area, shows the live area with its live-now
            // indicator, and hides the not-started indicator.
            presenter.mvpView.setRl_video(View.GONE);
            presenter.mvpView.setRl_live(View.VISIBLE);
            presenter.mvpView.setLl_is(View.VISIBLE); //正在直播显示
            presenter.mvpView.setLl_havent(View.GONE); //直播没开始
            presenter.mvpView.setTv_course(coursesPlay.getCurrent_lesson_name()); //标题

            ((MyCoursePlayActivity) presenter.mvpView.getActivity()).channel_id = coursesPlay.getLive_channel_id(); //播放的直播id
            ((MyCoursePlayActivity) presenter.mvpView.getActivity()).playing("", 0, "");//播放直播
        } else { //不是直播
            //判断是否非试听课程
            LessonsBean temp = new LessonsBean(coursesPlay.getCurrent_lesson_id());
            // The probe bean carries only the current lesson id, so whether indexOf finds it
            // depends on how LessonsBean.equals compares.
            int index = coursesPlay.getCatalog().indexOf(temp);
            // A lesson that is not in the catalog falls through to plain playback of the video
            // url.
            if (index != -1) {
                LessonsBean lessonsBean = coursesPlay.getCatalog().get(index);
                // State 0 plays the video directly. Any other state shows the lesson view instead.
                // The saved time is multiplied by 1000, so a value of 90 reaches the player as
                // 90000.
                if (lessonsBean.getState() != 0) {
                    ((MyCoursePlayActivity) presenter.mvpView.getActivity()).setLiveView(lessonsBean);
                } else {
                    ((MyCoursePlayActivity) presenter.mvpView.getActivity()).playing(coursesPlay.getVideo_url(), coursesPlay.getCurrent_already_time() * 1000, "");
                }
            } else {
                ((MyCoursePlayActivity) presenter.mvpView.getActivity()).playing(coursesPlay.getVideo_url(), coursesPlay.getCurrent_already_time() * 1000, "");
            }
        }
        presenter.setUi(coursesPlay);

        presenter.mvpView.successful(coursesPlay);
    }

    @Override
    protected void onFailure(String error) {

    }

    @Override
    protected void onFinish() {
        // The adapter is refreshed in onFinish.
        presenter.mvpView.refreshAdapter();
    }

}
