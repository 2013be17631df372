/*
 * Binds the activity_attend_check_order_list_user layout, exposing its root LinearLayout, the
 * layoutSearch LinearLayout, the lblDatetime TextView and a TitleBar. inflate returns bind of the
 * freshly inflated tree. bind either returns a binding with all three children set or throws
 * NullPointerException naming the first one it could not find.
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

public final class ActivityAttendCheckOrderListUserBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as LinearLayout rather than View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final TextView lblDatetime;

  @NonNull
  public final TitleBar topbar;

  private ActivityAttendCheckOrderListUserBinding(@NonNull LinearLayout rootView,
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
  public static ActivityAttendCheckOrderListUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttendCheckOrderListUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attachToRoot stays false, so the optional addView
    // below is the only place the root gets attached.
    View root = inflater.inflate(R.layout.activity_attend_check_order_list_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAttendCheckOrderListUserBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id so the error can name it.
    int id;
    // There are three lookups, in the order layoutSearch, lblDatetime, topbar; id is set before
    // each, so a break leaves the failing one in id.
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

      // The root cast throws ClassCastException unless the layout's root is a LinearLayout.
      return new ActivityAttendCheckOrderListUserBinding((LinearLayout) rootView, layoutSearch,
          lblDatetime, topbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
