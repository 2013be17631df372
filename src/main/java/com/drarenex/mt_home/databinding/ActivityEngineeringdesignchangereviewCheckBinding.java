/*
 * Holds final references to five views found under a LinearLayout root: two LinearLayout sections,
 * a result TextView, a TitleBar and an opinion EditText. Either inflate overload produces the view
 * tree and hands it to bind, which looks up each view by ID and builds the instance only when all
 * of them are present. As a result, the fields are set once and are never null, and getRoot gives
 * back the same root that was bound.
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

public final class ActivityEngineeringdesignchangereviewCheckBinding implements ViewBinding {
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
   * Only bind calls this, and only after every lookup has succeeded.
   */
  private ActivityEngineeringdesignchangereviewCheckBinding(@NonNull LinearLayout rootView,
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
  public static ActivityEngineeringdesignchangereviewCheckBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root's layout params from the XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEngineeringdesignchangereviewCheckBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below rather than the inflater; a true attachToParent with a
    // null parent cannot be added.
    View root = inflater.inflate(R.layout.activity_engineeringdesignchangereview_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEngineeringdesignchangereviewCheckBinding bind(@NonNull View rootView) {
    int id;
    // Assigning id before each lookup means a break leaves the ID of the first view not found. For
    // example, if topbar is missing, the three earlier views are found, the search stops at
    // topbar, and txtOpinion is never looked up.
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

      // Casting the root to LinearLayout fails with a ClassCastException if the given view is
      // another type.
      return new ActivityEngineeringdesignchangereviewCheckBinding((LinearLayout) rootView,
          layoutOpinion, layoutResult, lblResult, topbar, txtOpinion);
    }
    // Only reachable through a break; the resource name makes the message readable instead of a
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
