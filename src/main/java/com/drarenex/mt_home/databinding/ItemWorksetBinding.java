/*
 * Binds the two text views of a small LinearLayout-rooted layout. The inflate methods create the
 * layout and delegate to bind, which can also be called with a view inflated elsewhere. bind
 * resolves both ids and throws before constructing anything if either is absent.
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

public final class ItemWorksetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblTip1;

  @NonNull
  public final TextView lblTip2;

  /**
   * Private; bind is the only caller, so both text views are non-null.
   */
  private ItemWorksetBinding(@NonNull LinearLayout rootView, @NonNull TextView lblTip1,
      @NonNull TextView lblTip2) {
    this.rootView = rootView;
    this.lblTip1 = lblTip1;
    this.lblTip2 = lblTip2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorksetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorksetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, since addView is called on it below.
    View root = inflater.inflate(R.layout.item_workset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorksetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.lblTip1;
      TextView lblTip1 = ViewBindings.findChildViewById(rootView, id);
      if (lblTip1 == null) {
        break missingId;
      }

      id = R.id.lblTip2;
      TextView lblTip2 = ViewBindings.findChildViewById(rootView, id);
      if (lblTip2 == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise the cast throws ClassCastException.
      return new ItemWorksetBinding((LinearLayout) rootView, lblTip1, lblTip2);
    }
    // If lblTip1 is found but lblTip2 is not, id still holds R.id.lblTip2 and that name is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
