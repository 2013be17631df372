/*
 * Binds the item_instruction_list row layout, which has eight text views under a LinearLayout
 * root. Either inflate overload passes the new tree to bind. bind looks up each view by ID in a
 * fixed order and builds the holder only once all eight are found. Callers keep the returned
 * object and write to its public fields instead of searching the tree again. getRoot gives the
 * view to display.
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

public final class ItemInstructionListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblCode;

  @NonNull
  public final TextView lblDatetime;

  @NonNull
  public final TextView lblDrawingNo;

  @NonNull
  public final TextView lblFactory;

  @NonNull
  public final TextView lblMaterial;

  @NonNull
  public final TextView lblName;

  @NonNull
  public final TextView lblSpecs;

  @NonNull
  public final TextView lblSurface;

  /**
   * Private; bind is the single creation path, so no field can be null.
   */
  private ItemInstructionListBinding(@NonNull LinearLayout rootView, @NonNull TextView lblCode,
      @NonNull TextView lblDatetime, @NonNull TextView lblDrawingNo, @NonNull TextView lblFactory,
      @NonNull TextView lblMaterial, @NonNull TextView lblName, @NonNull TextView lblSpecs,
      @NonNull TextView lblSurface) {
    this.rootView = rootView;
    this.lblCode = lblCode;
    this.lblDatetime = lblDatetime;
    this.lblDrawingNo = lblDrawingNo;
    this.lblFactory = lblFactory;
    this.lblMaterial = lblMaterial;
    this.lblName = lblName;
    this.lblSpecs = lblSpecs;
    this.lblSurface = lblSurface;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInstructionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInstructionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as the inflated root itself; with true it
    // would return the parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.item_instruction_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInstructionListBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    // Lookup order decides the error. If both lblName and lblSurface are missing, the break
    // happens at lblName first, so only that name is reported.
    missingId: {
      id = R.id.lblCode;
      TextView lblCode = ViewBindings.findChildViewById(rootView, id);
      if (lblCode == null) {
        break missingId;
      }

      id = R.id.lblDatetime;
      TextView lblDatetime = ViewBindings.findChildViewById(rootView, id);
      if (lblDatetime == null) {
        break missingId;
      }

      id = R.id.lblDrawingNo;
      TextView lblDrawingNo = ViewBindings.findChildViewById(rootView, id);
      if (lblDrawingNo == null) {
        break missingId;
      }

      id = R.id.lblFactory;
      TextView lblFactory = ViewBindings.findChildViewById(rootView, id);
      if (lblFactory == null) {
        break missingId;
      }

      id = R.id.lblMaterial;
      TextView lblMaterial = ViewBindings.findChildViewById(rootView, id);
      if (lblMaterial == null) {
        break missingId;
      }

      id = R.id.lblName;
      TextView lblName = ViewBindings.findChildViewById(rootView, id);
      if (lblName == null) {
        break missingId;
      }

      id = R.id.lblSpecs;
      TextView lblSpecs = ViewBindings.findChildViewById(rootView, id);
      if (lblSpecs == null) {
        break missingId;
      }

      id = R.id.lblSurface;
      TextView lblSurface = ViewBindings.findChildViewById(rootView, id);
      if (lblSurface == null) {
        break missingId;
      }

      return new ItemInstructionListBinding((LinearLayout) rootView, lblCode, lblDatetime,
          lblDrawingNo, lblFactory, lblMaterial, lblName, lblSpecs, lblSurface);
    }
    // getResourceName turns the integer ID into its package:type/entry name for the message. It
    // runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
