/*
 * Runs the start-up screen. When a network is connected, it starts three requests through
 * AppDataHelper: the ad settings, the map list and the favorites. Their results go into static
 * fields of Ads and Common, which MainActivity later reads. Two flags gate the next step: the map
 * callback sets isLoadDataSuccess, and the interstitial's load or load failure sets
 * isLoadAdsSuccess, and each calls intentToMain, which acts only once both are set. It then swaps
 * the loading animation for a banner and reveals the close button five seconds later, whose tap
 * leads to MainActivity. A failed settings or map request shows a toast and finishes the activity
 * after three seconds.
 */
package com.solrevel.addons.mcpecentermaps.ui.loading;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.solrevel.addons.mcpecentermaps.R;
import com.solrevel.addons.mcpecentermaps.common.Common;
import com.solrevel.addons.mcpecentermaps.ui.data.AppDataHelper;
import com.solrevel.addons.mcpecentermaps.ui.data.IAppDataHelper;
import com.solrevel.addons.mcpecentermaps.ui.data.api.IApiHelper;
import com.solrevel.addons.mcpecentermaps.ui.data.api.model.MapData;
import com.solrevel.addons.mcpecentermaps.ui.dialog.DialogDownloading;
import com.solrevel.addons.mcpecentermaps.ui.main.MainActivity;
import com.solrevel.addons.mcpecentermaps.utils.Ads;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LoadingActivity extends AppCompatActivity {
    private static final String TAG = "LoadingActivity";
    @BindView(R.id.imgClose)
    ImageView imgClose;
    @BindView(R.id.imgLoading)
    ImageView imgLoading;
    @BindView(R.id.frmAds)
    FrameLayout frmAds;
    IAppDataHelper appDataHelper;
    /**
     * Set by the map callback; intentToMain needs both this and isLoadAdsSuccess true, so
     * whichever callback arrives last is the one that shows the banner.
     */
    private boolean isLoadDataSuccess = false;
    /**
     * Set when the interstitial either loads or fails to load, so it marks the ad attempt as
     * finished rather than successful.
     */
    private boolean isLoadAdsSuccess = false;
    /**
     * Assigned only after the ad settings parse, so it stays null when that request fails or its
     * JSON is rejected.
     */
    InterstitialAd interstitialAd;
    DialogDownloading dialogDownloading;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading);
        ButterKnife.bind(this);
        Ads.getInstance(this).initAds();
        appDataHelper = AppDataHelper.getInstance(this);
        initView();
        // Without a connection none of the requests start, so both flags stay false and the screen
        // keeps its loading animation after the toast.
        if (checkInterNet()) {
            loadAds();
            loadData();
            loadFavorite();
        } else {
            Toast.makeText(this, "No internet connection!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * True only when an active network exists and reports itself connected; the active network
     * info is fetched twice, once for the null check and once for the state.
     */
    private boolean checkInterNet() {
        ConnectivityManager conn = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        return conn.getActiveNetworkInfo() != null && conn.getActiveNetworkInfo().isConnected();
    }

    /**
     * Stores the favorites list in Common.favorite; a failure is ignored, leaving whatever that
     * field already held.
     */
    private void loadFavorite() {
        appDataHelper.getFavorite(new IApiHelper.CallBackData<List<String>>() {
            @Override
            public void onSuccess(List<String> favorite) {
                Common.favorite = favorite;
            }

            @Override
            public void onFailed(String data) {

            }
        });
    }

    private void loadAds() {
        Log.e(TAG, "loadAds: ");
        appDataHelper.getAds(new IApiHelper.CallBackData<String>() {
            @Override
            public void onSuccess(String response) {
                Log.e("TAG", "onSuccess: " + response);
                // An empty response is how a failed request arrives, so it goes to onFailed.
                if (!response.isEmpty()) {
                    Log.e("TAG", "onSuccess: " + response);
                    try {
                        // Every key read below must be present with the right type, or getBoolean
                        // or getString throws and the catch routes to onFailed; fields assigned
                        // before a missing key keep their new values.
                        JSONObject jsonObject = new JSONObject(response);
                        Ads.is_show_banner = jsonObject.getBoolean("is_show_banner");
                        Ads.is_show_inter = jsonObject.getBoolean("is_show_inter");
                        Ads.is_show_native = jsonObject.getBoolean("is_show_native");
                        Ads.is_show_admob = jsonObject.getBoolean("isAdmob");

                        Ads.banner_id_admob = jsonObject.getString("ad_banner_id");
                        Ads.inter_id_admob = jsonObject.getString("ad_inter_id");
                        Ads.native_id_admob = jsonObject.getString("ad_native_id");

                        Ads.banner_id_fan = jsonObject.getString("ad_banner_fan_id");
                        Ads.inter_id_fan = jsonObject.getString("ad_inter_fan_id");
                        Ads.native_id_fan = jsonObject.getString("ad_native_fan_id");

                        // The interstitial is built only after parsing because its unit id is the
                        // ad_inter_id value just stored in Ads.inter_id_admob.
                        interstitialAd = new InterstitialAd(LoadingActivity.this);
                        interstitialAd.setAdUnitId(Ads.inter_id_admob);
                        interstitialAd.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {
                                super.onAdClosed();
                                // The ad is only shown from the close button, so closing it is the
                                // path into MainActivity when the ad had loaded.
                                startActivity(new Intent(LoadingActivity.this, MainActivity.class));
                            }

                            @Override
                            public void onAdFailedToLoad(int i) {
                                super.onAdFailedToLoad(i);
                                // A load failure still counts as done, so a missing ad never
                                // blocks the move to the banner screen.
                                isLoadAdsSuccess = true;

                                intentToMain();
                            }

                            @Override
                            public void onAdLoaded() {
                                super.onAdLoaded();
                                isLoadAdsSuccess = true;

                                intentToMain();
                            }
                        });
                        interstitialAd.loadAd(new AdRequest.Builder().build());
                    } catch (JSONException e) {
                        e.printStackTrace();
                        onFailed(response);
                    }

                } else {
                    onFailed(response);
                }
            }

            @Override
            public void onFailed(String data) {
                // Reached on a failed request, an empty body or rejected JSON; the activity closes
                // three seconds after the toast.
                Toast.makeText(LoadingActivity.this, "Load ad failed", Toast.LENGTH_SHORT).show();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 3000);
            }
        });
    }

    private void loadData() {
        Log.e(TAG, "loadData: ");
        appDataHelper.getMap(new IApiHelper.CallBackData<List<MapData>>() {
            @Override
            public void onSuccess(List<MapData> data) {
                // A null list leaves the flag unset and never calls intentToMain, so the loading
                // screen stays up.
                if (data != null) {
                    Log.e(TAG, "onSuccess: " + data.size());
                    isLoadDataSuccess = true;
                    // Keeps every fourth map: for 10 maps the indexes 0, 4 and 8 are added, 3 in
                    // all; the inner bound check always holds inside this loop.
                    for (int i = 0; i < data.size(); i = i + 4) {
                        if (i < data.size()) {
                            // getMap has just replaced the shared list, so a second run of this
                            // activity does not add the same maps again.
                            Common.maps.add(data.get(i));
                        }
                    }

                    intentToMain();
                }
            }

            @Override
            public void onFailed(String data) {

                Toast.makeText(LoadingActivity.this, "Load data map failed", Toast.LENGTH_SHORT).show();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 3000);

            }
        });

    }

    /**
     * Does nothing until both flags are true; the later of the two callbacks shows the medium
     * banner in frmAds and schedules the close button.
     */
    private void intentToMain() {
        Log.e(TAG, "intentToMain: " + isLoadDataSuccess + " --- " + isLoadAdsSuccess);
        if (isLoadDataSuccess && isLoadAdsSuccess) {
            imgLoading.setVisibility(View.GONE);
            Ads.getInstance(this).banner(frmAds, Ads.AdsSize.MEDIUM, true);
            // MainActivity is reached only through the close button or the ad it shows, so this
            // five-second delay is the shortest time on this screen.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    imgClose.setVisibility(View.VISIBLE);
                }
            }, 5000);
        }


    }

    /**
     * Plays the loading GIF from resources into imgLoading, cropped to fill it; intentToMain hides
     * it once both loads finish.
     */
    private void initView() {

        Glide.with(this).asGif()
                .centerCrop()
                .load(R.drawable.loading)
                .into(imgLoading);
    }


    @OnClick(R.id.imgClose)
    public void onViewClicked() {
        // Shows the interstitial if it finished loading, and its close listener then opens
        // MainActivity; otherwise MainActivity opens at once. This activity is not finished on
        // either path.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            startActivity(new Intent(LoadingActivity.this, MainActivity.class));
        }
    }
}
