/*
 * Wraps the three views of the activity_daily_check_director_list layout in typed fields. Callers
 * either inflate the layout, which then calls bind on the new root, or call bind on an existing
 * hierarchy. A binding is returned only if layoutSearch, lblDatetime and topbar are all found;
 * otherwise bind throws with the name of the first missing id.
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

public final class ActivityDailyCheckDirectorListBinding implements ViewBinding {
  /**
   * The root is cast to LinearLayout in bind, so a layout with another top-level type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final TextView lblDatetime;

  @NonNull
  public final TitleBar topbar;

  /**
   * Reachable only from bind after every lookup has succeeded, so no field holds null.
   */
  private ActivityDailyCheckDirectorListBinding(@NonNull LinearLayout rootView,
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
  public static ActivityDailyCheckDirectorListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDailyCheckDirectorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters here, since attachToRoot is false. Attaching
    // happens next through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_daily_check_director_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDailyCheckDirectorListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // The id of each lookup is stored before the call, so a break leaves the failing id in place.
    // For example, a missing layoutSearch stops the checks before lblDatetime is tried.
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

      return new ActivityDailyCheckDirectorListBinding((LinearLayout) rootView, layoutSearch,
          lblDatetime, topbar);
    }
    // The resource name is resolved from the id, in package:id/entry form, so the error names the
    // layout entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
