/*
 * Binds an inflated item_schedule_list_check row to typed references for its two labels, lblMonth
 * and lblUser. inflate creates the view tree and passes it to bind, which resolves both labels by
 * id and either returns a complete binding or throws naming the first label it could not find. The
 * root is held as a LinearLayout, so the layout's top element must be one.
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

  public final class ItemScheduleListCheckBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView lblMonth;

    @NonNull
    public final TextView lblUser;

    private ItemScheduleListCheckBinding(@NonNull LinearLayout rootView, @NonNull TextView lblMonth,
        @NonNull TextView lblUser) {
      this.rootView = rootView;
      this.lblMonth = lblMonth;
      this.lblUser = lblUser;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      // Returns the row root typed as LinearLayout, the type bind cast it to.
      return rootView;
    }

    @NonNull
    public static ItemScheduleListCheckBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemScheduleListCheckBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Attach is false here so the parent only supplies layout params; the manual addView below
      // performs the attach, and requires a non-null parent when attachToParent is true.
      View root = inflater.inflate(R.layout.item_schedule_list_check, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ItemScheduleListCheckBinding bind(@NonNull View rootView) {
      // On the first missing child view, leaves the block with its id for the error below.
      int id;
      missingId: {
        id = R.id.lblMonth;
        TextView lblMonth = ViewBindings.findChildViewById(rootView, id);
        if (lblMonth == null) {
          break missingId;
        }

        // If lblMonth is found but lblUser is not, id holds R.id.lblUser when the block is exited,
        // so the message names lblUser.
        id = R.id.lblUser;
        TextView lblUser = ViewBindings.findChildViewById(rootView, id);
        if (lblUser == null) {
          break missingId;
        }

        // Fails with ClassCastException if the root element is not a LinearLayout.
        return new ItemScheduleListCheckBinding((LinearLayout) rootView, lblMonth, lblUser);
      }
      // Converts the int id into a readable resource name for the exception text.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
