/*
 * Serves as the single entry point for data, forwarding map and ad requests to the network helper
 * and favorite reads and writes to shared preferences.
 */
package com.solrevel.addons.mcpecentermaps.ui.data;

import android.annotation.SuppressLint;
import android.content.Context;

import com.solrevel.addons.mcpecentermaps.ui.data.api.ApiHelper;
import com.solrevel.addons.mcpecentermaps.ui.data.api.IApiHelper;
import com.solrevel.addons.mcpecentermaps.ui.data.api.model.MapData;
import com.solrevel.addons.mcpecentermaps.ui.data.share.ISharePref;
import com.solrevel.addons.mcpecentermaps.ui.data.share.SharePref;

import java.util.List;

public class AppDataHelper implements IAppDataHelper {
    /**
     * Static field holding a Context, hence the lint suppression.
     */
    @SuppressLint("StaticFieldLeak")
    private static AppDataHelper appDataHelper ;
    Context context;
    private ISharePref sharePref;
    private IApiHelper apiHelper;

    private AppDataHelper(Context context) {
        this.context = context;
        this.apiHelper = new ApiHelper();
        this.sharePref = new SharePref(context);
    }

    /**
     * Lazily creates the shared instance; later calls only swap the stored context, while the
     * preference helper keeps the context it was built with.
     */
    public static AppDataHelper getInstance(Context context) {
        if (appDataHelper != null){
            appDataHelper.context = context;
        }else appDataHelper = new AppDataHelper(context);
        return appDataHelper;
    }

    /**
     * Results arrive asynchronously through the callback; nothing is returned here.
     */
    @Override
    public void getMap(final CallBackData<List<MapData>> callBackData) {
        this.apiHelper.getMap(callBackData);
    }

    @Override
    public void getAds(CallBackData<String> stringCallBackData) {
        this.apiHelper.getAds(stringCallBackData);

    }

    @Override
    public void getFavorite(CallBackData<List<String>> listCallBackData) {
        this.sharePref.getFavorite(listCallBackData);
    }

    @Override
    public void setFavorite(CallBackData<List<String>> listCallBackData, List<String> data) {
        this.sharePref.setFavorite(listCallBackData,data);
    }

}
