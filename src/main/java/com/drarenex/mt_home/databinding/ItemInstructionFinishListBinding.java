/*
 * Collects the seven labels of the item_instruction_finish_list layout into a holder with a
 * LinearLayout root. inflate creates the views and hands the root to bind, which is the one way to
 * obtain a holder because the constructor is private. bind looks the labels up in a fixed order
 * and returns only when all seven are present. Otherwise it throws a NullPointerException naming
 * the first one absent.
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

public final class ItemInstructionFinishListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblCode;

  @NonNull
  public final TextView lblDatetime;

  @NonNull
  public final TextView lblDrawingNo;

  @NonNull
  public final TextView lblFactory;

  @NonNull
  public final TextView lblFinishDate;

  @NonNull
  public final TextView lblName;

  @NonNull
  public final TextView lblProcedureIndex;

  private ItemInstructionFinishListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView lblCode, @NonNull TextView lblDatetime, @NonNull TextView lblDrawingNo,
      @NonNull TextView lblFactory, @NonNull TextView lblFinishDate, @NonNull TextView lblName,
      @NonNull TextView lblProcedureIndex) {
    this.rootView = rootView;
    this.lblCode = lblCode;
    this.lblDatetime = lblDatetime;
    this.lblDrawingNo = lblDrawingNo;
    this.lblFactory = lblFactory;
    this.lblFinishDate = lblFinishDate;
    this.lblName = lblName;
    this.lblProcedureIndex = lblProcedureIndex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInstructionFinishListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInstructionFinishListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached so parent's layout params apply, and it is added to
    // parent only when attachToParent is true; that case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_instruction_finish_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInstructionFinishListBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first writes its ID into id and breaks on null, so the code after the block
    // sees the ID of the first gap. For example, if lblFactory and lblName are both absent, only
    // lblFactory is reported.
    missingId: {
      id = R.id.lblCode;
      TextView lblCode = ViewBindings.findChildViewById(rootView, id);
      if (lblCode == null) {
        break missingId;
      }

      id = R.id.lblDatetime;
      TextView lblDatetime = ViewBindings.findChildViewById(rootView, id);
      if (lblDatetime == null) {
        break missingId;
      }

      id = R.id.lblDrawingNo;
      TextView lblDrawingNo = ViewBindings.findChildViewById(rootView, id);
      if (lblDrawingNo == null) {
        break missingId;
      }

      id = R.id.lblFactory;
      TextView lblFactory = ViewBindings.findChildViewById(rootView, id);
      if (lblFactory == null) {
        break missingId;
      }

      id = R.id.lblFinishDate;
      TextView lblFinishDate = ViewBindings.findChildViewById(rootView, id);
      if (lblFinishDate == null) {
        break missingId;
      }

      id = R.id.lblName;
      TextView lblName = ViewBindings.findChildViewById(rootView, id);
      if (lblName == null) {
        break missingId;
      }

      id = R.id.lblProcedureIndex;
      TextView lblProcedureIndex = ViewBindings.findChildViewById(rootView, id);
      if (lblProcedureIndex == null) {
        break missingId;
      }

      // All seven references are non-null here; the cast requires a LinearLayout root.
      return new ItemInstructionFinishListBinding((LinearLayout) rootView, lblCode, lblDatetime,
          lblDrawingNo, lblFactory, lblFinishDate, lblName, lblProcedureIndex);
    }
    // The numeric ID is turned into its resource name so the message identifies the label by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
