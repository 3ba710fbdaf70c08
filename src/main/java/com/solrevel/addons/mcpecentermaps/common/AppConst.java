/*
 * Holds app-wide constants and helpers that locate the game's data folder under external storage
 * and make random percentage checks. The folder is picked by asking the PackageManager which of
 * two package names is installed.
 */
package com.solrevel.addons.mcpecentermaps.common;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Environment;

import java.util.Random;

public class AppConst
{
    //API
    public static final String API_ROOT = "https://cdn.example/minecraft-mod";
    /**
     * Built once when the class loads, from the external storage root.
     */
    public static final String ROOT_FOLDER = Environment.getExternalStorageDirectory().getAbsolutePath() + "/com.solrevel.addons.mcpecentermaps";
    public static final String API_ADS = "https://raw.githubusercontent.com/sample-owner/sample-repo/master/api_ads.json" ;
    public static final String MINECRAFT_PRE = "com.mojang.minecraftpe";
    public static final String MINECRAFT_TRY = "com.mojang.minecrafttrialpe";
    public static String folderPath = "";

    /**
     * True with probability percentage/100: nextInt(100) yields 0..99, so 30 gives true for 30 of
     * 100 values; 0 or less is never true, 100 or more always is.
     */
    public static boolean getRandom(int percentage) {
        return new Random().nextInt(100) < percentage;
    }

    public static final String ROOT_FOLDER_MINECRAFT(Activity activity)
    {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + getFolder(activity);
    }
    /**
     * Prefers the full package, then the trial one; with neither installed it falls back to the
     * full package's folder.
     */
    private static String getFolder(Activity activity){
        if(checkMinecraft(activity,MINECRAFT_PRE)) {
            return "/games/com.mojang";
        }else if (checkMinecraft(activity,MINECRAFT_TRY)) {
            return "/games/com.mojang.trial";
        }else {
            return "/games/com.mojang";
        }
    }

    public static boolean checkMinecraft(Activity activity, String packageName){
        // An empty name means either package counts.
        if(packageName.isEmpty()){
          return checkMinecraft(activity,MINECRAFT_PRE) || checkMinecraft(activity,MINECRAFT_TRY) ;
        } else {
            PackageManager packageManager = activity.getPackageManager();
            try {
                packageManager.getPackageInfo(packageName, 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }
    }
}
