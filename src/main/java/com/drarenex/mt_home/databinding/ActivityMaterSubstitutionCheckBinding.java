/*
 * Holds final references to seven views under a LinearLayout root: the manager, opinion and result
 * LinearLayout sections, the manager and result TextView labels, a TitleBar and an opinion
 * EditText. Both inflate overloads pass their new tree to bind, which searches for each ID in a
 * fixed order and throws on the first absent one. An instance is built only when all seven are
 * found, so every field is non-null, set once, and tied to the root that getRoot returns.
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

public final class ActivityMaterSubstitutionCheckBinding implements ViewBinding {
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
   * Private; bind is the only caller and runs every lookup first.
   */
  private ActivityMaterSubstitutionCheckBinding(@NonNull LinearLayout rootView,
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
  public static ActivityMaterSubstitutionCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's own layout params are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaterSubstitutionCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses the parent for layout params; the root is added by hand below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_mater_substitution_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaterSubstitutionCheckBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set just before each search, a break leaves it holding the first missing
    // view's ID. For example, if lblManager is missing, the three layout sections are found, the
    // search stops, and lblResult, topbar and txtOpinion are never looked up.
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

      // The root must be a LinearLayout; any other type makes this cast throw a
      // ClassCastException.
      return new ActivityMaterSubstitutionCheckBinding((LinearLayout) rootView, layoutManager,
          layoutOpinion, layoutResult, lblManager, lblResult, topbar, txtOpinion);
    }
    // Runs only after a break and names the missing view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
