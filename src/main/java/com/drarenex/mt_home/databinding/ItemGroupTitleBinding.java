/*
 * Turns the item_group_title layout, whose root is a LinearLayout, into one object holding a
 * single group-title label. inflate builds the tree and calls bind. bind looks up the label by id
 * and throws, naming that id, if it is absent.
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

public final class ItemGroupTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblGroupTitle;

  private ItemGroupTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView lblGroupTitle) {
    this.rootView = rootView;
    this.lblGroupTitle = lblGroupTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach; the caller must add the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so parent only shapes layout params; a true attachToParent adds the view
    // next and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_group_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupTitleBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // With a single lookup, any break here always reports lblGroupTitle.
    missingId: {
      id = R.id.lblGroupTitle;
      TextView lblGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblGroupTitle == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout, or it throws ClassCastException.
      return new ItemGroupTitleBinding((LinearLayout) rootView, lblGroupTitle);
    }
    // Turns the numeric id into its package:type/entry name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
