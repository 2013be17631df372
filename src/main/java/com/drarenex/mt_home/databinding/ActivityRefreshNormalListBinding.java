/*
 * Binds the activity_refresh_normal_list layout, whose LinearLayout root must contain a TitleBar
 * with id topbar. The inflate overloads inflate the layout and pass the root to bind, which looks
 * up that single view and throws a NullPointerException naming it if it is absent. Otherwise it
 * wraps the root and the title bar in a new instance.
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

public final class ActivityRefreshNormalListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar topbar;

  private ActivityRefreshNormalListBinding(@NonNull LinearLayout rootView,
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
  public static ActivityRefreshNormalListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRefreshNormalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_refresh_normal_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRefreshNormalListBinding bind(@NonNull View rootView) {
    // Leaves the block when the required view is missing; id then names it.
    int id;
    missingId: {
      id = R.id.topbar;
      TitleBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // The cast requires the root element to be a LinearLayout, otherwise a ClassCastException is
      // thrown here.
      return new ActivityRefreshNormalListBinding((LinearLayout) rootView, topbar);
    }
    // Only reached when topbar was not found, so the message always names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
