/*
 * Gives typed access to the item_safecheck_content_list layout: a LinearLayout root with an
 * ImageView and two TextViews. inflate builds the layout and passes its root to bind, which finds
 * the three children in field order and constructs the binding only when all exist. A missing
 * child makes bind throw with that child's id, and callers then set the image and text through the
 * public fields.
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

public final class ItemSafecheckContentListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The single non-text view bound here; bind requires it like the labels.
   */
  @NonNull
  public final ImageView imgResult;

  @NonNull
  public final TextView lblContent;

  @NonNull
  public final TextView lblIndex;

  private ItemSafecheckContentListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgResult, @NonNull TextView lblContent, @NonNull TextView lblIndex) {
    this.rootView = rootView;
    this.imgResult = imgResult;
    this.lblContent = lblContent;
    this.lblIndex = lblIndex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSafecheckContentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached row with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSafecheckContentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns this layout's root, not parent; the attach step, if wanted, follows.
    View root = inflater.inflate(R.layout.item_safecheck_content_list, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSafecheckContentListBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // imgResult is searched first; if it is present but lblContent is not, id stays
    // R.id.lblContent and lblIndex is never looked up.
    missingId: {
      id = R.id.imgResult;
      ImageView imgResult = ViewBindings.findChildViewById(rootView, id);
      if (imgResult == null) {
        break missingId;
      }

      id = R.id.lblContent;
      TextView lblContent = ViewBindings.findChildViewById(rootView, id);
      if (lblContent == null) {
        break missingId;
      }

      id = R.id.lblIndex;
      TextView lblIndex = ViewBindings.findChildViewById(rootView, id);
      if (lblIndex == null) {
        break missingId;
      }

      // All three found; the cast throws ClassCastException unless the root is a LinearLayout.
      return new ItemSafecheckContentListBinding((LinearLayout) rootView, imgResult, lblContent,
          lblIndex);
    }
    // The int id is resolved to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
