/*
 * Wraps the item_flowlayout layout, whose root is itself a FlowTagLayout, in one object. It binds
 * no child views by id. bind casts the root and stores it both as the root and as the public
 * flowlayout field.
 */
package com.drarenex.mt_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drarenex.mt_home.R;
import com.xuexiang.xui.widget.flowlayout.FlowTagLayout;

public final class ItemFlowlayoutBinding implements ViewBinding {
  @NonNull
  private final FlowTagLayout rootView;

  @NonNull
  public final FlowTagLayout flowlayout;

  private ItemFlowlayoutBinding(@NonNull FlowTagLayout rootView,
      @NonNull FlowTagLayout flowlayout) {
    this.rootView = rootView;
    this.flowlayout = flowlayout;
  }

  @Override
  @NonNull
  public FlowTagLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlowlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlowlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so parent only supplies layout params; a true attachToParent adds the view
    // next and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_flowlayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlowlayoutBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this explicit check is what rejects a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is the flow layout, so flowlayout and getRoot return the same object; a root
    // of another type throws ClassCastException.
    FlowTagLayout flowlayout = (FlowTagLayout) rootView;

    return new ItemFlowlayoutBinding((FlowTagLayout) rootView, flowlayout);
  }
}
