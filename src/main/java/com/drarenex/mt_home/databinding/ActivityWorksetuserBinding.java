/*
 * Gives typed access to the views of one inflated layout, so callers use fields instead of
 * repeated ID lookups. Both inflate overloads load the layout and pass its root to bind. bind
 * finds each required child by ID and builds the holder only after all are found. A missing child
 * ends binding with an exception that names its ID, and getRoot hands back the top view for use as
 * screen content.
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

public final class ActivityWorksetuserBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so a layout whose top element is another type fails there
   * with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final TextView lblDatetime;

  @NonNull
  public final TitleBar topbar;

  private ActivityWorksetuserBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutSearch, @NonNull TextView lblDatetime,
      @NonNull TitleBar topbar) {
    this.rootView = rootView;
    this.layoutSearch = layoutSearch;
    this.lblDatetime = lblDatetime;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorksetuserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorksetuserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params from it while still
    // returning the layout's own root, which is what bind needs; attaching is then done by hand.
    View root = inflater.inflate(R.layout.activity_worksetuser, parent, false);
    // A true attachToParent needs a non-null parent, because parent is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorksetuserBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.layoutSearch;
      LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.lblDatetime;
      TextView lblDatetime = ViewBindings.findChildViewById(rootView, id);
      if (lblDatetime == null) {
        break missingId;
      }

      id = R.id.topbar;
      TitleBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      return new ActivityWorksetuserBinding((LinearLayout) rootView, layoutSearch, lblDatetime,
          topbar);
    }
    // Only reached through a break, so id holds the first lookup that failed; for example, a
    // missing lblDatetime is reported even if topbar is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
