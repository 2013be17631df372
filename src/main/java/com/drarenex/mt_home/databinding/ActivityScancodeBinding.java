/*
 * Binds the activity_scancode layout to its root, a DecoratedBarcodeView scanner view and a
 * TitleBar. bind either finds both by id or throws, so a returned object always has both views.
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

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.drarenex.mt_home.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public final class ActivityScancodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DecoratedBarcodeView barcodeScanView;

  @NonNull
  public final TitleBar topbar;

  private ActivityScancodeBinding(@NonNull LinearLayout rootView,
      @NonNull DecoratedBarcodeView barcodeScanView, @NonNull TitleBar topbar) {
    this.rootView = rootView;
    this.barcodeScanView = barcodeScanView;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScancodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScancodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step, so the inflater only uses parent for layout parameters.
    // Passing attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.activity_scancode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScancodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The scanner view is sought first, so if both views are missing the message names
      // barcodeScanView.
      id = R.id.barcodeScanView;
      DecoratedBarcodeView barcodeScanView = ViewBindings.findChildViewById(rootView, id);
      if (barcodeScanView == null) {
        break missingId;
      }

      id = R.id.topbar;
      TitleBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      return new ActivityScancodeBinding((LinearLayout) rootView, barcodeScanView, topbar);
    }
    // Example: scanner found but topbar missing, so id is R.id.topbar and the message ends with
    // that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
