/*
 * Binds a LinearLayout list item that pairs a check box with two text labels. inflate builds the
 * view tree and delegates to bind, which looks the three children up by ID in order, stopping at
 * the first one absent and throwing a NullPointerException with that ID's resource name.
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

public final class ItemDailyCheckDirectorSelectSelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A view of another class under this ID would fail the typed assignment in bind with a
   * ClassCastException.
   */
  @NonNull
  public final CheckBox ckbSel;

  @NonNull
  public final TextView lblDeptNameSel;

  @NonNull
  public final TextView lblNameSel;

  private ItemDailyCheckDirectorSelectSelBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox ckbSel, @NonNull TextView lblDeptNameSel, @NonNull TextView lblNameSel) {
    this.rootView = rootView;
    this.ckbSel = ckbSel;
    this.lblDeptNameSel = lblDeptNameSel;
    this.lblNameSel = lblNameSel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDailyCheckDirectorSelectSelBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDailyCheckDirectorSelectSelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_daily_check_director_select_sel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDailyCheckDirectorSelectSelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ckbSel;
      CheckBox ckbSel = ViewBindings.findChildViewById(rootView, id);
      if (ckbSel == null) {
        // Breaking here skips the remaining lookups and the return.
        break missingId;
      }

      id = R.id.lblDeptNameSel;
      TextView lblDeptNameSel = ViewBindings.findChildViewById(rootView, id);
      if (lblDeptNameSel == null) {
        break missingId;
      }

      id = R.id.lblNameSel;
      TextView lblNameSel = ViewBindings.findChildViewById(rootView, id);
      if (lblNameSel == null) {
        break missingId;
      }

      // All three found; the constructor only stores the references.
      return new ItemDailyCheckDirectorSelectSelBinding((LinearLayout) rootView, ckbSel,
          lblDeptNameSel, lblNameSel);
    }
    // The message carries the resource name of the ID that failed, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
