/*
 * Wraps the item_instruction_liablecheck_item layout in a holder that keeps direct references to
 * its image view and four text views, so callers skip repeated findViewById searches. Both inflate
 * overloads build the view tree and hand it to bind. bind can also be called on a view that is
 * already inflated. It resolves every child once and fails at once if any is absent. getRoot
 * returns the LinearLayout to place in a parent or return from an adapter.
 */
package com.drarenex.mt_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarenex.mt_home.R;

public final class ItemInstructionLiablecheckItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgNext2;

  @NonNull
  public final TextView lblGroup2;

  @NonNull
  public final TextView lblIndex2;

  @NonNull
  public final TextView lblLiable2;

  @NonNull
  public final TextView lblProcedureIndex2;

  /**
   * Private, so bind is the only way to create an instance, and every field has passed its null
   * check there.
   */
  private ItemInstructionLiablecheckItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgNext2, @NonNull TextView lblGroup2, @NonNull TextView lblIndex2,
      @NonNull TextView lblLiable2, @NonNull TextView lblProcedureIndex2) {
    this.rootView = rootView;
    this.imgNext2 = imgNext2;
    this.lblGroup2 = lblGroup2;
    this.lblIndex2 = lblIndex2;
    this.lblLiable2 = lblLiable2;
    this.lblProcedureIndex2 = lblProcedureIndex2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInstructionLiablecheckItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInstructionLiablecheckItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout parameters and bind
    // always receives the inflated root rather than the parent. Attaching is then done by hand,
    // which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.item_instruction_liablecheck_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInstructionLiablecheckItemBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    // id is assigned before each lookup, so after a break it still holds the ID that came back
    // null. If lblIndex2 is missing, the two views found earlier are dropped and the message names
    // lblIndex2.
    missingId: {
      id = R.id.imgNext2;
      ImageView imgNext2 = ViewBindings.findChildViewById(rootView, id);
      if (imgNext2 == null) {
        break missingId;
      }

      id = R.id.lblGroup2;
      TextView lblGroup2 = ViewBindings.findChildViewById(rootView, id);
      if (lblGroup2 == null) {
        break missingId;
      }

      id = R.id.lblIndex2;
      TextView lblIndex2 = ViewBindings.findChildViewById(rootView, id);
      if (lblIndex2 == null) {
        break missingId;
      }

      id = R.id.lblLiable2;
      TextView lblLiable2 = ViewBindings.findChildViewById(rootView, id);
      if (lblLiable2 == null) {
        break missingId;
      }

      id = R.id.lblProcedureIndex2;
      TextView lblProcedureIndex2 = ViewBindings.findChildViewById(rootView, id);
      if (lblProcedureIndex2 == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemInstructionLiablecheckItemBinding((LinearLayout) rootView, imgNext2, lblGroup2,
          lblIndex2, lblLiable2, lblProcedureIndex2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
