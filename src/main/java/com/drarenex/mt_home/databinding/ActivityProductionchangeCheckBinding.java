/*
 * Creates or wraps the activity_productionchange_check view tree and keeps typed references to its
 * opinion layout, topbar and two opinion text fields. The inflate overloads build the tree and
 * delegate to bind, which can also wrap an existing tree. bind resolves the four children in a
 * fixed order and returns a binding only if every one is found; otherwise it throws.
 */
package com.drarenex.mt_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarenex.mt_home.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public final class ActivityProductionchangeCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutOpinion;

  @NonNull
  public final TitleBar topbar;

  @NonNull
  public final EditText txtIdentifiedOpinion;

  @NonNull
  public final EditText txtOtherOpinion;

  private ActivityProductionchangeCheckBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutOpinion, @NonNull TitleBar topbar,
      @NonNull EditText txtIdentifiedOpinion, @NonNull EditText txtOtherOpinion) {
    this.rootView = rootView;
    this.layoutOpinion = layoutOpinion;
    this.topbar = topbar;
    this.txtIdentifiedOpinion = txtIdentifiedOpinion;
    this.txtOtherOpinion = txtOtherOpinion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductionchangeCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductionchangeCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the new root as the return value. When attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_productionchange_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductionchangeCheckBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A break leaves id at the failed lookup. For example, if txtOtherOpinion is absent, the other
    // three are found and the message names txtOtherOpinion.
    missingId: {
      id = R.id.layoutOpinion;
      // findChildViewById searches beneath the root, not the root view itself.
      LinearLayout layoutOpinion = ViewBindings.findChildViewById(rootView, id);
      if (layoutOpinion == null) {
        break missingId;
      }

      id = R.id.topbar;
      TitleBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.txtIdentifiedOpinion;
      EditText txtIdentifiedOpinion = ViewBindings.findChildViewById(rootView, id);
      if (txtIdentifiedOpinion == null) {
        break missingId;
      }

      id = R.id.txtOtherOpinion;
      EditText txtOtherOpinion = ViewBindings.findChildViewById(rootView, id);
      if (txtOtherOpinion == null) {
        break missingId;
      }

      // The root must be a LinearLayout for the cast to succeed.
      return new ActivityProductionchangeCheckBinding((LinearLayout) rootView, layoutOpinion, topbar,
          txtIdentifiedOpinion, txtOtherOpinion);
    }
    // The ID is turned into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
