/*
 * Binds the item_labundetectablecheck layout, which has seven text views under a LinearLayout
 * root. An inflate overload creates the tree, or an existing view is passed straight to bind. bind
 * resolves all seven IDs before constructing the holder and throws on the first one it cannot
 * find. The public final fields let an adapter or screen fill the labels directly, and getRoot
 * supplies the view to show.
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

public final class ItemLabundetectablecheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblBatchNo;

  @NonNull
  public final TextView lblDrawcode;

  @NonNull
  public final TextView lblItemName;

  @NonNull
  public final TextView lblPartner;

  @NonNull
  public final TextView lblProductName;

  @NonNull
  public final TextView lblReason;

  @NonNull
  public final TextView lblReportName;

  /**
   * Reached only from bind, after every argument has been checked for null.
   */
  private ItemLabundetectablecheckBinding(@NonNull LinearLayout rootView,
      @NonNull TextView lblBatchNo, @NonNull TextView lblDrawcode, @NonNull TextView lblItemName,
      @NonNull TextView lblPartner, @NonNull TextView lblProductName, @NonNull TextView lblReason,
      @NonNull TextView lblReportName) {
    this.rootView = rootView;
    this.lblBatchNo = lblBatchNo;
    this.lblDrawcode = lblDrawcode;
    this.lblItemName = lblItemName;
    this.lblPartner = lblPartner;
    this.lblProductName = lblProductName;
    this.lblReason = lblReason;
    this.lblReportName = lblReportName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLabundetectablecheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching. The root then gets no layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLabundetectablecheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so its result is always this layout's root, which bind needs.
    // Attaching happens by hand below when asked, and a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.item_labundetectablecheck, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLabundetectablecheckBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    // Each step stores its ID before searching, so a break leaves id on the failing entry. For
    // example, if lblPartner is absent, lblBatchNo, lblDrawcode and lblItemName were found but are
    // discarded, and id equals R.id.lblPartner.
    missingId: {
      id = R.id.lblBatchNo;
      TextView lblBatchNo = ViewBindings.findChildViewById(rootView, id);
      if (lblBatchNo == null) {
        break missingId;
      }

      id = R.id.lblDrawcode;
      TextView lblDrawcode = ViewBindings.findChildViewById(rootView, id);
      if (lblDrawcode == null) {
        break missingId;
      }

      id = R.id.lblItemName;
      TextView lblItemName = ViewBindings.findChildViewById(rootView, id);
      if (lblItemName == null) {
        break missingId;
      }

      id = R.id.lblPartner;
      TextView lblPartner = ViewBindings.findChildViewById(rootView, id);
      if (lblPartner == null) {
        break missingId;
      }

      id = R.id.lblProductName;
      TextView lblProductName = ViewBindings.findChildViewById(rootView, id);
      if (lblProductName == null) {
        break missingId;
      }

      id = R.id.lblReason;
      TextView lblReason = ViewBindings.findChildViewById(rootView, id);
      if (lblReason == null) {
        break missingId;
      }

      id = R.id.lblReportName;
      TextView lblReportName = ViewBindings.findChildViewById(rootView, id);
      if (lblReportName == null) {
        break missingId;
      }

      // Needs the layout's root element to be a LinearLayout, or this cast throws
      // ClassCastException.
      return new ItemLabundetectablecheckBinding((LinearLayout) rootView, lblBatchNo, lblDrawcode,
          lblItemName, lblPartner, lblProductName, lblReason, lblReportName);
    }
    // Converts the numeric ID into its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
