/*
 * Drives the course detail screen: a video player, title and price, a horizontal teacher picker,
 * three tab fragments swapped inside one frame, and two popups (paper/package choice and sharing).
 * initView builds these in a fixed order: fragments and the teacher adapter, then both popup
 * views, then intEvent, which subscribes to buttons found in those popup views. onInvoke asks the
 * presenter for data, which returns through the ICourseDetailsView setters and successful();
 * successful() hands the CourseDetails to all three fragments. The playing URL and position are
 * written to SharedPrefUtil on pause, replayed on resume and blanked on destroy. Lesson clicks
 * arrive over EventBus and are passed to the presenter to fetch a pay URL.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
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

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.BaseJZExoPlayer;
import com.drarovik.main.chaosw.custom.CustomActionController;
import com.drarovik.main.chaosw.db.UserDaoHelper;
import com.drarovik.main.chaosw.event.LessonClickEvent;
import com.drarovik.main.chaosw.mvp.Presenter.CourseDetailsPresenter;
import com.drarovik.main.chaosw.mvp.View.adapter.ChobxTeacherAdapter;
import com.drarovik.main.chaosw.mvp.View.adapter.SujiectPopwAdapter;
import com.drarovik.main.chaosw.mvp.View.fragment.DetailsFragment;
import com.drarovik.main.chaosw.mvp.View.fragment.DirectoryFragment;
import com.drarovik.main.chaosw.mvp.View.fragment.EvaluationFragment;
import com.drarovik.main.chaosw.mvp.View.iview.ICourseDetailsView;
import com.drarovik.main.chaosw.mvp.model.CourseDetails;
import com.drarovik.main.chaosw.player.MyJZVideoPlayerStandard;
import com.drarovik.main.chaosw.util.CallSerVice;
import com.drarovik.main.chaosw.util.CustomPopWindow;
import com.drarovik.main.chaosw.util.CustomRequestOption;
import com.drarovik.main.chaosw.util.SharedPrefUtil;
import com.drarovik.main.chaosw.util.statusbar.StatusBarCompat;
import com.drarovik.main.chaosw.widget.RecyclerScrollView;
import com.drarovik.main.chaosw.widget.SupportPopupWindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 课程详情
 */
public class CourseDetailsActivity extends BaseJZExoPlayer<CourseDetailsPresenter> implements ICourseDetailsView {
    /**
     * 视频播放器
     */
    MyJZVideoPlayerStandard videoplayer;
    /**
     * 课程名称
     */
    TextView tvTitle;
    /**
     * 课程价格
     */
    TextView tvPrice;
    /**
     * 分享
     */
    TextView tvShare;
    /**
     * 老师列表
     */
    LinearLayout ll_teacher;
    /**
     * 老师列表
     */
    RecyclerView rc_teacher;
    /**
     * 详情
     */
    RadioButton rbDetails;
    /**
     * 目录
     */
    RadioButton rbDirectory;
    /**
     * 评价
     */
    RadioButton rbEvaluation;
    RadioGroup rg;
    /**
     * 替换的fragment
     */
    FrameLayout fl;
    /**
     * 滚动控件
     */
    RecyclerScrollView scrollview;
    /**
     * Pull-to-refresh and load-more are switched per tab by ImageViewButton, and are on only while
     * tab 2 is shown.
     */
    SmartRefreshLayout smartrefreshlayout;
    /**
     * 联系客服
     */
    LinearLayout llServer;
    /**
     * 立即申请
     */
    LinearLayout llApply;
    /**
     * 申请包
     */
    LinearLayout llSujiect;
    /**
     * 申请包
     */
    TextView TvSujiect;
    TextView tv_line;
    /**
     * 返回键
     */
    ImageView imageButton;
    /**
     * Clicking it finishes the activity; setIvback changes its visibility.
     */
    RelativeLayout relativeLayoutBack;
    /**
     * 标识图片
     */
    ImageView mLog;

    /**
     * 详情页支付弹窗
     */
    private SupportPopupWindow popupWindow;
    /**
     * 分享弹窗
     */
    public CustomPopWindow customPopWindow;

    /**
     * 弹窗试卷图片
     */
    ImageView magPopImage;
    /**
     * 弹窗试卷名称
     */
    TextView titlePopText;
    /**
     * 弹窗试卷价格
     */
    TextView pricePopText;
    /**
     * 微博
     */
    private ImageView weiboButton;
    /**
     * QQ
     */
    private ImageView qq;
    /**
     * 微信
     */
    private ImageView wechatButton;
    /**
     * 朋友圈
     */
    private ImageView momentsButton;
    /**
     * 取消
     */
    private ImageView cancelButton;
    /**
     * 购买
     */
    Button buyButton;
    /**
     * 老师适配器
     */
    private ChobxTeacherAdapter chobxTeacherAdapter;
    /**
     * 试卷列表
     */
    RecyclerView sujiectRecyclerView;
    /**
     * 试卷列表
     */
    public SujiectPopwAdapter sujiectPopwAdapter;
    /**
     * 套餐弹窗与分享弹窗视图
     */
    private ViewGroup view1, view2;
    /**
     * fragment当前位置
     */
    public int mIndex = -1;

    /**
     * 按fragment位置切换刷新状态
     */
    public void ImageViewButton(int position) {
        // Tabs 0 and 1 disable both refresh and load-more, and tab 2 enables both; any other index
        // leaves the current state as it is.
        if (position == 0) {
            smartrefreshlayout.setEnableLoadMore(false);
            smartrefreshlayout.setEnableRefresh(false);
        } else if (position == 1) {
            smartrefreshlayout.setEnableLoadMore(false);
            smartrefreshlayout.setEnableRefresh(false);
        } else if (position == 2) {
            smartrefreshlayout.setEnableLoadMore(true);
            smartrefreshlayout.setEnableRefresh(true);
        }


    }

    /**
     * Fixed order: 0 DetailsFragment, 1 DirectoryFragment, 2 EvaluationFragment. onClick,
     * setIndexSelected and the casts in successful() all rely on these indices.
     */
    private Fragment[] mFragments;


    /**
     * QQ QQ_Space
     */
    public final static String QQ = "QQ";
    /**
     * 微信
     */
    public final static String WECHAT = "Wechat";
    /**
     * 朋友圈
     */
    public final static String MOMENTS = "MOMENTS";
    /**
     * QQ空间
     */
    public final static String QQSPACE = "QQSPACE";
    /**
     * 课程详情数据类型
     */
    private CourseDetails courseDetails;
    /**
     * 课时id
     */
    public int less_id;

    /**
     * The three strings are stored under the keys "type", "IMAGEVIEW" and "ID", so any reader must
     * use exactly these keys.
     */
    public static void startAction(Context context, String stype, String sdata, String id) {

        Intent intent = new Intent(context, CourseDetailsActivity.class);
        intent.putExtra("type", stype);
        intent.putExtra("IMAGEVIEW", sdata);
        intent.putExtra("ID", id);

        context.startActivity(intent);
    }

    @Override
    protected void initView(@Nullable Bundle bundle) {
        // EventBus throws if an object registers twice, so the check lets initView run again
        // without failing; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {//注册
            EventBus.getDefault().register(this);
        }
        mEngineMode = 10001;
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.black));
        /**
         * 刷新头部
         */
        smartrefreshlayout.setRefreshHeader(new ClassicsHeader(this));//传入
        //初始化fragment适配器
        intFragmentAdapterRecyclerView();
        // 初始化弹窗
        intPackagePopupWindow();
        // 初始化弹窗
        intSharePopupWindow();
        /**
         * 初始化点击事件
         */
        intEvent();
    }

    /***
     * 初始化试卷，试题，老师适配器
     */
    private void intFragmentAdapterRecyclerView() {
        // The fragments are created once here and reused for the whole lifetime; setIndexSelected
        // only adds, hides or shows them.
        mFragments = new Fragment[]{new DetailsFragment(), new DirectoryFragment(), new EvaluationFragment()};
        // The screen opens on tab 1, so the directory fragment is added first and refresh starts
        // disabled. The teacher list scrolls horizontally.
        setIndexSelected(1);LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rc_teacher.setLayoutManager(manager);
        // The adapter wraps the presenter's teacherData list, so mvpPresenter must already exist
        // here, and refreshAdapter only has to notify after the presenter fills that list.
        chobxTeacherAdapter = new ChobxTeacherAdapter(mContext, R.layout.popw_iten3, mvpPresenter.teacherData);
        rc_teacher.setAdapter(chobxTeacherAdapter);

    }

    /**
     * 初始化试卷套餐弹窗
     */
    private void intPackagePopupWindow() {
        // Inflated once with no parent; showPackagePopupWindow reuses view1 every time. buyButton
        // must be found here before intEvent subscribes to it.
        view1 = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.layout_popw_sujiect, null);
        magPopImage = (ImageView) view1.findViewById(R.id.iv_mag_pop);
        titlePopText = (TextView) view1.findViewById(R.id.tv_title_pop);
        pricePopText = (TextView) view1.findViewById(R.id.tv_price_pop);
        sujiectRecyclerView = (RecyclerView) view1.findViewById(R.id.rv_sujiect_pop);
        buyButton = (Button) view1.findViewById(R.id.bt_buy_pop);
        // Papers or packages are laid out in a two-column grid backed by the presenter's popwTest
        // list.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        sujiectRecyclerView.setLayoutManager(manager);
        sujiectPopwAdapter = new SujiectPopwAdapter(mContext, R.layout.popw_iten2, mvpPresenter.popwTest);
        sujiectRecyclerView.setAdapter(sujiectPopwAdapter);
    }

    /**
     * 初始化分享弹窗
     */
    private void intSharePopupWindow() {
        // Inflated once; the share buttons found here must exist before intEvent attaches their
        // click handlers.
        view2 = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.layout_popw_share, null);
        weiboButton = (ImageView) view2.findViewById(R.id.iv_wb);
        qq = (ImageView) view2.findViewById(R.id.iv_qq);
        wechatButton = (ImageView) view2.findViewById(R.id.iv_wx);
        momentsButton = (ImageView) view2.findViewById(R.id.iv_pyq);
        cancelButton = (ImageView) view2.findViewById(R.id.iv_qx);
        if (TextUtils.isEmpty("".trim())) {
            weiboButton.setVisibility(View.GONE);
            qq.setVisibility(View.GONE);
        } else {
            weiboButton.setVisibility(View.VISIBLE);
            qq.setVisibility(View.VISIBLE);
            tvShare.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty("".trim())) {
            wechatButton.setVisibility(View.GONE);
            momentsButton.setVisibility(View.GONE);
        } else {
            wechatButton.setVisibility(View.VISIBLE);
            momentsButton.setVisibility(View.VISIBLE);
            tvShare.setVisibility(View.VISIBLE);
        }

    }

    /***
     * 点击事件处理类
     */
    @SuppressLint("CheckResult")
    private void intEvent() {
        // The teacher id is turned into a string by concatenating it with "" before it is saved in
        // the presenter.
        chobxTeacherAdapter.setOnCheckedChanged(teacherId -> {
            /**
             * 保存选中的老师的Id
             */
            mvpPresenter.seTeacherId(teacherId + "");
        });
        // After finish(), onPause saves the current playback position and onDestroy then blanks
        // it.
        RxView.clicks(relativeLayoutBack).subscribe(o -> {
            LogUtils.d("退出");
            finish();
        });
        /***
         * 联系客服
         */
        RxView.clicks(llServer).subscribe(o -> {
            // Dials the agency contact taken from the user record read from UserDaoHelper.
            CallSerVice.callSerVicePhone(CustomActionController.getAgencyIconBean(UserDaoHelper.readUser()).getAgency_contact(), CourseDetailsActivity.this);
        });
        /***
         * 分享课程
         */
        RxView.clicks(tvShare).subscribe(o -> {
            // Playback is paused while the share popup is open; that popup's dismiss listener
            // calls onStatePlaying to resume it.
            showSharePopupWindow();
            stopStatePause();
        });
        /***
         * 立即申请
         */
        RxView.clicks(llApply).subscribe(o -> {
            mvpPresenter.skip();

        });
        /***
         * 试卷大纲弹窗
         */
        RxView.clicks(llSujiect).subscribe(o -> {
            // Like sharing, this pauses the video, and showPackagePopupWindow's dismiss listener
            // resumes it.
            showPackagePopupWindow();
            stopStatePause();
        });
        /**
         * 购买
         */
        RxView.clicks(buyButton).subscribe(o -> {
            /**
             * 保存选中的试卷id
             */
            mvpPresenter.seClassId(sujiectPopwAdapter.getCheckPosition() + "");

            // The checked grid position, as a string, has already gone to seClassId. Dismissing
            // fires the listener set in showPackagePopupWindow, which restores full window alpha
            // and resumes playback. The null check covers a click before popupWindow has been
            // created.
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
        });


        /**
         * QQ空间分享
         */
        RxView.clicks(weiboButton).subscribe(o -> {
            // The view held in weiboButton (id iv_wb) sends the QQSPACE key, so this button shares
            // to QQ space.
            mvpPresenter.share(QQSPACE);
        });
        /**
         *qq分享
         */
        RxView.clicks(qq).subscribe(o -> {
            mvpPresenter.share(QQ);
        });
        /**
         * 微信好友分享
         */
        RxView.clicks(wechatButton).subscribe(o -> {
            /**
             * 微信好友分享
             */
            mvpPresenter.share(WECHAT);
        });
        /**
         * 朋友圈分享
         */
        RxView.clicks(momentsButton).subscribe(o -> {
            /**
             * 朋友圈分享
             */
            mvpPresenter.share(MOMENTS);
        });
        /***
         * 关闭窗口
         */
        RxView.clicks(cancelButton).subscribe(o -> {
            // customPopWindow stays null until showSharePopupWindow runs for the first time.
            if (customPopWindow != null)
                customPopWindow.dissmiss();
        });

        /** 点击事件*/
        sujiectPopwAdapter.setOnCheckedChanged(dataBean -> {
            // Redraws every grid item after a selection change, so each one shows the adapter's
            // current checked state.
            sujiectPopwAdapter.notifyDataSetChanged();
        });

    }

    @Override
    public boolean isCheckLogin() {
        // Always answers false, so this screen declares no login check.
        return false;
    }

    @Override
    public void refreshAdapter() {
        // Both adapters wrap presenter-owned lists, so notifying them is enough after the
        // presenter changes those lists.
        chobxTeacherAdapter.notifyDataSetChanged();
        sujiectPopwAdapter.notifyDataSetChanged();
    }

    /**
     * Starts loading the course; results come back through the setters below, refreshAdapter and
     * successful().
     */
    @Override
    protected void onInvoke() {
        /**
         * 请求课程详情数据
         */
        mvpPresenter.request();
    }

    @Override
    public void setIvback(int id) {
        // The argument is a View visibility constant (VISIBLE, INVISIBLE or GONE), which is passed
        // straight through; the same holds for packageType, ll_teacher, setVideoplayer and
        // tv_line.
        relativeLayoutBack.setVisibility(id);
    }

    @Override
    public void tv_title(String title) {
        tvTitle.setText(title);
    }

    @Override
    public void tv_price(String price) {
        tvPrice.setText(price);
    }

    @Override
    public void packageType(int sujiectAndPackage) {
        llSujiect.setVisibility(sujiectAndPackage);
    }

    @Override
    public void tv_sujiect(String sujiect) {
        TvSujiect.setText(sujiect);
    }

    @Override
    public void ll_teacher(int teacher) {
        ll_teacher.setVisibility(teacher);
    }

    @Override
    public void setRbEvaluation(String evaluation) {
        rbEvaluation.setText(evaluation);
    }

    @Override
    public void setVideoplayer(int videoplayer) {
        this.videoplayer.setVisibility(videoplayer);
    }

    @Override
    public void tv_line(int line) {
        tv_line.setVisibility(line);
    }

    @Override
    public void ivMagPop(String url) {
        // Uses the shared CustomRequestOption.options for the popup's paper image.
        Glide.with(mContext).load(url)
                .apply(CustomRequestOption.options).into(magPopImage);
    }

    @Override
    public void tvTitlePop(String tv) {
        titlePopText.setText(tv);
    }

    @Override
    public void tvPricePop(String price) {
        // Adds the yuan sign in front, so the price should arrive as a bare number: "99" is shown
        // as "¥99".
        pricePopText.setText("¥" + price);
    }

    @Override
    protected boolean setIsFullScreen() {
        return false;
    }

    /**
     * 恢复播放
     */
    @Override
    protected void onResume() {
        // Replays only when both a saved URL and a non-zero position exist. After onDestroy wrote
        // "" and 0, nothing plays, so a fresh screen waits for oneStatePlaying. The logo is
        // reloaded on every resume.
        super.onResume();
        setIvLog(UserDaoHelper.getLogoUrl().getAgency_video_logo());
        LogUtils.d("onResume");
        if (!SharedPrefUtil.getInstance().getString("url", "").isEmpty() && SharedPrefUtil.getInstance().getLong("mRecord", 0) != 0) {
            playing(SharedPrefUtil.getInstance().getString("url", ""), SharedPrefUtil.getInstance().getLong("mRecord", 0), "");
        }
    }

    /**
     * 暂停播放
     */
    @Override
    protected void onPause() {
        super.onPause();
        // Appending "" means a null current URL is stored as the text "null".
        LogUtils.d("当前播放地址" + videoplayer.getCurrentUrl() + "\n当前进度" + jzExoPlayer.getCurrentPosition());
        SharedPrefUtil.getInstance().putString("url", videoplayer.getCurrentUrl() + "");
        SharedPrefUtil.getInstance().putLong("mRecord", jzExoPlayer.getCurrentPosition());
        // URL and position are saved first, while the player is still active, and only then are
        // all videos released.
        JZVideoPlayer.releaseAllVideos();


    }

    /**
     * 销毁播放
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the two keys to the values onResume treats as nothing saved, so a later visit
        // does not resume this video.
        SharedPrefUtil.getInstance().putString("url", "");
        SharedPrefUtil.getInstance().putLong("mRecord", 0);
        EventBus.getDefault().unregister(this);
    }

    public void onClick(View view) {
        // The view binding routes the three tab buttons here, and each button maps to one fragment
        // index.
        switch (view.getId()) {
            case R.id.rb_details:
                setIndexSelected(0);
                break;
            case R.id.rb_directory:
                setIndexSelected(1);
                break;
            case R.id.rb_evaluation:
                setIndexSelected(2);
                break;
        }
    }

    /**
     * 设置不同页面
     */
    private void setIndexSelected(int index) {
        // Selecting the tab already shown does nothing, so no transaction is committed and the
        // refresh settings stay as they are.
        if (mIndex == index) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // 如果不为空，就先隐藏起来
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
        // commit() schedules the transaction instead of running it now, but mIndex is updated
        // right away, so the next selection compares against the new tab.
        ft.commit();
        ImageViewButton(index);
        // 再次赋值
        mIndex = index;
    }

    @Override
    public CustomPopWindow getCustomPopWindow() {
        return customPopWindow;
    }


    /**
     * 设置添加屏幕的背景透明度
     *
     * @param alpha
     */
    public void setBackgroundAlpha(float alpha) {
        // 0.5 dims the whole activity window behind a popup and 1.0 restores it; both popup
        // dismiss listeners set it back to 1.0.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = alpha;
        getWindow().setAttributes(params);
    }

    @Override
    public ChobxTeacherAdapter getChobxTeacherAdapter() {
        return chobxTeacherAdapter;
    }

    @Override
    protected CourseDetailsPresenter createPresenter() {
        return new CourseDetailsPresenter(this);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_course_details;
    }

    /**
     * 试卷或套餐的弹窗
     */
    @TargetApi(Build.VERSION_CODES.CUPCAKE)
    private void showPackagePopupWindow() {
        // The popup is created once and reused; the dismiss listener, flags and background are
        // applied again on every show.
        if (popupWindow == null) {
            popupWindow = new SupportPopupWindow(view1, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        popupWindow.setOnDismissListener(() -> {
            setBackgroundAlpha(1.0f);
            onStatePlaying();
        });
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // The window is dimmed before showing, and the dismiss listener undoes it. An empty
        // BitmapDrawable background combined with focusable and outside-touchable lets a tap
        // outside or the back key close the popup.
        setBackgroundAlpha(0.5f);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAtLocation(fl, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * 弹出分享框
     */
    private void showSharePopupWindow() {
        // The first call builds the popup with its own 0.5 background darkening and keeps the
        // returned instance; later calls show that same instance again.
        if (customPopWindow != null) {
            customPopWindow.showAtLocation(tvShare, Gravity.CENTER, 0, 0);
        } else {
            customPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                    .setView(view2)
                    .enableBackgroundDark(true)
                    .setBgDarkAlpha(0.5f)
                    .create()
                    .showAtLocation(tvShare, Gravity.CENTER, 0, 0);
        }
        // Attached on every show to the underlying PopupWindow, so closing always restores window
        // alpha and resumes playback.
        customPopWindow.getPopupWindow().setOnDismissListener(() -> {
            setBackgroundAlpha(1.0f);
            onStatePlaying();
        });
    }

    /**
     * 支付地址事件传递
     *
     * @param event
     */
    @Subscribe
    public void payUrlEventBusMessg(LessonClickEvent event) {
        // Events without a bean are ignored. Otherwise the lesson id is kept in less_id and passed
        // to the presenter's getPayUrl together with getAlready_time().
        if (event.bean != null) {
            less_id = event.bean.getId();
            mvpPresenter.getPayUrl(event.bean.getId(), event.bean.getAlready_time());
        }
    }

    /**
     * 播放
     */
    @Override
    public void oneStatePlaying(String url, long time) {
        // Called by the presenter to start a video at the given position; the empty third argument
        // matches the call in onResume.
        playing(url, time, "");
    }


    @Override
    protected MyJZVideoPlayerStandard setMyJZVideoPlayerStandard() {
        return videoplayer;
    }

    @Override
    public void successful(Object object) {
        // Needs mFragments from initView, since the casts depend on its order. The directory
        // fragment receives the data through its presenter; the other two receive it directly.
        courseDetails = (CourseDetails) object;
        DetailsFragment f1 = (DetailsFragment) mFragments[0];
        f1.setDatas(courseDetails);
        DirectoryFragment f2 = (DirectoryFragment) mFragments[1];
        f2.getMvpPresenter().setDatas(courseDetails);
        EvaluationFragment f3 = (EvaluationFragment) mFragments[2];
        f3.setDatas(courseDetails);
    }

    public SmartRefreshLayout getSmartrefreshlayout() {
        return smartrefreshlayout;
    }

    @Override
    public void setIvLog(String logo) {
        LogUtils.d(logo + "");
        Glide.with(this).load(logo).into(mLog);
    }
}
