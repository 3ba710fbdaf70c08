/*
 * Actions the detail screen forwards to its presenter. setMap has to come before the click
 * methods, and createFolderIfNotExits runs once storage permission has been granted.
 */
package com.solrevel.addons.mcpecentermaps.ui.detail;

import com.solrevel.addons.mcpecentermaps.base.MvpPresenter;
import com.solrevel.addons.mcpecentermaps.base.MvpView;
import com.solrevel.addons.mcpecentermaps.ui.data.api.model.MapData;

public interface IDetailPresenter<V extends MvpView> extends MvpPresenter<V> {
    void setMap(MapData map);
    void createFolderIfNotExits();
    boolean checkMinecraft(String packageName);
    void clickFavorite();
    void clickDownLoad(String fileName);
    void clickInstall(String fileName);
}
