/*
 * Adapts an IjkMediaPlayer to the JZMediaInterface that the JZ video player UI drives. prepare
 * builds a new native player and registers this object for all of its callbacks. It then sets
 * stream and buffering options and starts async preparation from currentDataSource and the header
 * map in dataSourceObjects[2]. The controls pause, seekTo, setSpeed, setSurface, setVolume and
 * release forward to that player and do nothing while none exists, and the getters then return 0
 * or false. Playback starts as soon as the native player reports it is prepared, while the view
 * hears it is prepared from onInfo, or from onPrepared for sources whose name contains mp3.
 */
package com.drarovik.main.chaosw.player;

import android.media.AudioManager;
import android.util.Log;
import android.view.Surface;

import cn.jzvd.JZMediaInterface;
import cn.jzvd.JZMediaManager;
import cn.jzvd.JZVideoPlayerManager;

import com.blankj.utilcode.util.LogUtils;
import com.drarovik.main.chaosw.config.Configuration;

import java.io.IOException;
import java.util.HashMap;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;
import tv.danmaku.ijk.media.player.IjkTimedText;

/**
 * Bridges ijkplayer callbacks to the player UI. Each callback posts its work through JZMediaManager.instance().mainThreadHandler and
 * acts on JZVideoPlayerManager.getCurrentJzvd() only if it is non-null when the task runs.
 */
public class JZMediaIjkplayer extends JZMediaInterface implements IMediaPlayer.OnPreparedListener, IMediaPlayer.OnVideoSizeChangedListener,
        IMediaPlayer.OnCompletionListener, IMediaPlayer.OnErrorListener, IMediaPlayer.OnInfoListener,
        IMediaPlayer.OnBufferingUpdateListener, IMediaPlayer.OnSeekCompleteListener, IMediaPlayer.OnTimedTextListener {

    /**
     * Null until the first prepare call; each prepare replaces it with a new instance.
     */
    IjkMediaPlayer ijkMediaPlayer;

    /**
     * 是否脱机播放
     */
    public boolean isOffline = false;

    @Override
    public long getCurrentPosition() {
        // Exceptions from the native call are printed and reported as position 0, the same value
        // returned before prepare.
        try {
            return ijkMediaPlayer != null ? ijkMediaPlayer.getCurrentPosition() : 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public long getDuration() {
        return ijkMediaPlayer != null ? ijkMediaPlayer.getDuration() : 0;
    }

    @Override
    public boolean isPlaying() {
        return ijkMediaPlayer == null ? false : ijkMediaPlayer.isPlaying();
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer iMediaPlayer, final int i) {
        try {
            JZMediaManager.instance().mainThreadHandler.post(() -> {
                if (JZVideoPlayerManager.getCurrentJzvd() != null) {
                    JZVideoPlayerManager.getCurrentJzvd().setBufferProgress(i);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        try {
            JZMediaManager.instance().mainThreadHandler.post(() -> {
                if (JZVideoPlayerManager.getCurrentJzvd() != null) {
                    JZVideoPlayerManager.getCurrentJzvd().onAutoCompletion();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, final int what, final int extra) {
        Log.i("DEBUGTAG", "what " + what + "extra" + extra);
        // An error whose what equals -10000 goes to onUnKnownError, and only when the current view
        // is a MyJZVideoPlayerStandard; any other view gets no notice of it. All other codes go to
        // the view's generic onError.
        if (what == -10000) {
            JZMediaManager.instance().mainThreadHandler.post(() -> {
                if (JZVideoPlayerManager.getCurrentJzvd() != null && JZVideoPlayerManager.getCurrentJzvd() instanceof MyJZVideoPlayerStandard) {
                    ((MyJZVideoPlayerStandard) JZVideoPlayerManager.getCurrentJzvd()).onUnKnownError(what, extra);
                }
            });
        } else {
            try {
                JZMediaManager.instance().mainThreadHandler.post(() -> {
                    if (JZVideoPlayerManager.getCurrentJzvd() != null) {
                        JZVideoPlayerManager.getCurrentJzvd().onError(what, extra);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Returning true reports every error as handled by this listener.
        return true;
    }

    @Override
    public boolean onInfo(final IMediaPlayer iMediaPlayer, final int what, final int extra) {
        try {
            JZMediaManager.instance().mainThreadHandler.post(() -> {
                if (JZVideoPlayerManager.getCurrentJzvd() != null) {
                    // An info event with what equal to 3 is forwarded as onPrepared instead of
                    // onInfo; this is how non-mp3 sources tell the view they are prepared, since
                    // onPrepared below skips them.
                    if (what == 3) {
                        JZVideoPlayerManager.getCurrentJzvd().onPrepared();
                    } else {
                        JZVideoPlayerManager.getCurrentJzvd().onInfo(what, extra);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        // Playback starts on the native prepared callback without waiting for the view.
        ijkMediaPlayer.start();

        if (currentDataSource.toString().toLowerCase().contains("mp3")) {
            JZMediaManager.instance().mainThreadHandler.post(() -> {
                if (JZVideoPlayerManager.getCurrentJzvd() != null) {
                    JZVideoPlayerManager.getCurrentJzvd().onPrepared();
                }
            });
        }
    }

    @Override
    public void onSeekComplete(IMediaPlayer iMediaPlayer) {
        try {
            JZMediaManager.instance().mainThreadHandler.post(() -> {
                if (JZVideoPlayerManager.getCurrentJzvd() != null) {
                    JZVideoPlayerManager.getCurrentJzvd().onSeekComplete();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onVideoSizeChanged(IMediaPlayer iMediaPlayer, int i, int i1, int i2, int i3) {

        try {
            // The size is read back from the player rather than from the callback's int arguments
            // and stored on the shared JZMediaManager before posting, so the view finds the new
            // values when its onVideoSizeChanged runs.
            JZMediaManager.instance().currentVideoWidth = iMediaPlayer.getVideoWidth();
            JZMediaManager.instance().currentVideoHeight = iMediaPlayer.getVideoHeight();
            JZMediaManager.instance().mainThreadHandler.post(() -> {
                if (JZVideoPlayerManager.getCurrentJzvd() != null) {
                    JZVideoPlayerManager.getCurrentJzvd().onVideoSizeChanged();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void pause() {
        if (ijkMediaPlayer != null) {
            ijkMediaPlayer.pause();
        }
    }

    @Override
    public void prepare() {
        // A new player is made on every call, and the listeners are registered before prepareAsync
        // so that its callbacks reach this object.
        ijkMediaPlayer = new IjkMediaPlayer();
        ijkMediaPlayer.setOnPreparedListener(this);
        ijkMediaPlayer.setOnVideoSizeChangedListener(this);
        ijkMediaPlayer.setOnCompletionListener(this);
        ijkMediaPlayer.setOnErrorListener(this);
        ijkMediaPlayer.setOnInfoListener(this);
        ijkMediaPlayer.setOnBufferingUpdateListener(this);
        ijkMediaPlayer.setOnSeekCompleteListener(this);
        ijkMediaPlayer.setOnTimedTextListener(this);

        try {
            // Native logging is silenced unless Configuration.LOGCAT is set; the call is static,
            // so the level applies to all IjkMediaPlayer instances.
            if (!Configuration.LOGCAT) IjkMediaPlayer.native_setLogLevel(IjkMediaPlayer.IJK_LOG_SILENT);

            // 还可以参考IjkMediaPlayer类里面
            //网络
            ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "dns_cache_clear", 1);
            ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "reconnect", 1);//设置是否开启断线重连 0 为不重连,1为重连
            ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "rtsp_transport", "tcp");//媒体流服务器用tcp协议连接
            ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "rtsp_flags", "prefer_tcp");//参数修改用tcp协议
            ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "allowed_media_types", "video");//根据媒体类型来配置 (video)设置开启视频
            // 20000000 microseconds is 20 s.
            ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "timeout", 20000000L);//单位 微秒; 参数设置连接超时时，单位微妙
            ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "buffer_size", 1316L);//uint64_t key = buffer_size value = 1316

            //开启缓冲
            ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "infbuf", 1L);//uint64_t key = infbuf value = 1
            ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "analyzemaxduration", 100L);//int64_t key = analyzemaxduration value = 100 最大探测时间（微妙）
            ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "probesize", 10240L);//int64_t key = probesize value = 10240 打开流探测的大小（单位byte）

            ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "flush_packets", 1L);//配置操作AVPacket相关的特殊参数
            ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "soundtouch", 1);//设置声音长度 播放速度

            // A null currentDataSource becomes a single space and a null dataSourceObjects an
            // empty header map; when dataSourceObjects exists, its third element must be a
            // HashMap<String, String>, or the cast throws a ClassCastException that the
            // IOException catch below does not handle.
            ijkMediaPlayer.setDataSource(currentDataSource != null ? currentDataSource.toString() : " ", dataSourceObjects != null ? (HashMap<String, String>) dataSourceObjects[2] : new HashMap<String, String>());
            ijkMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            ijkMediaPlayer.setScreenOnWhilePlaying(true);
            // prepareAsync returns at once; the outcome arrives later through onPrepared or
            // onError.
            ijkMediaPlayer.prepareAsync();
        } catch (IOException e) {
            // An IOException from setDataSource is only printed, so the view is not notified from
            // here and the player stays unprepared.
            e.printStackTrace();
        }
    }

    /**
     * Timed text events are received but discarded.
     */
    @Override
    public void onTimedText(IMediaPlayer iMediaPlayer, IjkTimedText ijkTimedText) {
    }

    @Override
    public void release() {
        if (ijkMediaPlayer != null) {
            ijkMediaPlayer.release();
        }
    }

    @Override
    public void seekTo(long time) {
        if (ijkMediaPlayer != null) {
            try {
                ijkMediaPlayer.seekTo((long) time);
            } catch (Exception e) {
                // Seek failures are caught and their message passed to LogUtils.d instead of propagating.
                LogUtils.d("" + e.getMessage());
            }
        }
    }

    public void setSpeed(float speed) {
        if (ijkMediaPlayer != null) {
            // Calls made before prepare are dropped, not remembered for the next player.
            ijkMediaPlayer.setSpeed(speed);
        }
    }

    @Override
    public void setSurface(Surface surface) {
        if (ijkMediaPlayer != null) {
            ijkMediaPlayer.setSurface(surface);
        }
    }

    @Override
    public void setVolume(float left, float right) {
        if (ijkMediaPlayer != null) {
            ijkMediaPlayer.setVolume(left, right);
        }
    }

    @Override
    public void start() {
        // Unlike the other controls this has no null check, so it may only be called after prepare
        // has created the player.
        ijkMediaPlayer.start();
    }

    public boolean isIsOffline() {
        return isOffline;
    }

    public void setIsOffline(boolean isOffline) {
        this.isOffline = isOffline;
    }
}
