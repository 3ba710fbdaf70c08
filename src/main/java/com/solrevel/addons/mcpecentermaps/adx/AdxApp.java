/*
 * Starts the ad exchange service and the Flurry analytics agent, with logging on, when the
 * application process is created and before any activity runs.
 */
package com.solrevel.addons.mcpecentermaps.adx;

import androidx.multidex.MultiDexApplication;

import com.flurry.android.FlurryAgent;
import com.uib17iwfv2.adx.service.AdsExchange;

public class AdxApp extends MultiDexApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        AdsExchange.init(this,"_");
        new FlurryAgent.Builder().withLogEnabled(true).build(this, Config.FLURRY_API_KEY);
    }
}
