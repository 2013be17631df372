/*
 * Binds two buttons, a LinearLayout named layoutNotify and a title bar from the activity_main
 * layout to typed fields under a LinearLayout root. Both inflate methods end in bind. bind looks
 * up the four ids in order and constructs the object only if all are found; otherwise it throws,
 * naming the first missing one.
 */
package com.drarenex.mt_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarenex.mt_home.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnIgnor;

  @NonNull
  public final Button btnNotify;

  @NonNull
  public final LinearLayout layoutNotify;

  @NonNull
  public final TitleBar topbar;

  /**
   * Only bind calls this, and only after all four views have been found.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull Button btnIgnor,
      @NonNull Button btnNotify, @NonNull LinearLayout layoutNotify, @NonNull TitleBar topbar) {
    this.rootView = rootView;
    this.btnIgnor = btnIgnor;
    this.btnNotify = btnNotify;
    this.layoutNotify = layoutNotify;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params derived from a parent and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent, if given, only shapes the layout params, and the addView
    // below attaches on request.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnIgnor;
      Button btnIgnor = ViewBindings.findChildViewById(rootView, id);
      if (btnIgnor == null) {
        break missingId;
      }

      id = R.id.btnNotify;
      Button btnNotify = ViewBindings.findChildViewById(rootView, id);
      if (btnNotify == null) {
        break missingId;
      }

      id = R.id.layoutNotify;
      LinearLayout layoutNotify = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotify == null) {
        break missingId;
      }

      id = R.id.topbar;
      TitleBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new ActivityMainBinding((LinearLayout) rootView, btnIgnor, btnNotify, layoutNotify,
          topbar);
    }
    // Example: if btnIgnor is missing, the first check breaks with id at R.id.btnIgnor, and none
    // of the later three views are looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
