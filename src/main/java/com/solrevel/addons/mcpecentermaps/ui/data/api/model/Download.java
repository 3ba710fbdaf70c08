package com.solrevel.addons.mcpecentermaps.ui.data.api.model;

import java.io.Serializable;

/**
 * One file of a map: its title and its url, relative to the map's folder on the file host.
 */
public class Download implements Serializable {
    String title;
    String url;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
