/*
 * Keeps final references to five views found under a LinearLayout root: two LinearLayout sections,
 * a result label, a TitleBar and an opinion EditText. Either inflate overload produces a view tree
 * and passes it to bind, which searches for each view by ID and creates the instance only after
 * all five searches succeed. The fields are never reassigned or null, and getRoot returns the
 * bound root itself.
 */
package com.drarenex.mt_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarenex.mt_home.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public final class ActivityInitialobjectCheckByapplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutOpinion;

  @NonNull
  public final LinearLayout layoutResult;

  @NonNull
  public final TextView lblResult;

  @NonNull
  public final TitleBar topbar;

  @NonNull
  public final EditText txtOpinion;

  /**
   * Private, so bind's checks always run before an instance exists.
   */
  private ActivityInitialobjectCheckByapplyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutOpinion, @NonNull LinearLayout layoutResult,
      @NonNull TextView lblResult, @NonNull TitleBar topbar, @NonNull EditText txtOpinion) {
    this.rootView = rootView;
    this.layoutOpinion = layoutOpinion;
    this.layoutResult = layoutResult;
    this.lblResult = lblResult;
    this.topbar = topbar;
    this.txtOpinion = txtOpinion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInitialobjectCheckByapplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInitialobjectCheckByapplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; adding the root to it happens below, and a
    // null parent cannot be used when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_initialobject_check_byapply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInitialobjectCheckByapplyBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored in id before it is searched for, so the first failed search ends the block
    // with id pointing at that view. For example, a missing lblResult stops the search after the
    // two layout sections and skips topbar and txtOpinion.
    missingId: {
      id = R.id.layoutOpinion;
      LinearLayout layoutOpinion = ViewBindings.findChildViewById(rootView, id);
      if (layoutOpinion == null) {
        break missingId;
      }

      id = R.id.layoutResult;
      LinearLayout layoutResult = ViewBindings.findChildViewById(rootView, id);
      if (layoutResult == null) {
        break missingId;
      }

      id = R.id.lblResult;
      TextView lblResult = ViewBindings.findChildViewById(rootView, id);
      if (lblResult == null) {
        break missingId;
      }

      id = R.id.topbar;
      TitleBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.txtOpinion;
      EditText txtOpinion = ViewBindings.findChildViewById(rootView, id);
      if (txtOpinion == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new ActivityInitialobjectCheckByapplyBinding((LinearLayout) rootView, layoutOpinion,
          layoutResult, lblResult, topbar, txtOpinion);
    }
    // Entered only after a break; reports the missing view by its resource name rather than its
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
