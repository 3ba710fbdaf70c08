/*
 * Dialog that shows an animated loading GIF, an optional title, and a percentage text when it is
 * built with isProgress true. The views exist only after onCreate binds them. setProgressLoading
 * must therefore be called after the dialog has been shown, because earlier calls reach a null
 * TextView.
 */
package com.solrevel.addons.mcpecentermaps.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.solrevel.addons.mcpecentermaps.R;

public class DialogDownloading extends Dialog {
    @BindView(R.id.imgLoadingDialog)
    ImageView imgLoadingDialog;
    @BindView(R.id.txtProgressLoading)
    TextView txtProgressLoading;
    @BindView(R.id.txtTitleDownloading)
    TextView txtTitleDownloading;
    boolean isProgress = false;
    String title;

    public DialogDownloading(Context context, boolean isProgress) {
        super(context);
        this.isProgress = isProgress;
    }

    public DialogDownloading(Context context, boolean isProgress, String title) {
        super(context);
        this.isProgress = isProgress;
        this.title = title;
    }

    public void setProgressLoading(String progressLoading) {
        // The argument is shown as given with a percent sign appended, so "42" shows as "42%".
        txtProgressLoading.setText(progressLoading + "%");
    }

    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        ButterKnife.bind(this);
        // Outside taps are ignored, so the dialog stays open until code dismisses it. The back key
        // is not blocked here.
        this.setCanceledOnTouchOutside(false);

        // Without a title, the layout's own text stays in place.
        if (title != null) txtTitleDownloading.setText(title);

        RequestBuilder<GifDrawable> requestBuilder = Glide.with(getContext()).asGif().centerCrop();
        requestBuilder.load(R.drawable.loading).into(imgLoadingDialog);

        // GONE rather than INVISIBLE, so the hidden text takes no space in the layout.
        if (isProgress)
            txtProgressLoading.setVisibility(View.VISIBLE);
        else
            txtProgressLoading.setVisibility(View.GONE);
    }
}
