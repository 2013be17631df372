/*
 * Binds an inflated item_schedule_self_list row to typed references for its lblDate and lblTime
 * labels. inflate only builds the view tree and hands it to bind, which finds both labels by id in
 * that order and throws, naming the first one missing, if either is absent. The root is stored as
 * a LinearLayout, which the layout's top element must be.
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

  public final class ItemScheduleSelfListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView lblDate;

    @NonNull
    public final TextView lblTime;

    private ItemScheduleSelfListBinding(@NonNull LinearLayout rootView, @NonNull TextView lblDate,
        @NonNull TextView lblTime) {
      this.rootView = rootView;
      this.lblDate = lblDate;
      this.lblTime = lblTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      // Root of the row, typed as LinearLayout to match the cast made in bind.
      return rootView;
    }

    @NonNull
    public static ItemScheduleSelfListBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemScheduleSelfListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflates without attaching so the parent can lend layout params; attaching is done by hand
      // below and needs a non-null parent when attachToParent is true.
      View root = inflater.inflate(R.layout.item_schedule_self_list, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ItemScheduleSelfListBinding bind(@NonNull View rootView) {
      // On the first missing child view, leaves the block with its id for the error below.
      int id;
      missingId: {
        id = R.id.lblDate;
        TextView lblDate = ViewBindings.findChildViewById(rootView, id);
        if (lblDate == null) {
          break missingId;
        }

        // Checked second: a layout lacking both labels reports lblDate, since the block is left
        // before this lookup runs.
        id = R.id.lblTime;
        TextView lblTime = ViewBindings.findChildViewById(rootView, id);
        if (lblTime == null) {
          break missingId;
        }

        // A root that is not a LinearLayout throws ClassCastException here, once both labels have
        // been found.
        return new ItemScheduleSelfListBinding((LinearLayout) rootView, lblDate, lblTime);
      }
      // Resolves the id to its resource name so the exception text identifies the missing view.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
