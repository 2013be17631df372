/*
 * Wraps the activity_safecheck_director_check layout. inflate builds the view tree; bind finds
 * four buttons, two container layouts, a text view and a TitleBar by id; and the private
 * constructor keeps them in final fields beside the root. A caller gets either a binding in which
 * all eight views were found or an exception naming the first missing one, never a partly filled
 * object.
 */
package com.drarenex.mt_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarenex.mt_home.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public final class ActivitySafecheckDirectorCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBegin;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnEnd;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final RelativeLayout layoutBack;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final TextView lblDatetime;

  @NonNull
  public final TitleBar topbar;

  /**
   * Only bind calls this, and only after all eight arguments were checked non-null. The four
   * Button parameters share a type, so swapping two at the call site would still compile.
   */
  private ActivitySafecheckDirectorCheckBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnBegin, @NonNull Button btnCancel, @NonNull Button btnEnd,
      @NonNull Button btnOk, @NonNull RelativeLayout layoutBack, @NonNull LinearLayout layoutSearch,
      @NonNull TextView lblDatetime, @NonNull TitleBar topbar) {
    this.rootView = rootView;
    this.btnBegin = btnBegin;
    this.btnCancel = btnCancel;
    this.btnEnd = btnEnd;
    this.btnOk = btnOk;
    this.layoutBack = layoutBack;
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
  public static ActivitySafecheckDirectorCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root has no parent to build layout
    // parameters from and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySafecheckDirectorCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false whatever the caller asked. Attaching is left to the step
    // below, so it happens at most once.
    View root = inflater.inflate(R.layout.activity_safecheck_director_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySafecheckDirectorCheckBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. id is overwritten before each search, so on a break it still
    // holds the id that failed.
    missingId: {
      id = R.id.btnBegin;
      Button btnBegin = ViewBindings.findChildViewById(rootView, id);
      if (btnBegin == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnEnd;
      Button btnEnd = ViewBindings.findChildViewById(rootView, id);
      if (btnEnd == null) {
        break missingId;
      }

      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.layoutBack;
      RelativeLayout layoutBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
        break missingId;
      }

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

      // Throws ClassCastException instead of NullPointerException if the layout's root element is
      // not a LinearLayout.
      return new ActivitySafecheckDirectorCheckBinding((LinearLayout) rootView, btnBegin, btnCancel,
          btnEnd, btnOk, layoutBack, layoutSearch, lblDatetime, topbar);
    }
    // Example: if btnBegin and btnCancel are found but btnEnd is not, the block is left with id
    // set to R.id.btnEnd. Its resource name, not the raw int, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
