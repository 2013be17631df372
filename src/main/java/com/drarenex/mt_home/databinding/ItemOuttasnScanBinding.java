/*
 * Holds references to a scan row with a LinearLayout root and four labels: lblCLient, lblCnt,
 * lblPacked and lblPacking. It shares three id names with the ItemOuttasnBinding row but uses
 * lblCnt where that row has lblWeight. The inflate overloads create the view and call bind, which
 * finds every label or throws, naming the first one missing.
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

public final class ItemOuttasnScanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblCLient;

  @NonNull
  public final TextView lblCnt;

  @NonNull
  public final TextView lblPacked;

  @NonNull
  public final TextView lblPacking;

  private ItemOuttasnScanBinding(@NonNull LinearLayout rootView, @NonNull TextView lblCLient,
      @NonNull TextView lblCnt, @NonNull TextView lblPacked, @NonNull TextView lblPacking) {
    this.rootView = rootView;
    this.lblCLient = lblCLient;
    this.lblCnt = lblCnt;
    this.lblPacked = lblPacked;
    this.lblPacking = lblPacking;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOuttasnScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are ignored; the three-argument overload
    // keeps them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOuttasnScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind gets the row root rather than the parent; the root is added to the
    // parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_outtasn_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOuttasnScanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Shared ids like lblPacked resolve only under this rootView. A root from the other layout,
    // which has no lblCnt, fails at the second lookup, and the message names lblCnt.
    missingId: {
      id = R.id.lblCLient;
      TextView lblCLient = ViewBindings.findChildViewById(rootView, id);
      if (lblCLient == null) {
        break missingId;
      }

      id = R.id.lblCnt;
      TextView lblCnt = ViewBindings.findChildViewById(rootView, id);
      if (lblCnt == null) {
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

      // Reached only after all four labels are found; a root of any type other than LinearLayout
      // throws ClassCastException at this cast.
      return new ItemOuttasnScanBinding((LinearLayout) rootView, lblCLient, lblCnt, lblPacked,
          lblPacking);
    }
    // id still holds the failed lookup, so its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
