/*
 * Wraps the item_specialpurchase_check layout, a LinearLayout root holding nine TextView labels,
 * in typed fields so a caller can fill one row without repeated id lookups. Both inflate overloads
 * build the view tree and pass its root to bind. bind resolves every label by id and only then
 * calls the private constructor, so a binding exists only when all nine views were found. Callers
 * then write to the public fields and add the row to the screen through getRoot.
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

public final class ItemSpecialpurchaseCheckBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; this is the same object bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public and final so callers set text directly; it is non-null in any built binding because
   * bind throws before construction if a label is missing.
   */
  @NonNull
  public final TextView lblBatch;

  @NonNull
  public final TextView lblBillcode;

  @NonNull
  public final TextView lblDemand;

  @NonNull
  public final TextView lblDrawingCode;

  @NonNull
  public final TextView lblIndex;

  @NonNull
  public final TextView lblName;

  @NonNull
  public final TextView lblNumber;

  @NonNull
  public final TextView lblRemarks;

  @NonNull
  public final TextView lblSpeci;

  private ItemSpecialpurchaseCheckBinding(@NonNull LinearLayout rootView,
      @NonNull TextView lblBatch, @NonNull TextView lblBillcode, @NonNull TextView lblDemand,
      @NonNull TextView lblDrawingCode, @NonNull TextView lblIndex, @NonNull TextView lblName,
      @NonNull TextView lblNumber, @NonNull TextView lblRemarks, @NonNull TextView lblSpeci) {
    this.rootView = rootView;
    this.lblBatch = lblBatch;
    this.lblBillcode = lblBillcode;
    this.lblDemand = lblDemand;
    this.lblDrawingCode = lblDrawingCode;
    this.lblIndex = lblIndex;
    this.lblName = lblName;
    this.lblNumber = lblNumber;
    this.lblRemarks = lblRemarks;
    this.lblSpeci = lblSpeci;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container.
   */
  @NonNull
  public static ItemSpecialpurchaseCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecialpurchaseCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the inflater derives layout params from
    // parent but still returns the inflated root rather than parent, which bind needs. The attach
    // step is done by hand, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_specialpurchase_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecialpurchaseCheckBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    // id is assigned before each lookup, so a break leaves it naming the view that failed. For
    // example, if lblDemand is absent, lblBatch and lblBillcode were found, the message names
    // lblDemand, and the later ids are never looked up.
    missingId: {
      id = R.id.lblBatch;
      TextView lblBatch = ViewBindings.findChildViewById(rootView, id);
      if (lblBatch == null) {
        break missingId;
      }

      id = R.id.lblBillcode;
      TextView lblBillcode = ViewBindings.findChildViewById(rootView, id);
      if (lblBillcode == null) {
        break missingId;
      }

      id = R.id.lblDemand;
      TextView lblDemand = ViewBindings.findChildViewById(rootView, id);
      if (lblDemand == null) {
        break missingId;
      }

      id = R.id.lblDrawingCode;
      TextView lblDrawingCode = ViewBindings.findChildViewById(rootView, id);
      if (lblDrawingCode == null) {
        break missingId;
      }

      id = R.id.lblIndex;
      TextView lblIndex = ViewBindings.findChildViewById(rootView, id);
      if (lblIndex == null) {
        break missingId;
      }

      id = R.id.lblName;
      TextView lblName = ViewBindings.findChildViewById(rootView, id);
      if (lblName == null) {
        break missingId;
      }

      id = R.id.lblNumber;
      TextView lblNumber = ViewBindings.findChildViewById(rootView, id);
      if (lblNumber == null) {
        break missingId;
      }

      id = R.id.lblRemarks;
      TextView lblRemarks = ViewBindings.findChildViewById(rootView, id);
      if (lblRemarks == null) {
        break missingId;
      }

      id = R.id.lblSpeci;
      TextView lblSpeci = ViewBindings.findChildViewById(rootView, id);
      if (lblSpeci == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a root that is not a LinearLayout.
      return new ItemSpecialpurchaseCheckBinding((LinearLayout) rootView, lblBatch, lblBillcode,
          lblDemand, lblDrawingCode, lblIndex, lblName, lblNumber, lblRemarks, lblSpeci);
    }
    // Reached only through a break; getResourceName turns the numeric id into its readable
    // resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
