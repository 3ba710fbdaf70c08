/*
 * Runs the download on AsyncTask's background thread with OkHttp, streaming the body to disk in
 * 8192-byte chunks. publishProgress hands each percent to onProgressUpdate, and the result goes to
 * onPostExecute; both run on the main thread and reach the callback only if one is set. A callback
 * set after execute misses whatever was reported before it.
 */
package com.solrevel.addons.mcpecentermaps.utils;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads execute(url, path): url into the file at path, reporting the percent done; the
 * result is the path, or null when the download failed. A cancelled download reports nothing.
 */
public class DownloadFile extends AsyncTask<String, String, Object> {
    private static final String TAG = "DownloadFile";
    DownloadCallBack callBack;

    public DownloadFile(Activity activity) {
    }

    public void setCallBack(DownloadCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    protected Object doInBackground(String... strings) {
        File file = new File(strings[1]);
        Request request = new Request.Builder().url(strings[0]).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // A non-2xx answer returns before the file is opened, so no empty file is left behind.
            if (!response.isSuccessful()) {
                return null;
            }
            // This is -1 when the server sends no length; then no percent is published at all.
            long total = response.body().contentLength();
            file.getParentFile().mkdirs();
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                // Cancellation is checked before every read, so a cancelled task stops within one
                // buffer.
                for (int n; !isCancelled() && (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    if (total > 0) {
                        // Long arithmetic keeps done × 100 from overflowing on large files; 4096
                        // bytes of 8192 gives "50".
                        publishProgress(String.valueOf(done * 100 / total));
                    }
                }
            }
            if (isCancelled()) {
                // The partial file is removed so that a cancelled download never looks complete.
                file.delete();
                return null;
            }
            return strings[1];
        } catch (IOException e) {
            Log.e(TAG, "doInBackground: " + e + strings[0]);
            // A failed read or write also removes what was written so far.
            file.delete();
            return null;
        }
    }

    @Override
    protected void onProgressUpdate(String... values) {
        if (callBack != null) callBack.onProfressUpdate(values[0]);
    }

    @Override
    protected void onPostExecute(Object o) {
        if (callBack != null) callBack.onPostExcute(o);
    }

    public interface DownloadCallBack {
        void onProfressUpdate(String s);

        void onPostExcute(Object o);
    }
}
