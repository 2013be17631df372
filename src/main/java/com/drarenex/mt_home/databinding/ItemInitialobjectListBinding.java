/*
 * Binds the six labels of the item_initialobject_list layout to final fields on one holder whose
 * root is a LinearLayout. inflate builds the view tree and delegates to bind, which is the only
 * path that creates a holder because the constructor is private. bind checks the labels one after
 * another. It either returns a complete holder or throws naming the label it could not find, so a
 * caller never sees a holder with a null field.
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

public final class ItemInitialobjectListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblCode;

  @NonNull
  public final TextView lblOutDate;

  @NonNull
  public final TextView lblPartCode;

  @NonNull
  public final TextView lblQuery;

  @NonNull
  public final TextView lblSpecs;

  @NonNull
  public final TextView lblSurface;

  private ItemInitialobjectListBinding(@NonNull LinearLayout rootView, @NonNull TextView lblCode,
      @NonNull TextView lblOutDate, @NonNull TextView lblPartCode, @NonNull TextView lblQuery,
      @NonNull TextView lblSpecs, @NonNull TextView lblSurface) {
    this.rootView = rootView;
    this.lblCode = lblCode;
    this.lblOutDate = lblOutDate;
    this.lblPartCode = lblPartCode;
    this.lblQuery = lblQuery;
    this.lblSpecs = lblSpecs;
    this.lblSurface = lblSurface;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInitialobjectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInitialobjectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added afterwards only on request; with attachToParent
    // true, parent has to be non-null or addView fails.
    View root = inflater.inflate(R.layout.item_initialobject_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInitialobjectListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. The labels are
    // checked in the order lblCode, lblOutDate, lblPartCode, lblQuery, lblSpecs, lblSurface, and
    // the first absent one stops the search.
    missingId: {
      id = R.id.lblCode;
      TextView lblCode = ViewBindings.findChildViewById(rootView, id);
      if (lblCode == null) {
        break missingId;
      }

      id = R.id.lblOutDate;
      TextView lblOutDate = ViewBindings.findChildViewById(rootView, id);
      if (lblOutDate == null) {
        break missingId;
      }

      id = R.id.lblPartCode;
      TextView lblPartCode = ViewBindings.findChildViewById(rootView, id);
      if (lblPartCode == null) {
        break missingId;
      }

      id = R.id.lblQuery;
      TextView lblQuery = ViewBindings.findChildViewById(rootView, id);
      if (lblQuery == null) {
        break missingId;
      }

      id = R.id.lblSpecs;
      TextView lblSpecs = ViewBindings.findChildViewById(rootView, id);
      if (lblSpecs == null) {
        break missingId;
      }

      id = R.id.lblSurface;
      TextView lblSurface = ViewBindings.findChildViewById(rootView, id);
      if (lblSurface == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast requires the inflated root to be a
      // LinearLayout, otherwise it throws ClassCastException.
      return new ItemInitialobjectListBinding((LinearLayout) rootView, lblCode, lblOutDate,
          lblPartCode, lblQuery, lblSpecs, lblSurface);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
