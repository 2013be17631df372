/*
 * Binds the item_spotcheck layout, a LinearLayout root holding three TextView labels, to typed
 * public fields. The inflate overloads create the views and delegate to bind. bind checks each
 * label in turn and either returns a complete binding or throws with the name of the first missing
 * id.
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

public final class ItemSpotcheckBinding implements ViewBinding {
  /**
   * Private root, reachable through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblCheckItem;

  @NonNull
  public final TextView lblRemark;

  @NonNull
  public final TextView lblResult;

  private ItemSpotcheckBinding(@NonNull LinearLayout rootView, @NonNull TextView lblCheckItem,
      @NonNull TextView lblRemark, @NonNull TextView lblResult) {
    this.rootView = rootView;
    this.lblCheckItem = lblCheckItem;
    this.lblRemark = lblRemark;
    this.lblResult = lblResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpotcheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpotcheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not parent, is returned for bind. The
    // optional attach follows, and it needs parent non-null.
    View root = inflater.inflate(R.layout.item_spotcheck, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpotcheckBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    // Three lookups in order; for example, if lblRemark is absent, id holds its value and
    // lblResult is never searched.
    missingId: {
      id = R.id.lblCheckItem;
      TextView lblCheckItem = ViewBindings.findChildViewById(rootView, id);
      if (lblCheckItem == null) {
        break missingId;
      }

      id = R.id.lblRemark;
      TextView lblRemark = ViewBindings.findChildViewById(rootView, id);
      if (lblRemark == null) {
        break missingId;
      }

      id = R.id.lblResult;
      TextView lblResult = ViewBindings.findChildViewById(rootView, id);
      if (lblResult == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other view type throws
      // ClassCastException here.
      return new ItemSpotcheckBinding((LinearLayout) rootView, lblCheckItem, lblRemark, lblResult);
    }
    // Reached only when a lookup returned null; the id is converted to its resource name for the
    // error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
