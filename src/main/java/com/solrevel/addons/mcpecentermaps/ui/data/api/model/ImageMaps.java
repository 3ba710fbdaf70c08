package com.solrevel.addons.mcpecentermaps.ui.data.api.model;

import java.io.Serializable;

/**
 * One picture of a map; url is relative to the map's folder on the image hosts.
 */
public class ImageMaps implements Serializable {
    String url;

    public String getUrl() {
        return url;
    }
}
