/*
 * Contract for asynchronous network fetches; results come back through the generic CallBackData
 * rather than return values.
 */
package com.solrevel.addons.mcpecentermaps.ui.data.api;

import com.solrevel.addons.mcpecentermaps.ui.data.api.model.MapData;

import java.util.List;

public interface IApiHelper {
    void getMap(CallBackData<List<MapData>> listCallBackData);

    void getAds(CallBackData<String> stringCallBackData);

    interface CallBackData<V> {
        void onSuccess(V data);

        void onFailed(String err);
    }
}
