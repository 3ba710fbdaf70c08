/*
 * Exercises MainActivity, mostly started from the Intent that splash() returns. It checks the map
 * list with one ad row and favorite hearts taken from Common.favorite. It checks the two-press
 * back exit and its dependence on Ads.is_show_inter_back. It then fires each navigation drawer
 * item: about, favorites, share and rate. Common.favorite and Ads hold static state that the tests
 * set directly before starting the activity. rate() depends on the exact child order of the rating
 * dialog layout.
 */
package com.solrevel.addons.mcpecentermaps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.solrevel.addons.mcpecentermaps.common.Common;
import com.solrevel.addons.mcpecentermaps.ui.detail.DetailActivity;
import com.solrevel.addons.mcpecentermaps.ui.main.MainActivity;
import com.solrevel.addons.mcpecentermaps.ui.main.adapter.AdapterMaps;
import com.solrevel.addons.mcpecentermaps.ui.data.api.model.MapData;
import com.solrevel.addons.mcpecentermaps.ui.wallpaper.Favorite;
import com.solrevel.addons.mcpecentermaps.utils.Ads;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MainTest extends AppTest {
    @Test
    public void mainListShowsMapsWithAnAdRowAndOpensDetail() {
        Intent intent = splash();
        // The splash leaves maps 1, 5, 9, and so on in order, so row 1 holds map "5"; marking it a
        // favorite before start gives row 1 the filled heart and row 0 the empty one.
        Common.favorite.add("5");
        MainActivity main = start(MainActivity.class, intent);
        // A dialog is expected to be showing as soon as the main screen starts.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        RecyclerView recycler = main.findViewById(R.id.recyclerMain);
        // Six maps plus one ad row give seven items; positions 0 to 4 are maps, 5 is the ad and 6
        // is the last map.
        assertEquals(7, recycler.getAdapter().getItemCount());
        assertEquals(AdapterMaps.ADS, recycler.getAdapter().getItemViewType(5));
        View first = row(main, R.id.recyclerMain, 0);
        assertEquals("Sample map 1", ((TextView) first.findViewById(R.id.txtTitle)).getText().toString());
        assertEquals(drawable(main, R.drawable.un_favorite), heart(first));
        assertEquals(drawable(main, R.drawable.favorite_heart), heart(row(main, R.id.recyclerMain, 1)));
        // A non-empty ad row shows that an ad view was attached into it.
        assertTrue(((ViewGroup) row(main, R.id.recyclerMain, 5)).getChildCount() > 0);

        first.performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        // Clicking row 0 must pass that row's MapData, map "1", as the serializable "data" extra.
        assertEquals("1", ((MapData) detail.getSerializableExtra("data")).getId());
    }

    @Test
    public void backExitsOnceOrTwiceWithTheBackAd() {
        MainActivity main = start(MainActivity.class, splash());
        // The first press only warns and keeps the activity alive. The second press must finish it
        // within 1100 ms of looper time, while is_show_inter_back is still true from the splash.
        main.onBackPressed();
        assertEquals("Tap back button in order to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertTrue(main.isFinishing());

        // With the flag off and a bare Intent, a single back press is expected to finish the
        // activity with no warning step.
        Ads.is_show_inter_back = false;
        MainActivity again = start(MainActivity.class, new Intent());
        again.onBackPressed();
        assertTrue(again.isFinishing());
    }

    @Test
    public void drawerItems() {
        MainActivity main = start(MainActivity.class, splash());
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        main.findViewById(R.id.imgMenuMain).performClick();
        // computeScroll advances the drawer's slide between looper steps; 40 steps of 16 ms, 640
        // ms in all, are given for it to open fully.
        for (int i = 0; i < 40; i++) {
            drawer.computeScroll();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        NavigationView nav = main.findViewById(R.id.nav_view);

        nav.getMenu().performIdentifierAction(R.id.about, 0);
        // The about dialog's txtVersion must read "5.0".
        assertEquals("5.0", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txtVersion)).getText().toString());

        nav.getMenu().performIdentifierAction(R.id.favorite, 0);
        assertEquals(Favorite.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        nav.getMenu().performIdentifierAction(R.id.share, 0);
        // Share is expected as a chooser wrapping the real intent, whose EXTRA_TEXT is the store
        // link.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(STORE, share.getStringExtra(Intent.EXTRA_TEXT));

        nav.getMenu().performIdentifierAction(R.id.rate, 0);
        rate(3);
        // getNextStartedActivity hands each started intent out only once, so null here means three
        // stars started nothing after the share.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
        nav.getMenu().performIdentifierAction(R.id.rate, 0);
        rate(4);
        // Four stars must open the store page through ACTION_VIEW on the same link.
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(STORE, store.getDataString());
    }

    /**
     * Both the share text and the rate target must equal this store URL for the app's package.
     */
    static final String STORE = "https://play.google.com/store/apps/details?id=com.solrevel.addons.mcpecentermaps";

    /**
     * Reaches into the latest dialog's content: its first child holds the RatingBar at index 0 and
     * the submit Button at index 1, as RatingDialog.showDialog builds them. setRating fires the
     * change listener, and the click reports the stars through onSubmit, then dismisses.
     */
    private static void rate(int stars) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup layout = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        ((RatingBar) layout.getChildAt(0)).setRating(stars);
        Button submit = (Button) layout.getChildAt(1);
        assertNotNull(submit);
        submit.performClick();
    }

    /**
     * getDrawable gives a new Drawable object each time, so rows are compared by constant state,
     * which drawables loaded from the same resource share.
     */
    static Object heart(View row) {
        return ((ImageView) row.findViewById(R.id.imgFavorite)).getDrawable().getConstantState();
    }

    static Object drawable(MainActivity activity, int id) {
        return activity.getDrawable(id).getConstantState();
    }
}
