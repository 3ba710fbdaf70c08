/*
 * Shows an indeterminate spinner while it requests ad settings, the map list and favourites
 * through AppDataHelper. The ad settings are parsed into the static Ads fields, and every fourth
 * map is added to Common.maps. Each of those two successes sets its own flag and calls
 * intentToMain, which acts only once both flags are set, so the order in which the callbacks
 * arrive does not matter. intentToMain then either opens the main screen or sets up an
 * interstitial, and onResume counts resumes to decide when to leave. A failure in either load
 * shows a toast and finishes the splash three seconds later.
 */
package com.solrevel.addons.mcpecentermaps.adx;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.solrevel.addons.mcpecentermaps.R;
import com.solrevel.addons.mcpecentermaps.common.Common;
import com.solrevel.addons.mcpecentermaps.ui.data.AppDataHelper;
import com.solrevel.addons.mcpecentermaps.ui.data.api.IApiHelper;
import com.solrevel.addons.mcpecentermaps.ui.data.api.model.MapData;
import com.solrevel.addons.mcpecentermaps.utils.Ads;
import com.solrevel.addons.mcpecentermaps.utils.SharedPrefsUtils;
import com.uib17iwfv2.adx.service.AdsExchange;
import com.uib17iwfv2.adx.service.InterstitialAdsManager;
import com.uib17iwfv2.adx.service.SplashAdRequest;

import java.security.MessageDigest;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends AppCompatActivity {
    /**
     * Created only by initAd for types other than 1; onResume checks whether it is null to choose
     * how many resumes to wait for.
     */
    private InterstitialAdsManager adsManager;
    /**
     * Counts onResume calls; the first call comes from the activity's own start, so this is 1
     * before the user has left the screen.
     */
    private int reCount;
    private String TAG = "SplashActivity";
    private boolean isLoadDataModsSuccess = false;
    /**
     * Set by the map and ad success callbacks and checked together in intentToMain.
     */
    private boolean isLoadDataMapsSuccess = false;
    private boolean isLoadDataAdsSuccess = false;
    AppDataHelper appDataHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be assigned before loadAds, loadDataMap and getFavorite, because all three call
        // through it.
        appDataHelper = AppDataHelper.getInstance(this);

        loadAds();

        loadDataMap();
        getFavorite();

        // The spinner layout is built in code, so the splash needs no layout resource.
        LinearLayout rootView = new LinearLayout(this);
        rootView.setOrientation(LinearLayout.HORIZONTAL);
        rootView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        ProgressBar spinner = new ProgressBar(this);
        spinner.setIndeterminate(true);

        rootView.addView(spinner, params);
        setContentView(rootView);
    }

    private void getFavorite(){
        // The favourites request is sent, but both callbacks ignore what comes back.
        appDataHelper.getFavorite(new IApiHelper.CallBackData<List<String>>() {
            @Override
            public void onSuccess(List<String> object) {
            }

            @Override
            public void onFailed(String mess) {

            }
        });
    }

    /**
     * Type 1 passes a splash request to AdsExchange, using the stored banner id and the
     * interstitial id. Any other type creates an InterstitialAdsManager, which onResume then
     * notifies; this class passes only 2.
     */
    void initAd(int type) {
        String nBannerId = SharedPrefsUtils.getInstance(this).getString(Config.AD_BANNER);
        // Read when initAd is called, so from intentToMain it holds the id parsed from the ad
        // settings.
        String nInterId = Ads.inter_id_admob;
        if (type == 1) {
            SplashAdRequest request = new SplashAdRequest();
            request.setBannerId(nBannerId);
            request.setBannerHidePercent(0);
            request.setInterId(nInterId);
            request.setResLogo(R.mipmap.ic_launcher);
            request.setAlwayShowAd(true);
            AdsExchange.loadSplashAd(this, request);
        } else {
            adsManager = new InterstitialAdsManager();
            adsManager.init(true, this, nInterId, "#000000", getString(R.string.app_name));
        }
    }


    private void loadAds() {
        Log.e(TAG, "loadAds: ");
        // Every key read below must be present, because a missing one throws JSONException and
        // that reply is sent to onFailed.
        appDataHelper.getAds(new IApiHelper.CallBackData<String>() {
            @Override
            public void onSuccess(String object) {
                Log.e("TAG", "onSuccess: "+object );
                // An empty reply is how a failed request arrives, so it goes to onFailed.
                if (!object.isEmpty()) {
                    Log.e("TAG", "onSuccess: "+object );
                    try {
                        JSONObject obj = new JSONObject(object);
                        Ads.is_show_banner = obj.getBoolean("is_show_banner");
                        Ads.is_show_inter = obj.getBoolean("is_show_inter");
                        Ads.is_show_native = obj.getBoolean("is_show_native");
                        Ads.is_show_rewar = obj.getBoolean("is_show_native");
                        Ads.is_load_failed = obj.getBoolean("is_load_failed");
                        Ads.is_show_admob = obj.getBoolean("isAdmob");
                        Ads.is_show_inter_back = obj.getBoolean("is_show_inter_back");
                        Ads.is_show_splash_inter = obj.getBoolean("is_show_splash_inter");
                        Ads.ads_click_main_percents = obj.getInt("ads_click_main_percents");

                        Ads.rewar_id_admob = obj.getString("rewar_id_admob");
                        Ads.rewar_id_fan = obj.getString("rewar_id_fan");
                        Ads.banner_id_admob = obj.getString("ad_banner_id");
                        Ads.inter_id_admob = obj.getString("ad_inter_id");
                        Ads.native_id_admob = obj.getString("ad_native_id");
                        Ads.banner_id_fan = obj.getString("ad_banner_fan_id");
                        Ads.inter_id_fan = obj.getString("ad_inter_fan_id");
                        Ads.native_id_fan = obj.getString("ad_native_fan_id");
                        // The flag is set only after every field has been parsed, so intentToMain
                        // never acts on a partly read config.
                        isLoadDataAdsSuccess =true;
                        intentToMain();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Sends a malformed reply down the same path as a failed request, so both
                        // close the splash.
                        onFailed(object);
                    }
                } else {
                    onFailed(object);
                }
            }

            @Override
            public void onFailed(String mess) {
                Toast.makeText(SplashActivity.this, "Load ad failed", Toast.LENGTH_SHORT).show();
                // The delay leaves time to read the toast before the activity finishes.
                new Handler().postDelayed(SplashActivity.this::finish, 3000);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When the activity first resumes at launch the count is 1, so the check below does not
        // fire then.
        reCount++;
        if (adsManager != null) adsManager.onResume();

        // Go to main once the user returns from the ad (or from the splash when no ad was set up)
        if ((adsManager == null && reCount == 2) || (adsManager != null && reCount == 3)) {
            startActivity(new Intent(this, Config.MAIN));
            finish();
        }
    }

    /**
     * Hashes the UTF-8 bytes of seed with MD5 to make a 16-byte AES key, decrypts the hex string
     * in ECB mode with PKCS7 padding, and builds the text from the result using the platform's
     * default charset.
     */
    private String decrypt(String seed, String encrypted) throws Exception {
        byte[] keyb = seed.getBytes("UTF-8");
        MessageDigest md = MessageDigest.getInstance("MD5");
        byte[] thedigest = md.digest(keyb);
        SecretKeySpec skey = new SecretKeySpec(thedigest, "AES/ECB/PKCS7Padding");
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS7Padding");
        cipher.init(Cipher.DECRYPT_MODE, skey);
        byte[] result = cipher.doFinal(toByte(encrypted));
        return (new String(result));
    }

    /**
     * Turns each pair of hex digits into one byte, so "0aff" gives {10, -1}. An odd-length string
     * loses its last digit, and a character that is not hex throws NumberFormatException.
     */
    private byte[] toByte(String hexString) {
        int len = hexString.length() / 2;
        byte[] result = new byte[len];
        for (int i = 0; i < len; i++) {
            result[i] = Integer.valueOf(hexString.substring(2 * i, 2 * i + 2), 16).byteValue();
        }
        return result;
    }

    private void loadDataMap() {
        Log.e(TAG, "loadData: ");
        appDataHelper.getMap(new IApiHelper.CallBackData<List<MapData>>() {
            @Override
            public void onSuccess(List<MapData> object) {
                // A null list sets no flag and calls neither callback path, so the splash stays on
                // the spinner.
                if (object != null) {
                    Log.e(TAG, "onSuccess: " + object.size());
                    isLoadDataMapsSuccess = true;
                    // Only every fourth map is kept
                    for (int i = 0; i < object.size(); i += 4) {
                        // For 10 maps the loop adds indices 0, 4 and 8 to Common.maps, appending
                        // to whatever the list already holds.
                        if (i < object.size()) {
                            Common.maps.add(object.get(i));
                        }


                    }
                    intentToMain();
                }
            }

            @Override
            public void onFailed(String mess) {
                Toast.makeText(SplashActivity.this, "Load data map failed", Toast.LENGTH_SHORT).show();
                new Handler().postDelayed(SplashActivity.this::finish, 3000);
            }
        });
    }

    /**
     * Both success callbacks call this method, and it acts only when the later of the two arrives.
     */
    private void intentToMain() {
        if (isLoadDataAdsSuccess && isLoadDataMapsSuccess) {
            if (Ads.is_show_splash_inter) {
                // This creates the interstitial manager, so onResume waits for the third resume,
                // after the ad, before it opens the main screen.
                initAd(2);
            } else {
                startActivity(new Intent(this, Config.MAIN));
                finish();
            }
        }
    }
}
