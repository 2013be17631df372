/*
 * Gives typed access to the root LinearLayout and six TextViews of the item_reportchanges_list
 * layout. Both inflate overloads end in bind, which finds each child under the root in declaration
 * order and builds the binding only when all six are present. Otherwise it throws at the first
 * absent id. The fields are final, so one binding always refers to the same inflated row, and
 * callers write into them to fill the row.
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

public final class ItemReportchangesListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblApplyDate;

  @NonNull
  public final TextView lblApplyMan;

  @NonNull
  public final TextView lblBatch;

  @NonNull
  public final TextView lblCode;

  @NonNull
  public final TextView lblDrawCode;

  @NonNull
  public final TextView lblName;

  private ItemReportchangesListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView lblApplyDate, @NonNull TextView lblApplyMan, @NonNull TextView lblBatch,
      @NonNull TextView lblCode, @NonNull TextView lblDrawCode, @NonNull TextView lblName) {
    this.rootView = rootView;
    this.lblApplyDate = lblApplyDate;
    this.lblApplyMan = lblApplyMan;
    this.lblBatch = lblBatch;
    this.lblCode = lblCode;
    this.lblDrawCode = lblDrawCode;
    this.lblName = lblName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportchangesListBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new row detached and without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportchangesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false as the third argument the inflater returns the layout's root; parent only
    // contributes layout params, and adding to it happens below when requested.
    View root = inflater.inflate(R.layout.item_reportchanges_list, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportchangesListBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // id is assigned before each search, so it always holds the view being looked for: if the
    // first three are found and lblCode is absent, the break leaves id at R.id.lblCode and
    // lblDrawCode and lblName are never searched.
    missingId: {
      id = R.id.lblApplyDate;
      TextView lblApplyDate = ViewBindings.findChildViewById(rootView, id);
      if (lblApplyDate == null) {
        break missingId;
      }

      id = R.id.lblApplyMan;
      TextView lblApplyMan = ViewBindings.findChildViewById(rootView, id);
      if (lblApplyMan == null) {
        break missingId;
      }

      id = R.id.lblBatch;
      TextView lblBatch = ViewBindings.findChildViewById(rootView, id);
      if (lblBatch == null) {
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

      id = R.id.lblName;
      TextView lblName = ViewBindings.findChildViewById(rootView, id);
      if (lblName == null) {
        break missingId;
      }

      // All six children were found; the cast throws ClassCastException if the layout's root is
      // not a LinearLayout.
      return new ItemReportchangesListBinding((LinearLayout) rootView, lblApplyDate, lblApplyMan,
          lblBatch, lblCode, lblDrawCode, lblName);
    }
    // Resolves the int id to its resource name so the error names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
