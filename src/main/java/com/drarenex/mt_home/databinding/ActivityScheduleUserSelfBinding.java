/*
 * Binds the activity_schedule_user_self layout. bind finds an ImageView, two LinearLayouts, two
 * TextViews and a TitleBar under the root and hands them to the private constructor, and the
 * inflate overloads create the tree and delegate to bind. A missing id makes bind throw a
 * NullPointerException whose message names the first view not found, so no instance is built with
 * a null field.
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
import com.xuexiang.xui.widget.actionbar.TitleBar;

public final class ActivityScheduleUserSelfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgGMNext;

  @NonNull
  public final LinearLayout layoutGM;

  @NonNull
  public final LinearLayout layoutMonth;

  @NonNull
  public final TextView lblDate;

  @NonNull
  public final TextView lblGMName;

  @NonNull
  public final TitleBar topbar;

  /**
   * The two LinearLayout parameters and the two TextView parameters each share a type, so their
   * order must match the fields. A swap would compile and misassign views.
   */
  private ActivityScheduleUserSelfBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgGMNext, @NonNull LinearLayout layoutGM,
      @NonNull LinearLayout layoutMonth, @NonNull TextView lblDate, @NonNull TextView lblGMName,
      @NonNull TitleBar topbar) {
    this.rootView = rootView;
    this.imgGMNext = imgGMNext;
    this.layoutGM = layoutGM;
    this.layoutMonth = layoutMonth;
    this.lblDate = lblDate;
    this.lblGMName = lblGMName;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScheduleUserSelfBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScheduleUserSelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false for the inflater. attachToParent only controls the addView below,
    // which throws if parent is null.
    View root = inflater.inflate(R.layout.activity_schedule_user_self, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScheduleUserSelfBinding bind(@NonNull View rootView) {
    int id;
    // On failure the block is left with id still set to the view being sought; on success the
    // return inside it is reached.
    missingId: {
      id = R.id.imgGMNext;
      ImageView imgGMNext = ViewBindings.findChildViewById(rootView, id);
      if (imgGMNext == null) {
        break missingId;
      }

      id = R.id.layoutGM;
      LinearLayout layoutGM = ViewBindings.findChildViewById(rootView, id);
      if (layoutGM == null) {
        break missingId;
      }

      id = R.id.layoutMonth;
      LinearLayout layoutMonth = ViewBindings.findChildViewById(rootView, id);
      if (layoutMonth == null) {
        break missingId;
      }

      id = R.id.lblDate;
      TextView lblDate = ViewBindings.findChildViewById(rootView, id);
      if (lblDate == null) {
        break missingId;
      }

      id = R.id.lblGMName;
      TextView lblGMName = ViewBindings.findChildViewById(rootView, id);
      if (lblGMName == null) {
        break missingId;
      }

      id = R.id.topbar;
      TitleBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      return new ActivityScheduleUserSelfBinding((LinearLayout) rootView, imgGMNext, layoutGM,
          layoutMonth, lblDate, lblGMName, topbar);
    }
    // Example: imgGMNext, layoutGM and layoutMonth found but lblDate missing, so id is
    // R.id.lblDate. getResourceName turns it into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
