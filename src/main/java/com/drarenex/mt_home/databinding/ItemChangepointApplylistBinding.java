/*
 * Holds typed references into the item_changepoint_applylist layout: a SwipeMenuLayout root, a
 * delete button, an inner LinearLayout container and five TextViews. inflate builds the tree and
 * passes it to bind. bind finds the seven children in a fixed order and either builds the binding
 * with all of them or throws, naming the first absent id. The fields are final, so a binding
 * always refers to one view tree.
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

public final class ItemChangepointApplylistBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final Button btnDel;

  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final TextView lblApplyDatetime;

  @NonNull
  public final TextView lblChangeContent;

  @NonNull
  public final TextView lblEquipment;

  @NonNull
  public final TextView lblGroup;

  @NonNull
  public final TextView lblTypeName;

  private ItemChangepointApplylistBinding(@NonNull SwipeMenuLayout rootView, @NonNull Button btnDel,
      @NonNull LinearLayout layoutItem, @NonNull TextView lblApplyDatetime,
      @NonNull TextView lblChangeContent, @NonNull TextView lblEquipment,
      @NonNull TextView lblGroup, @NonNull TextView lblTypeName) {
    this.rootView = rootView;
    this.btnDel = btnDel;
    this.layoutItem = layoutItem;
    this.lblApplyDatetime = lblApplyDatetime;
    this.lblChangeContent = lblChangeContent;
    this.lblEquipment = lblEquipment;
    this.lblGroup = lblGroup;
    this.lblTypeName = lblTypeName;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChangepointApplylistBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChangepointApplylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the item root, not parent. The optional addView
    // below does the attaching, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_changepoint_applylist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChangepointApplylistBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a failed lookup can report its name.
    int id;
    missingId: {
      id = R.id.btnDel;
      // findChildViewById is generic, so if a view with this id exists but is not a Button, the
      // assignment throws ClassCastException instead of taking the missing-id branch.
      Button btnDel = ViewBindings.findChildViewById(rootView, id);
      if (btnDel == null) {
        break missingId;
      }

      id = R.id.layoutItem;
      LinearLayout layoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }

      id = R.id.lblApplyDatetime;
      TextView lblApplyDatetime = ViewBindings.findChildViewById(rootView, id);
      if (lblApplyDatetime == null) {
        break missingId;
      }

      id = R.id.lblChangeContent;
      TextView lblChangeContent = ViewBindings.findChildViewById(rootView, id);
      if (lblChangeContent == null) {
        break missingId;
      }

      id = R.id.lblEquipment;
      TextView lblEquipment = ViewBindings.findChildViewById(rootView, id);
      if (lblEquipment == null) {
        break missingId;
      }

      id = R.id.lblGroup;
      TextView lblGroup = ViewBindings.findChildViewById(rootView, id);
      if (lblGroup == null) {
        break missingId;
      }

      id = R.id.lblTypeName;
      TextView lblTypeName = ViewBindings.findChildViewById(rootView, id);
      if (lblTypeName == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast throws ClassCastException if the
      // root is not a SwipeMenuLayout.
      return new ItemChangepointApplylistBinding((SwipeMenuLayout) rootView, btnDel, layoutItem,
          lblApplyDatetime, lblChangeContent, lblEquipment, lblGroup, lblTypeName);
    }
    // A missing view is reported as a NullPointerException carrying the resource name, for example
    // the lblGroup entry when that is the first absent id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
