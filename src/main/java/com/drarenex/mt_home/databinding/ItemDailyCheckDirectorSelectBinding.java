/*
 * Binds a LinearLayout list item with two text labels. inflate creates the layout from its
 * resource and calls bind, which finds both labels by ID and throws a NullPointerException naming
 * the first absent ID.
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

public final class ItemDailyCheckDirectorSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblDeptName;

  @NonNull
  public final TextView lblName;

  private ItemDailyCheckDirectorSelectBinding(@NonNull LinearLayout rootView,
      @NonNull TextView lblDeptName, @NonNull TextView lblName) {
    this.rootView = rootView;
    this.lblDeptName = lblDeptName;
    this.lblName = lblName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDailyCheckDirectorSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDailyCheckDirectorSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the attach step below stays under attachToParent.
    View root = inflater.inflate(R.layout.item_daily_check_director_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDailyCheckDirectorSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lblDeptName;
      // Searches under rootView; null when no descendant has this ID.
      TextView lblDeptName = ViewBindings.findChildViewById(rootView, id);
      if (lblDeptName == null) {
        break missingId;
      }

      id = R.id.lblName;
      TextView lblName = ViewBindings.findChildViewById(rootView, id);
      if (lblName == null) {
        break missingId;
      }

      // Both lookups succeeded, so the holder is complete; the root must be a LinearLayout for the
      // cast.
      return new ItemDailyCheckDirectorSelectBinding((LinearLayout) rootView, lblDeptName, lblName);
    }
    // id still holds the failed lookup's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
