/*
 * Gives typed access to the root LinearLayout and the two TextViews, lblMeasure and lblRisk, of
 * the item_reworkrisk_info layout. inflate creates the layout and hands its root to bind, which
 * requires both children before constructing the binding, so neither field is ever null.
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

public final class ItemReworkriskInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblMeasure;

  @NonNull
  public final TextView lblRisk;

  private ItemReworkriskInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView lblMeasure, @NonNull TextView lblRisk) {
    this.rootView = rootView;
    this.lblMeasure = lblMeasure;
    this.lblRisk = lblRisk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReworkriskInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached row with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReworkriskInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the root of this layout rather than parent; adding to parent is
    // left to the following branch.
    View root = inflater.inflate(R.layout.item_reworkrisk_info, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReworkriskInfoBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // lblMeasure is checked before lblRisk; when both are absent the error names only lblMeasure,
    // since the break happens before id is set to R.id.lblRisk.
    missingId: {
      id = R.id.lblMeasure;
      TextView lblMeasure = ViewBindings.findChildViewById(rootView, id);
      if (lblMeasure == null) {
        break missingId;
      }

      id = R.id.lblRisk;
      TextView lblRisk = ViewBindings.findChildViewById(rootView, id);
      if (lblRisk == null) {
        break missingId;
      }

      // The cast demands a LinearLayout root and throws ClassCastException otherwise.
      return new ItemReworkriskInfoBinding((LinearLayout) rootView, lblMeasure, lblRisk);
    }
    // Converts the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
