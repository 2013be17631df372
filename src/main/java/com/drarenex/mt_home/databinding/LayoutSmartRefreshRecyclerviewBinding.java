/*
 * Binds the three views of a refresh-and-list layout (a stateful container, a RecyclerView and a
 * SmartRefreshLayout) to public fields. Callers get an instance either from inflate, which
 * inflates the layout into a parent and binds that parent, or from bind on a view already holding
 * these children. Both paths end in the same id lookups.
 */
package com.drarenex.mt_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarenex.mt_home.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xuexiang.xui.widget.statelayout.StatefulLayout;

/**
 * A view binding for the layout file {@code layout_smart_refresh_recyclerview.xml}.
 */
public final class LayoutSmartRefreshRecyclerviewBinding implements ViewBinding {
  private final View rootView;

  public final StatefulLayout layoutStateful;

  public final RecyclerView recyclerView;

  public final SmartRefreshLayout refreshLayout;

  private LayoutSmartRefreshRecyclerviewBinding(View rootView, StatefulLayout layoutStateful,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.layoutStateful = layoutStateful;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSmartRefreshRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the inflated views are added straight into it and the parent
    // then serves as the binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this two-argument inflate attaches the inflated views to parent, so
    // bind runs on parent and getRoot returns that same parent.
    inflater.inflate(R.layout.layout_smart_refresh_recyclerview, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutSmartRefreshRecyclerviewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so breaking out of this block leaves the
    // id of the first missing view for the error message; lookups run in field order.
    missingId: {
      id = R.id.layoutStateful;
      StatefulLayout layoutStateful = ViewBindings.findChildViewById(rootView, id);
      if (layoutStateful == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new LayoutSmartRefreshRecyclerviewBinding(rootView, layoutStateful, recyclerView,
          refreshLayout);
    }
    // Turns the numeric id into its resource name so the exception names the view that could not
    // be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
