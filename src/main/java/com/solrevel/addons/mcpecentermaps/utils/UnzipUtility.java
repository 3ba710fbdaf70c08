/*
 * Reads the zip once, entry by entry: directory entries become folders, and every other entry is
 * written into a file, replacing any file of that name. Any read or write error stops the
 * extraction and reaches the caller as an IOException.
 */
package com.solrevel.addons.mcpecentermaps.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class UnzipUtility {
    /**
     * Extracts every entry of the zip file into destDirectory, keeping the folders inside it.
     */
    public static void unzip(String zipFilePath, String destDirectory) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(zipFilePath))) {
            byte[] buffer = new byte[8192];
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                // Names resolve under destDirectory, so "world/level.dat" becomes
                // destDirectory/world/level.dat.
                File file = new File(destDirectory, entry.getName());
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                // Parent folders are made here because a zip may list a file without a separate
                // entry for its folder.
                file.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(file)) {
                    for (int n; (n = zip.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
            }
        }
    }
}
