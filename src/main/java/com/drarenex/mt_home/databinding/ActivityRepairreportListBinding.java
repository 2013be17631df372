/*
 * Binds activity_repairreport_list, whose only referenced child is the TitleBar topbar under a
 * LinearLayout root. With one view to check, bind tests it directly instead of using a labeled
 * block. It throws NullPointerException with the resource name when topbar is absent.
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

public final class ActivityRepairreportListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar topbar;

  private ActivityRepairreportListBinding(@NonNull LinearLayout rootView,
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
  public static ActivityRepairreportListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRepairreportListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so parent only provides layout params; a true attachToParent
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_repairreport_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRepairreportListBinding bind(@NonNull View rootView) {
    // findChildViewById searches below rootView, so an element with id topbar that is the root
    // itself would not be found and bind would throw.
    int id = R.id.topbar;
    TitleBar topbar = ViewBindings.findChildViewById(rootView, id);
    if (topbar == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast to LinearLayout, so a layout with another top element throws
    // ClassCastException even though topbar was found.
    return new ActivityRepairreportListBinding((LinearLayout) rootView, topbar);
  }
}
