/*
 * Extends the standard JZ video player with a playback-speed label, a logo image shown only in
 * full screen, and a completion callback. The label text itself is the speed state: each tap finds
 * the current text in mSpeedString and applies the factor at the same index in mSpeed through the
 * shared static media interface. The static mT keeps the last chosen label so init and
 * playOnThisJzvd can restore it on any instance. setUp wraps a single URL into the library's
 * data-source array with a Referer header.
 */
package com.drarovik.main.chaosw.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jzvd.JZMediaInterface;
import cn.jzvd.JZMediaManager;
import cn.jzvd.JZUtils;
import cn.jzvd.JZVideoPlayerStandard;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.db.UserDaoHelper;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class MyJZVideoPlayerStandard extends JZVideoPlayerStandard {


    public TextView video_speed;
    private ImageView mLog;
    /**
     * Labels and factors are paired by index, so both arrays must keep the same length and order;
     * the first entry is the normal 1.0 speed that the wrap returns to.
     */
    public String[] mSpeedString = new String[]{"正常", "1.25X", "1.5X", "2.0X"};
    /**
     * Static, so the chosen label is shared by every player instance and outlives re-creation of
     * the view; init and playOnThisJzvd copy it back onto the label.
     */
    public static String mT = "正常";
    public Float[] mSpeed = new Float[]{1.0f, 1.25f, 1.5f, 2.0f};
    public PlayToCompleteListening playToCompleteListening;
    public static String log = "";

    /**
     * Resets only the label and the shared mT to the first entry; the player's current speed
     * factor is left as it is.
     */
    public void change() {
        mT = "正常";
        video_speed.setText(mT);
    }

    public MyJZVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyJZVideoPlayerStandard(Context context) {
        super(context);
    }


    @Override
    public int getLayoutId() {
        return R.layout.jiaozi_player_video;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // The layout from getLayoutId must provide views with ids speed and iv_log, otherwise
        // these lookups give null and the setText below throws.
        video_speed = (TextView) findViewById(R.id.speed);
        mLog = (ImageView) findViewById(R.id.iv_log);
        video_speed.setText(mT);
        video_speed.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int i = v.getId();
        if (i == R.id.speed) {
            // cycle to the next playback speed, wrapping back to normal after the last one
            for (int j = 0; j < mSpeedString.length; j++) {
                // If the label text matches no entry, the loop ends without any change. Example:
                // text 1.25X matches j = 1, so the label becomes 1.5X and the player gets 1.5f;
                // text 2.0X is the last entry and takes the wrap branch.
                if (((TextView) v).getText().equals(mSpeedString[j])) {
                    if (j == mSpeedString.length - 1) {
                        ((TextView) v).setText(mSpeedString[0]);
                        // The speed reaches only the two known interface types, and mT is updated
                        // only when an interface exists, so with no player the label changes but
                        // later restores bring back the old value.
                        if (getSimpleExoPlayer() != null) {
                            if (getSimpleExoPlayer() instanceof JZExoPlayer) {
                                ((JZExoPlayer) getSimpleExoPlayer()).setSpeed(mSpeed[0]);
                            } else if (getSimpleExoPlayer() instanceof JZMediaIjkplayer) {
                                ((JZMediaIjkplayer) getSimpleExoPlayer()).setSpeed(mSpeed[0]);
                            }
                            mT = "正常";
                        }
                        return;
                    }

                    ((TextView) v).setText(mSpeedString[j + 1]);
                    if (getSimpleExoPlayer() != null) {
                        if (getSimpleExoPlayer() instanceof JZExoPlayer) {
                            ((JZExoPlayer) getSimpleExoPlayer()).setSpeed(mSpeed[j + 1]);
                        } else if (getSimpleExoPlayer() instanceof JZMediaIjkplayer) {
                            ((JZMediaIjkplayer) getSimpleExoPlayer()).setSpeed(mSpeed[j + 1]);
                        }
                        mT = mSpeedString[j + 1];

                    }
                    return;
                }
            }
        }
    }

    @Override
    public void changeUiToNormal() {
        super.changeUiToNormal();
    }

    //进入全屏
    @Override
    public void startWindowFullscreen() {
        super.startWindowFullscreen();
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        // The listener is optional and runs after the base class has handled completion.
        if (playToCompleteListening != null) {
            playToCompleteListening.playToComplete();
        }
    }

    @Override
    public void onStateNormal() {
        super.onStateNormal();

        LogUtils.d(currentScreen + "");
        // 2: full screen window
        if (currentScreen == 2) {
            LogUtils.d("全屏");
            mLog.setVisibility(View.VISIBLE);
            if (mLog.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mLog.getLayoutParams();
                params.setMargins(0, SizeUtils.dp2px(5.0f), SizeUtils.dp2px(15.0f), 0);
                mLog.setLayoutParams(params);
            }
            // Each transition into normal state in full screen reloads the agency logo URL from
            // the stored user data, with margins of 5 dp from the top and 15 dp from the right.
            Glide.with(getContext()).load(UserDaoHelper.getLogoUrl().getAgency_video_logo()).into(mLog);
            batteryLevel.setVisibility(GONE);
            videoCurrentTime.setVisibility(GONE);
        } else {
            // INVISIBLE rather than GONE keeps the logo's space in the layout outside full screen.
            mLog.setVisibility(View.INVISIBLE);
            LogUtils.d("半屏");
        }
    }

    @Override
    public void onStatePreparingChangingUrl(int cp, long position) {
        super.onStatePreparingChangingUrl(cp, position);

    }

    @Override
    public void onStatePreparing() {
        super.onStatePreparing();
    }

    @Override
    public void playOnThisJzvd() {
        super.playOnThisJzvd();
        // Restores the shared speed label when this view takes over playback.
        video_speed.setText(mT);
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
    }

    @Override
    public void onStatePause() {
        super.onStatePause();

    }

    @Override
    public void onStateError() {
        super.onStateError();
    }

    public void onUnKnownError(int what, int extra) {
        // Only the pair what = -10000 and extra = 0 triggers a restart: the texture view is
        // rebuilt, the same data sources and current URL index go back to the media manager, and
        // the player re-enters preparing; any other codes are ignored.
        if (what == -10000) {
            if (extra == 0) {
                initTextureView();
                addTextureView();
                JZMediaManager.setDataSource(dataSourceObjects);
                JZMediaManager.setCurrentDataSource(JZUtils.getCurrentFromDataSource(dataSourceObjects, currentUrlMapIndex));
                onStatePreparing();
                onEvent(1);
            }
        }
    }


    @Override
    public void setUp(String url, int screen, Object... objects) {

        // Wraps the single URL into the library's data-source array of URL map, a false flag and a
        // header map, with index 0 selecting the only URL; every source set this way carries the
        // fixed Referer header.
        LinkedHashMap map = new LinkedHashMap();
        map.put("URL_KEY_DEFAULT", url);
        Map header = new HashMap();
        header.put("Referer", "http://www.video-host.example");
        Object[] dataSource = new Object[]{map, false, header};
        setUp(dataSource, 0, screen, objects);
    }

    @Override
    public Object getCurrentUrl() {
        try {
            // Falls back to a single-space string when the base value is null or reading it
            // throws, so callers never get null from here.
            if (super.getCurrentUrl() != null) {
                return super.getCurrentUrl();
            }

        } catch (Exception e) {
            LogUtils.d(e.getMessage());
        }

        return " ";
    }


    public JZMediaInterface getSimpleExoPlayer() {
        // When no media interface has been set, a stack trace is printed for logging only and null
        // is still returned, so callers must check the result as onClick does.
        if (jzExoPlayer == null) {
            try {
                throw new Exception("simpleExoPlayer为空");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return jzExoPlayer;
    }

    /**
     * Static: one media interface is shared by all player instances, and setJZExoPlayer on any
     * instance replaces it for all of them.
     */
    public static JZMediaInterface jzExoPlayer;

    public void setJZExoPlayer(JZMediaInterface simpleExoPlayer) {
        this.jzExoPlayer = simpleExoPlayer;
    }

    @Override
    public void onAutoCompletion() {
        super.onAutoCompletion();
    }

    public void setLogImageView(String str) {
        Glide.with(getContext()).load(str).into(mLog);
        // The URL is also kept in the static log field, shared by all instances.
        log = str;
    }

    public interface PlayToCompleteListening {
        void playToComplete();
    }

    public void setPlayToCompleteListening(PlayToCompleteListening playToCompleteListening) {
        this.playToCompleteListening = playToCompleteListening;
    }

    @Override
    public void release() {
        super.release();
    }
}
