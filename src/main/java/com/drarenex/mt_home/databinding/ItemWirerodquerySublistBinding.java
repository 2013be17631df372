/*
 * Wraps one inflated list-row layout and hands out its five text views as typed fields. Callers
 * either inflate the layout through one of the two inflate methods, which both end in bind, or
 * pass an already inflated view straight to bind. bind looks up every view by id under the root,
 * so a binding object exists only once all five were found. The instance is then immutable and
 * simply holds references into the view tree.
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

public final class ItemWirerodquerySublistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblDate;

  @NonNull
  public final TextView lblMater;

  @NonNull
  public final TextView lblName;

  @NonNull
  public final TextView lblSpecify;

  @NonNull
  public final TextView lblWeight;

  /**
   * Private, so bind is the only path that creates an instance and every field is known to be
   * non-null.
   */
  private ItemWirerodquerySublistBinding(@NonNull LinearLayout rootView, @NonNull TextView lblDate,
      @NonNull TextView lblMater, @NonNull TextView lblName, @NonNull TextView lblSpecify,
      @NonNull TextView lblWeight) {
    this.rootView = rootView;
    this.lblDate = lblDate;
    this.lblMater = lblMater;
    this.lblName = lblName;
    this.lblSpecify = lblSpecify;
    this.lblWeight = lblWeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWirerodquerySublistBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWirerodquerySublistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can derive the root's layout
    // params from it, while attaching stays under this method's own control; with attachToParent
    // true the parent must not be null, as addView is called on it.
    View root = inflater.inflate(R.layout.item_wirerodquery_sublist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWirerodquerySublistBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.lblDate;
      TextView lblDate = ViewBindings.findChildViewById(rootView, id);
      if (lblDate == null) {
        break missingId;
      }

      id = R.id.lblMater;
      TextView lblMater = ViewBindings.findChildViewById(rootView, id);
      if (lblMater == null) {
        break missingId;
      }

      id = R.id.lblName;
      TextView lblName = ViewBindings.findChildViewById(rootView, id);
      if (lblName == null) {
        break missingId;
      }

      id = R.id.lblSpecify;
      TextView lblSpecify = ViewBindings.findChildViewById(rootView, id);
      if (lblSpecify == null) {
        break missingId;
      }

      id = R.id.lblWeight;
      TextView lblWeight = ViewBindings.findChildViewById(rootView, id);
      if (lblWeight == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; any other root fails here
      // with a ClassCastException.
      return new ItemWirerodquerySublistBinding((LinearLayout) rootView, lblDate, lblMater, lblName,
          lblSpecify, lblWeight);
    }
    // Only reached via break, when id still holds the lookup that failed: a row lacking lblMater
    // reports that id's resource name, since lblDate was found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
