package com.solrevel.addons.mcpecentermaps.utils;

import com.solrevel.addons.mcpecentermaps.common.AppConst;

import java.io.File;

public class FileUtils {
    /**
     * Makes AppConst.ROOT_FOLDER, where the map files are saved.
     */
    public static void createFolderIfNotExits() {
        File folder = new File(AppConst.ROOT_FOLDER);
        if (!folder.exists()) {
            folder.mkdirs();
        }
    }
}
