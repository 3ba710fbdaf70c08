/*
 * Static lists shared across screens: loaded maps and favorite entries.
 */
package com.solrevel.addons.mcpecentermaps.common;

import com.solrevel.addons.mcpecentermaps.ui.data.api.model.MapData;

import java.util.List;

public class Common {
    public static List<MapData> maps;
    public static List<String> favorite;
}
