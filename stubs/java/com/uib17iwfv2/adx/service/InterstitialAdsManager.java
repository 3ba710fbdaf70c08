// Stand-in for the ad exchange SDK, which is not rebuilt here: init loads an interstitial through
// the ads stand-in and shows it once loaded when asked to; it closes at once.
package com.uib17iwfv2.adx.service;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class InterstitialAdsManager {
    private InterstitialAd interstitialAd;

    public void init(boolean showWhenLoaded, Activity activity, String interId, String backgroundColor, String appName) {
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(interId);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (showWhenLoaded) interstitialAd.show();
            }
        });
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * The host came back to the front; the stand-in has nothing to resume.
     */
    public void onResume() {
    }
}
