/*
 * Carries one map's fields and hands them out through getters only; nothing here changes them
 * after construction. Being Serializable lets a whole map, with its download and image lists, ride
 * in an Intent extra.
 */
package com.solrevel.addons.mcpecentermaps.ui.data.api.model;

import java.io.Serializable;
import java.util.List;

/**
 * One map of maps.json, as Gson reads it: the files to download, its id, title, images and text.
 */
public class MapData implements Serializable {
    List<Download> downloads;
    String id;
    String title;
    List<ImageMaps> images;
    String text;

    public MapData(List<Download> downloads, String id, String title, List<ImageMaps> images, String text) {
        this.downloads = downloads;
        this.id = id;
        this.title = title;
        this.images = images;
        this.text = text;
    }

    /**
     * Sets the title alone; downloads, id, images and text stay null, so callers of their getters
     * must allow for null.
     */
    public MapData(String title) {
        this.title = title;
    }

    public List<Download> getDownloads() {
        return downloads;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public List<ImageMaps> getImages() {
        return images;
    }

    public String getText() {
        return text;
    }
}
