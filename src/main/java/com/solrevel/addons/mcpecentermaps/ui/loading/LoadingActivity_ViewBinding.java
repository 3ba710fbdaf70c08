/*
 * Connects LoadingActivity's annotated fields and click handler to views in its layout. The
 * constructor looks up imgClose, imgLoading and frmAds by id, failing if any is absent or of
 * another type. It routes clicks on imgClose through a debouncing listener to onViewClicked.
 * unbind reverses this once, clearing the fields and the listener, and a second call throws.
 */
package com.solrevel.addons.mcpecentermaps.ui.loading;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrevel.addons.mcpecentermaps.R;

public class LoadingActivity_ViewBinding implements Unbinder {
  private LoadingActivity target;

  private View imgCloseView;

  @UiThread
  public LoadingActivity_ViewBinding(LoadingActivity target) {
    // With only the activity given, views are searched from its window's decor view, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoadingActivity_ViewBinding(final LoadingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imgClose, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.imgClose, "field 'imgClose'", ImageView.class);
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.imgLoading = Utils.findRequiredViewAsType(source, R.id.imgLoading, "field 'imgLoading'", ImageView.class);
    target.frmAds = Utils.findRequiredViewAsType(source, R.id.frmAds, "field 'frmAds'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoadingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgClose = null;
    target.imgLoading = null;
    target.frmAds = null;

    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
  }
}
