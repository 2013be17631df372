/*
 * Creates or wraps the activity_pointsreward_application_edit view tree and keeps typed references
 * to eight of its child views. Both inflate overloads build the tree and pass it to bind, and bind
 * can also be called on a tree that already exists. bind looks up each child by resource ID and
 * returns an instance only when all are found; otherwise it throws. Every field is final and set
 * once in the private constructor, so a binding keeps pointing at the same views for its lifetime.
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

public final class ActivityPointsrewardApplicationEditBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which callers add to a window or container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgGMNext;

  @NonNull
  public final LinearLayout layoutGM;

  @NonNull
  public final LinearLayout layoutRule;

  @NonNull
  public final TextView lblGMName;

  @NonNull
  public final TextView lblName;

  @NonNull
  public final TitleBar topbar;

  @NonNull
  public final EditText txtContent;

  @NonNull
  public final EditText txtPoints;

  private ActivityPointsrewardApplicationEditBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgGMNext, @NonNull LinearLayout layoutGM,
      @NonNull LinearLayout layoutRule, @NonNull TextView lblGMName, @NonNull TextView lblName,
      @NonNull TitleBar topbar, @NonNull EditText txtContent, @NonNull EditText txtPoints) {
    this.rootView = rootView;
    this.imgGMNext = imgGMNext;
    this.layoutGM = layoutGM;
    this.layoutRule = layoutRule;
    this.lblGMName = lblGMName;
    this.lblName = lblName;
    this.topbar = topbar;
    this.txtContent = txtContent;
    this.txtPoints = txtPoints;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPointsrewardApplicationEditBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false means the root gets no layout params from a
    // container and is not attached, so the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPointsrewardApplicationEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here even when attaching, because inflate with true returns the parent
    // instead of the new root. The parent still supplies layout params, and addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.activity_pointsreward_application_edit, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPointsrewardApplicationEditBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id lives outside the labeled block so that after a break it still holds the ID that failed.
    // For example, if only txtPoints is absent, the first seven lookups succeed and the message
    // names txtPoints.
    missingId: {
      id = R.id.imgGMNext;
      // findChildViewById searches the root's descendants, not the root view itself.
      ImageView imgGMNext = ViewBindings.findChildViewById(rootView, id);
      if (imgGMNext == null) {
        break missingId;
      }

      id = R.id.layoutGM;
      LinearLayout layoutGM = ViewBindings.findChildViewById(rootView, id);
      if (layoutGM == null) {
        break missingId;
      }

      id = R.id.layoutRule;
      LinearLayout layoutRule = ViewBindings.findChildViewById(rootView, id);
      if (layoutRule == null) {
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

      id = R.id.topbar;
      TitleBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.txtContent;
      EditText txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txtPoints;
      EditText txtPoints = ViewBindings.findChildViewById(rootView, id);
      if (txtPoints == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout, or it throws ClassCastException.
      return new ActivityPointsrewardApplicationEditBinding((LinearLayout) rootView, imgGMNext,
          layoutGM, layoutRule, lblGMName, lblName, topbar, txtContent, txtPoints);
    }
    // getResourceName turns the numeric ID into its readable package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
