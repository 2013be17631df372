/*
 * Binds the item_attendancelist layout to three TextView children: lblDate, lblTime and lblWeek.
 * inflate creates the view tree and passes its root to bind. bind looks up the three labels below
 * the root in that order and stores them, with the root cast to LinearLayout, in final fields. The
 * binding holds only these references.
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

public final class ItemAttendancelistBinding implements ViewBinding {
  /**
   * The root passed to bind, kept with its LinearLayout type for getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblDate;

  @NonNull
  public final TextView lblTime;

  @NonNull
  public final TextView lblWeek;

  private ItemAttendancelistBinding(@NonNull LinearLayout rootView, @NonNull TextView lblDate,
      @NonNull TextView lblTime, @NonNull TextView lblWeek) {
    this.rootView = rootView;
    this.lblDate = lblDate;
    this.lblTime = lblTime;
    this.lblWeek = lblWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttendancelistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttendancelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; the flag alone decides whether addView runs, so
    // parent must exist when the flag is true.
    View root = inflater.inflate(R.layout.item_attendancelist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttendancelistBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.lblDate;
      TextView lblDate = ViewBindings.findChildViewById(rootView, id);
      if (lblDate == null) {
        break missingId;
      }

      id = R.id.lblTime;
      TextView lblTime = ViewBindings.findChildViewById(rootView, id);
      if (lblTime == null) {
        break missingId;
      }

      id = R.id.lblWeek;
      TextView lblWeek = ViewBindings.findChildViewById(rootView, id);
      if (lblWeek == null) {
        break missingId;
      }

      // All three labels were found; a root that is not a LinearLayout still throws
      // ClassCastException here.
      return new ItemAttendancelistBinding((LinearLayout) rootView, lblDate, lblTime, lblWeek);
    }
    // Produces the package:id/entry name of the missing label for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
