/*
 * Plays the ClassRecord passed in the intent in full screen through the player view that
 * BaseJZExoPlayer gets from setMyJZVideoPlayerStandard. The base class also takes the layout,
 * full-screen flag and presenter from the overrides here. On pause, FullScreenPresenter receives
 * the record and the current position, and then every JZ player is released.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.BaseJZExoPlayer;
import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.mvp.Presenter.FullScreenPresenter;
import com.drarovik.main.chaosw.mvp.model.ClassRecord;
import com.drarovik.main.chaosw.player.JZMediaIjkplayer;
import com.drarovik.main.chaosw.player.MyJZVideoPlayerStandard;

import cn.jzvd.JZVideoPlayer;

/**
 * Full-screen playback of a ClassRecord (learning/class records, notes, online replay, offline
 * files) from its last position; a position past 0 is uploaded when playback leaves the screen,
 * and the player is released then.
 */
public class FullScreenActivity extends BaseJZExoPlayer<FullScreenPresenter> implements BaseView {
    MyJZVideoPlayerStandard videoplayer;
    private ClassRecord record;

    public static void startAction(Context context, ClassRecord record) {
        Intent intent = new Intent(context, FullScreenActivity.class);
        // The record travels as a Parcelable extra under "record", the same key initView reads
        // back.
        intent.putExtra("record", record);
        context.startActivity(intent);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_full_screen;
    }

    @Override
    protected boolean setIsFullScreen() {
        return true;
    }

    @Override
    protected FullScreenPresenter createPresenter() {
        return new FullScreenPresenter(this);
    }

    @Override
    protected MyJZVideoPlayerStandard setMyJZVideoPlayerStandard() {
        // Looked up once and cached, so repeated calls return the same view.
        if (videoplayer == null) videoplayer = findViewById(R.id.videoplayer);
        return videoplayer;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        record = getIntent().getParcelableExtra("record");
        // Without a record there is nothing to play, so the screen closes at once.
        if (record == null) {
            finish();
            return;
        }
        // Offline files keep the Ijk engine (see BaseJZExoPlayer.playing).
        if (jzExoPlayer instanceof JZMediaIjkplayer)
            ((JZMediaIjkplayer) jzExoPlayer).setIsOffline(record.isOffline());
        // last_learn_time is scaled to milliseconds with a long multiplier, so 95 becomes 95000L
        // and large values cannot overflow int.
        playing(record.getPayAddress(), record.getLast_learn_time() * 1000L, record.getLast_lesson_name());
    }

    @Override
    protected void onPause() {
        // Offline records and a position of 0 are not sent; the upload happens before
        // super.onPause and before the players are released below.
        if (record != null && !record.isOffline() && jzExoPlayer != null && jzExoPlayer.getCurrentPosition() > 0)
            mvpPresenter.uploadPlayRecord(record, jzExoPlayer.getCurrentPosition());
        super.onPause();
        // A failure while releasing is printed and swallowed, so onPause still completes.
        try {
            JZVideoPlayer.releaseAllVideos();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
