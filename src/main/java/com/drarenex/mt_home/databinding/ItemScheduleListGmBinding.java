/*
 * Binds the item_schedule_list_gm layout to its LinearLayout root and four required TextViews:
 * lblMonth, lblResult, lblTime and lblUser. inflate creates the view, and bind looks up the four
 * in that order, throwing a NullPointerException with the name of the first missing ID.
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

public final class ItemScheduleListGmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblMonth;

  @NonNull
  public final TextView lblResult;

  @NonNull
  public final TextView lblTime;

  @NonNull
  public final TextView lblUser;

  /**
   * Private; only bind constructs instances, after all four TextViews have been found.
   */
  private ItemScheduleListGmBinding(@NonNull LinearLayout rootView, @NonNull TextView lblMonth,
      @NonNull TextView lblResult, @NonNull TextView lblTime, @NonNull TextView lblUser) {
    this.rootView = rootView;
    this.lblMonth = lblMonth;
    this.lblResult = lblResult;
    this.lblTime = lblTime;
    this.lblUser = lblUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScheduleListGmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScheduleListGmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it supplies layout params for the root. The root is attached only if
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_schedule_list_gm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduleListGmBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any null lookup breaks to the error path with id left at that lookup's ID.
    missingId: {
      id = R.id.lblMonth;
      TextView lblMonth = ViewBindings.findChildViewById(rootView, id);
      if (lblMonth == null) {
        break missingId;
      }

      id = R.id.lblResult;
      TextView lblResult = ViewBindings.findChildViewById(rootView, id);
      if (lblResult == null) {
        break missingId;
      }

      id = R.id.lblTime;
      TextView lblTime = ViewBindings.findChildViewById(rootView, id);
      if (lblTime == null) {
        break missingId;
      }

      id = R.id.lblUser;
      TextView lblUser = ViewBindings.findChildViewById(rootView, id);
      if (lblUser == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root view is not a LinearLayout.
      return new ItemScheduleListGmBinding((LinearLayout) rootView, lblMonth, lblResult, lblTime,
          lblUser);
    }
    // Example: if lblMonth and lblResult are found but lblTime is missing, id is left as
    // R.id.lblTime, and the message reports its name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
