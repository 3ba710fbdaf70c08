/*
 * Runs one blocking OkHttp GET off the main thread and hands the body text to a callback on the
 * main thread.
 */
package com.solrevel.addons.mcpecentermaps.ui.data.api;

import android.os.AsyncTask;
import android.util.Log;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpAsync extends AsyncTask<String, Void, String> {
    CallBackSuccess callBackSuccess;
    private static final String TAG = "HttpAsync";

    public HttpAsync(CallBackSuccess callBackSuccess) {
        this.callBackSuccess = callBackSuccess;
    }

    @Override
    protected String doInBackground(String... strings) {
        // Only the first URL argument is fetched; a new client is built per task.
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(strings[0])
                .build();
        // try-with-resources closes the response after its body is read.
        try (Response response = client.newCall(request).execute()) {
            return response.body().string();
        } catch (IOException e) {
            e.printStackTrace();
            Log.e(TAG, "doInBackground: " + e + strings[0]);
            // Failures become an empty string, which callers treat as no data.
            return "";
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        callBackSuccess.onSuccess(s);
    }

    interface CallBackSuccess {
        void onSuccess(String data);
    }
}
