/*
 * Abstract activity base for screens that play video with the JZ video player. init sets the
 * layout and status bar, binds views, creates the presenter, installs the Ijk media engine, sets
 * up the player for full-screen or embedded use, then calls initView. playing() releases current
 * videos, may swap between the Ijk and Exo engines based on mEngineMode, the URL and the engine's
 * offline flag, then sets up and starts the video. Engines are shared through static player state,
 * so each engine setter releases both old instances before installing a new one.
 * setMyJZVideoPlayerStandard is called on every use rather than cached.
 */
package com.drarovik.main.chaosw.base;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.jzvd.JZMediaInterface;
import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZMediaManager;

import com.blankj.utilcode.util.LogUtils;
import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.annotation.EngineMode;
import com.drarovik.main.chaosw.player.JZExoPlayer;
import com.drarovik.main.chaosw.player.JZMediaIjkplayer;
import com.drarovik.main.chaosw.player.MyJZVideoPlayerStandard;
import com.drarovik.main.chaosw.util.statusbar.StatusBarCompat;
import com.drarovik.main.chaosw.widget.MyActionBar;

public abstract class BaseJZExoPlayer<T extends BasePresenter> extends BaseActivity implements MyActionBar.OnClickListener {


    private Unbinder mUnkinder;
    protected T mvpPresenter;
    public JZMediaInterface jzExoPlayer;
    //10001: Ijk 内核, 10002: Exo 内核, 其他: 按地址自动选择
    @EngineMode
    public int mEngineMode = 10003;

    protected abstract void initView(@Nullable Bundle savedInstanceState);

    protected abstract int setLayout();

    protected abstract boolean setIsFullScreen();

    protected abstract T createPresenter();

    protected abstract MyJZVideoPlayerStandard setMyJZVideoPlayerStandard();

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(new AudioContextWrapper(this, newBase));
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        if (setIsFullScreen()) {//设置全屏
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // setContentView must come before ButterKnife.bind and before initEngine, which both reach
        // views from the layout.
        setContentView(setLayout());
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.red));
        // Binding and presenter creation are guarded so they happen only once.
        if (mUnkinder == null)
            mUnkinder = ButterKnife.bind(this);
        if (mvpPresenter == null)
            mvpPresenter = createPresenter();
        // Installing the engine first means the mode-specific setup below works on a player that
        // already has its media interface.
        initEngine();
        if (setIsFullScreen())//全屏播放
            inItFullScreenplayer();
        else//非全屏播放
            inItNoFullScreenplayer();
        initView(savedInstanceState);
    }


    /**
     * 初始化非全屏播放器
     */
    private void inItNoFullScreenplayer() {
        // These orientations are static on JZVideoPlayer, so they apply to every player in the
        // process.
        JZVideoPlayer.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        JZVideoPlayer.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        setMyJZVideoPlayerStandard().batteryTimeLayout.setVisibility(View.GONE);
        setMyJZVideoPlayerStandard().mRetryLayout.setVisibility(View.GONE);
        // The engine setters also change SAVE_PROGRESS: the Ijk engine sets it true and the Exo
        // engine sets it false.
        JZVideoPlayer.SAVE_PROGRESS = true;
    }


    /**
     * 初始化全屏播放器
     */
    private void inItFullScreenplayer() {
        JZVideoPlayer.SAVE_PROGRESS = true;
        //返回按钮点击事件
        setMyJZVideoPlayerStandard().backButton.setOnClickListener(v -> finish());
        //不显示全屏按钮
        setMyJZVideoPlayerStandard().fullscreenButton.setVisibility(View.GONE);
    }


    private void initEngine() {
        setIjkEngine();
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        // Only the translucent-status bit is set or cleared; the other window flags are kept.
        if (on) winParams.flags |= bits;
        else winParams.flags &= ~bits;
        win.setAttributes(winParams);
    }

    @Override
    public void clickListener(View v) {
        if (v.getId() == R.id.iv_back_left)
            finish();
    }

    /**
     * 播放操作
     */
    public void playing(String url, long progress, String title) {
        try {

            // All current videos are released before the player is reset and the engine may be
            // replaced.
            JZVideoPlayer.releaseAllVideos();
            setMyJZVideoPlayerStandard().change();

            LogUtils.d("课时地址：" + url + "\n已经播放时间(毫秒)：" + progress + "\n播放标题：" + title);

            if (setIsFullScreen())
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

            // Worked cases with mode 10003: current Ijk engine and URL ".../a.mp4" that is not
            // offline switches to Exo, while ".../a.m3u8" stays on Ijk; current Exo engine with an
            // m3u8 or offline source switches to Ijk. Mode 10002 forces Exo, mode 10001 forces
            // Ijk, and a null engine is never replaced here.
            if (jzExoPlayer != null)
                if (jzExoPlayer instanceof JZMediaIjkplayer) {
                    if (mEngineMode == 10002)
                        setExoEngine();
                    else if (mEngineMode != 10001)
                        if (!url.contains("m3u8") && !((JZMediaIjkplayer) jzExoPlayer).isOffline)
                            setExoEngine();
                } else if (jzExoPlayer instanceof JZExoPlayer) {
                    if (mEngineMode == 10002)
                        ;
                    else if (mEngineMode == 10001)
                        setIjkEngine();
                    else if (url.contains("m3u8") || ((JZExoPlayer) jzExoPlayer).isOffline)
                        setIjkEngine();
                }

            setMyJZVideoPlayerStandard().setUp(url, setIsFullScreen() ? 2 : 0, title);
            // The start offset in milliseconds is set after setUp and before startVideo, so
            // playback begins from that position.
            setMyJZVideoPlayerStandard().seekToInAdvance = progress;
            setMyJZVideoPlayerStandard().startVideo();
        } catch (Exception e) {
            // Any failure during setup or start is only printed and playback stays stopped.
            e.printStackTrace();
        }
    }


    @Override
    public void onBackPressed() {
        // Full-screen screens always close on back; embedded ones first let JZVideoPlayer consume
        // the press and close only when it returns false.
        if (setIsFullScreen()) {
            setMyJZVideoPlayerStandard().change();
            finish();
        } else {
            if (JZVideoPlayer.backPress())
                return;
            else
                setMyJZVideoPlayerStandard().change();
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        setMyJZVideoPlayerStandard().change();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mvpPresenter != null) {
            mvpPresenter.detachView();
            mvpPresenter = null;
        }
        if (mUnkinder != null)
            mUnkinder.unbind();
        // Both the instance engine and the static engine on MyJZVideoPlayerStandard are released,
        // and the static texture view is dropped, so static player state keeps no resources from
        // this activity.
        if (setMyJZVideoPlayerStandard() != null) {
            jzExoPlayer.release();
            jzExoPlayer = null;
        }
        if (MyJZVideoPlayerStandard.jzExoPlayer != null) {
            MyJZVideoPlayerStandard.jzExoPlayer.release();
            MyJZVideoPlayerStandard.jzExoPlayer = null;
        }
        if (JZMediaManager.textureView != null)
            JZMediaManager.textureView = null;
    }

    /**
     * 开始播放
     */
    public void onStatePlaying() {
        try {
            // The media manager is started before the player view switches to its playing state;
            // errors are logged and swallowed.
            JZMediaManager.start();
            setMyJZVideoPlayerStandard().onStatePlaying();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.d("开始播放异常");
        }
    }

    /**
     * 暂停播放
     */
    public void stopStatePause() {
        try {
            JZMediaManager.pause();
            setMyJZVideoPlayerStandard().onStatePause();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.d("暂停播放异常");
        }
    }

    /**
     * Releases the instance and static engines before creating the Exo engine, then installs it
     * both globally and on the player view.
     */
    protected void setExoEngine() {
        if (jzExoPlayer != null) {
            jzExoPlayer.release();
            jzExoPlayer = null;
        }
        if (MyJZVideoPlayerStandard.jzExoPlayer != null) {
            MyJZVideoPlayerStandard.jzExoPlayer.release();
            MyJZVideoPlayerStandard.jzExoPlayer = null;
        }
        jzExoPlayer = new JZExoPlayer();
        JZVideoPlayer.SAVE_PROGRESS = false;
        JZVideoPlayer.setMediaInterface(jzExoPlayer);
        setMyJZVideoPlayerStandard().setJZExoPlayer(jzExoPlayer);
    }

    private void setIjkEngine() {
        if (jzExoPlayer != null) {
            jzExoPlayer.release();
            jzExoPlayer = null;
        }
        if (MyJZVideoPlayerStandard.jzExoPlayer != null) {
            MyJZVideoPlayerStandard.jzExoPlayer.release();
            MyJZVideoPlayerStandard.jzExoPlayer = null;
        }
        // Same sequence as setExoEngine but with the Ijk engine and SAVE_PROGRESS set to true.
        jzExoPlayer = new JZMediaIjkplayer();
        JZVideoPlayer.SAVE_PROGRESS = true;
        JZVideoPlayer.setMediaInterface(jzExoPlayer);
        setMyJZVideoPlayerStandard().setJZExoPlayer(jzExoPlayer);
    }


}
