/*
 * Connects the detail screen's views to DetailActivity fields by id and sends taps on the back and
 * heart icons to onViewClicked. The one-argument constructor binds against the activity's window
 * decor view. The two-argument one looks up each view under the given root and fails with the
 * field name in its message when an id is missing or has the wrong type. unbind clears those
 * fields and both click listeners, and it can run only once.
 */
package com.solrevel.addons.mcpecentermaps.ui.detail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrevel.addons.mcpecentermaps.R;

public class DetailActivity_ViewBinding implements Unbinder {
  private DetailActivity target;

  /**
   * Kept apart from the target fields so unbind can still detach the listeners after the target's
   * references have been nulled.
   */
  private View imgBackDetailView;
  private View imgFavoriteDetailView;

  public DetailActivity_ViewBinding(DetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DetailActivity_ViewBinding(final DetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imgBackDetail, "field 'imgBackDetail' and method 'onViewClicked'");
    target.imgBackDetail = Utils.castView(view, R.id.imgBackDetail, "field 'imgBackDetail'", ImageView.class);
    imgBackDetailView = view;
    // The debouncing listener ignores further clicks until it re-enables itself on a later
    // main-thread pass, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgFavoriteDetail, "field 'imgFavoriteDetail' and method 'onViewClicked'");
    target.imgFavoriteDetail = Utils.castView(view, R.id.imgFavoriteDetail, "field 'imgFavoriteDetail'", ImageView.class);
    imgFavoriteDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.fliperImage = Utils.findRequiredViewAsType(source, R.id.fliperImage, "field 'fliperImage'", ViewFlipper.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.recyclerDetail = Utils.findRequiredViewAsType(source, R.id.recyclerDetail, "field 'recyclerDetail'", RecyclerView.class);
    target.txtDesription = Utils.findRequiredViewAsType(source, R.id.txtDesription, "field 'txtDesription'", TextView.class);
    target.frmAdsDetail = Utils.findRequiredViewAsType(source, R.id.frmAdsDetail, "field 'frmAdsDetail'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    DetailActivity target = this.target;
    // A second unbind is rejected here, because the first one already cleared the target
    // reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBackDetail = null;
    target.imgFavoriteDetail = null;
    target.fliperImage = null;
    target.txtTitle = null;
    target.recyclerDetail = null;
    target.txtDesription = null;
    target.frmAdsDetail = null;

    imgBackDetailView.setOnClickListener(null);
    imgBackDetailView = null;
    imgFavoriteDetailView.setOnClickListener(null);
    imgFavoriteDetailView = null;
  }
}
