/*
 * Connects the yes and no views of DialogRewared to its fields and sends their clicks to
 * onViewClicked. Each view gets a debounced click listener. The views are also kept in yesView and
 * noView, so unbind can detach the listeners as well as clear the fields.
 */
package com.solrevel.addons.mcpecentermaps.ui.dialog;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrevel.addons.mcpecentermaps.R;

public class DialogRewared_ViewBinding implements Unbinder {
  private DialogRewared target;

  /**
   * Kept apart from the target's fields because unbind clears those fields first and still needs
   * the views.
   */
  private View yesView;
  private View noView;

  @UiThread
  public DialogRewared_ViewBinding(DialogRewared target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogRewared_ViewBinding(final DialogRewared target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.relativeYes, "field 'relativeYes' and method 'onViewClicked'");
    target.relativeYes = Utils.castView(view, R.id.relativeYes, "field 'relativeYes'", RelativeLayout.class);
    yesView = view;
    // The debouncing listener ignores repeat clicks that arrive within the same main-thread cycle,
    // so a quick double tap produces one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeNo, "field 'relativeNo' and method 'onViewClicked'");
    target.relativeNo = Utils.castView(view, R.id.relativeNo, "field 'relativeNo'", RelativeLayout.class);
    noView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogRewared target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeYes = null;
    target.relativeNo = null;

    // Removing the listeners stops later clicks from reaching a dialog whose view fields are now
    // null.
    yesView.setOnClickListener(null);
    yesView = null;
    noView.setOnClickListener(null);
    noView = null;
  }
}
