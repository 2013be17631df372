/*
 * Binds the item_train_testpaper_item2 layout, a LinearLayout root with a single TextView,
 * lblTitle2. inflate creates the view and passes it to bind, which returns a binding only if
 * lblTitle2 is present and otherwise throws a NullPointerException naming it.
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

public final class ItemTrainTestpaperItem2Binding implements ViewBinding {
  /**
   * Private root, reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblTitle2;

  private ItemTrainTestpaperItem2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView lblTitle2) {
    this.rootView = rootView;
    this.lblTitle2 = lblTitle2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainTestpaperItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainTestpaperItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false yields parent-matched layout params while returning
    // the inflated root; the following addView needs a non-null parent.
    View root = inflater.inflate(R.layout.item_train_testpaper_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainTestpaperItem2Binding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    // A single lookup, so any break reports lblTitle2.
    missingId: {
      id = R.id.lblTitle2;
      TextView lblTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle2 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemTrainTestpaperItem2Binding((LinearLayout) rootView, lblTitle2);
    }
    // Reached only on a failed lookup; the integer id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
