/*
 * Binds the item_cubing_list layout: a LinearLayout root with five TextViews. inflate builds the
 * tree and hands it to bind, which also serves views inflated elsewhere. bind fails with a
 * NullPointerException naming the first required id it does not find.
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

public final class ItemCubingListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblApplyDatetime;

  @NonNull
  public final TextView lblApplyMan;

  @NonNull
  public final TextView lblDept;

  @NonNull
  public final TextView lblNeedDate;

  @NonNull
  public final TextView lblReason;

  private ItemCubingListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView lblApplyDatetime, @NonNull TextView lblApplyMan, @NonNull TextView lblDept,
      @NonNull TextView lblNeedDate, @NonNull TextView lblReason) {
    this.rootView = rootView;
    this.lblApplyDatetime = lblApplyDatetime;
    this.lblApplyMan = lblApplyMan;
    this.lblDept = lblDept;
    this.lblNeedDate = lblNeedDate;
    this.lblReason = lblReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCubingListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent, so the root is neither attached nor
    // given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCubingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, because an attaching inflate returns parent rather than the
    // item. Any attaching is done by addView.
    View root = inflater.inflate(R.layout.item_cubing_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCubingListBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a failed lookup can report its name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code below. Normal exit
    // from the block never happens, because the block ends in a return.
    missingId: {
      id = R.id.lblApplyDatetime;
      TextView lblApplyDatetime = ViewBindings.findChildViewById(rootView, id);
      if (lblApplyDatetime == null) {
        break missingId;
      }

      id = R.id.lblApplyMan;
      TextView lblApplyMan = ViewBindings.findChildViewById(rootView, id);
      if (lblApplyMan == null) {
        break missingId;
      }

      id = R.id.lblDept;
      TextView lblDept = ViewBindings.findChildViewById(rootView, id);
      if (lblDept == null) {
        break missingId;
      }

      id = R.id.lblNeedDate;
      TextView lblNeedDate = ViewBindings.findChildViewById(rootView, id);
      if (lblNeedDate == null) {
        break missingId;
      }

      id = R.id.lblReason;
      TextView lblReason = ViewBindings.findChildViewById(rootView, id);
      if (lblReason == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ItemCubingListBinding((LinearLayout) rootView, lblApplyDatetime, lblApplyMan,
          lblDept, lblNeedDate, lblReason);
    }
    // If lblNeedDate is missing, id still holds R.id.lblNeedDate here, so that entry's resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
