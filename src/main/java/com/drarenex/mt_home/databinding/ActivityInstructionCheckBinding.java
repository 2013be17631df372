/*
 * Wraps a view tree with a LinearLayout root and keeps final references to three views in it: a
 * result LinearLayout, a result TextView and a TitleBar. Both inflate overloads hand their new
 * tree to bind, which builds an instance only when all three IDs are found, so the fields are
 * never null.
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

public final class ActivityInstructionCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutResult;

  @NonNull
  public final TextView lblResult;

  @NonNull
  public final TitleBar topbar;

  /**
   * Called only by bind, after all three views are found.
   */
  private ActivityInstructionCheckBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutResult, @NonNull TextView lblResult,
      @NonNull TitleBar topbar) {
    this.rootView = rootView;
    this.layoutResult = layoutResult;
    this.lblResult = lblResult;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInstructionCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's layout params from the XML are lost.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInstructionCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below; attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_instruction_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInstructionCheckBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being searched for, so a break leaves the ID of the missing view. For
    // example, if lblResult is absent, only layoutResult has been found and topbar is never looked
    // up.
    missingId: {
      id = R.id.layoutResult;
      LinearLayout layoutResult = ViewBindings.findChildViewById(rootView, id);
      if (layoutResult == null) {
        break missingId;
      }

      id = R.id.lblResult;
      TextView lblResult = ViewBindings.findChildViewById(rootView, id);
      if (lblResult == null) {
        break missingId;
      }

      id = R.id.topbar;
      TitleBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // Fails with a ClassCastException if the root is not a LinearLayout.
      return new ActivityInstructionCheckBinding((LinearLayout) rootView, layoutResult, lblResult,
          topbar);
    }
    // Reached only through a break; gives the missing ID as a resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
