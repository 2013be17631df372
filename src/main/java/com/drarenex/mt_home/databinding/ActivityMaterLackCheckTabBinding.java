/*
 * Binds the ViewPager, TabSegment and title bar of the activity_mater_lack_check_tab layout to
 * typed fields under a LinearLayout root. Both inflate methods end in bind, which looks up the
 * three ids in order and builds the object only when all are found. Nothing here connects the
 * pager to the tabs.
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
import androidx.viewpager.widget.ViewPager;

import com.drarenex.mt_home.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.tabbar.TabSegment;

public final class ActivityMaterLackCheckTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TabSegment tabs;

  @NonNull
  public final TitleBar topbar;

  private ActivityMaterLackCheckTabBinding(@NonNull LinearLayout rootView, @NonNull ViewPager pager,
      @NonNull TabSegment tabs, @NonNull TitleBar topbar) {
    this.rootView = rootView;
    this.pager = pager;
    this.tabs = tabs;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaterLackCheckTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaterLackCheckTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation, so the addView below is the only place the root joins
    // parent; parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_mater_lack_check_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaterLackCheckTabBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // pager is checked first, so a layout missing both pager and tabs reports pager.
      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabSegment tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.topbar;
      TitleBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityMaterLackCheckTabBinding((LinearLayout) rootView, pager, tabs, topbar);
    }
    // Example: if pager and tabs are found but topbar is missing, id is left at R.id.topbar, whose
    // resource name is put in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
