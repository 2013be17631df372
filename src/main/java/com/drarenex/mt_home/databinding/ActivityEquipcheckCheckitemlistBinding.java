/*
 * Binds the activity_equipcheck_checkitemlist layout, exposing one LinearLayout row, one label and
 * the title bar. Either inflate path hands the new tree to bind, which finds the three children by
 * id before constructing the object. getRoot returns the LinearLayout root.
 */
package com.drarenex.mt_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarenex.mt_home.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public final class ActivityEquipcheckCheckitemlistBinding implements ViewBinding {
  /**
   * Private; callers reach the root only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutDevice;

  @NonNull
  public final TextView lblDevice;

  @NonNull
  public final TitleBar topbar;

  /**
   * Reachable only from bind, so all three views arrive non-null.
   */
  private ActivityEquipcheckCheckitemlistBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutDevice, @NonNull TextView lblDevice, @NonNull TitleBar topbar) {
    this.rootView = rootView;
    this.layoutDevice = layoutDevice;
    this.lblDevice = lblDevice;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEquipcheckCheckitemlistBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives no parent, so no container LayoutParams are applied and attaching the root is up to
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEquipcheckCheckitemlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses false for attachToRoot so the returned view is the layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_equipcheck_checkitemlist, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEquipcheckCheckitemlistBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // Checked in the order layoutDevice, lblDevice, topbar; the first one absent is the one
      // reported.
      id = R.id.layoutDevice;
      LinearLayout layoutDevice = ViewBindings.findChildViewById(rootView, id);
      if (layoutDevice == null) {
        break missingId;
      }

      id = R.id.lblDevice;
      TextView lblDevice = ViewBindings.findChildViewById(rootView, id);
      if (lblDevice == null) {
        break missingId;
      }

      id = R.id.topbar;
      TitleBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a LinearLayout.
      return new ActivityEquipcheckCheckitemlistBinding((LinearLayout) rootView, layoutDevice,
          lblDevice, topbar);
    }
    // For example, if layoutDevice and lblDevice exist but topbar does not, id is R.id.topbar and
    // the message names topbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
