/*
 * Binds the activity_equipcheck_recordlist layout, exposing three labels and the title bar under a
 * LinearLayout root. inflate builds the tree and calls bind. bind finds each of the four children
 * by id, in order, before constructing the object.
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

public final class ActivityEquipcheckRecordlistBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblCheckContent;

  @NonNull
  public final TextView lblDeviceName;

  @NonNull
  public final TextView lblPC;

  @NonNull
  public final TitleBar topbar;

  /**
   * Only bind calls this, after every view has been found, so no field is null.
   */
  private ActivityEquipcheckRecordlistBinding(@NonNull LinearLayout rootView,
      @NonNull TextView lblCheckContent, @NonNull TextView lblDeviceName, @NonNull TextView lblPC,
      @NonNull TitleBar topbar) {
    this.rootView = rootView;
    this.lblCheckContent = lblCheckContent;
    this.lblDeviceName = lblDeviceName;
    this.lblPC = lblPC;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEquipcheckRecordlistBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller attaches the root and no container LayoutParams are
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEquipcheckRecordlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than the parent because attachToRoot is false. bind relies on
    // receiving that root.
    View root = inflater.inflate(R.layout.activity_equipcheck_recordlist, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEquipcheckRecordlistBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // Lookups go lblCheckContent, lblDeviceName, lblPC, topbar, and stop at the first one
      // absent.
      id = R.id.lblCheckContent;
      TextView lblCheckContent = ViewBindings.findChildViewById(rootView, id);
      if (lblCheckContent == null) {
        break missingId;
      }

      id = R.id.lblDeviceName;
      TextView lblDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (lblDeviceName == null) {
        break missingId;
      }

      id = R.id.lblPC;
      TextView lblPC = ViewBindings.findChildViewById(rootView, id);
      if (lblPC == null) {
        break missingId;
      }

      id = R.id.topbar;
      TitleBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityEquipcheckRecordlistBinding((LinearLayout) rootView, lblCheckContent,
          lblDeviceName, lblPC, topbar);
    }
    // id is the id whose lookup failed, so the message names just that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
