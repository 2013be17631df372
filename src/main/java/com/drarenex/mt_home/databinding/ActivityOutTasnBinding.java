/*
 * Binds the activity_out_tasn layout to three typed fields: a search container, a date-time label
 * and a title bar. inflate creates the view tree and passes it to bind. bind looks up the three
 * ids in that order and throws NullPointerException naming the first one that is absent. Otherwise
 * it returns a final holder whose getRoot is the layout's LinearLayout root.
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

public final class ActivityOutTasnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final TextView lblDatetime;

  @NonNull
  public final TitleBar topbar;

  private ActivityOutTasnBinding(@NonNull LinearLayout rootView,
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
  public static ActivityOutTasnBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root has no container layout parameters and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOutTasnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_out_tasn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOutTasnBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // If both layoutSearch and lblDatetime are missing, id still holds layoutSearch's value when
      // the error is thrown, because the block exits at the first null.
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

      return new ActivityOutTasnBinding((LinearLayout) rootView, layoutSearch, lblDatetime, topbar);
    }
    // Reached only by a break, with id holding the resource id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
