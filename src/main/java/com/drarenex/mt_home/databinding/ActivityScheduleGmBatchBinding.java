/*
 * Binds the activity_schedule_gm_batch layout, keeping two LinearLayouts, a TextView, an androidx
 * RecyclerView and a TitleBar alongside the root. bind is public, so a view built elsewhere can be
 * bound directly; inflate builds the tree first and then calls it. Both paths end in the same
 * lookups, which either fill all five fields or throw.
 */
package com.drarenex.mt_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarenex.mt_home.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public final class ActivityScheduleGmBatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutMonth;

  @NonNull
  public final LinearLayout layoutUser;

  @NonNull
  public final TextView lblDate;

  /**
   * Only the RecyclerView itself is held; this class sets nothing on it.
   */
  @NonNull
  public final RecyclerView recyclerViewUser;

  @NonNull
  public final TitleBar topbar;

  private ActivityScheduleGmBatchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutMonth, @NonNull LinearLayout layoutUser,
      @NonNull TextView lblDate, @NonNull RecyclerView recyclerViewUser,
      @NonNull TitleBar topbar) {
    this.rootView = rootView;
    this.layoutMonth = layoutMonth;
    this.layoutUser = layoutUser;
    this.lblDate = lblDate;
    this.recyclerViewUser = recyclerViewUser;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScheduleGmBatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScheduleGmBatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent but never attaches. The explicit addView below is the only
    // attach, and it needs parent non-null.
    View root = inflater.inflate(R.layout.activity_schedule_gm_batch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScheduleGmBatchBinding bind(@NonNull View rootView) {
    int id;
    // Five lookups run in field order. Each writes id first, so a break leaves id naming the
    // missing view.
    missingId: {
      id = R.id.layoutMonth;
      LinearLayout layoutMonth = ViewBindings.findChildViewById(rootView, id);
      if (layoutMonth == null) {
        break missingId;
      }

      id = R.id.layoutUser;
      LinearLayout layoutUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutUser == null) {
        break missingId;
      }

      id = R.id.lblDate;
      TextView lblDate = ViewBindings.findChildViewById(rootView, id);
      if (lblDate == null) {
        break missingId;
      }

      id = R.id.recyclerViewUser;
      RecyclerView recyclerViewUser = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewUser == null) {
        break missingId;
      }

      id = R.id.topbar;
      TitleBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // All five views are non-null by this point. The root is cast to LinearLayout, which throws
      // ClassCastException for any other root type.
      return new ActivityScheduleGmBatchBinding((LinearLayout) rootView, layoutMonth, layoutUser,
          lblDate, recyclerViewUser, topbar);
    }
    // Example: layoutMonth and layoutUser found but lblDate missing, so id is R.id.lblDate, and
    // recyclerViewUser and topbar are not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
