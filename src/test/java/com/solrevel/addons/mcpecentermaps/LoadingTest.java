/*
 * Drives LoadingActivity under Robolectric in three cases. With no active network it must show a
 * toast. With a normal load, the spinner hides and six maps are in Common.maps; an ad then fills
 * frmAds, and the close button appears only after five seconds of main-looper time and starts
 * MainActivity. After adsReply(""), the activity must toast "Load ad failed" and finish within
 * three seconds. Each test builds its own activity, while Common.maps is static state shared
 * across the app.
 */
package com.solrevel.addons.mcpecentermaps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.solrevel.addons.mcpecentermaps.common.Common;
import com.solrevel.addons.mcpecentermaps.ui.loading.LoadingActivity;
import com.solrevel.addons.mcpecentermaps.ui.main.MainActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class LoadingTest extends AppTest {
    @Test
    public void noNetworkSaysSo() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With the active network info set to null, setup alone must end in the no-connection
        // toast.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Robolectric.buildActivity(LoadingActivity.class).setup();
        assertEquals("No internet connection!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loadsThenTheCloseButtonLeadsToMain() {
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        View spinner = loading.findViewById(R.id.imgLoading);
        // The spinner turning GONE marks the end of loading, so Common.maps is only checked after
        // this wait.
        Screens.waitFor(() -> spinner.getVisibility() == View.GONE);
        assertEquals(6, Common.maps.size());
        // One more idle lets posted main-looper work, such as the AdView load callback, run before
        // the frmAds children are counted.
        idle();
        assertEquals(1, ((FrameLayout) loading.findViewById(R.id.frmAds)).getChildCount());
        View close = loading.findViewById(R.id.imgClose);
        assertEquals(View.GONE, close.getVisibility());
        // The close button must stay GONE until exactly five seconds of looper time have passed;
        // idleFor advances the clock by that amount.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.VISIBLE, close.getVisibility());

        close.performClick();
        idle();
        assertEquals(MainActivity.class.getName(), shadowOf(loading).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void failedAdRequestToastsAndFinishes() throws Exception {
        adsReply("");
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        // The wait ends when maps are present; by then the failure toast is expected to have
        // shown.
        Screens.waitFor(() -> !Common.maps.isEmpty());
        assertEquals("Load ad failed", ShadowToast.getTextOfLatestToast());
        // Three seconds of looper time must be enough for the activity to finish itself after the
        // failure.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(loading.isFinishing());
    }
}
