/*
 * Binds a LinearLayout-rooted layout from R.layout.activity_vacationarrange_userlist that requires
 * one child, the TitleBar with id topbar. inflate builds the tree and hands it to bind, which
 * checks that child and then builds the immutable holder. If topbar is missing, its resource name
 * goes into a NullPointerException. If the root is not a LinearLayout, the cast in bind fails
 * instead.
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

public final class ActivityVacationarrangeUserlistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar topbar;

  private ActivityVacationarrangeUserlistBinding(@NonNull LinearLayout rootView,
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
  public static ActivityVacationarrangeUserlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVacationarrangeUserlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets parent supply the root's layout params. Attaching
    // happens only through addView below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_vacationarrange_userlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVacationarrangeUserlistBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.topbar;
      TitleBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      return new ActivityVacationarrangeUserlistBinding((LinearLayout) rootView, topbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
