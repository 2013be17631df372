/*
 * Gives typed access to the root LinearLayout and four TextViews of the
 * item_repairreport_recordlist layout. Both inflate overloads inflate that layout and pass its
 * root to bind. bind finds every child by id and only then calls the private constructor, so an
 * instance exists only when all four views were found. Callers fill the public fields and place
 * getRoot() in their container; the binding holds no other state.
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

public final class ItemRepairreportRecordlistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblCreateDate;

  @NonNull
  public final TextView lblName;

  @NonNull
  public final TextView lblOptName;

  @NonNull
  public final TextView lblStepName;

  private ItemRepairreportRecordlistBinding(@NonNull LinearLayout rootView,
      @NonNull TextView lblCreateDate, @NonNull TextView lblName, @NonNull TextView lblOptName,
      @NonNull TextView lblStepName) {
    this.rootView = rootView;
    this.lblCreateDate = lblCreateDate;
    this.lblName = lblName;
    this.lblOptName = lblOptName;
    this.lblStepName = lblStepName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRepairreportRecordlistBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached row: with no parent the inflater has no container to build layout
    // params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRepairreportRecordlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false, so the call returns the layout's own root rather than
    // parent; parent only supplies layout params here, and attaching is done on the next lines.
    View root = inflater.inflate(R.layout.item_repairreport_recordlist, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRepairreportRecordlistBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // Field order sets the search order: if lblCreateDate is found but lblName is not, the break
    // leaves id at R.id.lblName and the last two lookups never run.
    missingId: {
      id = R.id.lblCreateDate;
      TextView lblCreateDate = ViewBindings.findChildViewById(rootView, id);
      if (lblCreateDate == null) {
        break missingId;
      }

      id = R.id.lblName;
      TextView lblName = ViewBindings.findChildViewById(rootView, id);
      if (lblName == null) {
        break missingId;
      }

      id = R.id.lblOptName;
      TextView lblOptName = ViewBindings.findChildViewById(rootView, id);
      if (lblOptName == null) {
        break missingId;
      }

      id = R.id.lblStepName;
      TextView lblStepName = ViewBindings.findChildViewById(rootView, id);
      if (lblStepName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemRepairreportRecordlistBinding((LinearLayout) rootView, lblCreateDate, lblName,
          lblOptName, lblStepName);
    }
    // getResourceName turns the failing int id into its full resource name, so the message shows a
    // readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
