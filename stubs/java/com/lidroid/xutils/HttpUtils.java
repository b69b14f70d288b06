/*
 * STAND-IN for com.lidroid.xutils.HttpUtils from xUtils (an Android library that no Maven registry
 * serves). Written for this project from the app's calls; not the library's code.
 *
 * download() fetches a URL over HTTP or HTTPS with java.net.HttpURLConnection on a background
 * thread, following up to 5 redirects (also between http and https). The body goes to a ".part"
 * file beside the target, which is renamed to the target once complete, so a failed download never
 * leaves a half file under the target's name. Progress (when the server gives the length, at most
 * about five times a second and once at the end), success and failure are delivered on the main
 * thread.
 */
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpUtils {

    private static final int CONNECT_TIMEOUT_MS = 15000;
    private static final int READ_TIMEOUT_MS = 30000;
    private static final int MAX_REDIRECTS = 5;
    private static final long PROGRESS_INTERVAL_MS = 200;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public HttpUtils() {
    }

    /** Downloads url to the file at target (see the file's top). */
    public void download(final String url, final String target,
            final RequestCallBack<File> callBack) {
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final File file = new File(target);
                    final long[] size = new long[1];
                    final int status = fetch(url, file, callBack, size);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onSuccess(new ResponseInfo<File>(file, status, size[0]));
                        }
                    });
                } catch (final HttpException e) {
                    postFailure(callBack, e);
                } catch (IOException | RuntimeException e) {
                    postFailure(callBack, new HttpException(0, String.valueOf(e.getMessage()), e));
                }
            }
        }, "HttpUtils-download");
        worker.setDaemon(true);
        worker.start();
    }

    private void postFailure(final RequestCallBack<File> callBack, final HttpException e) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onFailure(e, e.getMessage());
            }
        });
    }

    private int fetch(String address, File target, final RequestCallBack<File> callBack,
            long[] size) throws IOException, HttpException {
        URL url = new URL(address);
        HttpURLConnection connection = null;
        int okStatus;
        for (int hop = 0; ; hop++) {
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(CONNECT_TIMEOUT_MS);
            connection.setReadTimeout(READ_TIMEOUT_MS);
            connection.setInstanceFollowRedirects(false);
            int status = connection.getResponseCode();
            if (status >= 300 && status < 400 && status != 304) {
                String location = connection.getHeaderField("Location");
                connection.disconnect();
                if (location == null || hop >= MAX_REDIRECTS) {
                    throw new HttpException(status, "redirect not followed from " + url);
                }
                url = new URL(url, location);
                continue;
            }
            if (status < 200 || status >= 300) {
                connection.disconnect();
                throw new HttpException(status, "HTTP " + status + " for " + url);
            }
            okStatus = status;
            break;
        }

        final long total = connection.getContentLengthLong();
        File parent = target.getAbsoluteFile().getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            connection.disconnect();
            throw new IOException("cannot create folder " + parent);
        }
        File part = new File(target.getPath() + ".part");
        long current = 0;
        try (InputStream in = connection.getInputStream();
                OutputStream out = new FileOutputStream(part)) {
            byte[] buffer = new byte[16 * 1024];
            long lastReport = 0;
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                current += n;
                long now = SystemClock.uptimeMillis();
                if (total > 0 && now - lastReport >= PROGRESS_INTERVAL_MS) {
                    lastReport = now;
                    postProgress(callBack, total, current);
                }
            }
        } catch (IOException e) {
            part.delete();
            throw e;
        } finally {
            connection.disconnect();
        }
        if (total > 0 && current != total) {
            part.delete();
            throw new HttpException(0, "download cut short: " + current + " of " + total + " bytes");
        }
        if (target.exists() && !target.delete()) {
            part.delete();
            throw new IOException("cannot replace " + target);
        }
        if (!part.renameTo(target)) {
            part.delete();
            throw new IOException("cannot move the download to " + target);
        }
        size[0] = current;
        if (current > 0) {
            // The last report always says complete; with an unknown length the total is what came.
            postProgress(callBack, current, current);
        }
        return okStatus;
    }

    private void postProgress(final RequestCallBack<File> callBack, final long total,
            final long current) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onLoading(total, current, false);
            }
        });
    }
}
