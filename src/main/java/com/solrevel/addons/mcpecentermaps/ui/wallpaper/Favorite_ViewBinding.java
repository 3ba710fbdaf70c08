/*
 * Connects Favorite's annotated views and back-button handler to its layout. The constructor finds
 * the back image, the list, the empty-state image and the ad frame under the given root, and
 * writes them into the activity's fields. It sends back-image clicks to onViewClicked through a
 * listener that ignores rapid repeat taps. Each lookup requires the view to be present and fails
 * otherwise. unbind nulls those four fields, removes the click listener, and throws
 * IllegalStateException if it is called a second time.
 */
package com.solrevel.addons.mcpecentermaps.ui.wallpaper;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrevel.addons.mcpecentermaps.R;

public class Favorite_ViewBinding implements Unbinder {
  private Favorite target;

  private View viewImgBackMaps;

  public Favorite_ViewBinding(Favorite target) {
    // With no root given, the search covers the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public Favorite_ViewBinding(final Favorite target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imgBackMaps, "field 'imgBackMaps' and method 'onViewClicked'");
    target.imgBackMaps = Utils.castView(view, R.id.imgBackMaps, "field 'imgBackMaps'", ImageView.class);
    // Held only so that unbind can remove the listener set on it.
    viewImgBackMaps = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.recyclerFavorite = Utils.findRequiredViewAsType(source, R.id.recyclerFavorite, "field 'recyclerFavorite'", RecyclerView.class);
    target.imgEmpty = Utils.findRequiredViewAsType(source, R.id.imgEmpty, "field 'imgEmpty'", ImageView.class);
    target.ftmAdsFavorite = Utils.findRequiredViewAsType(source, R.id.ftmAdsFavorite, "field 'ftmAdsFavorite'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    Favorite target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail with IllegalStateException.
    this.target = null;

    target.imgBackMaps = null;
    target.recyclerFavorite = null;
    target.imgEmpty = null;
    target.ftmAdsFavorite = null;

    viewImgBackMaps.setOnClickListener(null);
    viewImgBackMaps = null;
  }
}
