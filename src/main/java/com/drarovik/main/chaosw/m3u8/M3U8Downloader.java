/*
 * download posts a pending callback to the main thread and queues run on a single worker thread,
 * so tasks run in the order submitted. run reads the playlist and follows the first variant if it
 * is a master list. It saves each segment into a folder named from the URL's hashCode, skipping
 * files already there, and then writes local.m3u8 beside them. The task's state, progress and
 * localPath are set on the worker, and every listener call is posted through handler to the main
 * looper.
 */
package com.drarovik.main.chaosw.m3u8;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Downloads an m3u8 playlist and its segments into M3U8DownloaderConfig's save dir, one task at a
 * time on a background thread, and writes a local playlist that points at the saved segments.
 */
public class M3U8Downloader {
    /**
     * Created on first use; getInstance is synchronized, so only one instance is built.
     */
    private static M3U8Downloader instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single thread, so a second download waits until the first finishes.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Starts as an empty listener, and the setter ignores null, so callbacks never need a null
     * check.
     */
    private OnM3U8DownloadListener listener = new OnM3U8DownloadListener() {
    };
    private String encryptKey;

    public static synchronized M3U8Downloader getInstance() {
        if (instance == null) instance = new M3U8Downloader();
        return instance;
    }

    public void setOnM3U8DownloadListener(OnM3U8DownloadListener listener) {
        if (listener != null) this.listener = listener;
    }

    /**
     * Kept for the playlist's AES key; segments are saved as served.
     */
    public void setEncryptKey(String encryptKey) {
        this.encryptKey = encryptKey;
    }

    public M3U8Task download(String url) {
        M3U8Task task = new M3U8Task(url);
        // Pending is posted before the task is queued, so the listener hears it before prepare.
        handler.post(() -> listener.onDownloadPending(task));
        executor.execute(() -> run(task));
        return task;
    }

    private void run(M3U8Task task) {
        try {
            task.state = M3U8Task.PREPARE;
            handler.post(() -> listener.onDownloadPrepare(task));
            URL playlistUrl = new URL(task.getUrl());
            List<String> lines = readLines(playlistUrl);
            // A master playlist: follow its first variant.
            for (String line : lines) {
                // The first non-tag line naming an .m3u8 is taken as a variant; a media playlist
                // whose segment lines lack .m3u8 is used as is.
                if (!line.isEmpty() && !line.startsWith("#") && line.contains(".m3u8")) {
                    playlistUrl = new URL(playlistUrl, line);
                    lines = readLines(playlistUrl);
                    break;
                }
            }
            // The same URL always maps to the same folder, which lets a rerun reuse the segments
            // already saved.
            File dir = new File(M3U8DownloaderConfig.get().saveDir, String.valueOf(task.getUrl().hashCode()));
            if (!dir.exists() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
            // Segments are counted first so the progress total is known before any download
            // starts.
            List<String> segments = new ArrayList<>();
            for (String line : lines)
                if (!line.isEmpty() && !line.startsWith("#")) segments.add(line);
            task.state = M3U8Task.DOWNLOADING;
            StringBuilder local = new StringBuilder();
            int cur = 0;
            for (String line : lines) {
                // Tags and blank lines are copied unchanged, keeping durations and other tags in
                // their order in the local playlist.
                if (line.isEmpty() || line.startsWith("#")) {
                    local.append(line).append('\n');
                    continue;
                }
                // Segment files are numbered by position: the first is 0.ts, the next 1.ts, and so
                // on.
                File ts = new File(dir, cur + ".ts");
                // A file that already exists is skipped. save writes to a .part file and renames
                // it only when complete, so a half-done segment is fetched again next time.
                if (!ts.exists()) save(new URL(playlistUrl, line), ts);
                cur++;
                long size = ts.length();
                // cur keeps changing, so the lambda needs this fixed copy.
                int done = cur;
                // Float division: after the 3rd of 4 segments, progress is 0.75.
                task.progress = (float) cur / segments.size();
                log("segment " + cur + "/" + segments.size());
                handler.post(() -> {
                    listener.onDownloadItem(task, size, segments.size(), done);
                    listener.onDownloadProgress(task);
                });
                // The bare file name works because local.m3u8 is written into the same folder.
                local.append(ts.getName()).append('\n');
            }
            File m3u8 = new File(dir, "local.m3u8");
            try (FileWriter writer = new FileWriter(m3u8)) {
                writer.write(local.toString());
            }
            task.localPath = m3u8.getAbsolutePath();
            task.state = M3U8Task.SUCCESS;
            handler.post(() -> listener.onDownloadSuccess(task));
        } catch (Exception e) {
            log("error " + e);
            task.state = M3U8Task.ERROR;
            handler.post(() -> listener.onDownloadError(task, e));
        }
    }

    private List<String> readLines(URL url) throws IOException {
        HttpURLConnection conn = open(url);
        List<String> lines = new ArrayList<>();
        // Lines are trimmed, so a whitespace-only line counts as blank.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) lines.add(line.trim());
        } finally {
            conn.disconnect();
        }
        return lines;
    }

    private void save(URL url, File file) throws IOException {
        HttpURLConnection conn = open(url);
        File part = new File(file.getPath() + ".part");
        // Both streams are closed before the rename below, so the whole body is on disk when the
        // file gets its final name.
        try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(part)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) out.write(buf, 0, n);
        } finally {
            conn.disconnect();
        }
        if (!part.renameTo(file)) throw new IOException("cannot save " + file);
    }

    private HttpURLConnection open(URL url) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(20000);
        // getResponseCode sends the request; any status other than 200, such as 206 or 404,
        // disconnects and throws.
        int code = conn.getResponseCode();
        if (code != HttpURLConnection.HTTP_OK) {
            conn.disconnect();
            throw new IOException("HTTP " + code + " " + url);
        }
        return conn;
    }

    private void log(String msg) {
        // Logs only when the config's debugMode is on.
        if (M3U8DownloaderConfig.get().debugMode) Log.d("M3U8Downloader", msg);
    }
}
