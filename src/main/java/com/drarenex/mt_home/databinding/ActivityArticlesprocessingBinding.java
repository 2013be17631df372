/*
 * Wraps the activity_articlesprocessing layout so callers get its root LinearLayout, three
 * TextViews and a TitleBar as typed, non-null fields. Both inflate overloads hand the inflated
 * tree to bind. bind looks up each required child by id and builds the instance through the
 * private constructor only when every lookup succeeds.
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

public final class ActivityArticlesprocessingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblEpcCode;

  @NonNull
  public final TextView lblRoute;

  @NonNull
  public final TextView lblSpeci;

  @NonNull
  public final TitleBar topbar;

  private ActivityArticlesprocessingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView lblEpcCode, @NonNull TextView lblRoute, @NonNull TextView lblSpeci,
      @NonNull TitleBar topbar) {
    this.rootView = rootView;
    this.lblEpcCode = lblEpcCode;
    this.lblRoute = lblRoute;
    this.lblSpeci = lblSpeci;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArticlesprocessingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArticlesprocessingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so attaching happens in the next step; a non-null parent
    // still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_articlesprocessing, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true, otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArticlesprocessingBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id so the error can name it.
    int id;
    // Lookups run in field order and id holds the last one tried, so if lblRoute and topbar are
    // both absent the error names lblRoute.
    missingId: {
      id = R.id.lblEpcCode;
      TextView lblEpcCode = ViewBindings.findChildViewById(rootView, id);
      if (lblEpcCode == null) {
        break missingId;
      }

      id = R.id.lblRoute;
      TextView lblRoute = ViewBindings.findChildViewById(rootView, id);
      if (lblRoute == null) {
        break missingId;
      }

      id = R.id.lblSpeci;
      TextView lblSpeci = ViewBindings.findChildViewById(rootView, id);
      if (lblSpeci == null) {
        break missingId;
      }

      id = R.id.topbar;
      TitleBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityArticlesprocessingBinding((LinearLayout) rootView, lblEpcCode, lblRoute,
          lblSpeci, topbar);
    }
    // getResourceName yields the full name, for example com.drarenex.mt_home:id/lblSpeci.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
