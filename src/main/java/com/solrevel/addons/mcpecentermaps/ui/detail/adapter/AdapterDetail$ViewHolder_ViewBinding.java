/*
 * Fills the four row views of an AdapterDetail.ViewHolder from its row layout and clears them
 * again. The constructor looks each view up by id in the source view and writes it into the
 * holder's fields. unbind nulls those fields so the holder no longer keeps the views.
 */
package com.solrevel.addons.mcpecentermaps.ui.detail.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrevel.addons.mcpecentermaps.R;

public class AdapterDetail$ViewHolder_ViewBinding implements Unbinder {
  private AdapterDetail.ViewHolder target;

  public AdapterDetail$ViewHolder_ViewBinding(AdapterDetail.ViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has another type, and the
    // message names the field.
    target.txtTitleItemDetail = Utils.findRequiredViewAsType(source, R.id.txtTitleItemDetail, "field 'txtTitleItemDetail'", TextView.class);
    target.txtButtonTitle = Utils.findRequiredViewAsType(source, R.id.txtButtonTitle, "field 'txtButtonTitle'", TextView.class);
    target.relativeButtonDownload = Utils.findRequiredViewAsType(source, R.id.relativeButtonDownload, "field 'relativeButtonDownload'", LinearLayout.class);
    target.imgButtonDetail = Utils.findRequiredViewAsType(source, R.id.imgButtonDetail, "field 'imgButtonDetail'", ImageView.class);
  }

  @Override
  public void unbind() {
    AdapterDetail.ViewHolder target = this.target;
    // A second unbind call fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitleItemDetail = null;
    target.txtButtonTitle = null;
    target.relativeButtonDownload = null;
    target.imgButtonDetail = null;
  }
}
