/*
 * Wraps a view tree whose root is a LinearLayout and keeps final references to seven views inside
 * it: three LinearLayout sections, two TextView labels, a TitleBar and an EditText. Both inflate
 * overloads end in bind, and bind is the only place an instance is built, so every field is set
 * once and is never null. A caller either inflates a fresh tree or passes an existing root to
 * bind, then reaches the views through the public fields.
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

public final class ActivityApplypurchaseInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutManager;

  @NonNull
  public final LinearLayout layoutOpinion;

  @NonNull
  public final LinearLayout layoutResult;

  @NonNull
  public final TextView lblManager;

  @NonNull
  public final TextView lblResult;

  @NonNull
  public final TitleBar topbar;

  @NonNull
  public final EditText txtOpinion;

  /**
   * Private, so an instance exists only after bind has found every required view.
   */
  private ActivityApplypurchaseInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutManager, @NonNull LinearLayout layoutOpinion,
      @NonNull LinearLayout layoutResult, @NonNull TextView lblManager,
      @NonNull TextView lblResult, @NonNull TitleBar topbar, @NonNull EditText txtOpinion) {
    this.rootView = rootView;
    this.layoutManager = layoutManager;
    this.layoutOpinion = layoutOpinion;
    this.layoutResult = layoutResult;
    this.lblManager = lblManager;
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
  public static ActivityApplypurchaseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root's own layout params are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplypurchaseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // always false here and is done by hand below, so attachToParent set to true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_applypurchase_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplypurchaseInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so breaking out on the first missing view
    // leaves id naming that view. For example, if layoutResult is absent, the search stops after
    // layoutManager and layoutOpinion are found, and the exception reports layoutResult's resource
    // name.
    missingId: {
      id = R.id.layoutManager;
      LinearLayout layoutManager = ViewBindings.findChildViewById(rootView, id);
      if (layoutManager == null) {
        break missingId;
      }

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

      id = R.id.lblManager;
      TextView lblManager = ViewBindings.findChildViewById(rootView, id);
      if (lblManager == null) {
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

      // The cast requires the given root to be a LinearLayout; any other view type fails here with
      // a ClassCastException.
      return new ActivityApplypurchaseInfoBinding((LinearLayout) rootView, layoutManager,
          layoutOpinion, layoutResult, lblManager, lblResult, topbar, txtOpinion);
    }
    // Reached only when a lookup returned null; turns the numeric ID into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
