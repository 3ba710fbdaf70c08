/*
 * Attaches the three views of DialogDownloading's layout to its fields and detaches them on
 * unbind. The one-argument constructor searches the dialog window's decor view, so the content
 * view must already be set. unbind throws if it is called a second time.
 */
package com.solrevel.addons.mcpecentermaps.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrevel.addons.mcpecentermaps.R;

public class DialogDownloading_ViewBinding implements Unbinder {
  private DialogDownloading target;

  @UiThread
  public DialogDownloading_ViewBinding(DialogDownloading target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogDownloading_ViewBinding(DialogDownloading target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view has another type, so the layout
    // must contain all three ids with the expected types.
    target.imgLoadingDialog = Utils.findRequiredViewAsType(source, R.id.imgLoadingDialog, "field 'imgLoadingDialog'", ImageView.class);
    target.txtProgressLoading = Utils.findRequiredViewAsType(source, R.id.txtProgressLoading, "field 'txtProgressLoading'", TextView.class);
    target.txtTitleDownloading = Utils.findRequiredViewAsType(source, R.id.txtTitleDownloading, "field 'txtTitleDownloading'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogDownloading target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLoadingDialog = null;
    target.txtProgressLoading = null;
    target.txtTitleDownloading = null;
  }
}
