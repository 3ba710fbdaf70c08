// Stand-in for the Google Mobile Ads SDK, which is not rebuilt here: just what the app calls.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    /**
     * Nothing to set up in the stand-in.
     */
    public static void initialize(Context context) {
    }
}
