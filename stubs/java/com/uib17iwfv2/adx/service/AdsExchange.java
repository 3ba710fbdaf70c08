// Stand-in for the ad exchange SDK, which is not rebuilt here: it takes the calls and shows no ad.
package com.uib17iwfv2.adx.service;

import android.app.Activity;
import android.content.Context;

public class AdsExchange {
    public static void init(Context context, String appKey) {
    }

    public static void loadSplashAd(Activity activity, SplashAdRequest request) {
    }
}
