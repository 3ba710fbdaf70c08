/*
 * Checks the app start. The application must be AdxApp and the launcher activity must be
 * SplashActivity. The splash() run must hand on to MainActivity, with Common.maps holding six maps
 * and the Ads settings filled. Two bad ad-settings replies, a JSON holding only is_show_banner and
 * an empty body, must each toast "Load ad failed" and finish the splash about three seconds later.
 */
package com.solrevel.addons.mcpecentermaps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.solrevel.addons.mcpecentermaps.adx.AdxApp;
import com.solrevel.addons.mcpecentermaps.adx.SplashActivity;
import com.solrevel.addons.mcpecentermaps.common.Common;
import com.solrevel.addons.mcpecentermaps.ui.data.api.model.MapData;
import com.solrevel.addons.mcpecentermaps.ui.main.MainActivity;
import com.solrevel.addons.mcpecentermaps.utils.Ads;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class SplashTest extends AppTest {
    @Test
    public void appStartsOnTheSplash() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof AdxApp);
        assertEquals(SplashActivity.class.getName(),
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent().getClassName());
    }

    @Test
    public void splashKeepsEveryFourthMapAndOpensMain() {
        assertEquals(MainActivity.class.getName(), splash().getComponent().getClassName());
        List<String> ids = Common.maps.stream().map(MapData::getId).collect(Collectors.toList());
        // Ids start at 1 and step by four, so six maps remain: 1, 5, 9, 13, 17 and 21.
        assertEquals(List.of("1", "5", "9", "13", "17", "21"), ids);
        assertTrue(Ads.is_show_inter_back);
        assertEquals("sample-inter", Ads.inter_id_admob);
        assertTrue(Common.favorite.isEmpty());
    }

    @Test
    public void badOrFailedAdSettingsToastAndFinish() throws Exception {
        for (String reply : new String[] {"{\"is_show_banner\":true}", ""}) {
            // The toast record is cleared each round so the empty-reply round cannot pass on the
            // first round's toast.
            ShadowToast.reset();
            adsReply(reply);
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            assertEquals("Load ad failed", ShadowToast.getTextOfLatestToast());
            // At 2900 ms the splash must still be alive, and at 3100 ms in total it must be
            // finishing, which pins the delay between 2.9 and 3.1 seconds of looper time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
            assertFalse(splash.isFinishing());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            assertTrue(splash.isFinishing());
            // The maps still arrive; let them land here rather than in the next run.
            Screens.waitFor(() -> !Common.maps.isEmpty());
        }
    }
}
