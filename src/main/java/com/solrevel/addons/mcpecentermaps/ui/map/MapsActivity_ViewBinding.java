/*
 * Connects MapsActivity's annotated fields and back-button handler to views in its layout. The
 * constructor finds imgBackMaps and recyclerMaps under the given root view, stores them in the
 * activity, and sends clicks on the back image to onViewClicked through a listener that ignores
 * rapid repeat taps. unbind clears those fields and the listener and may be called only once,
 * because a second call finds target null and throws.
 */
package com.solrevel.addons.mcpecentermaps.ui.map;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrevel.addons.mcpecentermaps.R;

public class MapsActivity_ViewBinding implements Unbinder {
  private MapsActivity target;

  private View viewImgBackMaps;

  public MapsActivity_ViewBinding(MapsActivity target) {
    // With no root given, the activity's window decor view is used as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public MapsActivity_ViewBinding(final MapsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imgBackMaps, "field 'imgBackMaps' and method 'onViewClicked'");
    target.imgBackMaps = Utils.castView(view, R.id.imgBackMaps, "field 'imgBackMaps'", ImageView.class);
    // Kept so that unbind can detach the click listener later.
    viewImgBackMaps = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.recyclerMaps = Utils.findRequiredViewAsType(source, R.id.recyclerMaps, "field 'recyclerMaps'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MapsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBackMaps = null;
    target.recyclerMaps = null;

    viewImgBackMaps.setOnClickListener(null);
    viewImgBackMaps = null;
  }
}
