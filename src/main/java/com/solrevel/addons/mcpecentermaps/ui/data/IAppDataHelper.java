/*
 * Combines the network and preference contracts into one data interface.
 */
package com.solrevel.addons.mcpecentermaps.ui.data;

import com.solrevel.addons.mcpecentermaps.ui.data.api.IApiHelper;
import com.solrevel.addons.mcpecentermaps.ui.data.share.ISharePref;

public interface IAppDataHelper extends ISharePref, IApiHelper {
}
