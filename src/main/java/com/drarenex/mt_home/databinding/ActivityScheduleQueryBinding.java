/*
 * Binds the activity_schedule_query layout, which requires emptyView, layoutSearch, lblDatetime,
 * two RecyclerViews and topbar beneath a LinearLayout root. Callers either inflate the layout
 * through the two inflate overloads or pass an existing tree to bind. Both routes go through the
 * same six ID checks, and the first absent ID ends binding with a NullPointerException.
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

public final class ActivityScheduleQueryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final TextView lblDatetime;

  /**
   * recyclerViewLeft and recyclerViewRight are two separate RecyclerView fields; the binding only
   * finds them and sets no adapter or layout manager on either.
   */
  @NonNull
  public final RecyclerView recyclerViewLeft;

  @NonNull
  public final RecyclerView recyclerViewRight;

  @NonNull
  public final TitleBar topbar;

  /**
   * Private; bind is the only caller and passes it views already checked for null.
   */
  private ActivityScheduleQueryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyView, @NonNull LinearLayout layoutSearch,
      @NonNull TextView lblDatetime, @NonNull RecyclerView recyclerViewLeft,
      @NonNull RecyclerView recyclerViewRight, @NonNull TitleBar topbar) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.layoutSearch = layoutSearch;
    this.lblDatetime = lblDatetime;
    this.recyclerViewLeft = recyclerViewLeft;
    this.recyclerViewRight = recyclerViewRight;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScheduleQueryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's own layout_ width and height attributes are not turned
    // into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScheduleQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout params; adding the root to it is done separately, after
    // inflation completes.
    View root = inflater.inflate(R.layout.activity_schedule_query, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScheduleQueryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup so that after a break it names the view that was not
    // found; views later in the order are not searched.
    missingId: {
      id = R.id.emptyView;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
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

      id = R.id.recyclerViewLeft;
      RecyclerView recyclerViewLeft = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewLeft == null) {
        break missingId;
      }

      id = R.id.recyclerViewRight;
      RecyclerView recyclerViewRight = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewRight == null) {
        break missingId;
      }

      id = R.id.topbar;
      TitleBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      return new ActivityScheduleQueryBinding((LinearLayout) rootView, emptyView, layoutSearch,
          lblDatetime, recyclerViewLeft, recyclerViewRight, topbar);
    }
    // Example: with emptyView present but layoutSearch absent, the second check breaks, and this
    // line resolves R.id.layoutSearch to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
