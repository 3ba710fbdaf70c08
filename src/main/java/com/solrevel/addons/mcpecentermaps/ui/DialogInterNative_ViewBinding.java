/*
 * Wires the dialog's annotated fields to views in its layout and routes cancel-button taps to
 * onViewClicked, undoing both on unbind; ButterKnife.bind locates this class by its name.
 */
package com.solrevel.addons.mcpecentermaps.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrevel.addons.mcpecentermaps.R;

public class DialogInterNative_ViewBinding implements Unbinder {
  private DialogInterNative target;

  private View imgCancelView;

  public DialogInterNative_ViewBinding(DialogInterNative target) {
    // Uses the dialog window's decor view as the lookup root, so setContentView must run before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public DialogInterNative_ViewBinding(final DialogInterNative target, View source) {
    this.target = target;

    target.frmAdsDemo = Utils.findRequiredViewAsType(source, R.id.frmAdsDemo, "field 'frmAdsDemo'", FrameLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.imgCancel, "field 'imgCancel' and method 'onViewClicked'");
    target.imgCancel = Utils.castView(view, R.id.imgCancel, "field 'imgCancel'", ImageView.class);
    imgCancelView = view;
    // Debouncing ignores a rapid second tap, which would otherwise report onClose twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.progressLoading = Utils.findRequiredViewAsType(source, R.id.progressLoading, "field 'progressLoading'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    DialogInterNative target = this.target;
    // A second unbind fails here, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frmAdsDemo = null;
    target.imgCancel = null;
    target.progressLoading = null;

    // Removing the listener drops its reference back to the dialog.
    imgCancelView.setOnClickListener(null);
    imgCancelView = null;
  }
}
