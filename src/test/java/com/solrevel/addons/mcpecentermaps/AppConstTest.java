/*
 * Walks the package manager through three states on one activity: no game, the trial edition
 * alone, then the trial together with MINECRAFT_PRE. After each step it checks what checkMinecraft
 * reports and which folder ROOT_FOLDER_MINECRAFT names.
 */
package com.solrevel.addons.mcpecentermaps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;

import com.solrevel.addons.mcpecentermaps.common.AppConst;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AppConstTest extends AppTest {
    @Test
    public void checkMinecraftTakesEitherEditionAndPicksItsFolder() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        String storage = Environment.getExternalStorageDirectory().getAbsolutePath();
        assertFalse(AppConst.checkMinecraft(activity, ""));
        assertEquals(storage + "/games/com.mojang", AppConst.ROOT_FOLDER_MINECRAFT(activity));

        // With only the trial installed, the "" query finds a game but the MINECRAFT_PRE query
        // does not, and the folder moves to com.mojang.trial.
        shadowOf(activity.getPackageManager()).addPackage(AppConst.MINECRAFT_TRY);
        assertTrue(AppConst.checkMinecraft(activity, ""));
        assertFalse(AppConst.checkMinecraft(activity, AppConst.MINECRAFT_PRE));
        assertEquals(storage + "/games/com.mojang.trial", AppConst.ROOT_FOLDER_MINECRAFT(activity));

        // Once MINECRAFT_PRE is installed as well, the folder returns to com.mojang even though
        // the trial is still there.
        shadowOf(activity.getPackageManager()).addPackage(AppConst.MINECRAFT_PRE);
        assertTrue(AppConst.checkMinecraft(activity, AppConst.MINECRAFT_PRE));
        assertEquals(storage + "/games/com.mojang", AppConst.ROOT_FOLDER_MINECRAFT(activity));
    }
}
