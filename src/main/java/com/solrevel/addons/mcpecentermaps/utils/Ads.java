/*
 * Loads and shows ads for whichever activity last called getInstance, using static flags and ids
 * that every caller shares. Banner and native calls all go through adView, which puts the ad into
 * the caller's frame only after it has loaded, sized from a dp height. inter and rewared build a
 * fresh ad on each call, show it the moment it loads and pass its close, failure or reward on to
 * the caller. initAds sets up the ads library with the current activity, so it belongs after
 * getInstance.
 */
package com.solrevel.addons.mcpecentermaps.utils;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * The app's ads. The flags and ids are filled from the ad settings; isAdmob (is_show_admob)
 * picks the admob ids, else the fan ids. Every call that takes a callback reports to it, also
 * when its ad is switched off or fails to load.
 */
public class Ads {
    public static boolean is_show_banner;
    public static boolean is_show_inter;
    public static boolean is_show_native;
    public static boolean is_show_rewar;
    public static boolean is_load_failed;
    public static boolean is_show_admob;
    public static boolean is_show_inter_back;
    public static boolean is_show_splash_inter;
    public static int ads_click_main_percents;

    public static String banner_id_admob = "";
    public static String inter_id_admob = "";
    public static String native_id_admob = "";
    public static String rewar_id_admob = "";
    public static String banner_id_fan = "";
    public static String inter_id_fan = "";
    public static String native_id_fan = "";
    public static String rewar_id_fan = "";

    /**
     * One instance per process; each getInstance call replaces its activity, so every later ad,
     * even through an instance an earlier caller still holds, is built on the newest activity.
     */
    private static Ads ads;
    private Activity activity;

    public static Ads getInstance(Activity activity) {
        if (ads == null) ads = new Ads();
        ads.activity = activity;
        return ads;
    }

    public void initAds() {
        MobileAds.initialize(activity);
    }

    /**
     * Every ad kind goes through here, so is_show_admob switches the banner, native, interstitial
     * and rewarded ids together.
     */
    private static String id(String admob, String fan) {
        return is_show_admob ? admob : fan;
    }

    /**
     * always: shown even when banners are switched off.
     */
    public void banner(FrameLayout frameLayout, AdsSize adsSize, boolean always) {
        if (is_show_banner || always) {
            adView(frameLayout, adsSize.height, id(banner_id_admob, banner_id_fan), null);
        }
    }

    /**
     * Uses the native ids and the native flag but takes no callback, so a failed load leaves the
     * frame as it was and tells nobody.
     */
    public void bannerNative(FrameLayout frameLayout, AdsSize adsSize) {
        if (is_show_native) {
            adView(frameLayout, adsSize.height, id(native_id_admob, native_id_fan), null);
        }
    }

    public void nativeAds(FrameLayout frameLayout, NativeSize nativeSize) {
        if (is_show_native) {
            adView(frameLayout, nativeSize.height, id(native_id_admob, native_id_fan), null);
        }
    }

    /**
     * A native ad filling the frame; onError also when native ads are switched off, reported
     * like a load result once the frame is on screen.
     */
    public void inter_nativeAds(FrameLayout frameLayout, AdsUtils.FanNativeCallBack callBack) {
        if (is_show_native) {
            adView(frameLayout, ViewGroup.LayoutParams.MATCH_PARENT, id(native_id_admob, native_id_fan), callBack);
        } else {
            // Posting defers onError to the frame's message queue, so the caller's own code after
            // this call runs first, just as with a real load result.
            frameLayout.post(callBack::onError);
        }
    }

    /**
     * height in dp, or a LayoutParams constant.
     */
    private void adView(FrameLayout frameLayout, int height, String unitId, AdsUtils.FanNativeCallBack callBack) {
        AdView adView = new AdView(activity);
        adView.setAdUnitId(unitId);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Clearing first keeps a single ad in a frame that is filled twice; because this
                // runs only on load, a failed ad leaves the old content in place.
                frameLayout.removeAllViews();
                frameLayout.addView(adView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        height < 0 ? height : Math.round(height * activity.getResources().getDisplayMetrics().density)));
                if (callBack != null) callBack.onSuccess();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                if (callBack != null) callBack.onError();
            }
        });
        // Loading is asynchronous: this returns at once and the listener runs later.
        adView.loadAd(new AdRequest.Builder().build());
    }

    public void inter(CallBackInter callBackInter) {
        inter(callBackInter, false);
    }

    /**
     * Loads an interstitial and shows it; always: shown even when interstitials are switched off.
     */
    public void inter(CallBackInter callBackInter, boolean always) {
        if (!is_show_inter && !always) {
            // When interstitials are switched off, the callback hears a no-fill failure at once,
            // before inter returns, so callers handle it exactly like an ad that failed to load.
            callBackInter.adLoadFailed(AdRequest.ERROR_CODE_NO_FILL);
            return;
        }
        // A new interstitial is built on each call and never kept, so two quick calls load and
        // show two ads.
        InterstitialAd interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(id(inter_id_admob, inter_id_fan));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                interstitialAd.show();
            }

            @Override
            public void onAdClosed() {
                callBackInter.adClose();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                callBackInter.adLoadFailed(errorCode);
            }
        });
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Loads a rewarded ad and shows it: adRewared once the reward is earned, then adClose.
     */
    public void rewared(CallBackRewared callBackRewared) {
        // Captured now so that a getInstance call with another activity, made while the ad loads,
        // does not change where the ad is shown.
        Activity host = activity;
        RewardedAd rewardedAd = new RewardedAd(host, id(rewar_id_admob, rewar_id_fan));
        rewardedAd.loadAd(new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdLoaded() {
                rewardedAd.show(host, new RewardedAdCallback() {
                    @Override
                    public void onUserEarnedReward() {
                        callBackRewared.adRewared();
                    }

                    @Override
                    public void onRewardedAdClosed() {
                        callBackRewared.adClose();
                    }
                });
            }

            @Override
            public void onRewardedAdFailedToLoad(int errorCode) {
                callBackRewared.adLoadFailed(errorCode);
            }
        });
    }

    /**
     * Heights in dp.
     */
    public enum AdsSize {
        BANNER(50), MEDIUM(250), LARGE(100);

        /**
         * Read by adView through banner and bannerNative, then scaled to pixels.
         */
        final int height;

        AdsSize(int height) {
            this.height = height;
        }
    }

    public enum NativeSize {
        /**
         * Native frames have a single size, 250 dp.
         */
        MEDIUM(250);

        final int height;

        NativeSize(int height) {
            this.height = height;
        }
    }

    /**
     * adClose comes after a shown interstitial is dismissed; adLoadFailed carries the ad library's
     * error code, or ERROR_CODE_NO_FILL when interstitials are switched off.
     */
    public interface CallBackInter {
        void adClose();

        void adLoadFailed(int errorCode);
    }

    public interface CallBackRewared {
        void adClose();

        void adLoadFailed(int errorCode);

        void adRewared();
    }
}
