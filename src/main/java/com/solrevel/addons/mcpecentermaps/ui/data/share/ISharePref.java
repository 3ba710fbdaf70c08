/*
 * Contract for loading and saving the list of favorite map ids, with each result handed to a
 * callback instead of returned.
 */
package com.solrevel.addons.mcpecentermaps.ui.data.share;

import com.solrevel.addons.mcpecentermaps.ui.data.api.IApiHelper;

import java.util.List;

public interface ISharePref {
    void getFavorite(IApiHelper.CallBackData<List<String>> callBackData);
    void setFavorite(IApiHelper.CallBackData<List<String>> callBackData,List<String> favorite);
}
