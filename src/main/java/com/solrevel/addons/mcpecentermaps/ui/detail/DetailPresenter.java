/*
 * Carries out the detail screen's actions for one map: toggling its id in the shared favorite list
 * and saving that list, downloading a chosen file into the app's root folder, and handing a
 * downloaded file to another app to open. setMap must be called before any click handler, since
 * each one reads the map id. When the Ads flag is on, download and install first run an
 * interstitial and continue after it either closes or fails to load. onDetact cancels a running
 * download before the view is detached.
 */
package com.solrevel.addons.mcpecentermaps.ui.detail;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.solrevel.addons.mcpecentermaps.base.BasePresenter;
import com.solrevel.addons.mcpecentermaps.common.AppConst;
import com.solrevel.addons.mcpecentermaps.common.Common;
import com.solrevel.addons.mcpecentermaps.ui.data.AppDataHelper;
import com.solrevel.addons.mcpecentermaps.ui.data.IAppDataHelper;
import com.solrevel.addons.mcpecentermaps.ui.data.api.IApiHelper;
import com.solrevel.addons.mcpecentermaps.ui.data.api.model.MapData;
import com.solrevel.addons.mcpecentermaps.ui.dialog.DialogDownloading;
import com.solrevel.addons.mcpecentermaps.utils.Ads;
import com.solrevel.addons.mcpecentermaps.utils.DownloadFile;
import com.solrevel.addons.mcpecentermaps.utils.FileUtils;
import com.solrevel.addons.mcpecentermaps.utils.UnzipUtility;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Random;

public class DetailPresenter<V extends IDetailView> extends BasePresenter<V> implements IDetailPresenter<V> {
    /**
     * Set through setMap; it supplies the id used both in favorites and in download paths.
     */
    MapData map;
    IAppDataHelper appDataHelper;
    Activity activity;
    DownloadFile downloadFile;
    /**
     * Both dialogs are created here and replaced with fresh instances each time show runs, so hide
     * always dismisses the one most recently shown.
     */
    DialogDownloading dialogDownloadingProgress;
    DialogDownloading dialogDownloading;

    public DetailPresenter(Activity activity){
        this.activity = activity;
        appDataHelper = AppDataHelper.getInstance(activity);
        dialogDownloadingProgress = new DialogDownloading(activity,true);
        dialogDownloading = new DialogDownloading(activity,false);
    }
    @Override
    public void setMap(MapData map) {
        this.map = map;
    }
    /**
     * Answers whether the file exists in a folder named after the package under the external
     * storage root. Without permission it requests it and returns false, so a false result can
     * also mean that permission is missing.
     */
    public Boolean checkFileExit(String fileName) {
        if (view.checkStoragePermission()) {
            String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
            File file = new File(rootPath + "/com.solrevel.addons.mcpecentermaps/" + fileName);
            return file.exists();
        } else {
            view.requestStoragePermission();
            return false;
        }
    }

    @Override
    public void createFolderIfNotExits() {
        FileUtils.createFolderIfNotExits();
        // clear downloaded files when ads are disabled
        if(!Ads.is_show_admob){
            File files[] = new File(AppConst.ROOT_FOLDER).listFiles();
            for(File file: files){
                file.delete();
            }
        }
    }

    @Override
    public boolean checkMinecraft(String packageName) {
        // Passes the caller's package name to AppConst; the download and install paths in this
        // class pass an empty string.
        return AppConst.checkMinecraft(activity, packageName);
    }

    @Override
    public void clickFavorite() {
        // Toggles by membership: the icon is updated first, then the id is added to or removed
        // from the shared list, and the entire list is saved. For example, with the list [a, b]
        // and map id b, the list becomes [a] and the heart is drawn empty.
        if (!Common.favorite.contains(map.getId())) {
            view.upDateFavorite(true);
            Common.favorite.add(map.getId());
            // The save result is ignored; the in-memory list already holds the change in either
            // case.
            appDataHelper.setFavorite(new IApiHelper.CallBackData<List<String>>() {
                @Override
                public void onSuccess(List<String> o) {
                }
                @Override
                public void onFailed(String msg) {
                }
            },Common.favorite);
        } else {
            view.upDateFavorite(false);
            // Removes the first equal entry; since adding is guarded by contains, toggling from
            // here keeps at most one copy of the id.
            Common.favorite.remove(map.getId());
            appDataHelper.setFavorite(new IApiHelper.CallBackData<List<String>>() {
                @Override
                public void onSuccess(List<String> o) {
                }

                @Override
                public void onFailed(String msg) {

                }
            },Common.favorite);
        }
    }


    @Override
    public void clickDownLoad(String fileName) {
        // With ads on, the download waits for the interstitial and starts after it closes or fails
        // to load, so an ad that fails to load still leads to the download.
        if(Ads.is_show_admob) {
            Ads.getInstance(activity).inter(new Ads.CallBackInter() {
                @Override
                public void adClose() {
                    download(fileName);
                }

                @Override
                public void adLoadFailed(int errorCode) {
                    download(fileName);
                }
            });
        }else{
            download(fileName);
        }
    }

    private void download(String fileName) {
        // Nothing is downloaded unless the Minecraft check passes; in that case the user gets a
        // toast instead.
        if (checkMinecraft("")) {
            // A new progress dialog is shown starting at "0", and each progress string reported by
            // DownloadFile is passed on to it.
            show(true);
            downloadFile = new DownloadFile(activity);
            downloadFile.setCallBack(new DownloadFile.DownloadCallBack() {
                @Override
                public void onProfressUpdate(String s) {
                    dialogDownloadingProgress.setProgressLoading(s);
                }

                @Override
                public void onPostExcute(Object o) {
                    hide(true);
                    // A null result is treated as failure; the list is refreshed in both branches.
                    if (o == null) {
                        view.showMessage("Download data failed");
                        view.showMessage("Please try again");
                        view.updateListdownloads();
                    } else {
                        view.updateListdownloads();
                        view.showMessage("Download file success");
                        //show ads
                        if(!Ads.is_show_admob) {
                            // nextInt(100) returns 0 to 99, and only 0 to 49 pass, so about half
                            // of the successful downloads reach this branch.
                            if (new Random().nextInt(100) < 50) {
                                Ads.getInstance(activity).inter(new Ads.CallBackInter() {
                                    @Override
                                    public void adClose() {

                                    }

                                    @Override
                                    public void adLoadFailed(int errorCode) {

                                    }
                                });
                            }
                        }
                    }
                }
            });
            // The source is the map's remote folder plus the file name; the target is the same
            // file name under ROOT_FOLDER, which is where installPack later looks for it.
            String url = "https://files.example/minecraft-mod/addons/"+map.getId()+"/"+fileName;
            Log.e(TAG, "clickDownLoad: "+url);
            // The task is kept in a field so onDetact can cancel it if the screen is torn down in
            // the middle of a download.
            downloadFile.execute(url, AppConst.ROOT_FOLDER + "/" + fileName);
        } else {
            view.showMessage("You must install Minecraft");
        }
    }

    /**
     * true selects the download dialog with a progress value; false selects the plain waiting
     * dialog used before install.
     */
    private void show(boolean isProgress){
        if(isProgress){
            dialogDownloadingProgress = new DialogDownloading(activity,true);
            dialogDownloadingProgress.show();
            dialogDownloadingProgress.setProgressLoading("0");
        }else{
            dialogDownloading = new DialogDownloading(activity,false);
            dialogDownloading.show();
        }
    }
    private void hide(boolean isProgress){
        if(isProgress) {
            dialogDownloadingProgress.dismiss();
        }else{
            dialogDownloading.dismiss();
        }
    }
    @Override
    public void clickInstall(String fileName) {
        // With ads on, the plain dialog covers the wait for the interstitial; both outcomes close
        // it and hide the progress dialog before the file is opened.
        if(Ads.is_show_admob) {
            show(false);
            Ads.getInstance(activity).inter(new Ads.CallBackInter() {
                @Override
                public void adClose() {
                    hide(false);
                    dialogDownloadingProgress.hide();
                    installPack(fileName);
                }

                @Override
                public void adLoadFailed(int errorCode) {
                    hide(false);
                    dialogDownloadingProgress.hide();
                    installPack(fileName);
                }
            });
        }else{
            installPack(fileName);
        }
    }

    private void installPack(String fileName) {
        // Opens the file in ROOT_FOLDER under the same name that the download wrote it to.
        if (checkMinecraft("")) {
            open_file(AppConst.ROOT_FOLDER + "/" + fileName);
        } else {
            view.showMessage("You must install Minecraft");
        }
    }

    private void open_file(String fileName) {
        File file = new File(fileName);
        // The file is exposed as a content URI from the FileProvider with this authority; the
        // string must match a provider declared for the app, or getUriForFile throws
        // IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(
                activity,
                "com.solrevel.addons.mcpecentermaps",
                file);

        // The MIME type comes from the content resolver, so the system picks an app registered for
        // that type, and the read grant lets that app open the URI. If no app handles the type,
        // startActivity throws ActivityNotFoundException.
        String str = activity.getContentResolver().getType(uri);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, str);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(intent);

    }


    private void unZipToTemplate(String fileName) {
        show(false);
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... voids) {
                try {
                    UnzipUtility.unzip(AppConst.ROOT_FOLDER + "/" + fileName, AppConst.ROOT_FOLDER_MINECRAFT(activity) + "/world_templates/" + getFolderName(fileName));
                    return AppConst.ROOT_FOLDER_MINECRAFT(activity) + "/world_templates/" + getFolderName(fileName);
                } catch (IOException e) {
                    e.printStackTrace();
                    Log.e(TAG, "unZipToTemplate: " + e);
                    return null;
                }
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                hide(false);
                if (s != null) {
                    view.showMessage("Installed please reopen minecraft");
                    //show ads
                    if(!Ads.is_show_admob) {
                        if (AppConst.getRandom(50)) {
                            Ads.getInstance(activity).inter(new Ads.CallBackInter() {
                                @Override
                                public void adClose() {

                                }

                                @Override
                                public void adLoadFailed(int errorCode) {

                                }
                            });
                        }
                    }
                } else {
                    view.showMessage("Can not install please try again");
                }
            }
        }.execute();

    }

    private void unZipToWorld(String fileName) {
        show(false);
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... voids) {
                try {
                    UnzipUtility.unzip(AppConst.ROOT_FOLDER + "/" + fileName, AppConst.ROOT_FOLDER_MINECRAFT(activity) + "/minecraftWorlds/" + getFolderName(fileName));
                    return AppConst.ROOT_FOLDER_MINECRAFT(activity) + "/minecraftWorlds/" + getFolderName(fileName);
                } catch (IOException e) {
                    e.printStackTrace();
                    Log.e(TAG, "unZipToWorld: " + e);
                    return null;
                }
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                hide(false);
                if (s != null) {
                    view.showMessage("Installed please reopen minecraft");
                    //show ads
                    if(!Ads.is_show_admob) {
                        if (AppConst.getRandom(50)) {
                            Ads.getInstance(activity).inter(new Ads.CallBackInter() {
                                @Override
                                public void adClose() {

                                }
                                @Override
                                public void adLoadFailed(int errorCode) {
                                }
                            });
                        }
                    }
                } else {
                    view.showMessage("Can not install please try again");
                }
            }
        }.execute();

    }

    private String getRandomName() {
        String result = "";
        for (int i = 0; i < 16; i++) {
            result = result + new Random().nextInt(9);
        }
        return result;
    }

    /**
     * Cuts the name at its first dot: "castle.mcworld" gives "castle" and "a.b.zip" gives "a". A
     * name with no dot makes indexOf return -1, and substring then throws.
     */
    private String getFolderName(String fileName) {
        return fileName.substring(0, fileName.indexOf("."));
    }

    private static final String TAG = "DetailPresenter";

    /**
     * Cancels any running download, with interruption allowed, and drops the reference before the
     * base class detaches the view.
     */
    @Override
    public void onDetact() {
        if (downloadFile != null) {
            downloadFile.cancel(true);
            downloadFile = null;
        }
        super.onDetact();
    }
}
