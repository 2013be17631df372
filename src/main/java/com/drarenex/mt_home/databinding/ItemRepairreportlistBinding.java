/*
 * Gives typed access to the item_repairreportlist layout, whose root is a SwipeMenuLayout holding
 * a Button, a LinearLayout and five TextViews. inflate builds the view tree and always finishes in
 * bind, which resolves all seven children in a fixed order before creating the instance. A missing
 * child stops binding with an exception naming that child's id, so a returned binding never has a
 * null field. Callers set listeners and text through the public fields and add getRoot() to their
 * container.
 */
package com.drarenex.mt_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.drarenex.mt_home.R;

public final class ItemRepairreportlistBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final Button btnDel;

  /**
   * Unlike the label fields, this is a container; bind requires it exactly as it requires the
   * TextViews.
   */
  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final TextView lblClosed;

  @NonNull
  public final TextView lblCreateDate;

  @NonNull
  public final TextView lblEquipmentName;

  @NonNull
  public final TextView lblSymptom;

  @NonNull
  public final TextView lblWorkshopName;

  private ItemRepairreportlistBinding(@NonNull SwipeMenuLayout rootView, @NonNull Button btnDel,
      @NonNull LinearLayout layoutItem, @NonNull TextView lblClosed,
      @NonNull TextView lblCreateDate, @NonNull TextView lblEquipmentName,
      @NonNull TextView lblSymptom, @NonNull TextView lblWorkshopName) {
    this.rootView = rootView;
    this.btnDel = btnDel;
    this.layoutItem = layoutItem;
    this.lblClosed = lblClosed;
    this.lblCreateDate = lblCreateDate;
    this.lblEquipmentName = lblEquipmentName;
    this.lblSymptom = lblSymptom;
    this.lblWorkshopName = lblWorkshopName;
  }

  /**
   * Narrows the ViewBinding return type to SwipeMenuLayout; the object is the same one bind
   * received.
   */
  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRepairreportlistBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a row that is not yet attached, for callers that add it to a parent themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRepairreportlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the SwipeMenuLayout root even when parent is given;
    // parent is used only for layout params.
    View root = inflater.inflate(R.layout.item_repairreportlist, parent, false);
    // A true flag with a null parent fails at addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRepairreportlistBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // Lookups run btnDel first and lblWorkshopName last; if btnDel and layoutItem exist but
    // lblClosed does not, id stays R.id.lblClosed and the four later lookups are skipped.
    missingId: {
      id = R.id.btnDel;
      Button btnDel = ViewBindings.findChildViewById(rootView, id);
      if (btnDel == null) {
        break missingId;
      }

      id = R.id.layoutItem;
      LinearLayout layoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }

      id = R.id.lblClosed;
      TextView lblClosed = ViewBindings.findChildViewById(rootView, id);
      if (lblClosed == null) {
        break missingId;
      }

      id = R.id.lblCreateDate;
      TextView lblCreateDate = ViewBindings.findChildViewById(rootView, id);
      if (lblCreateDate == null) {
        break missingId;
      }

      id = R.id.lblEquipmentName;
      TextView lblEquipmentName = ViewBindings.findChildViewById(rootView, id);
      if (lblEquipmentName == null) {
        break missingId;
      }

      id = R.id.lblSymptom;
      TextView lblSymptom = ViewBindings.findChildViewById(rootView, id);
      if (lblSymptom == null) {
        break missingId;
      }

      id = R.id.lblWorkshopName;
      TextView lblWorkshopName = ViewBindings.findChildViewById(rootView, id);
      if (lblWorkshopName == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root must be a SwipeMenuLayout, or the
      // cast throws ClassCastException.
      return new ItemRepairreportlistBinding((SwipeMenuLayout) rootView, btnDel, layoutItem,
          lblClosed, lblCreateDate, lblEquipmentName, lblSymptom, lblWorkshopName);
    }
    // The failing id becomes its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
