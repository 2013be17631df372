/*
 * Binds the item_spotcheckstatistics layout, a LinearLayout root holding four TextView labels, to
 * typed fields. Each inflate overload builds the tree and passes the root to bind. bind locates
 * every label by id before constructing the binding, so no field of a returned binding is null. A
 * missing label stops the process with a NullPointerException carrying that label's resource name.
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

public final class ItemSpotcheckstatisticsBinding implements ViewBinding {
  /**
   * Root view kept private; callers obtain it through getRoot to add the row to a container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblCheckItem;

  @NonNull
  public final TextView lblDate;

  @NonNull
  public final TextView lblOption;

  @NonNull
  public final TextView lblRemark;

  private ItemSpotcheckstatisticsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView lblCheckItem, @NonNull TextView lblDate, @NonNull TextView lblOption,
      @NonNull TextView lblRemark) {
    this.rootView = rootView;
    this.lblCheckItem = lblCheckItem;
    this.lblDate = lblDate;
    this.lblOption = lblOption;
    this.lblRemark = lblRemark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpotcheckstatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach, so the root carries no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpotcheckstatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create matching layout params while returning the inflated
    // root; when attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.item_spotcheckstatistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpotcheckstatisticsBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    // Lookups run in field order: lblCheckItem, lblDate, lblOption, lblRemark. The first null
    // breaks out with id still set to that view.
    missingId: {
      id = R.id.lblCheckItem;
      TextView lblCheckItem = ViewBindings.findChildViewById(rootView, id);
      if (lblCheckItem == null) {
        break missingId;
      }

      id = R.id.lblDate;
      TextView lblDate = ViewBindings.findChildViewById(rootView, id);
      if (lblDate == null) {
        break missingId;
      }

      id = R.id.lblOption;
      TextView lblOption = ViewBindings.findChildViewById(rootView, id);
      if (lblOption == null) {
        break missingId;
      }

      id = R.id.lblRemark;
      TextView lblRemark = ViewBindings.findChildViewById(rootView, id);
      if (lblRemark == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is some other type than LinearLayout.
      return new ItemSpotcheckstatisticsBinding((LinearLayout) rootView, lblCheckItem, lblDate,
          lblOption, lblRemark);
    }
    // Only reached through a break; the resource name makes the error identify the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
