/*
 * Binds an inflated item_sortingdata row to typed references for its lblName and lblNumber labels.
 * inflate only builds the view tree and hands it to bind, which resolves both labels by id in that
 * order and either returns a full binding or throws naming the first missing label. The root is
 * held as a LinearLayout, so the layout's top element must be one.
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

  public final class ItemSortingdataBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView lblName;

    @NonNull
    public final TextView lblNumber;

    private ItemSortingdataBinding(@NonNull LinearLayout rootView, @NonNull TextView lblName,
        @NonNull TextView lblNumber) {
      this.rootView = rootView;
      this.lblName = lblName;
      this.lblNumber = lblNumber;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      // Row root typed as LinearLayout, as cast in bind.
      return rootView;
    }

    @NonNull
    public static ItemSortingdataBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSortingdataBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent, if any, supplies layout params without attaching; the manual addView below
      // attaches the row and needs a non-null parent when attachToParent is true.
      View root = inflater.inflate(R.layout.item_sortingdata, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ItemSortingdataBinding bind(@NonNull View rootView) {
      // On the first missing child view, leaves the block with its id for the error below.
      int id;
      missingId: {
        id = R.id.lblName;
        TextView lblName = ViewBindings.findChildViewById(rootView, id);
        if (lblName == null) {
          break missingId;
        }

        // Reached only once lblName exists; with both labels absent the message names lblName.
        id = R.id.lblNumber;
        TextView lblNumber = ViewBindings.findChildViewById(rootView, id);
        if (lblNumber == null) {
          break missingId;
        }

        // A root that is not a LinearLayout fails here with ClassCastException.
        return new ItemSortingdataBinding((LinearLayout) rootView, lblName, lblNumber);
      }
      // Turns the int id into its resource name so the error identifies the missing label.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
