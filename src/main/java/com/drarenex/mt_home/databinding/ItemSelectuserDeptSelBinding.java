/*
 * Binds an inflated item_selectuser_dept_sel row to typed references for a nested LinearLayout,
 * layoutBack, and the label lblDeptName. inflate creates the view tree and passes it to bind,
 * which resolves both by id in that order and either returns a full binding or throws naming the
 * first one missing. The root is held as a LinearLayout, so the layout's top element must be one.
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

  public final class ItemSelectuserDeptSelBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found by id among the root's descendants, so it is a separate view from rootView even though
     * both are LinearLayouts.
     */
    @NonNull
    public final LinearLayout layoutBack;

    @NonNull
    public final TextView lblDeptName;

    private ItemSelectuserDeptSelBinding(@NonNull LinearLayout rootView,
        @NonNull LinearLayout layoutBack, @NonNull TextView lblDeptName) {
      this.rootView = rootView;
      this.layoutBack = layoutBack;
      this.lblDeptName = lblDeptName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static ItemSelectuserDeptSelBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSelectuserDeptSelBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Attach is false so the parent contributes only layout params; addView below attaches the
      // row, and needs a non-null parent when attachToParent is true.
      View root = inflater.inflate(R.layout.item_selectuser_dept_sel, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ItemSelectuserDeptSelBinding bind(@NonNull View rootView) {
      // On the first missing child view, leaves the block with its id for the error below.
      int id;
      missingId: {
        id = R.id.layoutBack;
        LinearLayout layoutBack = ViewBindings.findChildViewById(rootView, id);
        if (layoutBack == null) {
          break missingId;
        }

        // Reached only after layoutBack was found; if both views are missing the message names
        // layoutBack.
        id = R.id.lblDeptName;
        TextView lblDeptName = ViewBindings.findChildViewById(rootView, id);
        if (lblDeptName == null) {
          break missingId;
        }

        // A root of any other type than LinearLayout fails this cast with ClassCastException.
        return new ItemSelectuserDeptSelBinding((LinearLayout) rootView, layoutBack, lblDeptName);
      }
      // Turns the numeric id into a resource name for a readable error.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
