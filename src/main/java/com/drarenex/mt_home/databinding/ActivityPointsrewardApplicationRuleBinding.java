/*
 * Creates or wraps the activity_pointsreward_application_rule view tree and holds a typed
 * reference to its topbar, the one child it binds. Both inflate overloads build the tree and hand
 * it to bind, which throws if topbar is not found beneath the root.
 */
package com.drarenex.mt_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarenex.mt_home.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public final class ActivityPointsrewardApplicationRuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar topbar;

  private ActivityPointsrewardApplicationRuleBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBar topbar) {
    this.rootView = rootView;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPointsrewardApplicationRuleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // There is no parent and no attaching, so the caller must place getRoot into a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPointsrewardApplicationRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so the new root, not the parent, is returned. Attaching happens below
    // and requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_pointsreward_application_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPointsrewardApplicationRuleBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.topbar;
      TitleBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // Only reached when topbar was found, and the root must be a LinearLayout for this cast to
      // succeed.
      return new ActivityPointsrewardApplicationRuleBinding((LinearLayout) rootView, topbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
