/*
 * Shows a full-screen dialog that loads a native ad into its frame and reports the outcome to a
 * caller-supplied callback. While the ad loads, a progress bar shows; on success the bar is
 * swapped for a cancel button, and on error the dialog hides itself. Closing by back press or by
 * tapping cancel reports onClose, so the caller hears of a user-driven close.
 */
package com.solrevel.addons.mcpecentermaps.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrevel.addons.mcpecentermaps.R;
import com.solrevel.addons.mcpecentermaps.utils.Ads;
import com.solrevel.addons.mcpecentermaps.utils.AdsUtils;

public class DialogInterNative extends Dialog {
    @BindView(R.id.frmAdsDemo)
    FrameLayout frmAdsDemo;
    @BindView(R.id.imgCancel)
    ImageView imgCancel;
    @BindView(R.id.progressLoading)
    ProgressBar progressLoading;


    Activity activity;

    InterNativeAdsCallBack interNativeAdsCallBack;


    /**
     * Leaves activity and the callback unset, though the ad flow in onCreate uses both; only the
     * other constructor sets them.
     */
    public DialogInterNative(Context context) {
        super(context);
    }

    public DialogInterNative(Activity activity, InterNativeAdsCallBack interNativeAdsCallBack) {
        super(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        this.activity = activity;
        this.interNativeAdsCallBack = interNativeAdsCallBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inter_native);
        ButterKnife.bind(this);
        // Outside touches won't close it, leaving back press and the cancel button as the user's
        // ways out.
        setCanceledOnTouchOutside(false);
        Ads.getInstance(activity).inter_nativeAds(frmAdsDemo, new AdsUtils.FanNativeCallBack() {
            @Override
            public void onError() {
                interNativeAdsCallBack.onError();
                hide();
            }

            @Override
            public void onSuccess() {
                interNativeAdsCallBack.onSuccess();
                showCancel();
            }
        });

    }

    @Override
    public void onBackPressed() {
        interNativeAdsCallBack.onClose();
        super.onBackPressed();
    }

    /**
     * Keeps the cancel button hidden until an ad has loaded.
     */
    private void showCancel(){
        imgCancel.setVisibility(View.VISIBLE);
        progressLoading.setVisibility(View.GONE);

    }

    @OnClick(R.id.imgCancel)
    public void onViewClicked() {
        hide();
        interNativeAdsCallBack.onClose();
    }

    public interface InterNativeAdsCallBack {
        void onSuccess();

        void onError();
        void onClose();
    }
}
