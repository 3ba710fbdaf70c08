/*
 * Shows every map from Common.maps in a list, adding ad placeholders when is_show_admob is off,
 * and opens DetailActivity for a tapped map. onCreate binds the views, creates the loading dialog
 * and the working list, and then initRecyclerView copies the maps, may insert ad slots, and wires
 * up the adapter. A tap either opens the detail screen at once or, through DialogRewared, only
 * after a rewarded ad grants its reward. Returning from the detail screen with request code 0
 * redraws the list, which picks up any change to Common.favorite.
 */
package com.solrevel.addons.mcpecentermaps.ui.map;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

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
import com.solrevel.addons.mcpecentermaps.ui.dialog.DialogRewared;
import com.solrevel.addons.mcpecentermaps.ui.main.adapter.AdapterMaps;
import com.solrevel.addons.mcpecentermaps.utils.Ads;

import java.util.ArrayList;
import java.util.List;

public class MapsActivity extends AppCompatActivity {
    private static final String TAG = "MapsActivity";
    AdapterMaps adapterMaps;
    /**
     * Working copy of Common.maps plus null ad slots; adapterMaps shares this object, so click
     * positions index this list.
     */
    List maps;

    @BindView(R.id.recyclerMaps)
    RecyclerView recyclerMaps;
    @BindView(R.id.imgBackMaps)
    ImageView imgBackMaps;
    DialogDownloading dialogDownloading;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps);
        ButterKnife.bind(this);
        dialogDownloading = new DialogDownloading(this, false);
        maps = new ArrayList<>();
        initRecyclerView();
    }

    private void initRecyclerView() {
        // Copies into a fresh list so that inserting nulls leaves Common.maps unchanged.
        maps.addAll(Common.maps);

        // Ad slots are inserted before the adapter is created, so its first layout already sees
        // them in the shared list.
        if (!Ads.is_show_admob) configMapList();
        LinearLayoutManager layoutManager = new LinearLayoutManager(MapsActivity.this);
        adapterMaps = new AdapterMaps(MapsActivity.this, maps);
        recyclerMaps.setHasFixedSize(true);
        recyclerMaps.setLayoutManager(layoutManager);
        adapterMaps.setOnItemClick(position -> {
            Intent intent = new Intent(MapsActivity.this, DetailActivity.class);
            intent.putExtra("data", (MapData) maps.get(position));

            // When getRandom(50) returns true, the detail screen opens at once; otherwise the user
            // is first asked to watch a rewarded ad.
            if (AppConst.getRandom(50)) startActivityForResult(intent, 0);
            else {
                DialogRewared dialogRewared = new DialogRewared(MapsActivity.this);
                dialogRewared.setOnClickOptionListener(new DialogRewared.OnClickOptionListener() {
                    @Override
                    public void clickYes() {
                        dialogDownloading.show();
                        // The loading dialog stays up until the ad closes or fails to load, and
                        // the detail screen opens only from adRewared.
                        Ads.getInstance(MapsActivity.this).rewared(new Ads.CallBackRewared() {
                            @Override
                            public void adClose() {
                                dialogDownloading.hide();
                            }

                            @Override
                            public void adLoadFailed(int ex) {
                                dialogDownloading.hide();
                                Toast.makeText(MapsActivity.this, "Load failed please try again!", Toast.LENGTH_SHORT).show();

                            }

                            @Override
                            public void adRewared() {
                                startActivityForResult(intent, 0);

                            }
                        });
                    }

                    @Override
                    public void clickNo() {

                    }
                });
                dialogRewared.show();
            }
        });
        recyclerMaps.setAdapter(adapterMaps);


    }

    // Inserts a null placeholder (ad slot) after every 7 maps
    private void configMapList() {
        // Each index allows for the nulls inserted before it, hence i + adPositions.size(). With
        // 20 maps and n = 7 the indexes are 7 and 15, so nulls follow maps 0–6 and maps 7–13. The
        // loop bound is the original size, so exactly 14 maps get a single slot at 7, and 7 or
        // fewer maps get none.
        List<Integer> adPositions = new ArrayList<>();
        int n = 7;
        for (int i = n; i < maps.size(); i += n) {
            adPositions.add(i + adPositions.size());
        }
        Log.e(TAG, "configMapList:  " + adPositions.size());
        // Inserts must run in ascending order because each stored index already counts the earlier
        // nulls.
        for (Integer value : adPositions) {
            maps.add(value, null);
        }
    }

    @OnClick(R.id.imgBackMaps)
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the detail screen (request code 0) trigger a full redraw.
        if (requestCode == 0) {
            adapterMaps.notifyDataSetChanged();
        }
    }

}
