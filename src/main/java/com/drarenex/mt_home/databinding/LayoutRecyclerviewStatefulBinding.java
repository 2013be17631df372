/*
 * Binds a StatefulLayout and a RecyclerView inflated into a caller's container. The single inflate
 * method attaches the layout's content to the parent and binds the parent itself, so getRoot
 * returns the caller's container. bind finds both ids under its root and throws, naming the first
 * one absent.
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
import com.xuexiang.xui.widget.statelayout.StatefulLayout;

public final class LayoutRecyclerviewStatefulBinding implements ViewBinding {
  /**
   * Plain View because it is the container passed in, not a view owned by this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final StatefulLayout layoutStateful;

  @NonNull
  public final RecyclerView recyclerView;

  private LayoutRecyclerviewStatefulBinding(@NonNull View rootView,
      @NonNull StatefulLayout layoutStateful, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.layoutStateful = layoutStateful;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecyclerviewStatefulBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The non-null annotation is not checked at runtime, so this guard rejects null before
    // inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so parent is the view bind searches.
    inflater.inflate(R.layout.layout_recyclerview_stateful, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutRecyclerviewStatefulBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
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

      // No cast is made, so any container type works as the root.
      return new LayoutRecyclerviewStatefulBinding(rootView, layoutStateful, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
