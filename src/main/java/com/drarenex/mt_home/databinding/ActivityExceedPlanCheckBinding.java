/*
 * Holds final references to five views under a LinearLayout root: the opinion and result
 * LinearLayout sections, a result TextView, a TitleBar and an EditText. Either inflate overload
 * feeds its new tree to bind, which checks each ID in a fixed order and throws on the first one
 * that is absent. An instance therefore exists only with all five views present, and getRoot
 * returns the root it was bound to.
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

public final class ActivityExceedPlanCheckBinding implements ViewBinding {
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
   * Reached only from bind once every view has been found.
   */
  private ActivityExceedPlanCheckBinding(@NonNull LinearLayout rootView,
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
  public static ActivityExceedPlanCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the root keeps no layout params from the XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExceedPlanCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attachment happens below and needs parent to be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_exceed_plan_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExceedPlanCheckBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search so that, after a break, it still names the view that was
    // not found; if txtOpinion alone is missing, all four earlier lookups succeed and the message
    // names txtOpinion.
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

      // Requires the root to be a LinearLayout, otherwise the cast throws a ClassCastException.
      return new ActivityExceedPlanCheckBinding((LinearLayout) rootView, layoutOpinion, layoutResult,
          lblResult, topbar, txtOpinion);
    }
    // Only reached by breaking out of the block above; converts the failing ID to its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
