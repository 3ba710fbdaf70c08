/*
 * Lists the maps whose ids are in Common.favorite, shows an empty-state image when there are none,
 * and opens DetailActivity for a tapped entry. onCreate binds the views and builds the adapter and
 * first list through initRecyclerView, then shows a banner ad or hides its frame depending on
 * is_show_admob. configMapList rebuilds the list from Common.maps on each call, including after
 * returning from the detail screen, so the list follows any change made to Common.favorite in the
 * meantime. Leaving with back sets result code 1.
 */
package com.solrevel.addons.mcpecentermaps.ui.wallpaper;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrevel.addons.mcpecentermaps.R;
import com.solrevel.addons.mcpecentermaps.common.AppConst;
import com.solrevel.addons.mcpecentermaps.common.Common;
import com.solrevel.addons.mcpecentermaps.ui.data.api.model.MapData;
import com.solrevel.addons.mcpecentermaps.ui.detail.DetailActivity;
import com.solrevel.addons.mcpecentermaps.ui.dialog.DialogDownloading;
import com.solrevel.addons.mcpecentermaps.ui.main.adapter.AdapterMaps;
import com.solrevel.addons.mcpecentermaps.utils.Ads;

import java.util.ArrayList;
import java.util.List;

public class Favorite extends AppCompatActivity {
    @BindView(R.id.ftmAdsFavorite)
    FrameLayout ftmAdsFavorite;
    @BindView(R.id.imgEmpty)
    ImageView imgEmpty;
    DialogDownloading dialogDownloading;
    /**
     * Replaced by a new list on each configMapList call; click positions index whichever list is
     * current.
     */
    List maps;
    @BindView(R.id.recyclerFavorite)
    RecyclerView recyclerFavorite;
    @BindView(R.id.imgBackMaps)
    ImageView imgBackMaps;

    AdapterMaps adapterFavotite;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite_activity);
        ButterKnife.bind(this);
        initRecyclerView();
        dialogDownloading = new DialogDownloading(Favorite.this, false);
        if (Ads.is_show_admob) {
            Ads.getInstance(Favorite.this).bannerNative(ftmAdsFavorite, Ads.AdsSize.BANNER);
        } else {
            ftmAdsFavorite.setVisibility(View.GONE);
        }
    }

    private void initRecyclerView() {
        maps = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(Favorite.this);
        adapterFavotite = new AdapterMaps(Favorite.this, maps);
        recyclerFavorite.setHasFixedSize(true);
        recyclerFavorite.setLayoutManager(layoutManager);
        adapterFavotite.setOnItemClick(position -> {
            Intent intent = new Intent(Favorite.this, DetailActivity.class);
            intent.putExtra("data", (MapData) maps.get(position));
            // An interstitial comes first only when getRandom(ads_click_main_percents) returns
            // true and is_show_admob is set. The detail screen opens whether the ad closes or
            // fails to load.
            if (AppConst.getRandom(Ads.ads_click_main_percents) && Ads.is_show_admob) {
                dialogDownloading.show();
                Ads.getInstance(Favorite.this).inter(new Ads.CallBackInter() {
                    @Override
                    public void adClose() {
                        startActivityForResult(intent, 0);
                        dialogDownloading.hide();
                    }

                    @Override
                    public void adLoadFailed(int ex) {
                        dialogDownloading.hide();
                        startActivityForResult(intent, 0);
                    }
                });
            } else {
                startActivityForResult(intent, 0);
            }
        });
        recyclerFavorite.setAdapter(adapterFavotite);

        // Must run after the adapter exists, because configMapList passes the new list to
        // adapterFavotite.
        configMapList();

    }

    private void configMapList() {
        // Built from scratch and kept in Common.maps order, holding each map whose id is in
        // Common.favorite.
        maps = new ArrayList<>();
        for (MapData mapData : Common.maps) {
            if (Common.favorite.contains(mapData.getId())) {
                maps.add(mapData);
            }
        }
        // With no favourites, the empty image replaces the list view and no ad slots are added.
        if (maps.isEmpty()) {
            recyclerFavorite.setVisibility(View.GONE);
            imgEmpty.setVisibility(View.VISIBLE);
        } else {
            // The adapter keeps this same list object, so the null slots inserted below become
            // part of what it shows.
            adapterFavotite.setMaps(maps);
            recyclerFavorite.setVisibility(View.VISIBLE);
            imgEmpty.setVisibility(View.GONE);

            if (!Ads.is_show_admob) {
                // Insert a null placeholder (ad slot) before every 6 maps
                List<Integer> adPositions = new ArrayList<>();
                int n = 6;
                // Starting at 0 puts a slot at the very top. With 8 favourites the indexes are 0
                // and 7 (6 plus one earlier insert), giving null, maps 0–5, null, maps 6–7.
                for (int i = 0; i < maps.size(); i += n) {
                    adPositions.add(i + adPositions.size());
                }
                Log.e("TAG", "configMapList:  " + adPositions.size());
                // Inserts must run in ascending order because each index already counts the nulls
                // placed before it.
                for (Integer value : adPositions) {
                    maps.add(value, null);
                }
            }
        }

    }


    @OnClick(R.id.imgBackMaps)
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Rebuilds from Common.favorite instead of only redrawing, since the set of favourites may
        // have changed.
        if (requestCode == 0) {
            configMapList();
        }
    }

    @Override
    public void onBackPressed() {
        // Sets result code 1 before finishing, so a caller that used startActivityForResult
        // receives it.
        setResult(1);
        super.onBackPressed();
    }
}
