/*
 * Callers set the context, URL and title through the chaining setters, implement the four
 * callbacks, then call download(). The request runs on OkHttp's own thread, and every callback is
 * posted to the main looper, so subclasses may touch views directly. A success reports started,
 * then progress after each chunk, then complete. A failure reports onDownloadError, which may come
 * after started and some progress.
 */
package com.kunminx.musipro.j_util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Fetches a URL into J_Constants.downloadDir/title.mp3 off the main thread and reports each step
 * on the main thread.
 */
public abstract class J_MusicDownloader {
    public Context context;
    public String downloadUrl;
    public String title;
    /**
     * Bound to the main looper when created, so callbacks land on the main thread whichever thread
     * builds the downloader.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public J_MusicDownloader setContex(Context context) {
        this.context = context;
        return this;
    }

    public J_MusicDownloader setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
        return this;
    }

    public J_MusicDownloader setTitle(String title) {
        this.title = title;
        return this;
    }

    public abstract void onFileDownloadStarted();

    public abstract void onDownloading(int progress, int total);

    public abstract void onDownloadComplete(String fullPath);

    public abstract void onDownloadError();

    public void download() {
        Request request = new Request.Builder().url(downloadUrl).build();
        J_Constants.getOkhttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(J_MusicDownloader.this::onDownloadError);
            }

            @Override
            public void onResponse(Call call, Response response) {
                File file = new File(J_Constants.downloadDir, title + ".mp3");
                // Try-with-resources closes the body stream on every path, including the HTTP
                // error thrown just below.
                try (InputStream in = response.body().byteStream()) {
                    // A non-2xx status becomes an IOException, so it takes the same error path as
                    // a network failure, before onFileDownloadStarted is posted.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    handler.post(J_MusicDownloader.this::onFileDownloadStarted);
                    file.getParentFile().mkdirs();
                    // contentLength is -1 when the server sends no length, so total is -1 in that
                    // case. progress still counts the bytes read.
                    int total = (int) response.body().contentLength();
                    int progress = 0;
                    try (OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[64 * 1024];
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                            progress += read;
                            // Copied into a final local because the posted lambda needs an
                            // effectively final value. Each post carries the byte count at that
                            // moment.
                            final int done = progress;
                            handler.post(() -> onDownloading(done, total));
                        }
                    }
                    handler.post(() -> onDownloadComplete(file.getPath()));
                } catch (IOException e) {
                    // Removes the partly written file before the error is reported.
                    file.delete();
                    handler.post(J_MusicDownloader.this::onDownloadError);
                }
            }
        });
    }
}
