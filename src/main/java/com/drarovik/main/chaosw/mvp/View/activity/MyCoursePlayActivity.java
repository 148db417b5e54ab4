/*
 * Runs the player screen for a purchased course. It reads the course and lesson from the launching
 * intent and shows a video player above three tabbed fragments: directory, notes and answers.
 * Clicks are wired through RxView and handed to MyCoursePlayPresenter, which calls back into the
 * IMyCoursePlayView setters here to change the UI. EventBus events switch the screen between the
 * video view and a live-broadcast panel. On pause it saves the lesson id, URL and playback
 * position to SharedPrefUtil, and onStart reads the lesson id back before asking the presenter to
 * load data.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZMediaInterface;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.bumptech.glide.Glide;
import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.BaseJZExoPlayer;
import com.drarovik.main.chaosw.db.UserDaoHelper;
import com.drarovik.main.chaosw.event.LessonClickEvent;
import com.drarovik.main.chaosw.event.LiveEvent;
import com.drarovik.main.chaosw.mvp.Presenter.BoughtDirectoryPresenter;
import com.drarovik.main.chaosw.mvp.Presenter.MyCoursePlayPresenter;
import com.drarovik.main.chaosw.mvp.View.adapter.ChobxTeacherAdapter;
import com.drarovik.main.chaosw.mvp.View.fragment.AnswerFragment;
import com.drarovik.main.chaosw.mvp.View.fragment.BoughtDirectoryFragment;
import com.drarovik.main.chaosw.mvp.View.fragment.NotesFragment;
import com.drarovik.main.chaosw.mvp.View.fragment.OfflineCourseActivity;
import com.drarovik.main.chaosw.mvp.View.iview.IMyCoursePlayView;
import com.drarovik.main.chaosw.mvp.model.CoursesPlay;
import com.drarovik.main.chaosw.mvp.model.LessonsBean;
import com.drarovik.main.chaosw.player.MyJZVideoPlayerStandard;
import com.drarovik.main.chaosw.util.AppToast;
import com.drarovik.main.chaosw.util.CustomPopWindow;
import com.drarovik.main.chaosw.util.SharedPrefUtil;
import com.drarovik.main.chaosw.util.statusbar.StatusBarCompat;
import com.drarovik.main.chaosw.widget.ContainsEmojiEditText;
import com.drarovik.main.chaosw.widget.RecyclerScrollView;
import com.drarovik.main.chaosw.widget.SupportPopupWindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 已购课程播放界面
 */
public class MyCoursePlayActivity extends BaseJZExoPlayer<MyCoursePlayPresenter> implements IMyCoursePlayView, OnRefreshLoadMoreListener {

    /**
     * Pull-to-refresh and load-more on this layout are forwarded to the presenter together with
     * the index of the visible tab.
     */
    SmartRefreshLayout smartrefreshlayout;
    RadioButton rbDirectory;
    RadioButton rbNotes;
    RadioButton rbAnswer;
    RadioGroup rg;
    FrameLayout fl;
    MyJZVideoPlayerStandard videoplayer;
    TextView tvTitle;
    TextView tvSpace;
    TextView tv_line;
    RadioButton rbOld;
    RadioButton rbNew;
    RadioGroup rgYear;
    TextView tv_course;
    Button bt_studio;
    LinearLayout ll_is;
    LinearLayout ll_havent;
    RelativeLayout rl_live;
    TextView tv_tip;
    TextView tv_distance;
    TextView tvEvaluation;
    RelativeLayout relativeLayoutBack;
    ImageView mLog;
    RelativeLayout rl_video;
    LinearLayout ll_year;
    LinearLayout llDown;
    TextView tvDown;
    TextView tvExit;

    RecyclerScrollView scrollview;

    ImageView imageButton;
    LinearLayout ll_teacher;
    RecyclerView rc_teacher;
    private ChobxTeacherAdapter chobxTeacherAdapter;
    /**
     * Tab 0 of mFragments. Download mode switches its adapter, and successful() hands the catalog
     * to its presenter.
     */
    public BoughtDirectoryFragment directoryFragment;
    /**
     * The array order sets the tab indices used by onClick, setIndexSelected and the presenter: 0
     * is directory, 1 is notes, 2 is answers.
     */
    private Fragment[] mFragments;
    public CustomPopWindow customPopWindow;
    /**
     * -1 means no fragment has been added yet, so setIndexSelected adds the first one without
     * hiding anything.
     */
    public int mIndex = -1;
    /**
     * Created on the first showPopupWindow call and reused after that, so the notes layout is only
     * ever attached to this one window.
     */
    private SupportPopupWindow popupWindow;
    /**
     * Notes-input layout inflated in initPopupWindow. It must exist before showPopupWindow wraps
     * it in popupWindow.
     */
    private View view;
    private ViewGroup view2;
    private Button btCacen, btAdd;
    private TextView tvNotesNuber;
    ImageView imageView;
    private ImageView wb, qq, wx, pyq, qx;
    private ContainsEmojiEditText mEtNotes;
    public static final String CLASSNAME = "classname";
    public static final String CLASS_ID = "class_id";
    public static final String DOWNLOAD = "download";
    /**
     * INVISIBLE and VISIBLE are written into the presenter's llDownState to record whether the
     * download bar is showing.
     */
    public static final String INVISIBLE = "invisible";
    public static final String VISIBLE = "visible";
    /**
     * Label sent to EvaluationActivity when the lesson has no review yet (review type 0).
     */
    public static final String REVIEW_SUBMISSION = "评价提交";
    public static final String IMAGEVIEW = "IMAGEVIEW";
    Button btAllDown;
    Button btManagementDown;
    TextView tvShare;


    /**
     * Launches this screen. The extras keys "id", "picture", "lesson_id" and "type" must match the
     * keys initIntent reads back.
     */
    public static void startAction(Context context, String picture, String id, int lesson_id, String type, String play_recording) {
        Intent intent = new Intent(context, MyCoursePlayActivity.class);
        intent.putExtra("picture", picture);
        intent.putExtra("id", id);
        intent.putExtra("lesson_id", lesson_id);
        intent.putExtra("type", type);
        intent.putExtra("play_recording", play_recording);
        context.startActivity(intent);
    }

    public String id = "", type = "", picture = "";
    /**
     * Set from each LessonClickEvent and passed to the presenter's tolive when the studio button
     * is tapped. It stays null until such an event arrives.
     */
    public String channel_id;
    /**
     * Current lesson id. It starts from the intent, is replaced in onStart by a nonzero saved id,
     * and is replaced again in successful() by the server's current lesson. Notes, play records
     * and evaluation all use it.
     */
    public int less_id=0;

    @Override
    protected int setLayout() {
        return R.layout.activity_my_course_pay;
    }

    @Override
    protected MyCoursePlayPresenter createPresenter() {
        return new MyCoursePlayPresenter(this);
    }

    @Override
    protected boolean setIsFullScreen() {
        return false;
    }

    /**
     * The steps run in order because later ones depend on earlier ones. intAdapterRecyclerView
     * needs the presenter's teacherData. intEvent subscribes to views that initPopupWindow and
     * initSharePopupWindow look up, so it must come last. The isRegistered check stops a second
     * EventBus registration, which EventBus rejects with an exception.
     */
    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.black));
        initIntent();
        initFragment();
        intAdapterRecyclerView();
        initPopupWindow();
        initSharePopupWindow();
        intEvent();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (mvpPresenter.getmCoursesPlay() != null) {
                mvpPresenter.getmCoursesPlay().setLesson_review_type(1);
            }

        }
    }

    /**
     * lesson_id falls back to 0 when the extra is absent. The string extras are null when absent.
     */
    private void initIntent() {
        id = getIntent().getStringExtra("id");
        picture = getIntent().getStringExtra("picture");
        less_id = getIntent().getIntExtra("lesson_id", 0);
        type = getIntent().getStringExtra("type");
    }

    /**
     * Only the directory fragment is attached here, through setIndexSelected(0). The notes and
     * answer fragments are added the first time their tabs are chosen.
     */
    private void initFragment() {
        directoryFragment = new BoughtDirectoryFragment();
        NotesFragment notesFragment = new NotesFragment();
        AnswerFragment answerFragment = new AnswerFragment();

        mFragments = new Fragment[]{
                directoryFragment, notesFragment, answerFragment
        };
        setIndexSelected(0);
    }

    /**
     * The adapter is built on the presenter's own teacherData list. The presenter fills that list
     * and then calls refreshAdapter to redraw it.
     */
    private void intAdapterRecyclerView() {
        smartrefreshlayout.setEnableAutoLoadMore(true);
        smartrefreshlayout.setOnRefreshLoadMoreListener(this);
        rc_teacher.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        chobxTeacherAdapter = new ChobxTeacherAdapter(mContext, R.layout.popw_iten3, mvpPresenter.teacherData);
        rc_teacher.setAdapter(chobxTeacherAdapter);
    }


    private void initPopupWindow() {
        view = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.layout_add_notes, null);
        mEtNotes = (ContainsEmojiEditText) view.findViewById(R.id.et_notes);
        tvNotesNuber = (TextView) view.findViewById(R.id.tv_notes_nuber);
        btCacen = (Button) view.findViewById(R.id.bt_cacen);
        btAdd = (Button) view.findViewById(R.id.bt_add);
    }

    /**
     * Each of the four share targets is hidden when its string trims to empty. Otherwise the
     * target is shown and tvShare is made visible. The qx close icon is never hidden here.
     */
    private void initSharePopupWindow() {
        view2 = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.layout_popw_share, null);
        wb = (ImageView) view2.findViewById(R.id.iv_wb);
        qq = (ImageView) view2.findViewById(R.id.iv_qq);
        wx = (ImageView) view2.findViewById(R.id.iv_wx);
        pyq = (ImageView) view2.findViewById(R.id.iv_pyq);
        qx = (ImageView) view2.findViewById(R.id.iv_qx);
        String mIBsoString = "";
        String qqString = "";
        if (TextUtils.isEmpty(mIBsoString.trim())) {
            wb.setVisibility(View.GONE);
        } else {
            wb.setVisibility(View.VISIBLE);
            tvShare.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(qqString.trim())) {
            qq.setVisibility(View.GONE);
        } else {
            qq.setVisibility(View.VISIBLE);
            tvShare.setVisibility(View.VISIBLE);
        }
        String wxString = "";
        String pyqString = "";
        if (TextUtils.isEmpty(wxString.trim())) {
            wx.setVisibility(View.GONE);
        } else {
            wx.setVisibility(View.VISIBLE);
            tvShare.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(pyqString.trim())) {
            pyq.setVisibility(View.GONE);
        } else {
            pyq.setVisibility(View.VISIBLE);
            tvShare.setVisibility(View.VISIBLE);
        }
    }

    @SuppressLint({"CheckResult", "SetTextI18n"})
    private void intEvent() {
        smartrefreshlayout.setRefreshHeader(new ClassicsHeader(this));
        RxView.clicks(tvEvaluation).subscribe(o -> {
            // Does nothing until the course data has loaded.
            if (mvpPresenter.getmCoursesPlay() == null) {
                return;
            }
            LogUtils.d("图片地址" + picture + "\n班级名字" + mvpPresenter.getmCoursesPlay().getClass_name() + "\n正在看的课时id" + less_id + "\n班级id" + mvpPresenter.getmCoursesPlay().getClass_id() + "\n评价类型" + mvpPresenter.getmCoursesPlay().getLesson_review_type());
            // Review type 0 sends the REVIEW_SUBMISSION label and any other value sends the
            // details label. less_id is passed as a string, so lesson 42 becomes "42".
            EvaluationActivity.startAction(this, picture, mvpPresenter.getmCoursesPlay().getClass_name(), less_id + "", mvpPresenter.getmCoursesPlay().getClass_id(), mvpPresenter.getmCoursesPlay().getLesson_review_type() == 0 ? REVIEW_SUBMISSION : "评价详情");
        });
        RxView.clicks(relativeLayoutBack).subscribe(o -> finish());
        // Leaves download mode no matter which tab is showing. It resets the same state as the
        // cancel branch of tvDown, including isDownloading.
        RxView.clicks(tvExit).subscribe(o -> {
            tvDown.setText("下载");
            isDownloading = false;
            mvpPresenter.llDownState = INVISIBLE;
            setLlDown(View.GONE);
            directoryFragment.getAdapter().downloadState(false);
        });
        // Acts only on the directory tab (mIndex 0); taps on other tabs do nothing. Entering
        // download mode shows the bar, relabels the button to cancel, marks the adapter and
        // requests storage permission. isDownloading is flipped after the branch: false takes the
        // enter branch and ends true.
        RxView.clicks(tvDown).subscribe(o -> {
            if (mIndex == 0) {
                if (isDownloading) {//已在下载模式,则退出下载模式
                    mvpPresenter.llDownState = INVISIBLE;
                    setLlDown(View.GONE);
                    tvDown.setText("下载");
                    directoryFragment.getAdapter().downloadState(false);
                } else {     //未在下载模式时进入下载模式
                    mvpPresenter.llDownState = VISIBLE;
                    setLlDown(View.VISIBLE);
                    tvDown.setText("取消");
                    directoryFragment.getAdapter().downloadState(true);
                    accessPermissions();

                }
                isDownloading = !isDownloading;
            }


        });
        RxView.clicks(tvShare).subscribe(o -> {
            showSharePopupWindow();
            stopStatePause();
        });
        // The presenter decides what the icon does from the visible tab and the current lesson.
        RxView.clicks(imageView).subscribe(o -> mvpPresenter.chooseWay(mIndex, less_id));
        RxView.clicks(btCacen).subscribe(o -> {
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
        });
        RxView.clicks(btAdd).subscribe(o -> {
            // The note is attached to the player's current position, so it can be tied to that
            // point in the video.
            mvpPresenter.addNotes(less_id, videoplayer.getCurrentPositionWhenPlaying());//添加笔记
        });
        // Live character counter: 12 typed characters show "12/500字". Clearing the text in
        // addNotesSuccessful resets it to "0/500字".
        com.jakewharton.rxbinding2.widget.RxTextView.textChanges(mEtNotes).subscribe(charSequence1 -> tvNotesNuber.setText((charSequence1.length()) + "/500字"));
        // Each share icon sends a fixed platform key to the presenter's share method.
        RxView.clicks(wb).subscribe(o -> mvpPresenter.share("QQSPACE"));
        RxView.clicks(qq).subscribe(o -> mvpPresenter.share("QQ"));
        RxView.clicks(wx).subscribe(o -> mvpPresenter.share("Wechat"));
        RxView.clicks(pyq).subscribe(o -> mvpPresenter.share("MOMENTS"));
        RxView.clicks(qx).subscribe(o -> {
            if (customPopWindow != null) {
                customPopWindow.dissmiss();
            }
        });
        RxView.clicks(btManagementDown).subscribe(o -> startActivity(mContext, OfflineCourseActivity.class));
        RxView.clicks(btAllDown).subscribe(o ->
                directoryFragment.downloadAll()
        );
        // Before switching year (new is 0, old is 1) the current lesson's position is uploaded, so
        // progress is saved before the presenter loads different content.
        RxView.clicks(rbNew).subscribe(o ->
        {
            mvpPresenter.uploadPlayRecord(less_id + "", jzExoPlayer.getCurrentPosition());
            mvpPresenter.selectionYear(0);
        });
        RxView.clicks(rbOld).subscribe(o -> {
            mvpPresenter.uploadPlayRecord(less_id + "", jzExoPlayer.getCurrentPosition());
            mvpPresenter.selectionYear(1);
        });
        RxView.clicks(bt_studio).subscribe(o -> mvpPresenter.tolive(channel_id));
        // Choosing a teacher also uploads the play record first, then passes the teacher id to the
        // presenter as a string.
        chobxTeacherAdapter.setOnCheckedChanged(teacherId -> {
            mvpPresenter.uploadPlayRecord(less_id + "", jzExoPlayer.getCurrentPosition());
            mvpPresenter.seTeacher(teacherId + "");
        });

        // When a video plays to the end, the final position for the current lesson is uploaded.
        videoplayer.setPlayToCompleteListening(() -> mvpPresenter.uploadPlayRecord(less_id + "", jzExoPlayer.getCurrentPosition()));
    }


    /**
     * Maps the three tab radio-button ids to fragment indices 0, 1 and 2. Any other id is ignored.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rb_directory:
                setIndexSelected(0);
                break;
            case R.id.rb_notes:
                setIndexSelected(1);
                break;
            case R.id.rb_answer:
                setIndexSelected(2);
                break;
            default:
                break;
        }
    }

    /**
     * Choosing the tab already shown returns early, so nothing is committed twice. For example,
     * going from 0 to 2 hides fragment 0 and adds fragment 2; going back from 2 to 0 hides 2 and
     * shows 0, which is already added. mIndex is updated after the transaction so the hide step
     * still uses the old index, and the presenter adjusts imageView for the new tab.
     */
    private void setIndexSelected(int index) {
        if (mIndex == index) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (mIndex == -1) {
            ft.add(R.id.fl, mFragments[index]).show(mFragments[index]);
        } else {
            ft.hide(mFragments[mIndex]);
            if (!mFragments[index].isAdded()) {
                ft.add(R.id.fl, mFragments[index]).show(mFragments[index]);
            } else {
                ft.show(mFragments[index]);
            }
        }
        ft.commit();
        mvpPresenter.ImageViewButton(index);
        mIndex = index;
    }

    /**
     * Dims or restores the whole window: 0.5 while a popup is open, 1 when it is dismissed.
     */
    public void setBackgroundAlpha(float v) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = v;
        getWindow().setAttributes(lp);
    }

    @Subscribe
    public void liveEvent(LiveEvent bean) {
        setLiveView(bean.bean);
    }

    /**
     * Each handled state pauses playback, hides the video and shows the live panel. State 1 means
     * live now and shows the course name. State 2 shows the next broadcast as "直播时间" start "至"
     * end. State 3 says the broadcast ended and the video is uploading. Any other state leaves the
     * UI unchanged.
     */
    public void setLiveView(LessonsBean bean) {
        if (bean.getState() == 1) {
            stopStatePause();
            setRl_video(View.GONE);
            setRl_live(View.VISIBLE);
            setLl_is(View.VISIBLE);
            setLl_havent(View.GONE);
            setTv_course(bean.getName());
        } else if (bean.getState() == 2) {
            stopStatePause();
            setRl_video(View.GONE);
            setRl_live(View.VISIBLE);
            setLl_is(View.GONE);
            setLl_havent(View.VISIBLE);
            tv_tip.setText("下次直播时间：");
            setTv_distance("直播时间" + bean.getZb_stime() + "至" + bean.getZb_etime());
        } else if (bean.getState() == 3) {
            stopStatePause();
            setRl_video(View.GONE);
            setRl_live(View.VISIBLE);
            setLl_is(View.GONE);
            setLl_havent(View.VISIBLE);
            tv_tip.setText("当前直播已结束");
            setTv_distance("正在上传课时视频");
        }
    }

    /**
     * Removes the keys saved in onPause. A later launch then finds lesson_id 0 in onStart and
     * keeps the lesson passed in its intent.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        SharedPrefUtil.getInstance().remove("lesson_id");
        SharedPrefUtil.getInstance().remove("url");
        SharedPrefUtil.getInstance().remove("mRecord");
        EventBus.getDefault().unregister(this);
    }

    /**
     * Saves the lesson id, URL and position so onStart can resume the same lesson, then uploads
     * the record. Releasing players is wrapped in try so an exception there cannot interrupt the
     * pause.
     */
    @Override
    protected void onPause() {
        super.onPause();
        SharedPrefUtil.getInstance().putInt("lesson_id", less_id);
        SharedPrefUtil.getInstance().putString("url", videoplayer.getCurrentUrl() + "");
        SharedPrefUtil.getInstance().putLong("mRecord", jzExoPlayer.getCurrentPosition());
        mvpPresenter.uploadPlayRecord(less_id + "", jzExoPlayer.getCurrentPosition());//上传播放记录
        try {
            JZVideoPlayer.releaseAllVideos();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The rationale callback always answers again(true), so the request continues after the
     * rationale. The result is handled by MyCoursePlayPermissionCallback.
     */
    @SuppressLint("WrongConstant")
    private void accessPermissions() {
        PermissionUtils utils = PermissionUtils.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        utils.callback(new MyCoursePlayPermissionCallback(this));
        utils.rationale((PermissionUtils.OnRationaleListener) (activity, option) -> {
            option.again(true);
        });
        utils.theme((PermissionUtils.ThemeCallback) activity -> activity.setTheme(R.style.AppTheme));//修改主题样式

        utils.request();
    }


    /**
     * A saved nonzero lesson id wins over the current one; intent lesson 5 with saved 8 becomes 8.
     * A saved 0 keeps the current value. The presenter then loads data for less_id, and the agency
     * video logo comes from stored user data.
     */
    @Override
    protected void onStart() {
        super.onStart();
        String url = SharedPrefUtil.getInstance().getString("url");
        int lesson_id = SharedPrefUtil.getInstance().getInt("lesson_id", 0);
        long mRecord = SharedPrefUtil.getInstance().getLong("mRecord", 0);
        if (lesson_id != 0) {
            if (less_id != lesson_id) {
                less_id = lesson_id;
            }
        }
        mvpPresenter.request();
        setIvLog(UserDaoHelper.getLogoUrl().getAgency_video_logo());
    }


    /**
     * Download-mode flag shared by the tvDown toggle and the tvExit reset.
     */
    boolean isDownloading = false;

    @Override
    public void refreshAdapter() {
        chobxTeacherAdapter.notifyDataSetChanged();//刷新adapter
    }


    @Override
    @TargetApi(3)
    public void showPopupWindow() {
        if (popupWindow == null) {
            popupWindow = new SupportPopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        popupWindow.setOnDismissListener(() -> {
            setBackgroundAlpha(1f);
            onStatePlaying();
        });
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        setBackgroundAlpha(0.5f);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAtLocation(videoplayer, Gravity.CENTER, 0, 0);


    }

    //弹出分享窗口
    @Override
    public void showSharePopupWindow() {
        if (customPopWindow != null) {
            customPopWindow.showAtLocation
                    (tvShare, Gravity.CENTER, 0, 0);
        } else {
            customPopWindow = new CustomPopWindow.PopupWindowBuilder(MyCoursePlayActivity.this)
                    .setView(view2)
                    .enableBackgroundDark(true)//弹出popWindow时，背景是否变暗
                    .setBgDarkAlpha(0.5f) // 控制亮度
                    .create()
                    .showAtLocation(tvShare, Gravity.CENTER, 0, 0);
        }

        customPopWindow.getPopupWindow().setOnDismissListener(() -> {
            setBackgroundAlpha(1f);
            onStatePlaying();
        });
    }


    @Override
    public MyJZVideoPlayerStandard setMyJZVideoPlayerStandard() {
        //返回播放组件
        return videoplayer;
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mvpPresenter.onRefresh(mIndex);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        mvpPresenter.onLoadMore(mIndex);
    }


    @Subscribe
    public void payUrlEventBusMessg(LessonClickEvent bean) {
        channel_id = bean.bean.getChannel_id();
        mvpPresenter.payUrlEventBusMessg(bean);
    }


    @Override
    public void Toast(String str) {
        AppToast.showToast(str);
    }

    @Override
    public void successful(Object o) {
        CoursesPlay mCoursesPlay = (CoursesPlay) o;
        less_id = mCoursesPlay.getCurrent_lesson_id();
        ((BoughtDirectoryPresenter) ((BoughtDirectoryFragment) mFragments[0]).getMvpPresenter()).setDatas(mCoursesPlay.getCatalog(), mCoursesPlay, picture);//设置目录数据
    }

    @Override
    public CustomPopWindow getCustomPopWindow() {
        return customPopWindow;
    }

    @Override
    public void addNotesSuccessful() {
        // Clearing the field also resets the character counter through the textChanges
        // subscription.
        mEtNotes.setText("");
    }

    @Override
    public String getEditTextNotes() {
        // Trimmed, so text made only of spaces reaches the presenter as an empty string.
        return mEtNotes.getText().toString().trim();
    }

    @Override
    public void setImageViewResources(int mResources) {
        imageView.setImageResource(mResources);
    }

    @Override
    public void setImageView(int visibility) {
        imageView.setVisibility(visibility);
    }

    @Override
    public RadioButton getOldRadioButton() {
        // Exposes the year radio buttons so the presenter can update them after selectionYear.
        return rbOld;
    }

    @Override
    public RadioButton getNewRadioButton() {
        return rbNew;
    }


    @Override
    public void setTv_course(String string) {
        tv_course.setText(string);
    }

    @Override
    public void setBt_studio(String string) {
        bt_studio.setText(string);
    }

    @Override
    public void setLl_is(int state) {
        ll_is.setVisibility(state);
    }

    @Override
    public void setLl_havent(int state) {
        ll_havent.setVisibility(state);
    }

    @Override
    public void setTv_distance(String string) {
        tv_distance.setText(string);
    }

    /**
     * Shows or hides the download bar. Callers keep the presenter's llDownState in step with it.
     */
    @Override
    public void setLlDown(int state) {
        llDown.setVisibility(state);
    }

    @Override
    public void setRl_live(int state) {
        rl_live.setVisibility(state);
    }

    @Override
    public void setRl_video(int state) {
        rl_video.setVisibility(state);
    }

    @Override
    public void setIvLog(String string) {//设置对应logo
        LogUtils.d("" + string);
        Glide.with(this).load(string).into(mLog);
    }

    @Override
    public void setTvSpace(String string) {
        tvSpace.setText(string);
    }

    @Override
    public void setTvTitle(String string) {
        tvTitle.setText(string);
    }

    @Override
    public void setTvLine(int state) {
        tv_line.setVisibility(state);
    }

    @Override
    public void setllYear(int state) {
        ll_year.setVisibility(state);
    }


    @Override
    public void setllTeacher(int state) {
        ll_teacher.setVisibility(state);
    }

    @Override
    public ChobxTeacherAdapter getChobxTeacherAdapter() {
        return chobxTeacherAdapter;
    }

    @Override
    public SupportPopupWindow getSupportPopupWindow() {
        return popupWindow;
    }

    /**
     * The presenter reads the playback position and controls playback through this interface.
     */
    @Override
    public JZMediaInterface getJZExoPlayer() {
        return jzExoPlayer;
    }

    @Override
    public SmartRefreshLayout getSmartrefreshlayout() {
        return smartrefreshlayout;
    }


}
