/*
 * Binds the three labels of the item_instruction_finish_check_item layout, all ending in 3, to a
 * holder whose root is a LinearLayout. inflate produces the view tree, and bind resolves
 * lblFinishDatetime3, lblLiable3 and lblProcedureIndex3 by ID before building the holder. If any
 * label is absent, bind throws instead, so the public fields are never null.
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

public final class ItemInstructionFinishCheckItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblFinishDatetime3;

  @NonNull
  public final TextView lblLiable3;

  @NonNull
  public final TextView lblProcedureIndex3;

  private ItemInstructionFinishCheckItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView lblFinishDatetime3, @NonNull TextView lblLiable3,
      @NonNull TextView lblProcedureIndex3) {
    this.rootView = rootView;
    this.lblFinishDatetime3 = lblFinishDatetime3;
    this.lblLiable3 = lblLiable3;
    this.lblProcedureIndex3 = lblProcedureIndex3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInstructionFinishCheckItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInstructionFinishCheckItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps inflation from attaching; attachment happens below only when asked, and
    // a null parent then makes addView throw.
    View root = inflater.inflate(R.layout.item_instruction_finish_check_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInstructionFinishCheckItemBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the ID under search, so leaving the block by break gives the error path the first
    // label not found. For example, a layout lacking lblLiable3 fails after lblFinishDatetime3 is
    // found and never looks for lblProcedureIndex3.
    missingId: {
      id = R.id.lblFinishDatetime3;
      TextView lblFinishDatetime3 = ViewBindings.findChildViewById(rootView, id);
      if (lblFinishDatetime3 == null) {
        break missingId;
      }

      id = R.id.lblLiable3;
      TextView lblLiable3 = ViewBindings.findChildViewById(rootView, id);
      if (lblLiable3 == null) {
        break missingId;
      }

      id = R.id.lblProcedureIndex3;
      TextView lblProcedureIndex3 = ViewBindings.findChildViewById(rootView, id);
      if (lblProcedureIndex3 == null) {
        break missingId;
      }

      return new ItemInstructionFinishCheckItemBinding((LinearLayout) rootView, lblFinishDatetime3,
          lblLiable3, lblProcedureIndex3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
