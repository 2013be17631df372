/*
 * Gives field access to the five labels of the item_instruction_check_item layout, all ending in
 * 1, under a LinearLayout root. The two inflate overloads differ only in parent handling, and both
 * end in bind, which resolves the labels by ID and constructs the holder. A holder exists only
 * when every label was found, because bind throws at the first one it cannot find.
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

public final class ItemInstructionCheckItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblFinishDatetime1;

  @NonNull
  public final TextView lblIndex1;

  @NonNull
  public final TextView lblLiable1;

  @NonNull
  public final TextView lblProcedureIndex1;

  @NonNull
  public final TextView lblRemark1;

  private ItemInstructionCheckItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView lblFinishDatetime1, @NonNull TextView lblIndex1,
      @NonNull TextView lblLiable1, @NonNull TextView lblProcedureIndex1,
      @NonNull TextView lblRemark1) {
    this.rootView = rootView;
    this.lblFinishDatetime1 = lblFinishDatetime1;
    this.lblIndex1 = lblIndex1;
    this.lblLiable1 = lblLiable1;
    this.lblProcedureIndex1 = lblProcedureIndex1;
    this.lblRemark1 = lblRemark1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInstructionCheckItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInstructionCheckItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached. parent, if given, only provides layout params, and the
    // view joins it solely through the addView call when attachToParent is true.
    View root = inflater.inflate(R.layout.item_instruction_check_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInstructionCheckItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order lblFinishDatetime1, lblIndex1, lblLiable1, lblProcedureIndex1,
    // lblRemark1. id always holds the one being searched, so the break reports the first gap and
    // later labels go unchecked.
    missingId: {
      id = R.id.lblFinishDatetime1;
      TextView lblFinishDatetime1 = ViewBindings.findChildViewById(rootView, id);
      if (lblFinishDatetime1 == null) {
        break missingId;
      }

      id = R.id.lblIndex1;
      TextView lblIndex1 = ViewBindings.findChildViewById(rootView, id);
      if (lblIndex1 == null) {
        break missingId;
      }

      id = R.id.lblLiable1;
      TextView lblLiable1 = ViewBindings.findChildViewById(rootView, id);
      if (lblLiable1 == null) {
        break missingId;
      }

      id = R.id.lblProcedureIndex1;
      TextView lblProcedureIndex1 = ViewBindings.findChildViewById(rootView, id);
      if (lblProcedureIndex1 == null) {
        break missingId;
      }

      id = R.id.lblRemark1;
      TextView lblRemark1 = ViewBindings.findChildViewById(rootView, id);
      if (lblRemark1 == null) {
        break missingId;
      }

      // All five lookups succeeded; the root must be a LinearLayout for this cast to pass.
      return new ItemInstructionCheckItemBinding((LinearLayout) rootView, lblFinishDatetime1,
          lblIndex1, lblLiable1, lblProcedureIndex1, lblRemark1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
