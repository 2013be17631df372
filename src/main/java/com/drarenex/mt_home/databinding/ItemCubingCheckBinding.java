/*
 * Binds the item_cubing_check layout, a LinearLayout root holding four TextViews. Both inflate
 * overloads end in bind, which resolves each label by id and throws, naming the first missing one.
 * A returned binding therefore always has all four fields set.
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

public final class ItemCubingCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblCubingType;

  @NonNull
  public final TextView lblDrawCode;

  @NonNull
  public final TextView lblNumber;

  @NonNull
  public final TextView lblStandard;

  private ItemCubingCheckBinding(@NonNull LinearLayout rootView,
      @NonNull TextView lblCubingType, @NonNull TextView lblDrawCode,
      @NonNull TextView lblNumber, @NonNull TextView lblStandard) {
    this.rootView = rootView;
    this.lblCubingType = lblCubingType;
    this.lblDrawCode = lblDrawCode;
    this.lblNumber = lblNumber;
    this.lblStandard = lblStandard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCubingCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCubingCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView below rather than by the inflater, so the returned
    // root is always the item. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_cubing_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCubingCheckBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a failed lookup can report its name.
    int id;
    // Ids are checked in field order. If lblNumber is missing, lblCubingType and lblDrawCode are
    // found, and then the break skips lblStandard.
    missingId: {
      id = R.id.lblCubingType;
      TextView lblCubingType = ViewBindings.findChildViewById(rootView, id);
      if (lblCubingType == null) {
        break missingId;
      }

      id = R.id.lblDrawCode;
      TextView lblDrawCode = ViewBindings.findChildViewById(rootView, id);
      if (lblDrawCode == null) {
        break missingId;
      }

      id = R.id.lblNumber;
      TextView lblNumber = ViewBindings.findChildViewById(rootView, id);
      if (lblNumber == null) {
        break missingId;
      }

      id = R.id.lblStandard;
      TextView lblStandard = ViewBindings.findChildViewById(rootView, id);
      if (lblStandard == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if bind was handed a tree with a
      // different root type.
      return new ItemCubingCheckBinding((LinearLayout) rootView, lblCubingType, lblDrawCode,
          lblNumber, lblStandard);
    }
    // Resolves the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
