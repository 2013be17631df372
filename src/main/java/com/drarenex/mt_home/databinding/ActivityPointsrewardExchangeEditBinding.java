/*
 * Creates or wraps the activity_pointsreward_exchange_edit view tree and keeps typed references to
 * nine of its child views. The inflate overloads build the tree and delegate to bind, which may
 * also be called on an existing tree. bind looks up each child by resource ID in a fixed order and
 * returns an instance only when all are found; the first failure ends the lookups with an
 * exception. Fields are final and set once by the private constructor.
 */
package com.drarenex.mt_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarenex.mt_home.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public final class ActivityPointsrewardExchangeEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgGMNext;

  @NonNull
  public final LinearLayout layoutAward;

  @NonNull
  public final LinearLayout layoutGM;

  @NonNull
  public final TextView lblAwardName;

  @NonNull
  public final TextView lblGMName;

  @NonNull
  public final TextView lblName;

  @NonNull
  public final TextView lblRewardPoints;

  @NonNull
  public final TitleBar topbar;

  @NonNull
  public final EditText txtPoints;

  private ActivityPointsrewardExchangeEditBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgGMNext, @NonNull LinearLayout layoutAward,
      @NonNull LinearLayout layoutGM, @NonNull TextView lblAwardName, @NonNull TextView lblGMName,
      @NonNull TextView lblName, @NonNull TextView lblRewardPoints, @NonNull TitleBar topbar,
      @NonNull EditText txtPoints) {
    this.rootView = rootView;
    this.imgGMNext = imgGMNext;
    this.layoutAward = layoutAward;
    this.layoutGM = layoutGM;
    this.lblAwardName = lblAwardName;
    this.lblGMName = lblGMName;
    this.lblName = lblName;
    this.lblRewardPoints = lblRewardPoints;
    this.topbar = topbar;
    this.txtPoints = txtPoints;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPointsrewardExchangeEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the returned root has no container layout params
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPointsrewardExchangeEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the new root rather than the parent. The parent still
    // supplies layout params, and attaching is done separately.
    View root = inflater.inflate(R.layout.activity_pointsreward_exchange_edit, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPointsrewardExchangeEditBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // After a break, id names the lookup that failed. For example, if layoutAward is absent,
    // imgGMNext succeeds and layoutAward returns null, so the message names layoutAward and the
    // remaining seven lookups never run.
    missingId: {
      id = R.id.imgGMNext;
      // findChildViewById searches beneath the root, not the root view itself.
      ImageView imgGMNext = ViewBindings.findChildViewById(rootView, id);
      if (imgGMNext == null) {
        break missingId;
      }

      id = R.id.layoutAward;
      LinearLayout layoutAward = ViewBindings.findChildViewById(rootView, id);
      if (layoutAward == null) {
        break missingId;
      }

      id = R.id.layoutGM;
      LinearLayout layoutGM = ViewBindings.findChildViewById(rootView, id);
      if (layoutGM == null) {
        break missingId;
      }

      id = R.id.lblAwardName;
      TextView lblAwardName = ViewBindings.findChildViewById(rootView, id);
      if (lblAwardName == null) {
        break missingId;
      }

      id = R.id.lblGMName;
      TextView lblGMName = ViewBindings.findChildViewById(rootView, id);
      if (lblGMName == null) {
        break missingId;
      }

      id = R.id.lblName;
      TextView lblName = ViewBindings.findChildViewById(rootView, id);
      if (lblName == null) {
        break missingId;
      }

      id = R.id.lblRewardPoints;
      TextView lblRewardPoints = ViewBindings.findChildViewById(rootView, id);
      if (lblRewardPoints == null) {
        break missingId;
      }

      id = R.id.topbar;
      TitleBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.txtPoints;
      EditText txtPoints = ViewBindings.findChildViewById(rootView, id);
      if (txtPoints == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded, and the root must be a LinearLayout for the
      // cast.
      return new ActivityPointsrewardExchangeEditBinding((LinearLayout) rootView, imgGMNext,
          layoutAward, layoutGM, lblAwardName, lblGMName, lblName, lblRewardPoints, topbar,
          txtPoints);
    }
    // The numeric ID is turned into its readable resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
