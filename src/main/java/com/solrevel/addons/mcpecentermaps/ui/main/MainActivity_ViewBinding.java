/*
 * Connects MainActivity's annotated fields to views by id, failing if any is missing or of the
 * wrong type. It also sets a debouncing click listener on imgMenuMain. unbind clears the fields
 * and that listener once, and a second call throws.
 */
package com.solrevel.addons.mcpecentermaps.ui.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;
import com.solrevel.addons.mcpecentermaps.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View imgMenuMainView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Looks views up from the window's decor view, which holds the whole content set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.frmAdsMain = Utils.findRequiredViewAsType(source, R.id.frmAdsMain, "field 'frmAdsMain'", FrameLayout.class);
    target.navView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navView'", NavigationView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    // imgMenuMain is bound to both onViewClicked overloads, so the lookup's description names
    // both.
    view = Utils.findRequiredView(source, R.id.imgMenuMain, "field 'imgMenuMain', method 'onViewClicked', and method 'onViewClicked'");
    target.imgMenuMain = Utils.castView(view, R.id.imgMenuMain, "field 'imgMenuMain'", ImageView.class);
    imgMenuMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Each click runs the View overload, which opens the drawer, then the empty no-argument
        // one.
        target.onViewClicked(clicked);
        target.onViewClicked();
      }
    });
    target.recyclerMain = Utils.findRequiredViewAsType(source, R.id.recyclerMain, "field 'recyclerMain'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeat unbind hit the check above instead of touching the
    // views again.
    this.target = null;

    target.frmAdsMain = null;
    target.navView = null;
    target.drawerLayout = null;
    target.imgMenuMain = null;
    target.recyclerMain = null;

    // Removing the listener drops the view's reference to the activity held through that anonymous
    // listener.
    imgMenuMainView.setOnClickListener(null);
    imgMenuMainView = null;
  }
}
