/*
 * Holds typed references to the three labels of the item_equipcheck_checkitemlist layout, whose
 * root is a LinearLayout. Either inflate overload inflates that layout and passes the root to
 * bind. bind finds each label by ID and builds the holder only when all three exist; otherwise it
 * throws. All fields are final, so a holder stays tied to the one view tree it was bound from.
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

public final class ItemEquipcheckCheckitemlistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblCheckContent;

  @NonNull
  public final TextView lblHaveRecordCnt;

  @NonNull
  public final TextView lblPC;

  private ItemEquipcheckCheckitemlistBinding(@NonNull LinearLayout rootView,
      @NonNull TextView lblCheckContent, @NonNull TextView lblHaveRecordCnt,
      @NonNull TextView lblPC) {
    this.rootView = rootView;
    this.lblCheckContent = lblCheckContent;
    this.lblHaveRecordCnt = lblHaveRecordCnt;
    this.lblPC = lblPC;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEquipcheckCheckitemlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEquipcheckCheckitemlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always deferred here. Passing false lets parent supply layout params without
    // adding the view, and the explicit addView below does the attaching. That call throws if
    // attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.item_equipcheck_checkitemlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEquipcheckCheckitemlistBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so a break leaves it naming the first absent view. For
    // example, with lblCheckContent present but lblHaveRecordCnt absent, the message below reports
    // lblHaveRecordCnt and lblPC is never searched.
    missingId: {
      id = R.id.lblCheckContent;
      TextView lblCheckContent = ViewBindings.findChildViewById(rootView, id);
      if (lblCheckContent == null) {
        break missingId;
      }

      id = R.id.lblHaveRecordCnt;
      TextView lblHaveRecordCnt = ViewBindings.findChildViewById(rootView, id);
      if (lblHaveRecordCnt == null) {
        break missingId;
      }

      id = R.id.lblPC;
      TextView lblPC = ViewBindings.findChildViewById(rootView, id);
      if (lblPC == null) {
        break missingId;
      }

      return new ItemEquipcheckCheckitemlistBinding((LinearLayout) rootView, lblCheckContent,
          lblHaveRecordCnt, lblPC);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
