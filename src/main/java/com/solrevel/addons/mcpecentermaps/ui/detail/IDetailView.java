/*
 * Contract for the detail screen's view: storage permission request and check, favorite state, and
 * refreshing the download list.
 */
package com.solrevel.addons.mcpecentermaps.ui.detail;

import com.solrevel.addons.mcpecentermaps.base.MvpView;

public interface IDetailView extends MvpView {
    void requestStoragePermission();

    boolean checkStoragePermission();

    void upDateFavorite(boolean check);

    void updateListdownloads();
}
