/*
 * Binds the item_applypurchase_info layout to seven TextView children. inflate builds the tree and
 * passes its root to bind, which resolves the labels one by one below the root. bind then hands
 * the labels to the private constructor with the root cast to LinearLayout. Either every label is
 * found and stored in a final field, or bind throws, so a returned binding never has a null field.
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

/**
 * The fields are final and set once from bind, so the binding reflects the views present at bind
 * time.
 */
public final class ItemApplypurchaseInfoBinding implements ViewBinding {
  /**
   * The root passed to bind, typed as LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblDrawingCode;

  @NonNull
  public final TextView lblIndex;

  @NonNull
  public final TextView lblName;

  @NonNull
  public final TextView lblNumber;

  @NonNull
  public final TextView lblSpeci;

  @NonNull
  public final TextView lblUnit;

  @NonNull
  public final TextView lblUsefor;

  private ItemApplypurchaseInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView lblDrawingCode, @NonNull TextView lblIndex, @NonNull TextView lblName,
      @NonNull TextView lblNumber, @NonNull TextView lblSpeci, @NonNull TextView lblUnit,
      @NonNull TextView lblUsefor) {
    this.rootView = rootView;
    this.lblDrawingCode = lblDrawingCode;
    this.lblIndex = lblIndex;
    this.lblName = lblName;
    this.lblNumber = lblNumber;
    this.lblSpeci = lblSpeci;
    this.lblUnit = lblUnit;
    this.lblUsefor = lblUsefor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApplypurchaseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApplypurchaseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout params; attaching is the manual addView below,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_applypurchase_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApplypurchaseInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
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

      id = R.id.lblSpeci;
      TextView lblSpeci = ViewBindings.findChildViewById(rootView, id);
      if (lblSpeci == null) {
        break missingId;
      }

      id = R.id.lblUnit;
      TextView lblUnit = ViewBindings.findChildViewById(rootView, id);
      if (lblUnit == null) {
        break missingId;
      }

      id = R.id.lblUsefor;
      TextView lblUsefor = ViewBindings.findChildViewById(rootView, id);
      if (lblUsefor == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; a root other than LinearLayout throws
      // ClassCastException here.
      return new ItemApplypurchaseInfoBinding((LinearLayout) rootView, lblDrawingCode, lblIndex,
          lblName, lblNumber, lblSpeci, lblUnit, lblUsefor);
    }
    // Converts the id of the first missing label into its package:id/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
