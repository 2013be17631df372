/*
 * Exposes the lblTitle and lblInput labels of the item_input layout as fields of a holder rooted
 * at a LinearLayout. inflate creates the views and bind resolves both labels, so every holder
 * comes from bind and has both fields set.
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

public final class ItemInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblInput;

  @NonNull
  public final TextView lblTitle;

  private ItemInputBinding(@NonNull LinearLayout rootView, @NonNull TextView lblInput,
      @NonNull TextView lblTitle) {
    this.rootView = rootView;
    this.lblInput = lblInput;
    this.lblTitle = lblTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding by hand keeps the parent's layout params on the root either
    // way; attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.item_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInputBinding bind(@NonNull View rootView) {
    int id;
    // lblInput is looked up before lblTitle, and id keeps the ID of whichever is absent first for
    // the exception below.
    missingId: {
      id = R.id.lblInput;
      TextView lblInput = ViewBindings.findChildViewById(rootView, id);
      if (lblInput == null) {
        break missingId;
      }

      id = R.id.lblTitle;
      TextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      return new ItemInputBinding((LinearLayout) rootView, lblInput, lblTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
