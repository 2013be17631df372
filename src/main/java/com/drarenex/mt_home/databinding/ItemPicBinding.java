/*
 * Binds the item_pic layout, a RelativeLayout holding three image views, to fields that callers
 * use instead of searching by id. The inflate overloads create the layout and pass it to bind, and
 * bind alone can wrap an existing view. It resolves imgBack, imgEmpty and imgPc in that order and
 * stops at the first missing one, so an instance is built only when all three images are found.
 */
package com.drarenex.mt_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarenex.mt_home.R;

public final class ItemPicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgEmpty;

  @NonNull
  public final ImageView imgPc;

  private ItemPicBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBack,
      @NonNull ImageView imgEmpty, @NonNull ImageView imgPc) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgEmpty = imgEmpty;
    this.imgPc = imgPc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPicBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a container; the root is neither given parent layout
    // parameters nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-derived layout parameters.
    // addView then attaches it only when asked, and a null parent is usable only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.item_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPicBinding bind(@NonNull View rootView) {
    // The first child view that is not found breaks out and its id is reported.
    int id;
    missingId: {
      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgEmpty;
      ImageView imgEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imgEmpty == null) {
        break missingId;
      }

      id = R.id.imgPc;
      ImageView imgPc = ViewBindings.findChildViewById(rootView, id);
      if (imgPc == null) {
        break missingId;
      }

      // The cast requires the given root to be a RelativeLayout; another root type throws
      // ClassCastException after the lookups succeed.
      return new ItemPicBinding((RelativeLayout) rootView, imgBack, imgEmpty, imgPc);
    }
    // For example, if imgEmpty is absent, id stops at R.id.imgEmpty, and its resource name is
    // placed in the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
