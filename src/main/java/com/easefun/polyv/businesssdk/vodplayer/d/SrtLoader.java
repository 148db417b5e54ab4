/*
 * Parses a video's subtitle texts off the main thread and keeps the results as the current set of
 * tracks. loadSrt records the video, clears earlier tracks and queues a parse task on a
 * single-thread executor, so parses run one at a time in call order. The task parses each
 * non-empty subtitle string. It stops without publishing if the loader's video was cleared or
 * changed to another vid meanwhile; otherwise it stores every track and selects one. release
 * clears the video and shuts the executor down.
 */
package com.easefun.polyv.businesssdk.vodplayer.d;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.easefun.polyv.businesssdk.model.video.PolyvVideoVO;
import com.easefun.polyv.businesssdk.vodplayer.PolyvVodVideoView;
import com.easefun.polyv.foundationsdk.log.PolyvCommonLog;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import io.reactivex.disposables.Disposable;

public class SrtLoader {

    //<editor-fold defaultstate="collapsed" desc="变量">
    private static final String TAG = "a";
    private PolyvVodVideoView videoView;
    private Disposable disposable;
    private ExecutorService executor;

    //和解析相关的一些变量
    private boolean loading = false;
    private PolyvVideoVO video = null;
    private SrtTrack selectedTrack = null;
    private Map<String, SrtEntryList> tracks = null;

    private Handler mainHandler;
    //</editor-fold>

    public SrtLoader(PolyvVodVideoView videoView) {
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.videoView = videoView;
        this.executor = Executors.newSingleThreadExecutor();
    }

    public void cancelSubscription() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
    }

    public void setVideo(PolyvVideoVO video) {
        //当前视频显示控制
        this.video = video;
        // Clearing both fields drops the previous video's subtitles as soon as the video changes,
        // before the new ones are parsed.
        this.selectedTrack = null;
        this.tracks = null;
    }

    public void loadSrt(@NonNull final PolyvVideoVO video) {
        this.setVideo(video);

        // With no subtitle entries nothing is queued, and tracks stays null.
        if (video.getVideoSRT().isEmpty()) {
            return;
        }

        this.executor.execute(new SrtParseTask(video));
    }


    public void release() {
        this.cancelSubscription();
        this.setVideo(null);

        if (this.executor != null) {
            // shutdown still lets an already queued parse finish. loadSrt must not be called after
            // release, because the executor is then null.
            this.executor.shutdown();
            this.executor = null;
        }

        this.videoView = null;
    }

    private class SrtParseTask implements Runnable {
        private final PolyvVideoVO video;

        SrtParseTask(@NonNull PolyvVideoVO video) {
            this.video = video;
        }

        @Override
        public void run() {
            final Map<String, SrtEntryList> srtContents = new HashMap<>();
            SrtEntryList entries;
            for (Map.Entry<String, String> entry : video.getVideoSRT().entrySet()) {
                //忽略加载失败的字幕
                if (TextUtils.isEmpty(entry.getValue())) {
                    continue;
                }
                try {
                    entries = SrtParser.parse(entry.getValue());
                } catch (Exception e) {
                    // 字幕上异常不影响播放，忽略
                    PolyvCommonLog.e(TAG, e.getMessage());
                    continue;
                }
                // 解析完之前，字幕或视频已改变
                if (SrtLoader.this.video == null) {
                    return;
                }
                // The check compares vids, so reloading the same video does not stop a running
                // parse. Switching to another vid throws away everything parsed so far.
                if (!SrtLoader.this.video.getVid().equals(video.getVid())) {
                    return;
                }
                srtContents.put(entry.getKey(), entries);
            }
            //优先显示第一条字幕
            if (!srtContents.isEmpty()) {
                SrtTrack srtTrack = new SrtTrack();
                // Takes whichever key the HashMap iterates first, which need not be the first key
                // in the video's own map.
                String key = srtContents.keySet().toArray()[0].toString();
                srtTrack.setKey(key);
                srtTrack.setEntries(srtContents.get(key));
                SrtLoader.this.selectedTrack = srtTrack;
            }
            // Set even when nothing parsed, so after a finished parse tracks is an empty map
            // rather than null.
            SrtLoader.this.tracks = srtContents;
        }

    }

}
