/*
 * Gives typed access to the root LinearLayout and six TextViews of the item_reservation_list
 * layout. Inflating always goes through bind, which checks each child id in the order the fields
 * are declared and constructs the binding only if none is missing. When a child is absent, bind
 * throws a NullPointerException naming it instead of returning a partial object. Callers set text
 * on the public fields and insert getRoot() into their list or container.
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

public final class ItemReservationListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblApplyDate;

  @NonNull
  public final TextView lblDriverName;

  @NonNull
  public final TextView lblGoodsName;

  @NonNull
  public final TextView lblReservationDate;

  @NonNull
  public final TextView lblType;

  @NonNull
  public final TextView lblUnitName;

  private ItemReservationListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView lblApplyDate, @NonNull TextView lblDriverName,
      @NonNull TextView lblGoodsName, @NonNull TextView lblReservationDate,
      @NonNull TextView lblType, @NonNull TextView lblUnitName) {
    this.rootView = rootView;
    this.lblApplyDate = lblApplyDate;
    this.lblDriverName = lblDriverName;
    this.lblGoodsName = lblGoodsName;
    this.lblReservationDate = lblReservationDate;
    this.lblType = lblType;
    this.lblUnitName = lblUnitName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReservationListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, so the row is neither attached nor given a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReservationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root itself; attaching, if
    // asked for, is a separate addView call.
    View root = inflater.inflate(R.layout.item_reservation_list, parent, false);
    // Callers passing true must also pass a non-null parent; a null one throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReservationListBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // Search order follows the fields: if lblApplyDate, lblDriverName and lblGoodsName are found
    // but lblReservationDate is not, id is left at R.id.lblReservationDate and lblType and
    // lblUnitName are skipped.
    missingId: {
      id = R.id.lblApplyDate;
      TextView lblApplyDate = ViewBindings.findChildViewById(rootView, id);
      if (lblApplyDate == null) {
        break missingId;
      }

      id = R.id.lblDriverName;
      TextView lblDriverName = ViewBindings.findChildViewById(rootView, id);
      if (lblDriverName == null) {
        break missingId;
      }

      id = R.id.lblGoodsName;
      TextView lblGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (lblGoodsName == null) {
        break missingId;
      }

      id = R.id.lblReservationDate;
      TextView lblReservationDate = ViewBindings.findChildViewById(rootView, id);
      if (lblReservationDate == null) {
        break missingId;
      }

      id = R.id.lblType;
      TextView lblType = ViewBindings.findChildViewById(rootView, id);
      if (lblType == null) {
        break missingId;
      }

      id = R.id.lblUnitName;
      TextView lblUnitName = ViewBindings.findChildViewById(rootView, id);
      if (lblUnitName == null) {
        break missingId;
      }

      // Only reached with all six views found; a root that is not a LinearLayout makes the cast
      // throw ClassCastException.
      return new ItemReservationListBinding((LinearLayout) rootView, lblApplyDate, lblDriverName,
          lblGoodsName, lblReservationDate, lblType, lblUnitName);
    }
    // The int id of the missing view is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
