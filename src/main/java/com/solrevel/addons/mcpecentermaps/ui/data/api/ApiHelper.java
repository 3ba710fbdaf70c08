/*
 * Fetches the map list and the ads payload over HTTP through HttpAsync, delivering results on the
 * main thread via CallBackData. Map JSON is parsed with Gson; an empty response or malformed JSON
 * reaches the caller as onSuccess(null) rather than onFailed.
 */
package com.solrevel.addons.mcpecentermaps.ui.data.api;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solrevel.addons.mcpecentermaps.common.AppConst;
import com.solrevel.addons.mcpecentermaps.common.Common;
import com.solrevel.addons.mcpecentermaps.ui.data.api.model.MapData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiHelper implements IApiHelper {
    private static final String TAG = "ApiHelper";

    public ApiHelper() {
    }

    @Override
    public void getMap(final CallBackData<List<MapData>> callBackData) {
        Log.e(TAG, "getMap: " + AppConst.API_ROOT + "/maps.json" );
        // Resets the shared map list to empty before the request starts; the parsed result goes to
        // the callback instead.
        Common.maps = new ArrayList<>();
        new HttpAsync(new HttpAsync.CallBackSuccess() {
            @Override
            public void onSuccess(String data) {
                // HttpAsync yields an empty string on network failure, so that case also ends as
                // null.
                if (!data.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);

                        // Example: {"maps":[{...},{...}]} becomes a list of two MapData; the array
                        // is re-serialised so Gson can map it by TypeToken.
                        JSONArray jsonArray = (JSONArray) jsonObject.get("maps");
                        Gson gson = new Gson();
                        List<MapData> maps = gson.fromJson(jsonArray.toString(), new TypeToken<List<MapData>>() {
                        }.getType());

                        callBackData.onSuccess(maps);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.e(TAG, "onSuccess: " + e);
                        callBackData.onSuccess(null);
                    }
                } else callBackData.onSuccess(null);
            }
        }).execute(AppConst.API_ROOT + "/maps.json");
    }

    @Override
    public void getAds(final CallBackData<String> stringCallBackData) {
        new HttpAsync(new HttpAsync.CallBackSuccess() {
            @Override
            public void onSuccess(String data) {
                // Passes the raw body through; a failed request arrives as an empty string.
                stringCallBackData.onSuccess(data);
            }
        }).execute(AppConst.API_ADS);
    }
}
