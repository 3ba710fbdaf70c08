/*
 * Keeps favorite map ids as one JSON string array in shared preferences under a fixed key. Loading
 * parses that array, stores the resulting list in the shared Common.favorite field and passes the
 * same list to the callback. Saving writes a whole list back under the same key.
 */
package com.solrevel.addons.mcpecentermaps.ui.data.share;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solrevel.addons.mcpecentermaps.common.Common;
import com.solrevel.addons.mcpecentermaps.ui.data.api.IApiHelper;
import com.solrevel.addons.mcpecentermaps.utils.SharedPrefsUtils;

import java.lang.reflect.Type;
import java.util.List;

public class SharePref implements ISharePref {
    Context context;
    public SharePref(Context context){
        this.context = context;
    }
    @Override
    public void getFavorite(IApiHelper.CallBackData<List<String>> callBackData) {
        String json = SharedPrefsUtils.getInstance(context).getString("favorite_heart");
        // An empty stored value is read as an empty JSON array, so the first load, before anything
        // is saved, still parses to an empty list.
        if(json.isEmpty()){
            json = "[]";
        }
        // The anonymous TypeToken subclass keeps the List<String> generic type at runtime, so Gson
        // builds a list of strings.
        Type type = new TypeToken<List<String>>(){}.getType();
        Gson gson = new Gson();
        List<String> favorite = gson.fromJson(json,type);
        Common.favorite = favorite;
        callBackData.onSuccess(Common.favorite);
    }

    @Override
    public void setFavorite(IApiHelper.CallBackData<List<String>> callBackData, List<String> favorite) {
        // Replaces the entire stored list in one write; the callback receives null because nothing
        // is read back.
        SharedPrefsUtils.getInstance(context).putString("favorite_heart",new Gson().toJson(favorite));
        callBackData.onSuccess(null);
    }
}
