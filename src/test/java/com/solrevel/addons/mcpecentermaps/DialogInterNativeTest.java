/*
 * Shows DialogInterNative on a plain activity and appends each callback to reported in the order
 * it arrives. After splash, a native ad fills frmAdsDemo and the dialog reports success, then
 * close on cancel or back. With native ads switched off, it reports error and is no longer
 * showing.
 */
package com.solrevel.addons.mcpecentermaps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.solrevel.addons.mcpecentermaps.ui.DialogInterNative;
import com.solrevel.addons.mcpecentermaps.utils.Ads;

import org.junit.Test;
import org.robolectric.Robolectric;

public class DialogInterNativeTest extends AppTest {
    /**
     * Both dialogs in a test share this record, so the second one appends to what the first
     * reported.
     */
    private final StringBuilder reported = new StringBuilder();

    private DialogInterNative dialog(Activity activity) {
        DialogInterNative dialog = new DialogInterNative(activity, new DialogInterNative.InterNativeAdsCallBack() {
            @Override
            public void onSuccess() {
                reported.append("success ");
            }

            @Override
            public void onError() {
                reported.append("error ");
            }

            @Override
            public void onClose() {
                reported.append("close ");
            }
        });
        dialog.show();
        // The ad result is posted, so the main looper has to run before the dialog's state is
        // checked.
        idle();
        return dialog;
    }

    @Test
    public void nativeAdThenCancelOrBackCloses() {
        // splash runs first so the ad settings are loaded before the dialog asks for a native ad.
        splash();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DialogInterNative dialog = dialog(activity);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.imgCancel).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.progressLoading).getVisibility());
        FrameLayout ad = dialog.findViewById(R.id.frmAdsDemo);
        assertEquals("Ad", ((TextView) ad.getChildAt(0)).getText().toString());
        dialog.findViewById(R.id.imgCancel).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("success close ", reported.toString());

        dialog(activity).onBackPressed();
        assertEquals("success close success close ", reported.toString());
    }

    @Test
    public void noNativeAdReportsErrorAndHides() {
        // This is set without running splash; inter_nativeAds then posts onError instead of
        // loading an ad.
        Ads.is_show_native = false;
        DialogInterNative dialog = dialog(Robolectric.buildActivity(Activity.class).setup().get());
        assertEquals("error ", reported.toString());
        assertFalse(dialog.isShowing());
    }
}
