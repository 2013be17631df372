/*
 * Holds typed references to the three labels of the item_procurementcontract_list layout and its
 * LinearLayout root. Both inflate overloads inflate that layout and pass it to bind, which can
 * also wrap a view inflated elsewhere. bind looks up apply date, apply name and contract number in
 * that order. It returns a holder only when all three are found, and otherwise throws a
 * NullPointerException with the first missing id's name.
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

public final class ItemProcurementcontractListBinding implements ViewBinding {
  /**
   * getRoot returns this, and bind obtains it by casting the given view to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblApplyDate;

  @NonNull
  public final TextView lblApplyName;

  @NonNull
  public final TextView lblContractNo;

  private ItemProcurementcontractListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView lblApplyDate, @NonNull TextView lblApplyName,
      @NonNull TextView lblContractNo) {
    this.rootView = rootView;
    this.lblApplyDate = lblApplyDate;
    this.lblApplyName = lblApplyName;
    this.lblContractNo = lblContractNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProcurementcontractListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attach, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProcurementcontractListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive the root's layout parameters. Attaching is done explicitly
    // afterwards so root stays the layout itself, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_procurementcontract_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProcurementcontractListBinding bind(@NonNull View rootView) {
    // The first child view that is not found breaks out and its id is reported.
    int id;
    missingId: {
      id = R.id.lblApplyDate;
      // A null means the layout lacks this id; the break ends the lookups with id pointing at it.
      TextView lblApplyDate = ViewBindings.findChildViewById(rootView, id);
      if (lblApplyDate == null) {
        break missingId;
      }

      id = R.id.lblApplyName;
      TextView lblApplyName = ViewBindings.findChildViewById(rootView, id);
      if (lblApplyName == null) {
        break missingId;
      }

      id = R.id.lblContractNo;
      TextView lblContractNo = ViewBindings.findChildViewById(rootView, id);
      if (lblContractNo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even with all labels
      // present.
      return new ItemProcurementcontractListBinding((LinearLayout) rootView, lblApplyDate,
          lblApplyName, lblContractNo);
    }
    // For example, if lblApplyName is missing, id is R.id.lblApplyName, lblContractNo is never
    // looked up, and the message names lblApplyName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
