/*
 * Binds the item_attendcheckordergm layout to four TextView children: lblCheckTime, lblReason,
 * lblResult and lblUser. inflate builds the tree and passes its root to bind. bind resolves the
 * four labels below the root in that order and passes them, with the root cast to LinearLayout, to
 * the private constructor. A missing label ends bind with an exception, so a returned binding
 * always has all four labels.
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

public final class ItemAttendcheckordergmBinding implements ViewBinding {
  /**
   * The view bind received, narrowed to LinearLayout; getRoot returns this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblCheckTime;

  @NonNull
  public final TextView lblReason;

  @NonNull
  public final TextView lblResult;

  @NonNull
  public final TextView lblUser;

  private ItemAttendcheckordergmBinding(@NonNull LinearLayout rootView,
      @NonNull TextView lblCheckTime, @NonNull TextView lblReason, @NonNull TextView lblResult,
      @NonNull TextView lblUser) {
    this.rootView = rootView;
    this.lblCheckTime = lblCheckTime;
    this.lblReason = lblReason;
    this.lblResult = lblResult;
    this.lblUser = lblUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttendcheckordergmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttendcheckordergmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params here; attaching happens afterwards through
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_attendcheckordergm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttendcheckordergmBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.lblCheckTime;
      TextView lblCheckTime = ViewBindings.findChildViewById(rootView, id);
      if (lblCheckTime == null) {
        break missingId;
      }

      id = R.id.lblReason;
      TextView lblReason = ViewBindings.findChildViewById(rootView, id);
      if (lblReason == null) {
        break missingId;
      }

      id = R.id.lblResult;
      TextView lblResult = ViewBindings.findChildViewById(rootView, id);
      if (lblResult == null) {
        break missingId;
      }

      id = R.id.lblUser;
      TextView lblUser = ViewBindings.findChildViewById(rootView, id);
      if (lblUser == null) {
        break missingId;
      }

      // Built only after every lookup succeeds; the unchecked cast throws ClassCastException for a
      // root of another type.
      return new ItemAttendcheckordergmBinding((LinearLayout) rootView, lblCheckTime, lblReason,
          lblResult, lblUser);
    }
    // Maps the id of the first absent label to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
