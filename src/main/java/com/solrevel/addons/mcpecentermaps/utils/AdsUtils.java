package com.solrevel.addons.mcpecentermaps.utils;

public class AdsUtils {
    /**
     * Result of a native ad put into a frame.
     */
    public interface FanNativeCallBack {
        void onError();

        void onSuccess();
    }
}
