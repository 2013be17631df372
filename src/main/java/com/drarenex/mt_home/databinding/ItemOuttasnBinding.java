/*
 * Holds references to one row with a LinearLayout root and four labels: lblCLient, lblPacked,
 * lblPacking and lblWeight. The inflate overloads create the view and call bind. bind finds each
 * label by id and returns an instance, or throws as soon as one is missing, naming that label.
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

public final class ItemOuttasnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The mixed case in lblCLient must match the layout id exactly; the lookup in bind uses
   * R.id.lblCLient.
   */
  @NonNull
  public final TextView lblCLient;

  @NonNull
  public final TextView lblPacked;

  @NonNull
  public final TextView lblPacking;

  @NonNull
  public final TextView lblWeight;

  private ItemOuttasnBinding(@NonNull LinearLayout rootView, @NonNull TextView lblCLient,
      @NonNull TextView lblPacked, @NonNull TextView lblPacking, @NonNull TextView lblWeight) {
    this.rootView = rootView;
    this.lblCLient = lblCLient;
    this.lblPacked = lblPacked;
    this.lblPacking = lblPacking;
    this.lblWeight = lblWeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOuttasnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOuttasnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns this row's root and not the parent; the parent
    // still supplies layout params, and addView attaches the root only on request.
    View root = inflater.inflate(R.layout.item_outtasn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOuttasnBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run lblCLient, lblPacked, lblPacking, lblWeight, and id is set before each one. If
    // lblPacking is missing, the message names it, and the two labels already found are discarded.
    missingId: {
      id = R.id.lblCLient;
      TextView lblCLient = ViewBindings.findChildViewById(rootView, id);
      if (lblCLient == null) {
        break missingId;
      }

      id = R.id.lblPacked;
      TextView lblPacked = ViewBindings.findChildViewById(rootView, id);
      if (lblPacked == null) {
        break missingId;
      }

      id = R.id.lblPacking;
      TextView lblPacking = ViewBindings.findChildViewById(rootView, id);
      if (lblPacking == null) {
        break missingId;
      }

      id = R.id.lblWeight;
      TextView lblWeight = ViewBindings.findChildViewById(rootView, id);
      if (lblWeight == null) {
        break missingId;
      }

      // Built only when all four labels are found; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ItemOuttasnBinding((LinearLayout) rootView, lblCLient, lblPacked, lblPacking,
          lblWeight);
    }
    // Converts the id that failed into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
