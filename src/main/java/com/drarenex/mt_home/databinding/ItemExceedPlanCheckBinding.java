/*
 * Turns the item_exceed_plan_check layout into one object holding fourteen TextViews under a
 * LinearLayout root. They cover plan, finished, actual and exceeded counts, exceeded weight,
 * drawing number, device, order code, batch, index, flags and reason. inflate builds the tree and
 * calls bind. bind looks up the labels one by one and stops with a NullPointerException at the
 * first missing id. A returned binding therefore has every field set, and callers can write to any
 * label without null checks.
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

public final class ItemExceedPlanCheckBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns the LinearLayout type so callers can use it as a
   * layout without casting.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblActualNum;

  @NonNull
  public final TextView lblDevice;

  @NonNull
  public final TextView lblDrawNo;

  @NonNull
  public final TextView lblExceedNum;

  @NonNull
  public final TextView lblExceedWeight;

  @NonNull
  public final TextView lblFinishNum;

  @NonNull
  public final TextView lblFlag;

  @NonNull
  public final TextView lblIndex;

  @NonNull
  public final TextView lblMesBatch;

  @NonNull
  public final TextView lblN2Plan;

  @NonNull
  public final TextView lblOrderCode;

  @NonNull
  public final TextView lblPlanNum;

  @NonNull
  public final TextView lblReason;

  @NonNull
  public final TextView lblSubmitFlag;

  /**
   * Every view parameter is a TextView, so swapping two arguments in the call from bind would
   * still compile but make fields point at the wrong labels; keep the argument order in bind
   * matching this list.
   */
  private ItemExceedPlanCheckBinding(@NonNull LinearLayout rootView,
      @NonNull TextView lblActualNum, @NonNull TextView lblDevice, @NonNull TextView lblDrawNo,
      @NonNull TextView lblExceedNum, @NonNull TextView lblExceedWeight,
      @NonNull TextView lblFinishNum, @NonNull TextView lblFlag, @NonNull TextView lblIndex,
      @NonNull TextView lblMesBatch, @NonNull TextView lblN2Plan, @NonNull TextView lblOrderCode,
      @NonNull TextView lblPlanNum, @NonNull TextView lblReason, @NonNull TextView lblSubmitFlag) {
    this.rootView = rootView;
    this.lblActualNum = lblActualNum;
    this.lblDevice = lblDevice;
    this.lblDrawNo = lblDrawNo;
    this.lblExceedNum = lblExceedNum;
    this.lblExceedWeight = lblExceedWeight;
    this.lblFinishNum = lblFinishNum;
    this.lblFlag = lblFlag;
    this.lblIndex = lblIndex;
    this.lblMesBatch = lblMesBatch;
    this.lblN2Plan = lblN2Plan;
    this.lblOrderCode = lblOrderCode;
    this.lblPlanNum = lblPlanNum;
    this.lblReason = lblReason;
    this.lblSubmitFlag = lblSubmitFlag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExceedPlanCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the caller to place the root and supply
    // its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExceedPlanCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater only uses parent to build layout params; the optional attach
    // is done by addView below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_exceed_plan_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated root goes through the same checks as any root passed to bind directly.
    return bind(root);
  }

  @NonNull
  public static ItemExceedPlanCheckBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // The lookups run in alphabetical order of their id names, and a break keeps id at the first
    // one that failed. With lblFlag and lblReason both missing, lblFlag is reported and the later
    // lookups never run, so fixing one missing view can reveal the next on the following run.
    missingId: {
      id = R.id.lblActualNum;
      TextView lblActualNum = ViewBindings.findChildViewById(rootView, id);
      if (lblActualNum == null) {
        break missingId;
      }

      id = R.id.lblDevice;
      TextView lblDevice = ViewBindings.findChildViewById(rootView, id);
      if (lblDevice == null) {
        break missingId;
      }

      id = R.id.lblDrawNo;
      TextView lblDrawNo = ViewBindings.findChildViewById(rootView, id);
      if (lblDrawNo == null) {
        break missingId;
      }

      id = R.id.lblExceedNum;
      TextView lblExceedNum = ViewBindings.findChildViewById(rootView, id);
      if (lblExceedNum == null) {
        break missingId;
      }

      id = R.id.lblExceedWeight;
      TextView lblExceedWeight = ViewBindings.findChildViewById(rootView, id);
      if (lblExceedWeight == null) {
        break missingId;
      }

      id = R.id.lblFinishNum;
      TextView lblFinishNum = ViewBindings.findChildViewById(rootView, id);
      if (lblFinishNum == null) {
        break missingId;
      }

      id = R.id.lblFlag;
      TextView lblFlag = ViewBindings.findChildViewById(rootView, id);
      if (lblFlag == null) {
        break missingId;
      }

      id = R.id.lblIndex;
      TextView lblIndex = ViewBindings.findChildViewById(rootView, id);
      if (lblIndex == null) {
        break missingId;
      }

      id = R.id.lblMesBatch;
      TextView lblMesBatch = ViewBindings.findChildViewById(rootView, id);
      if (lblMesBatch == null) {
        break missingId;
      }

      id = R.id.lblN2Plan;
      TextView lblN2Plan = ViewBindings.findChildViewById(rootView, id);
      if (lblN2Plan == null) {
        break missingId;
      }

      id = R.id.lblOrderCode;
      TextView lblOrderCode = ViewBindings.findChildViewById(rootView, id);
      if (lblOrderCode == null) {
        break missingId;
      }

      id = R.id.lblPlanNum;
      TextView lblPlanNum = ViewBindings.findChildViewById(rootView, id);
      if (lblPlanNum == null) {
        break missingId;
      }

      id = R.id.lblReason;
      TextView lblReason = ViewBindings.findChildViewById(rootView, id);
      if (lblReason == null) {
        break missingId;
      }

      id = R.id.lblSubmitFlag;
      TextView lblSubmitFlag = ViewBindings.findChildViewById(rootView, id);
      if (lblSubmitFlag == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order one for one; a non-LinearLayout
      // root throws ClassCastException here.
      return new ItemExceedPlanCheckBinding((LinearLayout) rootView, lblActualNum, lblDevice,
          lblDrawNo, lblExceedNum, lblExceedWeight, lblFinishNum, lblFlag, lblIndex, lblMesBatch,
          lblN2Plan, lblOrderCode, lblPlanNum, lblReason, lblSubmitFlag);
    }
    // The numeric id becomes its package:type/entry name so the exception names the missing label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
