/*
 * Shows the map list that the loading screen left in Common.maps and handles the side drawer's
 * about, favorite, rate and share actions. onCreate binds views, shows a native banner when
 * Ads.is_show_admob is set, opens the rating dialog and builds the list; with Admob off,
 * configMapList first inserts null entries among the maps. Opening a map or the favorites screen
 * may first show an interstitial behind a progress dialog, and the target screen opens whether the
 * ad closes or fails. Maps open with request code 0, and onActivityResult redraws the list on
 * return. When Ads.is_show_inter_back is set, back exits only after a second tap within two
 * seconds, with an interstitial.
 */
package com.solrevel.addons.mcpecentermaps.ui.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.ratedialog.RatingDialog;
import com.google.android.material.navigation.NavigationView;
import com.solrevel.addons.mcpecentermaps.R;
import com.solrevel.addons.mcpecentermaps.common.AppConst;
import com.solrevel.addons.mcpecentermaps.common.Common;
import com.solrevel.addons.mcpecentermaps.ui.data.api.model.MapData;
import com.solrevel.addons.mcpecentermaps.ui.detail.DetailActivity;
import com.solrevel.addons.mcpecentermaps.ui.dialog.DialogDownloading;
import com.solrevel.addons.mcpecentermaps.ui.main.adapter.AdapterMaps;
import com.solrevel.addons.mcpecentermaps.ui.wallpaper.Favorite;
import com.solrevel.addons.mcpecentermaps.utils.Ads;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, RatingDialog.RatingDialogInterFace {
    @BindView(R.id.frmAdsMain)
    FrameLayout frmAdsMain;
    private static final String TAG = "MainActivity";
    private AppBarConfiguration mAppBarConfiguration;
    @BindView(R.id.nav_view)
    NavigationView navView;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.imgMenuMain)
    ImageView imgMenuMain;
    /**
     * Time of the last back press that showed the exit toast; 0 until the first one.
     */
    private long mBackPressed;
    /**
     * Window in milliseconds within which a second back press exits.
     */
    private static final int TIME_INTERVAL = 2000;

    @BindView(R.id.recyclerMain)
    RecyclerView recyclerMain;
    /**
     * Raw list shared with AdapterMaps, holding MapData items and, when configMapList runs, null
     * entries; clicks index into it directly.
     */
    List maps;
    AdapterMaps adapterMaps;
    DialogDownloading  dialogDownloading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        initAds();
        initRate();
        // One progress dialog reused for every ad shown from list and favorite clicks.
        dialogDownloading = new DialogDownloading(this,false);

        NavigationView navigationView = findViewById(R.id.nav_view);
        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        mAppBarConfiguration = new AppBarConfiguration.Builder(
                R.id.rate, R.id.share,
                R.id.favorite, R.id.about)
                .setDrawerLayout(drawerLayout)
                .build();
        navigationView.setNavigationItemSelectedListener(this::onNavigationItemSelected);
        navigationView.setItemIconTintList(null);
        View headerLayout = navigationView.getHeaderView(0);
        FrameLayout frmAdsNav = headerLayout.findViewById(R.id.frmAdsNav);
        // Must exist before initRecyclerView, which copies Common.maps into it.
        maps = new ArrayList();
        initRecyclerView();
    }

    /**
     * Shows the rating dialog on every creation of this activity, not only from the drawer.
     */
    private void initRate() {
         rateManual(this);
    }

    /**
     * Computes the slots first and inserts afterwards; each earlier insertion shifts later items
     * by one, so slot k, counting from 0, is 5·(k+1)+k. For 12 maps the slots are 5 and 11, so
     * nulls land after the 5th and 10th maps. The bound uses the size before insertion, so 10 maps
     * get one null and 5 or fewer get none.
     */
    private void configMapList() {
        List<Integer> adPositions = new ArrayList<>();
        int count = 0;
        for (int i = 5; i < maps.size(); i += 5) {
            adPositions.add(i + count);
            count++;
        }
        Log.e(TAG, "configMapList:  " + adPositions.size());
        for (int i : adPositions
        ) {
            maps.add(i, null);
        }

    }

    private void initRecyclerView() {
        // Copies the shared references so the null inserts below leave Common.maps itself
        // unchanged.
        maps.addAll(Common.maps);
        if (!Ads.is_show_admob) {
            configMapList();
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        adapterMaps = new AdapterMaps(this, maps);
        recyclerMain.setHasFixedSize(true);
        recyclerMain.setLayoutManager(linearLayoutManager);
        // The position is used as an index into maps, so it must match the adapter's row order
        // over the same list.
        adapterMaps.setOnItemClick((position) -> {
            Intent intent = new Intent(this, DetailActivity.class);
            intent.putExtra("data", (MapData) maps.get(position));

                    // An interstitial is tried only when Admob is on and
                    // AppConst.getRandom(Ads.ads_click_main_percents) returns true; either
                    // callback hides the dialog and starts DetailActivity with request code 0, so
                    // the map opens even if the ad fails.
                    if (AppConst.getRandom(Ads.ads_click_main_percents) && Ads.is_show_admob) {
                        dialogDownloading.show();

                        Ads.getInstance(this).inter(new Ads.CallBackInter() {
                            @Override
                            public void adClose() {
                                startActivityForResult(intent,0);
                                dialogDownloading.hide();
                            }

                            @Override
                            public void adLoadFailed(int errorCode) {
                                dialogDownloading.hide();
                                startActivityForResult(intent,0);
                            }
                        });
                    } else {

                        startActivityForResult(intent,0);
                    }

        });

        recyclerMain.setAdapter(adapterMaps);
    }

    private void initAds() {
        // The native banner goes into frmAdsMain only with Admob on; otherwise the frame stays
        // empty.
        if (Ads.is_show_admob) {
            Ads.getInstance(this).bannerNative(frmAdsMain, Ads.AdsSize.LARGE);
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }


    @Override
    public boolean onSupportNavigateUp() {
        return true;
    }

    @OnClick(R.id.imgMenuMain)
    public void onViewClicked(View view) {

        // Both onViewClicked overloads are bound to imgMenuMain; this one opens the drawer from
        // the start edge.
        if (view.getId() == R.id.imgMenuMain) {
            drawerLayout.openDrawer(Gravity.START);
        }


    }

    /**
     * Each listed item closes the drawer after its action, and true is returned for any item,
     * including ids not listed, so the platform shows it as selected.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.about:
                showDialog();
                drawerLayout.closeDrawer(Gravity.START);
                break;
            case R.id.favorite:

                openFavorite();
                drawerLayout.closeDrawer(Gravity.START);

                break;
            case R.id.rate:
                rateManual(this);
                drawerLayout.closeDrawer(Gravity.START);
                break;
            case R.id.share:
                shareApp();
                drawerLayout.closeDrawer(Gravity.START);
                break;
        }
        return true;
    }

    /**
     * Uses the same ad check as a list click: the progress dialog covers the wait, and Favorite
     * opens after the ad closes or fails to load.
     */
    private void openFavorite() {
        if (AppConst.getRandom(Ads.ads_click_main_percents) && Ads.is_show_admob) {
            dialogDownloading.show();
            Ads.getInstance(this).inter(new Ads.CallBackInter() {
                @Override
                public void adClose() {
                    dialogDownloading.hide();
                    startActivity(new Intent(MainActivity.this, Favorite.class));
                }

                @Override
                public void adLoadFailed(int errorCode) {
                    dialogDownloading.hide();
                    startActivity(new Intent(MainActivity.this, Favorite.class));
                }
            });
        } else {
            startActivity(new Intent(this, Favorite.class));
        }
    }


    /**
     * Empty second handler for the same view; the binding calls it right after the View overload
     * on each click.
     */
    @OnClick(R.id.imgMenuMain)
    public void onViewClicked() {
    }
    /**
     * The listener is this activity, so the dialog's callbacks land in onRatingChanged, onDismiss
     * and onSubmit.
     */
    void rateManual(Context context) {

        RatingDialog ratingDialog = new RatingDialog(context);

        ratingDialog.setRatingDialogListener(this);
        ratingDialog.showDialog();
    }
    @Override
    public void onRatingChanged(float rating) {

    }

    @Override
    public void onDismiss() {

    }
    @Override
    public void onSubmit(float star) {
        // Only ratings above 3, such as 4 or 5, open the store listing; 3 or below do nothing
        // further.
        if (star > 3) {


            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.solrevel.addons.mcpecentermaps");
            Intent storeIntent = new Intent(Intent.ACTION_VIEW, uri);
            storeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(storeIntent);
        }
    }
    /**
     * Offers the app's store link as plain text through the system chooser titled "Share using".
     */
    public void shareApp() {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.solrevel.addons.mcpecentermaps");
        sendIntent.setType("text/plain");
        startActivity(Intent.createChooser(sendIntent, "Share using"));

    }

    /**
     * Builds the about dialog from dialog_about and sets its version text to a fixed "5.0". The
     * window background is made transparent, so only the layout's own background shows, and back
     * can cancel the dialog.
     */
    public void showDialog() {
        LayoutInflater inflater = getLayoutInflater();
        View dialogLayout = inflater.inflate(R.layout.dialog_about, null);
        TextView txtVersion = dialogLayout.findViewById(R.id.txtVersion);
        txtVersion.setText("5.0");
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setView(dialogLayout);
        builder.setCancelable(true);
        AlertDialog alertDialog = builder.create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();
    }

    /**
     * Without Ads.is_show_inter_back, back finishes at once. With it, a first press shows a toast
     * and records the time. A second press within 2000 ms shows an "Exiting..." dialog and an
     * interstitial, and the activity finishes one second after the ad closes or fails to load.
     */
    @Override
    public void onBackPressed() {
        if (Ads.is_show_inter_back) {
            if (mBackPressed + TIME_INTERVAL > System.currentTimeMillis()) {
                DialogDownloading dialogDownloading = new DialogDownloading(this,false,"Exiting...");
                dialogDownloading.show();
                Ads.getInstance(this).inter(new Ads.CallBackInter() {
                    @Override
                    public void adClose() {
                        dialogDownloading.hide();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 1000);
                    }

                    @Override
                    public void adLoadFailed(int errorCode) {
                        dialogDownloading.hide();

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 1000);
                    }
                },true);

                // Returning here skips updating mBackPressed, so the exit window stays measured
                // from the earlier press.
                return;
            } else {
                Toast.makeText(getBaseContext(), "Tap back button in order to exit", Toast.LENGTH_SHORT).show();
            }

            mBackPressed = System.currentTimeMillis();
        } else {
            finish();
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the one used for DetailActivity, so every return from a map redraws
        // all rows, whatever the result code.
        if (requestCode == 0) {
            adapterMaps.notifyDataSetChanged();
        }
    }
}
