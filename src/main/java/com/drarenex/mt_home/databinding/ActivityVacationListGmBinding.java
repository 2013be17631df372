/*
 * Gives typed access to the root LinearLayout and three child views of the
 * activity_vacation_list_gm layout. inflate builds the tree and passes its root to bind. bind
 * looks up layoutSearch, lblDatetime and topbar by id in that order and stores them in final
 * fields. It throws a NullPointerException naming the first id it cannot find.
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

public final class ActivityVacationListGmBinding implements ViewBinding {
  /**
   * Cast from the view handed to bind, so the layout's top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final TextView lblDatetime;

  @NonNull
  public final TitleBar topbar;

  private ActivityVacationListGmBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutSearch, @NonNull TextView lblDatetime, @NonNull TitleBar topbar) {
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
  public static ActivityVacationListGmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVacationListGmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the root gets layout params from it; when attachToParent is true,
    // parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_vacation_list_gm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVacationListGmBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves id set to the failed lookup; e.g. with layoutSearch present but lblDatetime
    // absent, the message names lblDatetime and topbar is never looked up.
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

      return new ActivityVacationListGmBinding((LinearLayout) rootView, layoutSearch, lblDatetime,
          topbar);
    }
    // Uses the resource name rather than the raw integer so the error is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
