/*
 * Wraps the item_schedule_user layout. Once bind has found both children under the root
 * LinearLayout, the selection check box and the title text view are exposed through final fields.
 */
package com.drarenex.mt_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarenex.mt_home.R;

public final class ItemScheduleUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox ckbSel;

  @NonNull
  public final TextView lblTitle;

  private ItemScheduleUserBinding(@NonNull LinearLayout rootView, @NonNull CheckBox ckbSel,
      @NonNull TextView lblTitle) {
    this.rootView = rootView;
    this.ckbSel = ckbSel;
    this.lblTitle = lblTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScheduleUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScheduleUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and then added by hand, so the returned binding wraps the
    // inflated item itself rather than the parent.
    View root = inflater.inflate(R.layout.item_schedule_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduleUserBinding bind(@NonNull View rootView) {
    // Lookups run in order, ckbSel then lblTitle. The first null one breaks out with id still
    // holding its ID, so if both are absent the exception names ckbSel only.
    int id;
    missingId: {
      id = R.id.ckbSel;
      CheckBox ckbSel = ViewBindings.findChildViewById(rootView, id);
      if (ckbSel == null) {
        break missingId;
      }

      id = R.id.lblTitle;
      TextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      return new ItemScheduleUserBinding((LinearLayout) rootView, ckbSel, lblTitle);
    }
    // getResourceName turns the integer ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
