/*
 * Keeps final references to six views under a LinearLayout root: four Buttons, a LinearLayout
 * section and a TitleBar. Both inflate overloads hand their tree to bind, which looks up each ID
 * in turn and constructs the instance only when all six are found. The fields are set once and
 * never null, and getRoot returns the bound root.
 */
package com.drarenex.mt_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarenex.mt_home.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public final class ActivityNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnSelAll;

  @NonNull
  public final Button btnSelDis;

  @NonNull
  public final Button btnUnSel;

  @NonNull
  public final LinearLayout layoutManager;

  @NonNull
  public final TitleBar topbar;

  /**
   * Only bind calls this, after all six lookups have succeeded.
   */
  private ActivityNoticeBinding(@NonNull LinearLayout rootView, @NonNull Button btnDelete,
      @NonNull Button btnSelAll, @NonNull Button btnSelDis, @NonNull Button btnUnSel,
      @NonNull LinearLayout layoutManager, @NonNull TitleBar topbar) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnSelAll = btnSelAll;
    this.btnSelDis = btnSelDis;
    this.btnUnSel = btnUnSel;
    this.layoutManager = layoutManager;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's layout params from the XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the root is added below, so attachToParent set to true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoticeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it naming the first missing view. For
    // example, if btnUnSel is absent, the other three buttons are found, the search stops, and
    // layoutManager and topbar are never looked up.
    missingId: {
      id = R.id.btnDelete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnSelAll;
      Button btnSelAll = ViewBindings.findChildViewById(rootView, id);
      if (btnSelAll == null) {
        break missingId;
      }

      id = R.id.btnSelDis;
      Button btnSelDis = ViewBindings.findChildViewById(rootView, id);
      if (btnSelDis == null) {
        break missingId;
      }

      id = R.id.btnUnSel;
      Button btnUnSel = ViewBindings.findChildViewById(rootView, id);
      if (btnUnSel == null) {
        break missingId;
      }

      id = R.id.layoutManager;
      LinearLayout layoutManager = ViewBindings.findChildViewById(rootView, id);
      if (layoutManager == null) {
        break missingId;
      }

      id = R.id.topbar;
      TitleBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new ActivityNoticeBinding((LinearLayout) rootView, btnDelete, btnSelAll, btnSelDis,
          btnUnSel, layoutManager, topbar);
    }
    // Reached only through a break; reports the missing view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
