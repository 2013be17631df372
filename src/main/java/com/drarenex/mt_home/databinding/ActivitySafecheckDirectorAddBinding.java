/*
 * Turns the activity_safecheck_director_add layout into a view tree and keeps direct references to
 * six of its views plus the root. Both inflate overloads end in bind, which finds each view by id
 * and passes them all to the private constructor. An instance therefore exists only when every
 * lookup succeeded; otherwise bind throws and nothing is returned.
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
import com.xuexiang.xui.widget.actionbar.TitleBar;

public final class ActivitySafecheckDirectorAddBinding implements ViewBinding {
  /**
   * Top of the view tree, handed out by getRoot; bind casts it to LinearLayout, so the layout's
   * outermost element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutDate;

  @NonNull
  public final LinearLayout layoutError;

  @NonNull
  public final TextView lblDate;

  @NonNull
  public final TextView lblError;

  @NonNull
  public final TextView lblUserName;

  @NonNull
  public final TitleBar topbar;

  private ActivitySafecheckDirectorAddBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutDate, @NonNull LinearLayout layoutError,
      @NonNull TextView lblDate, @NonNull TextView lblError, @NonNull TextView lblUserName,
      @NonNull TitleBar topbar) {
    this.rootView = rootView;
    this.layoutDate = layoutDate;
    this.layoutError = layoutError;
    this.lblDate = lblDate;
    this.lblError = lblError;
    this.lblUserName = lblUserName;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySafecheckDirectorAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySafecheckDirectorAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The parent only supplies layout parameters,
    // and adding happens below, so the root joins the parent at most once.
    View root = inflater.inflate(R.layout.activity_safecheck_director_add, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySafecheckDirectorAddBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so after a break id names the first view not
    // found. Views after it are never looked up.
    missingId: {
      id = R.id.layoutDate;
      LinearLayout layoutDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDate == null) {
        break missingId;
      }

      id = R.id.layoutError;
      LinearLayout layoutError = ViewBindings.findChildViewById(rootView, id);
      if (layoutError == null) {
        break missingId;
      }

      id = R.id.lblDate;
      TextView lblDate = ViewBindings.findChildViewById(rootView, id);
      if (lblDate == null) {
        break missingId;
      }

      id = R.id.lblError;
      TextView lblError = ViewBindings.findChildViewById(rootView, id);
      if (lblError == null) {
        break missingId;
      }

      id = R.id.lblUserName;
      TextView lblUserName = ViewBindings.findChildViewById(rootView, id);
      if (lblUserName == null) {
        break missingId;
      }

      id = R.id.topbar;
      TitleBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      return new ActivitySafecheckDirectorAddBinding((LinearLayout) rootView, layoutDate,
          layoutError, lblDate, lblError, lblUserName, topbar);
    }
    // Example: with layoutDate and layoutError present but lblDate absent, id is R.id.lblDate and
    // the message ends with its resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
