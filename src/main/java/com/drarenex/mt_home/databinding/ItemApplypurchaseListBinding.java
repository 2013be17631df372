/*
 * Binds the item_applypurchase_list layout to six TextView children. inflate creates the view tree
 * and passes its root to bind, which looks up each label below the root in a fixed order. The
 * labels and the root, cast to LinearLayout, go to the private constructor. A missing label stops
 * bind with an exception, so no partially filled binding is ever built.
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

public final class ItemApplypurchaseListBinding implements ViewBinding {
  /**
   * The view handed to bind, narrowed to LinearLayout, and what getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblApplyDatetime;

  @NonNull
  public final TextView lblApplyMan;

  @NonNull
  public final TextView lblCode;

  @NonNull
  public final TextView lblDept;

  @NonNull
  public final TextView lblEstimateDay;

  @NonNull
  public final TextView lblRemark;

  private ItemApplypurchaseListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView lblApplyDatetime, @NonNull TextView lblApplyMan, @NonNull TextView lblCode,
      @NonNull TextView lblDept, @NonNull TextView lblEstimateDay, @NonNull TextView lblRemark) {
    this.rootView = rootView;
    this.lblApplyDatetime = lblApplyDatetime;
    this.lblApplyMan = lblApplyMan;
    this.lblCode = lblCode;
    this.lblDept = lblDept;
    this.lblEstimateDay = lblEstimateDay;
    this.lblRemark = lblRemark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApplypurchaseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApplypurchaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets layout params be derived without attaching twice;
    // attaching then depends on the flag and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_applypurchase_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApplypurchaseListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.lblApplyDatetime;
      TextView lblApplyDatetime = ViewBindings.findChildViewById(rootView, id);
      if (lblApplyDatetime == null) {
        break missingId;
      }

      id = R.id.lblApplyMan;
      TextView lblApplyMan = ViewBindings.findChildViewById(rootView, id);
      if (lblApplyMan == null) {
        break missingId;
      }

      id = R.id.lblCode;
      TextView lblCode = ViewBindings.findChildViewById(rootView, id);
      if (lblCode == null) {
        break missingId;
      }

      id = R.id.lblDept;
      TextView lblDept = ViewBindings.findChildViewById(rootView, id);
      if (lblDept == null) {
        break missingId;
      }

      id = R.id.lblEstimateDay;
      TextView lblEstimateDay = ViewBindings.findChildViewById(rootView, id);
      if (lblEstimateDay == null) {
        break missingId;
      }

      id = R.id.lblRemark;
      TextView lblRemark = ViewBindings.findChildViewById(rootView, id);
      if (lblRemark == null) {
        break missingId;
      }

      // The root cast is checked only at run time, so a non-LinearLayout root raises
      // ClassCastException after all labels are found.
      return new ItemApplypurchaseListBinding((LinearLayout) rootView, lblApplyDatetime,
          lblApplyMan, lblCode, lblDept, lblEstimateDay, lblRemark);
    }
    // Builds the message from the full resource name of whichever id was being looked up when the
    // block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
