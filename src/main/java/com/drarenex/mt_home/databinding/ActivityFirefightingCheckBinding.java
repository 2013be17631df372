/*
 * Binds the views of the activity_firefighting_check layout to typed fields: two buttons, an image
 * view, a tips layout with its label, and a title bar, all held under a LinearLayout root. Both
 * inflate methods end in bind, and a view inflated elsewhere can also go to bind directly. bind
 * looks up each child id once, in a fixed order. It builds the object only when all six are found,
 * so every public field is non-null once an instance exists.
 */
package com.drarenex.mt_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarenex.mt_home.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public final class ActivityFirefightingCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPhoto;

  @NonNull
  public final Button btnScan;

  @NonNull
  public final ImageView imgPhoto;

  @NonNull
  public final LinearLayout layoutTips;

  @NonNull
  public final TextView lblTips;

  @NonNull
  public final TitleBar topbar;

  /**
   * Private, so instances come only from bind, and only after each view has been found.
   */
  private ActivityFirefightingCheckBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnPhoto, @NonNull Button btnScan, @NonNull ImageView imgPhoto,
      @NonNull LinearLayout layoutTips, @NonNull TextView lblTips, @NonNull TitleBar topbar) {
    this.rootView = rootView;
    this.btnPhoto = btnPhoto;
    this.btnScan = btnScan;
    this.imgPhoto = imgPhoto;
    this.layoutTips = layoutTips;
    this.lblTips = lblTips;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFirefightingCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to derive the root's layout params from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFirefightingCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, yet it still uses parent to build the root's layout
    // params; the addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.activity_firefighting_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFirefightingCheckBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnPhoto;
      Button btnPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnPhoto == null) {
        break missingId;
      }

      id = R.id.btnScan;
      Button btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.imgPhoto;
      ImageView imgPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoto == null) {
        break missingId;
      }

      id = R.id.layoutTips;
      LinearLayout layoutTips = ViewBindings.findChildViewById(rootView, id);
      if (layoutTips == null) {
        break missingId;
      }

      id = R.id.lblTips;
      TextView lblTips = ViewBindings.findChildViewById(rootView, id);
      if (lblTips == null) {
        break missingId;
      }

      id = R.id.topbar;
      TitleBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a LinearLayout.
      return new ActivityFirefightingCheckBinding((LinearLayout) rootView, btnPhoto, btnScan,
          imgPhoto, layoutTips, lblTips, topbar);
    }
    // Example: if btnPhoto is found but btnScan is absent, id is left at R.id.btnScan, so the
    // message carries that id's resource name and the found btnPhoto is dropped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
