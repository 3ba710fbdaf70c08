/*
 * Binds a list of map entries to a RecyclerView. Each MapData is shown as a card with an image,
 * title, text and favourite heart, and any other entry, such as a null placeholder, is shown as a
 * native ad slot. getItemViewType picks NORMAL or ADS for each position, onCreateViewHolder
 * inflates the matching layout and holder, and onBindViewHolder fills it. The adapter keeps the
 * caller's list object, so changes the caller makes to it appear on the next notify. Item clicks
 * are passed back by position through OnItemClick.
 */
package com.solrevel.addons.mcpecentermaps.ui.main.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.solrevel.addons.mcpecentermaps.R;
import com.solrevel.addons.mcpecentermaps.common.Common;
import com.solrevel.addons.mcpecentermaps.ui.data.api.model.MapData;
import com.solrevel.addons.mcpecentermaps.utils.Ads;

import java.util.List;

public class AdapterMaps extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Activity activity;
    /**
     * Untyped so it can hold both MapData and null ad placeholders; getItemCount reads it, so it
     * must be set before the RecyclerView asks for items.
     */
    List maps;
    /**
     * View type codes returned by getItemViewType and compared in onCreateViewHolder; this code
     * relies only on the two being different.
     */
    public static int NORMAL = 1867;
    public static int ADS = 867;
    OnItemClick onItemClick;

    /**
     * Replaces the list and redraws every row; the adapter keeps this exact list object rather
     * than a copy.
     */
    public void setMaps(List maps) {
        this.maps = maps;
        notifyDataSetChanged();
    }


    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public AdapterMaps(Activity activity) {
        this.activity = activity;
    }

    public AdapterMaps(Activity activity, List maps) {
        this.maps = maps;
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;

        if (viewType == NORMAL) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_map, parent, false);
            viewHolder = new NomalViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_map_ads, parent, false);
            viewHolder = new AdsViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's type rather than on the list item, so each cast below matches
        // the holder created in onCreateViewHolder.
        if (holder.getItemViewType() == NORMAL) {
            // The image address is built from the map id and the file name of the first image, so
            // getImages() must not be empty or get(0) throws.
            Glide.with(holder.itemView.getContext())
                    .load("https://cdn.addons.example/minecraft-mod/addons/" + ((MapData) maps.get(position)).getId() + "/" + ((MapData) maps.get(position)).getImages().get(0).getUrl())
                    .into(((NomalViewHolder) holder).imgItem);
            ((NomalViewHolder) holder).txtTitle.setText(((MapData) maps.get(position)).getTitle());
            ((NomalViewHolder) holder).txtText.setText(((MapData) maps.get(position)).getText());

            ((NomalViewHolder) holder).imgFavorite.setImageDrawable(holder.itemView.getContext().getResources().getDrawable(Common.favorite.contains(((MapData) maps.get(position)).getId()) ? R.drawable.favorite_heart : R.drawable.un_favorite));

            // The lambda captures the position at bind time; notifyDataSetChanged rebinds every
            // row, which refreshes these captured positions.
            holder.itemView.setOnClickListener(view -> {
                if (onItemClick != null) {
                    onItemClick.onClick(position);
                }

            });
        } else {
            // Ad rows load a medium native ad into the holder's frame each time they are bound.
            Ads.getInstance(activity).nativeAds(((AdsViewHolder) holder).frmAdsItem, Ads.NativeSize.MEDIUM);
        }
    }


    @Override
    public int getItemCount() {
        return maps.size();
    }

    public interface OnItemClick {
        void onClick(int position);
    }

    class NomalViewHolder extends RecyclerView.ViewHolder {

        private ImageView imgItem;
        private ImageView imgFavorite;
        private TextView txtTitle;
        private TextView txtText;

        NomalViewHolder(View itemView) {
            super(itemView);
            imgItem = itemView.findViewById(R.id.imgItem);
            txtTitle = itemView.findViewById(R.id.txtTitle);
            txtText = itemView.findViewById(R.id.txtText);
            imgFavorite = itemView.findViewById(R.id.imgFavorite);
        }
    }


    class AdsViewHolder extends RecyclerView.ViewHolder {
        FrameLayout frmAdsItem;

        AdsViewHolder(View view) {
            super(view);
            frmAdsItem = view.findViewById(R.id.frmAdsItem);
        }
    }

    // Null entries in the list are ad slots
    @Override
    public int getItemViewType(int position) {
        // When is_show_admob is set, every row is treated as a map. Otherwise only entries whose
        // class is exactly MapData are maps, and nulls get an ad row.
        if (Ads.is_show_admob) {
            return NORMAL;
        } else return maps.get(position) != null && maps.get(position).getClass() == MapData.class ? NORMAL : ADS;
    }
}
