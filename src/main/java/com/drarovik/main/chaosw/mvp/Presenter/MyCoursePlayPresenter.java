/*
 * Drives the course playback screen: it loads course data, switches lessons, saves notes and play
 * positions, and toggles parts of the screen. The fields teacher and year hold the active filters,
 * and each request() call sends them along with the view's id, type and less_id. Year and teacher
 * choices change the filters and then call request() again. A lesson tap arrives through
 * payUrlEventBusMessg, which routes to either the video path (getPayUrl) or the live path
 * (getLiveStatus, then requestLiveStatus or tolive). Network replies are handled by separate
 * observer classes that call back into this presenter and its view.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import android.annotation.SuppressLint;
import android.view.View;

import app.api.ApiFactory;

import com.easefun.polyv.businesssdk.helper.PlaybackRequests;
import com.easefun.polyv.foundationsdk.net.PolyvResponseExcutor;
import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.BasePresenter;
import com.drarovik.main.chaosw.custom.CustomActionController;
import com.drarovik.main.chaosw.event.EventBusMess;
import com.drarovik.main.chaosw.event.LessonClickEvent;
import com.drarovik.main.chaosw.mvp.View.activity.AskQuestionsActivity;
import com.drarovik.main.chaosw.mvp.View.activity.MyCoursePlayActivity;
import com.drarovik.main.chaosw.mvp.model.CoursesPlay;
import com.drarovik.main.chaosw.mvp.model.LessonsBean;
import com.drarovik.main.chaosw.util.AppToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyCoursePlayPresenter extends BasePresenter<MyCoursePlayActivity> {
    /**
     * Teacher filter for request(); an empty string leaves it out of the query.
     */
    private String teacher = "";
    /**
     * Year filter for request(); an empty string leaves it out of the query.
     */
    private String year = "";
    public CoursesPlay mCoursesPlay;//课程数据实体
    public List<Object> teacherData = new ArrayList<>();//教师数据列表
    public List<LessonsBean> catalog = new ArrayList<>(); //目录
    /**
     * Holds "visible" only after setLlDown(0), so that ImageViewButton(0) knows whether to show
     * the download bar again.
     */
    public String llDownState = "invisible";

    /**
     * Creates an empty CoursesPlay when none is stored yet, so callers such as PlayingNextVideo
     * get an object instead of null.
     */
    public CoursesPlay getmCoursesPlay() {
        if (mCoursesPlay == null)
            mCoursesPlay = new CoursesPlay();
        return mCoursesPlay;
    }

    public void setmCoursesPlay(CoursesPlay mCoursesPlay) {
        this.mCoursesPlay = mCoursesPlay;
    }

    public MyCoursePlayPresenter(MyCoursePlayActivity mvpView) {
        super(mvpView);
    }


    @Override
    public void request() {
        HashMap<String, String> param = new HashMap<>();
        param.put("class_id", mvpView.id);
        param.put("type", mvpView.type);
        // A less_id of 0 means no lesson is chosen, so lesson_id is left out and the server picks
        // one.
        if (mvpView.less_id != 0)
            param.put("lesson_id", mvpView.less_id + "");
        if (!teacher.isEmpty())
            param.put("teacher", teacher);
        if (!year.isEmpty())
            param.put("year", year);
        addSubscribe(api.myCoursesPlay(param),
                new CoursePlayObserver(this, mvpView, true));
    }

    //请求课程播放地址
    public void getPayUrl(int id, int already_time) {
        addSubscribe(api.getPlayUrl(id + ""),
                new PlayUrlObserver2(this, mvpView, true));


    }

    public EventBusMess eventBusMess;

    /**
     * Posts the same reused EventBusMess with code 4 and isLoadMore true; onRefresh differs only
     * in setting isLoadMore to false.
     */
    public void onLoadMore(int position) {
        if (eventBusMess == null) {
            eventBusMess = new EventBusMess();
        }
        eventBusMess.index = position;
        eventBusMess.code = 4;
        eventBusMess.isLoadMore = true;
        org.greenrobot.eventbus.EventBus.getDefault().post(eventBusMess);
    }

    public void onRefresh(int position) {
        if (eventBusMess == null) {
            eventBusMess = new EventBusMess();
        }
        eventBusMess.index = position;
        eventBusMess.code = 4;
        eventBusMess.isLoadMore = false;
        org.greenrobot.eventbus.EventBus.getDefault().post(eventBusMess);

    }


    /**
     * Flag 0 or 1 picks the first or second year entry as the filter. Teacher and lesson are
     * cleared after setTeacherView runs, so the reload sends only the year filter.
     */
    public void selectionYear(int flag) {
        if (flag == 0) {
            year = mCoursesPlay.getYear().get(0).getYear() + "";
        } else if (flag == 1) {
            year = mCoursesPlay.getYear().get(1).getYear() + "";
        }
        setTeacherView(mCoursesPlay, flag);
        teacher = "";
        mvpView.less_id =0;
        request();
    }

    /**
     * Clears the lesson so the reload with the new teacher filter does not stay on a lesson from
     * the old list.
     */
    public void seTeacher(String teacherId) {
        mvpView.less_id = 0;
        teacher = teacherId;
        request();
    }

    /**
     * 请求对应的课程
     *
     * @param lesson_id
     */
    @Deprecated
    public int PlayingNextVideo(int lesson_id) {
        com.blankj.utilcode.util.LogUtils.d("进入播放下一集");
        // Only entries with is_free 1 and state 0 count as playable. For example, if those entries
        // have ids 5, 7 and 9, lesson 7 requests 9 and returns 9. Lesson 9 shows the "last lesson"
        // toast and returns 9, and an id not in the list is returned unchanged.
        List<LessonsBean> catalog = getmCoursesPlay().getCatalog();
        List<LessonsBean> lessonsBeans = new ArrayList();
        for (int i = 0; i < catalog.size(); i++) {
            if (catalog.get(i).getIs_free() == 1 && catalog.get(i).getState() == 0) {
                lessonsBeans.add(catalog.get(i));
            }
        }
        com.blankj.utilcode.util.LogUtils.d(lessonsBeans.size() + "====" + lesson_id);
        for (int j = 0; j < lessonsBeans.size(); j++) {
            if (lessonsBeans.get(j).getId() == lesson_id) {
                if (lessonsBeans.size() - 1 == j) {
                    AppToast.showToast("已是最后一节");
                    return lesson_id;
                } else {
                    LessonsBean lessonsBean = lessonsBeans.get(j + 1);
                    com.blankj.utilcode.util.LogUtils.d(lessonsBean.getId() + "");
                    getPayUrl(lessonsBean.getId(), lessonsBean.getAlready_time());
                    ((MyCoursePlayActivity) mvpView.getActivity()).directoryFragment.getAdapter().setClickPosition(lessonsBean.getId());
                    ((MyCoursePlayActivity) mvpView.getActivity()).directoryFragment.refreshAdapter();
                    return lessonsBean.getId();
                }

            }
        }
        return lesson_id;
    }

    /**
     * Shows the teacher list only when year p has more than one teacher, while the divider line is
     * shown either way. It then copies that year's teachers into teacherData. When the teacher
     * adapter exists, it also sets the teacher filter and selection to the course's teacher_id.
     */
    public void setTeacherView(CoursesPlay mycoursePlay, int p) {
        //选择教师列表视图
        if (mycoursePlay.getYear().get(p).getTeacher().size() > 1) {
            mvpView.setTvLine(View.VISIBLE);
            mvpView.setllTeacher(View.VISIBLE);

        } else {
            mvpView.setTvLine(View.VISIBLE);
            mvpView.setllTeacher(View.GONE);
        }
        List<CoursesPlay.YearBean.TeacherBean> data =
                mycoursePlay.getYear().get(p).getTeacher();
        teacherData.clear();
        teacherData.addAll(data);
        if (mvpView.getChobxTeacherAdapter() != null) {
            teacher = "" + mycoursePlay.getTeacher_id();
            mvpView.getChobxTeacherAdapter().setSelectionPosition(mycoursePlay.getTeacher_id());
        }
    }

    /**
     * 提交笔记
     */
    public void addNotes(int lessonId, long pos) {

        // An empty note shows a toast and returns without sending a request.
        if (mvpView.getEditTextNotes().isEmpty()) {
            mvpView.Toast("");
            return;
        }
        HashMap<String, String> param = new HashMap<>();
        param.put("lessonId", lessonId + "");
        // The player position is in milliseconds and the server gets whole seconds; for example,
        // 65432 becomes 65.
        pos = pos / 1000;
        param.put("pos", pos + "");
        com.blankj.utilcode.util.LogUtils.d(lessonId + "" + pos);
        param.put("content", mvpView.getEditTextNotes());
        addSubscribe(api.addNotes(param),
                new AddNotesObserver(this, mvpView, true));
    }

    /**
     * 选择使用方式
     *
     * @param flag
     */
    public void chooseWay(int flag, int anInt) {
        // Flag 1 pauses playback before opening the popup. Flag 2 opens the question screen,
        // passing anInt as a string.
        if (flag == 1) {
            ((MyCoursePlayActivity) mvpView.getActivity()).stopStatePause();
            mvpView.showPopupWindow();
        }

        if (flag == 2) {
            AskQuestionsActivity.startAction(mvpView.getContext(), mvpView.id, anInt + "", 0);
        }

    }

    /**
     * Flag 0 hides the floating image button and turns off pull-to-refresh and load-more. Flags 1
     * and 2 show the button with the note or question icon and turn both back on. Other values
     * change nothing.
     */
    public void ImageViewButton(int flag) {
        if (flag == 0) {
            // The download bar comes back only if setLlDown(0) recorded it as visible earlier.
            if (llDownState.equals("visible")) {
                mvpView.setLlDown(View.VISIBLE);
            }
            mvpView.setImageView(View.INVISIBLE);
            mvpView.getSmartrefreshlayout().setEnableLoadMore(false);
            mvpView.getSmartrefreshlayout().setEnableRefresh(false);

        }
        if (flag == 1) {
            mvpView.setLlDown(View.GONE);
            mvpView.setImageView(View.VISIBLE);
            mvpView.setImageViewResources(R.drawable.xiebiji);
            mvpView.getSmartrefreshlayout().setEnableRefresh(true);
            mvpView.getSmartrefreshlayout().setEnableLoadMore(true);
        }
        if (flag == 2) {
            mvpView.setLlDown(View.GONE);
            mvpView.setImageView(View.VISIBLE);
            mvpView.setImageViewResources(R.drawable.xinwenda);
            mvpView.getSmartrefreshlayout().setEnableRefresh(true);
            mvpView.getSmartrefreshlayout().setEnableLoadMore(true);
        }


    }

    /**
     * Sets the title and builds the year and teacher controls from the loaded course. With one
     * year, the year selector is hidden and that year's teachers are loaded. With two, each radio
     * button gets its year, and the one matching current_year is checked, sets the year filter and
     * loads its teachers. Any other number of years sets only the title.
     */
    @SuppressLint("")
    final void setUi(CoursesPlay o) {
        //设置视图
        mvpView.setTvTitle(o.getClass_name());
        if (o.getYear().size() == 1) {
            mvpView.setllYear(View.GONE);
            // With a single teacher there is nothing to choose, so both the teacher row and its
            // divider are hidden.
            if (o.getYear().get(0).getTeacher().size() > 1) {
                mvpView.setllTeacher(View.VISIBLE);
                mvpView.setTvLine(View.VISIBLE);
            } else {
                mvpView.setllTeacher(View.GONE);
                mvpView.setTvLine(View.GONE);
            }
            List<CoursesPlay.YearBean.TeacherBean> data = o.getYear().get(0).getTeacher();
            teacherData.clear();
            teacherData.addAll(data);
            if (mvpView.getChobxTeacherAdapter() != null) {
                teacher = "" + o.getTeacher_id();
                mvpView.getChobxTeacherAdapter().setSelectionPosition(o.getTeacher_id());
            }

        } else if (o.getYear().size() == 2) {
            mvpView.setllYear(View.VISIBLE);
            for (int k = 0; k < o.getYear().size(); k++) {
                if (k == 0) {

                    CustomActionController.bindYearText(mvpView.getNewRadioButton(), o.getYear().get(k).getYear() + "");
                    if (o.getCurrent_year() == o.getYear().get(k).getYear()) {
                        mvpView.getNewRadioButton().setChecked(true);
                        year = o.getYear().get(k).getYear() + "";

                        setTeacherView(o, 0);
                    }
                }
                if (k == 1) {
                    CustomActionController.bindYearText(mvpView.getOldRadioButton(), o.getYear().get(k).getYear() + "");

                    if (o.getCurrent_year() == o.getYear().get(k).getYear()) {
                        mvpView.getOldRadioButton().setChecked(true);
                        year = o.getYear().get(k).getYear() + "";
                        setTeacherView(o, 1);
                    }
                }
            }
        }
    }


    /**
     * State 0 shows the bar and records it for ImageViewButton. States 1 and 2 hide it without
     * resetting llDownState.
     */
    public void setLlDown(int state) {
        if (state == 0) {
            llDownState = "visible";
            mvpView.setLlDown(View.VISIBLE);
        }
        else if (state == 1) {
            mvpView.setLlDown(View.INVISIBLE);
        } else if (state == 2) {
            mvpView.setLlDown(View.INVISIBLE);
        }

    }


    public void payUrlEventBusMessg(LessonClickEvent event) {
        if (event.bean != null) {
            // State 0 is a recorded video and any other state is a live lesson.
            if (event.bean.getState() == 0) {
                mvpView.setRl_video(View.VISIBLE);
                mvpView.setRl_live(View.GONE);
                //上次播放结束的时间
                uploadPlayRecord(mvpView.less_id + "",mvpView.getJZExoPlayer().getCurrentPosition());

                mvpView.less_id = event.bean.getId();
                getPayUrl(event.bean.getId(), event.bean.getAlready_time());
            } else {
                mvpView.setRl_video(View.GONE);
                mvpView.setRl_live(View.VISIBLE);
                mvpView.less_id = event.bean.getId();
                getLiveStatus(event.bean, event.index);
            }
        }

    }
    //查询直播课程房间的状态
    private void getLiveStatus(LessonsBean lessonsBea, int index) {
        addSubscribe(api.getLiveInfo(lessonsBea.getId().toString()),
                new LessonStateObserver(this, mvpView, true, lessonsBea, index));


    }
    /**
     * 请求视频直播状态
     *
     * @param liveId
     */
    final void requestLiveStatus(final String liveId) {
        // The disposable goes into mCompositeDisposable alongside the other subscriptions of this
        // presenter; LiveStatusCallback handles the reply with the same liveId.
        io.reactivex.disposables.Disposable disposable = PolyvResponseExcutor.excuteUndefinData(ApiFactory.createLiveApi().getLiveStatus(liveId),
                new LiveStatusCallback(this, liveId));
        mCompositeDisposable.add(disposable);
    }
    /**
     * 订阅直播课程
     *
     * @param liveId
     */
    public void tolive(final String liveId) {
        // Loading is shown before the request, and LiveSdkInitCallback receives the result for
        // this liveId.
        mvpView.showLoading(true);
        io.reactivex.disposables.Disposable subscribe = PlaybackRequests.requestInnerApi("",
                "",
                "",
                liveId,
                "",
                new LiveSdkInitCallback(this, liveId));
        mCompositeDisposable.add(subscribe);
    }


    /**
     * 替换目录中对应位置的课时并更新直播视图
     *
     * @param lessonsBean
     * @param index
     */
    final void setLessonView(LessonsBean lessonsBean, int index) {
        ((MyCoursePlayActivity) mvpView.getActivity())
                .directoryFragment.getAdapter().
                replaceAt(index, lessonsBean);
        ((MyCoursePlayActivity) mvpView.getActivity()).setLiveView(lessonsBean);

    }


    public void share(String class_id) {
        // A missing course or an empty class id shows a toast and returns, so no share request is
        // sent before the course data has loaded.
        if (mCoursesPlay == null || mCoursesPlay.getClass_id().isEmpty()) {
            AppToast.showToast("");
            return;
        }
        addSubscribe(api.share(mCoursesPlay.getClass_id() + ""),
                new ShareResultObserver(this, mvpView, false, class_id));
    }

    /**
     * @param lesson_id 课程视频id
     * @param pos       观看的时间点
     */
    public void uploadPlayRecord(String lesson_id,long pos) {
        // A position of 0 or less is not uploaded; otherwise milliseconds go out as seconds, so
        // 125000 becomes "125", sent with the view's type and id.
        if (pos<=0){
            return;
        }
        //记录已经播放的位置
        addSubscribe(api.uploadPlayRecord(lesson_id, pos / 1000 + "", mvpView.type, mvpView.id),
                new UploadPlayRecordObserver2(this, mvpView, false, lesson_id, pos));
    }

}
