/*
 * A map record with an extra favorite flag. It is built either by copying a MapData's downloads,
 * id, title, images and text, or from a title alone, in which case the flag stays false.
 */
package com.solrevel.addons.mcpecentermaps.ui.data.api.model;

import java.io.Serializable;

public class MapsDataWithFavorite extends MapData implements Serializable {
    boolean favotite = false;

    public MapsDataWithFavorite(MapData mapData, boolean favotite) {
        super(mapData.getDownloads(), mapData.getId(), mapData.getTitle(), mapData.getImages(), mapData.getText());
        this.favotite = favotite;
    }

    public MapsDataWithFavorite(String title) {
        super(title);
    }

    public boolean isFavotite() {
        return favotite;
    }

    public void setFavotite(boolean favotite) {
        this.favotite = favotite;
    }
}
