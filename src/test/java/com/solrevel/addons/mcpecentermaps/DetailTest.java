/*
 * Opens DetailActivity for a map taken from Common.maps and passed as the "data" extra, after
 * splash has loaded the data and storage permissions have been granted. The helpers reach the
 * first download row of recyclerDetail, whose button reads Download or Install; each click then
 * runs the main looper through its posted work. The tests cover the screen and its folder
 * clearing, the favourite heart and how it persists, downloading behind the game check, a failed
 * download, and installing through a content uri.
 */
package com.solrevel.addons.mcpecentermaps;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.solrevel.addons.mcpecentermaps.common.AppConst;
import com.solrevel.addons.mcpecentermaps.common.Common;
import com.solrevel.addons.mcpecentermaps.ui.detail.DetailActivity;
import com.solrevel.addons.mcpecentermaps.ui.main.MainActivity;
import com.solrevel.addons.mcpecentermaps.utils.SharedPrefsUtils;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class DetailTest extends AppTest {
    Application app;

    @Before
    public void mapsAndStorage() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // This runs before every test, so Common.maps is filled by the time detail indexes it.
        splash();
    }

    private DetailActivity detail(int map) {
        // Index 0 is "Sample map 1", with id "1" and file map1.mcworld; index 1 points at a file
        // the server does not have.
        Intent intent = new Intent(app, DetailActivity.class).putExtra("data", Common.maps.get(map));
        return start(DetailActivity.class, intent);
    }

    private static TextView button(Activity detail) {
        // row scrolls the position into view first, so the view holder exists before its button is
        // looked up.
        return row(detail, R.id.recyclerDetail, 0).findViewById(R.id.txtButtonTitle);
    }

    private static void click(Activity detail) {
        row(detail, R.id.recyclerDetail, 0).findViewById(R.id.relativeButtonDownload).performClick();
        idle();
    }

    private void installGame() {
        // Only the MINECRAFT_PRE package is ever added here; these tests never install the trial
        // edition.
        shadowOf(app.getPackageManager()).addPackage(AppConst.MINECRAFT_PRE);
    }

    @Test
    public void detailShowsTheMapAndEmptiesTheFolder() throws Exception {
        // A file placed in ROOT_FOLDER before the screen opens shows that the screen empties the
        // folder but keeps the folder itself.
        File stray = new File(AppConst.ROOT_FOLDER, "old.mcworld");
        stray.getParentFile().mkdirs();
        assertTrue(stray.createNewFile());
        DetailActivity detail = detail(0);
        assertEquals("Sample map 1", ((TextView) detail.findViewById(R.id.txtTitle)).getText().toString());
        assertEquals(1, ((ViewFlipper) detail.findViewById(R.id.fliperImage)).getChildCount());
        assertEquals("World", ((TextView) row(detail, R.id.recyclerDetail, 0).findViewById(R.id.txtTitleItemDetail)).getText().toString());
        assertEquals("Download", button(detail).getText().toString());
        assertEquals(View.GONE, detail.findViewById(R.id.frmAdsDetail).getVisibility());
        assertTrue(new File(AppConst.ROOT_FOLDER).isDirectory());
        assertFalse(stray.exists());

        detail.findViewById(R.id.imgBackDetail).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void heartTogglesSavesAndSurvivesARestart() {
        DetailActivity detail = detail(0);
        View heart = detail.findViewById(R.id.imgFavoriteDetail);
        heart.performClick();
        assertEquals(List.of("1"), Common.favorite);
        assertEquals("[\"1\"]", SharedPrefsUtils.getInstance(app).getString("favorite_heart"));
        // Butterknife's debouncing listener ignores clicks until its posted re-enable runs, so
        // idling between taps lets each tap count; three taps leave the map favoured.
        idle();
        heart.performClick();
        assertEquals("[]", SharedPrefsUtils.getInstance(app).getString("favorite_heart"));
        idle();
        heart.performClick();

        // Clearing the in-memory list makes the restarted app read the favourites back from
        // preferences; row 0 of MainActivity must then show the filled heart.
        Common.favorite = null;
        MainActivity main = start(MainActivity.class, splash());
        assertEquals(List.of("1"), Common.favorite);
        assertEquals(MainTest.drawable(main, R.drawable.favorite_heart), MainTest.heart(row(main, R.id.recyclerMain, 0)));
    }

    @Test
    public void downloadNeedsTheGameThenSavesTheFile() throws Exception {
        DetailActivity detail = detail(0);
        // Without the game the click only shows a toast, and no download starts.
        click(detail);
        assertEquals("You must install Minecraft", ShadowToast.getTextOfLatestToast());

        installGame();
        click(detail);
        Screens.waitFor(() -> ShadowToast.showedToast("Download file success"));
        // The progress dialog's text has reached "100%" once the file is complete.
        assertEquals("100%", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txtProgressLoading)).getText().toString());
        // The saved file must match the server's copy byte for byte.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/www/minecraft-mod/addons/1/map1.mcworld")),
                Files.readAllBytes(Paths.get(AppConst.ROOT_FOLDER, "map1.mcworld")));
        Screens.waitFor(() -> button(detail).getText().toString().equals("Install"));
    }

    @Test
    public void downloadOfAMissingFileFails() {
        installGame();
        DetailActivity detail = detail(1);
        click(detail);
        Screens.waitFor(() -> ShadowToast.showedToast("Download data failed"));
        // A failed download leaves no file behind, so the button still reads Download.
        assertFalse(new File(AppConst.ROOT_FOLDER, "map5.mcworld").exists());
        assertEquals("Download", button(detail).getText().toString());
    }

    @Test
    public void installOpensTheFileThroughTheProvider() throws Exception {
        DetailActivity detail = detail(0);
        // Writing map1.mcworld beforehand turns the click into an install instead of a download.
        Files.write(Paths.get(AppConst.ROOT_FOLDER, "map1.mcworld"), new byte[] {1});
        click(detail);
        assertEquals("You must install Minecraft", ShadowToast.getTextOfLatestToast());

        installGame();
        click(detail);
        Intent view = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("content://com.solrevel.addons.mcpecentermaps/maps/map1.mcworld", view.getDataString());
        assertEquals("application/octet-stream", view.getType());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }
}
