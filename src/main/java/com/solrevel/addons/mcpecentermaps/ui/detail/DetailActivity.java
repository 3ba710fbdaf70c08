/*
 * Shows one map's detail screen. The map arrives as a serializable intent extra; its images rotate
 * in a flipper, its download entries fill a list, and a heart icon shows whether its id is in the
 * shared Common.favorite list. Favorite, download and install taps are forwarded to a
 * DetailPresenter, which calls back through this class's view methods to redraw the heart, show
 * toasts and refresh the list. Storage permission is checked at start and again after the system
 * dialog, and the storage folder is prepared only once both permissions are granted.
 */
package com.solrevel.addons.mcpecentermaps.ui.detail;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.solrevel.addons.mcpecentermaps.R;
import com.solrevel.addons.mcpecentermaps.base.BaseActivity;
import com.solrevel.addons.mcpecentermaps.common.Common;
import com.solrevel.addons.mcpecentermaps.ui.data.AppDataHelper;
import com.solrevel.addons.mcpecentermaps.ui.data.IAppDataHelper;
import com.solrevel.addons.mcpecentermaps.ui.data.api.model.ImageMaps;
import com.solrevel.addons.mcpecentermaps.ui.data.api.model.MapData;
import com.solrevel.addons.mcpecentermaps.ui.detail.adapter.AdapterDetail;
import com.solrevel.addons.mcpecentermaps.utils.Ads;

/**
 * Implements the adapter's row-click callbacks and the view contract that the presenter drives.
 */
public class DetailActivity extends BaseActivity implements AdapterDetail.OnItemClick, IDetailView {

    @BindView(R.id.imgBackDetail)
    ImageView imgBackDetail;
    @BindView(R.id.imgFavoriteDetail)
    ImageView imgFavoriteDetail;
    @BindView(R.id.fliperImage)
    ViewFlipper fliperImage;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.recyclerDetail)
    RecyclerView recyclerDetail;
    @BindView(R.id.txtDesription)
    TextView txtDesription;
    @BindView(R.id.frmAdsDetail)
    FrameLayout frmAdsDetail;

    /**
     * Created in onCreate with this activity serving as both its context and its attached view.
     */
    IDetailPresenter<IDetailView> presenter;
    /**
     * Read from the "data" extra; it must be present, because its title is used at once in
     * onCreate.
     */
    MapData map;

    AdapterDetail adapterDetail;
    IAppDataHelper appDataHelper;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        appDataHelper = AppDataHelper.getInstance(this);
        // Binding has to come before any use of the annotated view fields, such as txtTitle below.
        ButterKnife.bind(this);
        presenter = new DetailPresenter<>(this);
        // Attaching before setMap and before any click lets the presenter reach this view from
        // every handler.
        presenter.onAttact(this);
        map = (MapData) getIntent().getSerializableExtra("data");
        // The presenter reads the map id in its favorite, download and install handlers, so the
        // map is set before any of those can run.
        presenter.setMap(map);
        txtTitle.setText(map.getTitle());
        configFliper();
        configRecyclerView();
        initView();
        // If either storage permission is missing, the folder is not prepared here;
        // onRequestPermissionsResult tries again after the user answers.
        if(checkStoragePermission()){
            presenter.createFolderIfNotExits();
        }else {
            requestStoragePermission();
        }
        initAds();
    }

    private void initAds() {
        // The banner fills frmAdsDetail only while the Ads flag is on; otherwise the slot is
        // removed from the layout.
        if(Ads.is_show_admob) {
            Ads.getInstance(this).bannerNative(frmAdsDetail, Ads.AdsSize.LARGE);
        }else{
            frmAdsDetail.setVisibility(View.GONE);
        }
    }

    private void initView() {
        // The starting heart state comes from the in-memory favorite list, so it reflects whatever
        // was loaded into Common.favorite before this screen opened.
        if(Common.favorite.contains(map.getId())){
            Glide.with(this).load(R.drawable.favorite_heart).into(imgFavoriteDetail);
        }else{
            Glide.with(this).load(R.drawable.un_favorite).into(imgFavoriteDetail);
        }
    }

    private void configRecyclerView() {
        // Each entry of the map's download list becomes one row; row taps come back through
        // onClickDownload and onClickInstall.
        adapterDetail = new AdapterDetail(map.getDownloads());
        adapterDetail.setOnItemClick(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerDetail.setLayoutManager(layoutManager);
        recyclerDetail.setAdapter(adapterDetail);
    }

    private void configFliper() {
        // One ImageView is added per image, each loaded from a remote path built from the map id
        // followed by the image's relative url.
        for(ImageMaps imageMaps: map.getImages()){
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(this).load("https://files.example/minecraft-mod/addons/"+map.getId()+"/"+imageMaps.getUrl()).into(imageView);
            fliperImage.addView(imageView);
        }
        Animation in = AnimationUtils.loadAnimation(this,android.R.anim.slide_in_left);
        Animation out = AnimationUtils.loadAnimation(this,android.R.anim.slide_out_right);
        fliperImage.setInAnimation(in);
        fliperImage.setOutAnimation(out);
        // Once started, the flipper advances every 2000 ms, that is every two seconds, sliding the
        // next image in from the left.
        fliperImage.setAutoStart(true);
        fliperImage.setFlipInterval(2000);
    }

    @OnClick({R.id.imgBackDetail, R.id.imgFavoriteDetail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgBackDetail:
                onBackPressed();
                break;
            case R.id.imgFavoriteDetail:
                presenter.clickFavorite();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The extra is put on this activity's own launching intent, which is then returned to the
        // caller as the RESULT_OK data.
        getIntent().putExtra("some_key", "String data");
        setResult(RESULT_OK, getIntent());
        super.onBackPressed();
    }

    @Override
    public void upDateFavorite(boolean isFavorite) {
        if(isFavorite){
            Glide.with(this).load(R.drawable.favorite_heart).into(imgFavoriteDetail);
        }else{
            Glide.with(this).load(R.drawable.un_favorite).into(imgFavoriteDetail);
        }
    }
    @Override
    public void requestStoragePermission() {
        // Request code 1 is the value that onRequestPermissionsResult matches.
        ActivityCompat.requestPermissions(this,
                new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE},
                1);
    }
    @Override
    public boolean checkStoragePermission() {
        // Both read and write must be granted; if only one is granted, the result is false.
        if((ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED) && (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED)){
            return true;
        }else{
            return false;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                // The grant array is not read; the permission state is queried again instead, so a
                // partial grant still shows the toast.
                if(checkStoragePermission()){
                    presenter.createFolderIfNotExits();
                }else {
                    Toast.makeText(this, "Please accept this permission", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
    @Override
    public void onClickDownload(String fileName) {
        presenter.clickDownLoad(fileName);
    }

    @Override
    public void onClickInstall(String fileName) {
        presenter.clickInstall(fileName);
    }

    @Override
    public boolean isNetworkConnected() {
        return false;
    }

    @Override
    public void showMessage(String meg) {
        Toast.makeText(this, meg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void updateListdownloads() {
        // Guards against a call made before configRecyclerView has created the adapter; the
        // presenter calls this after each download finishes, whether it succeeded or failed.
        if (adapterDetail != null) {
            adapterDetail.notifyDataSetChanged();
        }
    }
}
