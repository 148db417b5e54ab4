/*
 * prepare builds a fresh SimpleExoPlayer on the main handler and picks an HLS or progressive
 * source from the URL. start, pause, seek and volume act on that player only once it exists.
 * Listener callbacks are posted back to the main handler and report to the current player view,
 * and release drops the field at once while the actual release runs later on the main thread.
 */
package com.drarovik.main.chaosw.player;

import android.content.Context;
import android.net.Uri;
import android.view.Surface;

import cn.jzvd.JZMediaInterface;
import cn.jzvd.JZMediaManager;
import cn.jzvd.JZVideoPlayerManager;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.video.VideoSize;

import java.util.HashMap;
import java.util.Map;

/**
 * Bridges ExoPlayer (SimpleExoPlayer) to the JiaoZi player UI, as JZMediaIjkplayer does for
 * ijkplayer: the player lives on the main thread and each callback reaches
 * JZVideoPlayerManager.getCurrentJzvd() through JZMediaManager's main handler.
 */
public class JZExoPlayer extends JZMediaInterface implements Player.Listener {

    /**
     * Null until the runnable posted by prepare runs, and again after release. Every method checks
     * it, so calls in between are dropped.
     */
    SimpleExoPlayer simpleExoPlayer;

    /**
     * 是否脱机播放
     */
    public boolean isOffline = false;

    /**
     * Set just before prepare and cleared on the first STATE_READY. This way onPrepared fires once
     * per prepare and not again on READY after buffering or a seek.
     */
    private boolean preparing;

    @Override
    public void start() {
        if (simpleExoPlayer != null) simpleExoPlayer.setPlayWhenReady(true);
    }

    @Override
    public void prepare() {
        // SimpleExoPlayer is bound to the looper of the thread that builds it, so it is built and
        // used on the main thread.
        JZMediaManager.instance().mainThreadHandler.post(() -> {
            // With no current player view, nothing is built and the field keeps its previous
            // value.
            if (JZVideoPlayerManager.getCurrentJzvd() == null) return;
            // Application context, so the player holds no reference to the view's activity.
            Context context = JZVideoPlayerManager.getCurrentJzvd().getContext().getApplicationContext();
            simpleExoPlayer = new SimpleExoPlayer.Builder(context).build();
            simpleExoPlayer.addListener(this);
            // Takes the third element as the header map through an unchecked cast. An array of
            // length 2 or less gives empty headers.
            Map<String, String> headers = dataSourceObjects != null && dataSourceObjects.length > 2
                    ? (HashMap<String, String>) dataSourceObjects[2] : new HashMap<>();
            DataSource.Factory factory = new DefaultDataSourceFactory(context,
                    new DefaultHttpDataSource.Factory().setDefaultRequestProperties(headers).setAllowCrossProtocolRedirects(true));
            // A null source gives a one-space string, so Uri.parse never receives null.
            String url = currentDataSource != null ? currentDataSource.toString() : " ";
            MediaItem item = MediaItem.fromUri(Uri.parse(url));
            // A substring test: a URL such as ".../index.m3u8?token=x" goes to HLS, and any URL
            // without "m3u8" goes to progressive.
            MediaSource source = url.contains("m3u8")
                    ? new HlsMediaSource.Factory(factory).createMediaSource(item)
                    : new ProgressiveMediaSource.Factory(factory).createMediaSource(item);
            // Attaches a surface that already exists. A surface that arrives later goes through
            // setSurface.
            if (JZMediaManager.surface != null) simpleExoPlayer.setVideoSurface(JZMediaManager.surface);
            // Set before prepare, so the first READY state is recognized as the end of preparing.
            preparing = true;
            simpleExoPlayer.setMediaSource(source);
            simpleExoPlayer.prepare();
            simpleExoPlayer.setPlayWhenReady(true);
        });
    }

    @Override
    public void pause() {
        if (simpleExoPlayer != null) simpleExoPlayer.setPlayWhenReady(false);
    }

    @Override
    public boolean isPlaying() {
        // Reports playWhenReady, so this is also true while buffering or before the player is
        // ready.
        return simpleExoPlayer != null && simpleExoPlayer.getPlayWhenReady();
    }

    @Override
    public void seekTo(long time) {
        // Time is in milliseconds.
        if (simpleExoPlayer != null) simpleExoPlayer.seekTo(time);
    }

    @Override
    public void release() {
        if (simpleExoPlayer != null) {
            // The field is cleared at once so later calls see null, while the release itself runs
            // on the main thread where the player lives.
            SimpleExoPlayer player = simpleExoPlayer;
            simpleExoPlayer = null;
            JZMediaManager.instance().mainThreadHandler.post(player::release);
        }
    }

    @Override
    public long getCurrentPosition() {
        return simpleExoPlayer != null ? simpleExoPlayer.getCurrentPosition() : 0;
    }

    @Override
    public long getDuration() {
        // While the duration is unknown, ExoPlayer returns C.TIME_UNSET, a large negative value,
        // not 0.
        return simpleExoPlayer != null ? simpleExoPlayer.getDuration() : 0;
    }

    @Override
    public void setSurface(Surface surface) {
        if (simpleExoPlayer != null) simpleExoPlayer.setVideoSurface(surface);
    }

    @Override
    public void setVolume(float left, float right) {
        // Only left is used, as the single overall volume.
        if (simpleExoPlayer != null) simpleExoPlayer.setVolume(left);
    }

    public void setSpeed(float speed) {
        // The one-argument PlaybackParameters keeps pitch at 1, so 1.5 plays faster without
        // raising the pitch.
        if (simpleExoPlayer != null) simpleExoPlayer.setPlaybackParameters(new PlaybackParameters(speed));
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        JZMediaManager.instance().mainThreadHandler.post(() -> {
            // Rechecked inside the runnable, because the view or player may be gone by the time it
            // runs.
            if (JZVideoPlayerManager.getCurrentJzvd() == null || simpleExoPlayer == null) return;
            if (state == Player.STATE_READY && preparing) {
                preparing = false;
                JZVideoPlayerManager.getCurrentJzvd().onPrepared();
            } else if (state == Player.STATE_ENDED) {
                JZVideoPlayerManager.getCurrentJzvd().onAutoCompletion();
            } else if (state == Player.STATE_BUFFERING) {
                // getBufferedPercentage is 0 to 100.
                JZVideoPlayerManager.getCurrentJzvd().setBufferProgress(simpleExoPlayer.getBufferedPercentage());
            }
        });
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        JZMediaManager.instance().mainThreadHandler.post(() -> {
            // Reports a fixed code of 1000 with ExoPlayer's error type as the extra value.
            if (JZVideoPlayerManager.getCurrentJzvd() != null)
                JZVideoPlayerManager.getCurrentJzvd().onError(1000, error.type);
        });
    }

    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        // Only seek discontinuities count as a completed seek. Other reasons, such as automatic
        // transitions, are ignored.
        if (reason != Player.DISCONTINUITY_REASON_SEEK) return;
        JZMediaManager.instance().mainThreadHandler.post(() -> {
            if (JZVideoPlayerManager.getCurrentJzvd() != null)
                JZVideoPlayerManager.getCurrentJzvd().onSeekComplete();
        });
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
        // Stored before posting, so the view reads the new size when onVideoSizeChanged runs.
        JZMediaManager.instance().currentVideoWidth = videoSize.width;
        JZMediaManager.instance().currentVideoHeight = videoSize.height;
        JZMediaManager.instance().mainThreadHandler.post(() -> {
            if (JZVideoPlayerManager.getCurrentJzvd() != null)
                JZVideoPlayerManager.getCurrentJzvd().onVideoSizeChanged();
        });
    }

    public boolean isIsOffline() {
        return isOffline;
    }

    public void setIsOffline(boolean isOffline) {
        this.isOffline = isOffline;
    }
}
