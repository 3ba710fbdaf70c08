/*
 * Reads each list's adapter as a string with one letter per row and compares it with the expected
 * layout. The three lists place ads differently over the same maps, and show none when
 * is_show_admob is on. Taps are checked through the next started intent: a favourite opens its
 * detail, while a map in MapsActivity opens detail directly or through DialogRewared.
 */
package com.solrevel.addons.mcpecentermaps;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.solrevel.addons.mcpecentermaps.common.Common;
import com.solrevel.addons.mcpecentermaps.ui.data.api.ApiHelper;
import com.solrevel.addons.mcpecentermaps.ui.data.api.IApiHelper;
import com.solrevel.addons.mcpecentermaps.ui.data.api.model.MapData;
import com.solrevel.addons.mcpecentermaps.ui.detail.DetailActivity;
import com.solrevel.addons.mcpecentermaps.ui.dialog.DialogRewared;
import com.solrevel.addons.mcpecentermaps.ui.main.MainActivity;
import com.solrevel.addons.mcpecentermaps.ui.main.adapter.AdapterMaps;
import com.solrevel.addons.mcpecentermaps.ui.map.MapsActivity;
import com.solrevel.addons.mcpecentermaps.ui.wallpaper.Favorite;
import com.solrevel.addons.mcpecentermaps.utils.Ads;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The lists of MainActivity, MapsActivity and Favorite: their ad rows and where a tap leads. */
public class ListsTest extends AppTest {
    /**
     * 'A' stands for a row of type AdapterMaps.ADS and 'm' for any other row, so a leading ad
     * followed by three maps gives "Ammm".
     */
    private static String types(Activity activity, int list) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) activity.findViewById(list)).getAdapter();
        StringBuilder types = new StringBuilder();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            types.append(adapter.getItemViewType(i) == AdapterMaps.ADS ? 'A' : 'm');
        }
        return types.toString();
    }

    /**
     * Fetches the full list through a fresh ApiHelper; the list of lists is a final holder the
     * callback can fill, and a failed fetch adds nothing to it.
     */
    private static List<MapData> allMaps() {
        List<List<MapData>> all = new ArrayList<>();
        new ApiHelper().getMap(new IApiHelper.CallBackData<List<MapData>>() {
            @Override
            public void onSuccess(List<MapData> maps) {
                all.add(maps);
            }

            @Override
            public void onFailed(String err) {
            }
        });
        Screens.waitFor(() -> !all.isEmpty());
        return all.get(0);
    }

    @Test
    public void adRowsFollowEachListsRule() {
        splash();
        Common.maps = allMaps();
        // Marking every map as a favourite makes Favorite list all 24, so all three patterns cover
        // the same maps.
        for (MapData map : Common.maps) Common.favorite.add(map.getId());
        // With 24 maps, MainActivity puts an ad after every 5 maps (28 rows), MapsActivity after
        // every 7 (27 rows), and Favorite before every 6 (28 rows).
        assertEquals("mmmmmAmmmmmAmmmmmAmmmmmAmmmm", types(start(MainActivity.class, new Intent()), R.id.recyclerMain));
        assertEquals("mmmmmmmAmmmmmmmAmmmmmmmAmmm", types(start(MapsActivity.class, new Intent()), R.id.recyclerMaps));
        assertEquals("AmmmmmmAmmmmmmAmmmmmmAmmmmmm", types(start(Favorite.class, new Intent()), R.id.recyclerFavorite));

        // With the admob ids chosen, every list drops its ad rows and shows the 24 maps alone.
        Ads.is_show_admob = true;
        assertEquals("m".repeat(24), types(start(MainActivity.class, new Intent()), R.id.recyclerMain));
        assertEquals("m".repeat(24), types(start(MapsActivity.class, new Intent()), R.id.recyclerMaps));
        assertEquals("m".repeat(24), types(start(Favorite.class, new Intent()), R.id.recyclerFavorite));
    }

    @Test
    public void favoritesShowOnlyFavouredMaps() {
        splash();
        // After a fresh splash no map is favoured, so the empty picture is shown and the list is
        // hidden.
        Favorite empty = start(Favorite.class, new Intent());
        assertEquals(View.VISIBLE, empty.findViewById(R.id.imgEmpty).getVisibility());
        assertEquals(View.GONE, empty.findViewById(R.id.recyclerFavorite).getVisibility());

        Common.favorite.addAll(List.of("5", "13"));
        Favorite favorite = start(Favorite.class, new Intent());
        assertEquals(View.GONE, favorite.findViewById(R.id.imgEmpty).getVisibility());
        // Two favourites give a leading ad and two maps; row 2 is the second map, id "13".
        assertEquals("Amm", types(favorite, R.id.recyclerFavorite));
        row(favorite, R.id.recyclerFavorite, 2).performClick();
        Intent detail = shadowOf(favorite).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("13", ((MapData) detail.getSerializableExtra("data")).getId());

        favorite.findViewById(R.id.imgBackMaps).performClick();
        // Back from Favorite sets result code 1, unlike DetailActivity's RESULT_OK.
        assertEquals(1, shadowOf(favorite).getResultCode());
    }

    @Test
    public void mapsOpenDetailAtOnceOrBehindTheRewardedGate() {
        splash();
        MapsActivity maps = start(MapsActivity.class, new Intent());
        View first = row(maps, R.id.recyclerMaps, 0);
        boolean direct = false;
        // Some taps open detail at once and some show DialogRewared; the loop keeps tapping until
        // both have happened, at most 60 times. getNextStartedActivity consumes each intent, so
        // every tap is judged on its own.
        for (int tries = 0; tries < 60 && (!direct || !(ShadowDialog.getLatestDialog() instanceof DialogRewared)); tries++) {
            first.performClick();
            Intent opened = shadowOf(maps).getNextStartedActivity();
            direct |= opened != null;
        }
        assertEquals(true, direct);
        DialogRewared gate = (DialogRewared) ShadowDialog.getLatestDialog();
        // No closes the gate without opening anything.
        gate.findViewById(R.id.relativeNo).performClick();
        idle();
        assertEquals(false, gate.isShowing());
        assertEquals(null, shadowOf(maps).getNextStartedActivity());

        gate.show();
        // Yes on the reopened gate opens detail for the tapped map, id "1".
        gate.findViewById(R.id.relativeYes).performClick();
        idle();
        Intent detail = shadowOf(maps).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", ((MapData) detail.getSerializableExtra("data")).getId());

        maps.findViewById(R.id.imgBackMaps).performClick();
        assertEquals(true, maps.isFinishing());
    }
}
