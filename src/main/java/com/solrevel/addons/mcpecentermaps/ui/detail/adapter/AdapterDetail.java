/*
 * Shows a list of Download entries in a RecyclerView, where each row has a title and one button
 * labelled Install or Download. A row counts as downloaded when a file named by the entry's url
 * exists under AppConst.ROOT_FOLDER. The button click runs that check again and passes the url to
 * the OnItemClick listener set by the owner. setDownloads replaces the list and redraws every row.
 */
package com.solrevel.addons.mcpecentermaps.ui.detail.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.solrevel.addons.mcpecentermaps.R;
import com.solrevel.addons.mcpecentermaps.common.AppConst;
import com.solrevel.addons.mcpecentermaps.ui.data.api.model.Download;

import java.io.File;
import java.util.List;

public class AdapterDetail extends RecyclerView.Adapter<AdapterDetail.ViewHolder> {

    /**
     * Held by reference, not copied. getItemCount reads its size, so a null list fails as soon as
     * the RecyclerView asks for the count.
     */
    List<Download> downloads;
    OnItemClick onItemClick;

    public AdapterDetail(List<Download> downloads) {
        this.downloads = downloads;
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public void setDownloads(List<Download> downloads) {
        this.downloads = downloads;
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_detail, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.txtTitleItemDetail.setText(downloads.get(position).getTitle());

        // The file check runs on every bind, so the label shows the disk state at the time of the
        // last bind, not a live state.
        if (checkItemIsDownloaded(downloads.get(position).getUrl())) {
            holder.txtButtonTitle.setText("Install");
            Glide.with(holder.itemView.getContext()).load(R.drawable.ic_setup)
                    .into(holder.imgButtonDetail);
        } else {
            holder.txtButtonTitle.setText("Download");
            Glide.with(holder.itemView.getContext()).load(R.drawable.ic_download)
                    .into(holder.imgButtonDetail);
        }
        // The check is repeated at click time, so a file that appeared after binding leads to
        // install even while the label still says Download.
        holder.relativeButtonDownload.setOnClickListener(view -> {
            if (onItemClick != null) {
                if (checkItemIsDownloaded(downloads.get(position).getUrl())) {
                    onItemClick.onClickInstall(downloads.get(position).getUrl());
                } else {
                    onItemClick.onClickDownload(downloads.get(position).getUrl());
                }
            }
        });
    }

    private boolean checkItemIsDownloaded(String url) {
        // The url is appended after a slash, so url "maps/a.zip" resolves to ROOT_FOLDER +
        // "/maps/a.zip".
        File files = new File(AppConst.ROOT_FOLDER + "/" + url);
        return files.exists();
    }

    @Override
    public int getItemCount() {
        return downloads.size();
    }

    /**
     * Callbacks for the row button. Both receive the entry's url unchanged.
     */
    public interface OnItemClick {
        void onClickDownload(String url);

        void onClickInstall(String url);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtTitleItemDetail)
        TextView txtTitleItemDetail;
        @BindView(R.id.txtButtonTitle)
        TextView txtButtonTitle;
        @BindView(R.id.relativeButtonDownload)
        LinearLayout relativeButtonDownload;
        @BindView(R.id.imgButtonDetail)
        ImageView imgButtonDetail;

        ViewHolder(View view) {
            super(view);
            // ButterKnife fills the four @BindView fields from the row view.
            ButterKnife.bind(this, view);
        }
    }
}
