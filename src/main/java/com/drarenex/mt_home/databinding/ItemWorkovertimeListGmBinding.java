/*
 * Binds the nine child views of a list-item layout, eight text views plus one plain view, to
 * fields of one object. Rows come either from the inflate methods, which create the layout and
 * pass it on, or from a view inflated by other code and handed directly to bind. bind is the only
 * place that constructs the binding: it resolves the ids in the order the fields are declared and
 * stops at the first one that cannot be found. Once built, the object only holds these final
 * references, so setting text on a field writes straight into the row's view tree.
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

public final class ItemWorkovertimeListGmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblBeginDate;

  @NonNull
  public final TextView lblBeginTime;

  @NonNull
  public final TextView lblDeptName;

  @NonNull
  public final TextView lblEndDate;

  @NonNull
  public final TextView lblEndTime;

  @NonNull
  public final TextView lblName;

  @NonNull
  public final TextView lblType;

  @NonNull
  public final TextView lblWorkshopName;

  /**
   * Typed as plain View, so code using it can only rely on View methods.
   */
  @NonNull
  public final View viewUnRead;

  /**
   * Reachable only from bind, which has null-checked all ten arguments.
   */
  private ItemWorkovertimeListGmBinding(@NonNull LinearLayout rootView,
      @NonNull TextView lblBeginDate, @NonNull TextView lblBeginTime,
      @NonNull TextView lblDeptName, @NonNull TextView lblEndDate, @NonNull TextView lblEndTime,
      @NonNull TextView lblName, @NonNull TextView lblType, @NonNull TextView lblWorkshopName,
      @NonNull View viewUnRead) {
    this.rootView = rootView;
    this.lblBeginDate = lblBeginDate;
    this.lblBeginTime = lblBeginTime;
    this.lblDeptName = lblDeptName;
    this.lblEndDate = lblEndDate;
    this.lblEndTime = lblEndTime;
    this.lblName = lblName;
    this.lblType = lblType;
    this.lblWorkshopName = lblWorkshopName;
    this.viewUnRead = viewUnRead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkovertimeListGmBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root has no layout params from a
    // container until it is added somewhere or given some.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkovertimeListGmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false in this call so the inflater only uses parent for layout params; the
    // optional addView below does the attaching, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_workovertime_list_gm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkovertimeListGmBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labeled block lets each failed check jump to the shared error path below with id still
    // set to the failing lookup.
    missingId: {
      id = R.id.lblBeginDate;
      TextView lblBeginDate = ViewBindings.findChildViewById(rootView, id);
      if (lblBeginDate == null) {
        break missingId;
      }

      id = R.id.lblBeginTime;
      TextView lblBeginTime = ViewBindings.findChildViewById(rootView, id);
      if (lblBeginTime == null) {
        break missingId;
      }

      id = R.id.lblDeptName;
      TextView lblDeptName = ViewBindings.findChildViewById(rootView, id);
      if (lblDeptName == null) {
        break missingId;
      }

      id = R.id.lblEndDate;
      TextView lblEndDate = ViewBindings.findChildViewById(rootView, id);
      if (lblEndDate == null) {
        break missingId;
      }

      id = R.id.lblEndTime;
      TextView lblEndTime = ViewBindings.findChildViewById(rootView, id);
      if (lblEndTime == null) {
        break missingId;
      }

      id = R.id.lblName;
      TextView lblName = ViewBindings.findChildViewById(rootView, id);
      if (lblName == null) {
        break missingId;
      }

      id = R.id.lblType;
      TextView lblType = ViewBindings.findChildViewById(rootView, id);
      if (lblType == null) {
        break missingId;
      }

      id = R.id.lblWorkshopName;
      TextView lblWorkshopName = ViewBindings.findChildViewById(rootView, id);
      if (lblWorkshopName == null) {
        break missingId;
      }

      id = R.id.viewUnRead;
      // Looked up as View, unlike the TextView lookups above, so this check passes for whatever
      // view carries the id.
      View viewUnRead = ViewBindings.findChildViewById(rootView, id);
      if (viewUnRead == null) {
        break missingId;
      }

      // Casting requires the top view of the layout to be a LinearLayout; otherwise a
      // ClassCastException is thrown here instead of the NullPointerException below.
      return new ItemWorkovertimeListGmBinding((LinearLayout) rootView, lblBeginDate, lblBeginTime,
          lblDeptName, lblEndDate, lblEndTime, lblName, lblType, lblWorkshopName, viewUnRead);
    }
    // If lblBeginDate, lblBeginTime and lblDeptName are found but lblEndDate is not, id still
    // equals R.id.lblEndDate and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
