/*
 * Binds the item_train_doc_list layout, a LinearLayout root holding an ImageView and two
 * TextViews, to typed public fields. The inflate overloads build the tree and delegate to bind.
 * bind finds imgNext, lblIsRead and lblTitle in that order, then constructs the binding. Any
 * absent view ends the call with a NullPointerException naming that view.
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

public final class ItemTrainDocListBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot for placing the row in a container.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ImageView, unlike the labels, so callers can set images on it without a cast.
   */
  @NonNull
  public final ImageView imgNext;

  @NonNull
  public final TextView lblIsRead;

  @NonNull
  public final TextView lblTitle;

  private ItemTrainDocListBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgNext,
      @NonNull TextView lblIsRead, @NonNull TextView lblTitle) {
    this.rootView = rootView;
    this.imgNext = imgNext;
    this.lblIsRead = lblIsRead;
    this.lblTitle = lblTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainDocListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainDocListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root comes back for bind; attaching is manual and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_train_doc_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainDocListBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    // The ImageView is checked first, so if it is missing the message names imgNext even when the
    // labels are also absent.
    missingId: {
      id = R.id.imgNext;
      ImageView imgNext = ViewBindings.findChildViewById(rootView, id);
      if (imgNext == null) {
        break missingId;
      }

      id = R.id.lblIsRead;
      TextView lblIsRead = ViewBindings.findChildViewById(rootView, id);
      if (lblIsRead == null) {
        break missingId;
      }

      id = R.id.lblTitle;
      TextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemTrainDocListBinding((LinearLayout) rootView, imgNext, lblIsRead, lblTitle);
    }
    // Only reached through a break; the resource name identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
