/*
 * Binds a LinearLayout list item of six text labels. inflate creates the item from its layout
 * resource, optionally adds it to a parent, and hands it to bind; bind looks each label up by ID,
 * in the same order as the fields, and either builds the holder with all six or throws a
 * NullPointerException naming the first absent ID. The holder keeps no other state.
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

public final class ItemEngineeringdesignchangereviewListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblApplyDate;

  @NonNull
  public final TextView lblApplyDept;

  @NonNull
  public final TextView lblClinentName;

  @NonNull
  public final TextView lblCode;

  @NonNull
  public final TextView lblDrawCode;

  @NonNull
  public final TextView lblPartSpecify;

  /**
   * Private: instances come only from bind, after every lookup has succeeded.
   */
  private ItemEngineeringdesignchangereviewListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView lblApplyDate, @NonNull TextView lblApplyDept,
      @NonNull TextView lblClinentName, @NonNull TextView lblCode, @NonNull TextView lblDrawCode,
      @NonNull TextView lblPartSpecify) {
    this.rootView = rootView;
    this.lblApplyDate = lblApplyDate;
    this.lblApplyDept = lblApplyDept;
    this.lblClinentName = lblClinentName;
    this.lblCode = lblCode;
    this.lblDrawCode = lblDrawCode;
    this.lblPartSpecify = lblPartSpecify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root that was inflated or passed to bind.
    return rootView;
  }

  @NonNull
  public static ItemEngineeringdesignchangereviewListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout parameters get no LayoutParams and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEngineeringdesignchangereviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only shapes LayoutParams; the explicit addView below
    // does the attaching.
    View root = inflater.inflate(R.layout.item_engineeringdesignchangereview_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEngineeringdesignchangereviewListBinding bind(@NonNull View rootView) {
    // Records the ID under search so the error path can report it.
    int id;
    missingId: {
      id = R.id.lblApplyDate;
      TextView lblApplyDate = ViewBindings.findChildViewById(rootView, id);
      if (lblApplyDate == null) {
        // Stops at the first missing view; later IDs are not checked.
        break missingId;
      }

      id = R.id.lblApplyDept;
      TextView lblApplyDept = ViewBindings.findChildViewById(rootView, id);
      if (lblApplyDept == null) {
        break missingId;
      }

      id = R.id.lblClinentName;
      TextView lblClinentName = ViewBindings.findChildViewById(rootView, id);
      if (lblClinentName == null) {
        break missingId;
      }

      id = R.id.lblCode;
      TextView lblCode = ViewBindings.findChildViewById(rootView, id);
      if (lblCode == null) {
        break missingId;
      }

      id = R.id.lblDrawCode;
      TextView lblDrawCode = ViewBindings.findChildViewById(rootView, id);
      if (lblDrawCode == null) {
        break missingId;
      }

      id = R.id.lblPartSpecify;
      TextView lblPartSpecify = ViewBindings.findChildViewById(rootView, id);
      if (lblPartSpecify == null) {
        break missingId;
      }

      // The cast assumes the root view is a LinearLayout.
      return new ItemEngineeringdesignchangereviewListBinding((LinearLayout) rootView, lblApplyDate,
          lblApplyDept, lblClinentName, lblCode, lblDrawCode, lblPartSpecify);
    }
    // Thrown rather than returning null, so callers get either a full holder or an exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
