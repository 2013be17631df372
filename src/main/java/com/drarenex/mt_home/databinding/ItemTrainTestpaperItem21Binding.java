/*
 * Binds the item_train_testpaper_item21 layout, a LinearLayout root holding an ImageView and a
 * TextView, to typed fields. inflate builds the views and passes the root to bind. bind checks
 * imgSel21 and then lblTitle21, and either returns a complete binding or throws a
 * NullPointerException naming the first missing id.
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

public final class ItemTrainTestpaperItem21Binding implements ViewBinding {
  /**
   * Private root, exposed by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Stored as an ImageView, so callers change its image directly; it is never null in a
   * constructed binding.
   */
  @NonNull
  public final ImageView imgSel21;

  @NonNull
  public final TextView lblTitle21;

  private ItemTrainTestpaperItem21Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgSel21, @NonNull TextView lblTitle21) {
    this.rootView = rootView;
    this.imgSel21 = imgSel21;
    this.lblTitle21 = lblTitle21;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainTestpaperItem21Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainTestpaperItem21Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root is what bind receives; the manual attach needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_train_testpaper_item21, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainTestpaperItem21Binding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    // Lookup order matters: a missing imgSel21 is reported even if lblTitle21 is also missing.
    missingId: {
      id = R.id.imgSel21;
      ImageView imgSel21 = ViewBindings.findChildViewById(rootView, id);
      if (imgSel21 == null) {
        break missingId;
      }

      id = R.id.lblTitle21;
      TextView lblTitle21 = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle21 == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a LinearLayout.
      return new ItemTrainTestpaperItem21Binding((LinearLayout) rootView, imgSel21, lblTitle21);
    }
    // The resource name of the failing id becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
