/*
 * Binds an inflated item_selectuser_user_sel row to typed references for a CheckBox, ckbSel, and a
 * label, lblUserName2. inflate builds the view tree and hands it to bind, which finds both views
 * by id in that order and returns a binding only when both exist; otherwise it throws naming the
 * first one missing. The root is stored as a LinearLayout, which the layout's top element must be.
 */
package com.drarenex.mt_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarenex.mt_home.R;

  public final class ItemSelectuserUserSelBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox ckbSel;

    @NonNull
    public final TextView lblUserName2;

    private ItemSelectuserUserSelBinding(@NonNull LinearLayout rootView, @NonNull CheckBox ckbSel,
        @NonNull TextView lblUserName2) {
      this.rootView = rootView;
      this.ckbSel = ckbSel;
      this.lblUserName2 = lblUserName2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      // Returns the row root typed as LinearLayout, matching the cast in bind.
      return rootView;
    }

    @NonNull
    public static ItemSelectuserUserSelBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSelectuserUserSelBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflating with attach false keeps the parent's layout params while returning the row
      // itself; when attachToParent is true, parent must be non-null for the addView below.
      View root = inflater.inflate(R.layout.item_selectuser_user_sel, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ItemSelectuserUserSelBinding bind(@NonNull View rootView) {
      // On the first missing child view, leaves the block with its id for the error below.
      int id;
      missingId: {
        // Checked first, so a layout missing both views reports ckbSel rather than lblUserName2.
        id = R.id.ckbSel;
        CheckBox ckbSel = ViewBindings.findChildViewById(rootView, id);
        if (ckbSel == null) {
          break missingId;
        }

        id = R.id.lblUserName2;
        TextView lblUserName2 = ViewBindings.findChildViewById(rootView, id);
        if (lblUserName2 == null) {
          break missingId;
        }

        // Throws ClassCastException if the root element is not a LinearLayout, after both lookups
        // have succeeded.
        return new ItemSelectuserUserSelBinding((LinearLayout) rootView, ckbSel, lblUserName2);
      }
      // The id left from the failed lookup is resolved to a resource name for the exception text.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
