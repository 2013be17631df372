/*
 * Gives typed access to the views of one large input screen: labels, edit fields, a search button
 * and several row containers. Both inflate overloads load the layout and pass its root to bind.
 * bind looks up all 32 required children in a fixed order and builds the holder only when every
 * one is found. The holder's public fields are final and set once, so it stays unchanged for as
 * long as it lives. A missing child ends binding with an exception that names its ID, and getRoot
 * returns the root to install as screen content.
 */
package com.drarenex.mt_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarenex.mt_home.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public final class ActivityWorkshopDebugBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so a layout whose top element is another type fails there
   * with ClassCastException instead of the missing-ID error.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field below is final and set once in the constructor. bind passes only lookups
   * that returned non-null, so callers can use any of them without null checks once a binding
   * exists.
   */
  @NonNull
  public final Button btnSearch;

  /**
   * The seven LinearLayout fields are row containers found by ID. The layout has to declare each
   * of them as a LinearLayout, or a subclass of it, or the typed lookup in bind fails.
   */
  @NonNull
  public final LinearLayout layoutChangeFlag;

  @NonNull
  public final LinearLayout layoutNormalFlag;

  @NonNull
  public final LinearLayout layoutPic;

  @NonNull
  public final LinearLayout layoutProductCode;

  @NonNull
  public final LinearLayout layoutResultFlag;

  @NonNull
  public final LinearLayout layoutTrimFlag;

  @NonNull
  public final LinearLayout layoutTrimRemark;

  /**
   * Twelve TextView fields follow, in name order, matching the order in which bind looks them up.
   */
  @NonNull
  public final TextView lblChangeFlag;

  @NonNull
  public final TextView lblDept;

  @NonNull
  public final TextView lblDrawCode;

  @NonNull
  public final TextView lblExecDept;

  @NonNull
  public final TextView lblName;

  @NonNull
  public final TextView lblNormalFlag;

  @NonNull
  public final TextView lblPic;

  @NonNull
  public final TextView lblProductCode;

  @NonNull
  public final TextView lblProductName;

  @NonNull
  public final TextView lblResultFlag;

  @NonNull
  public final TextView lblTrimFlag;

  @NonNull
  public final TextView lblTrimRemark;

  /**
   * TitleBar comes from the XUI widget library, so the view under this ID must be a TitleBar for
   * the lookup to succeed.
   */
  @NonNull
  public final TitleBar topbar;

  /**
   * The ten EditText fields are the screen's text inputs; field names such as txtWeldLenght must
   * match the IDs in the layout exactly as spelled.
   */
  @NonNull
  public final EditText txtChangeRemark;

  @NonNull
  public final EditText txtDebugNum;

  @NonNull
  public final EditText txtIntegrity;

  @NonNull
  public final EditText txtLot;

  @NonNull
  public final EditText txtNormalRemark;

  @NonNull
  public final EditText txtProductConfirm;

  @NonNull
  public final EditText txtResultRemark;

  @NonNull
  public final EditText txtTorque;

  @NonNull
  public final EditText txtWeldLenght;

  @NonNull
  public final EditText txtWeldSpe;

  /**
   * Declared as plain View, so bind accepts any widget class under this ID, while the other fields
   * need their exact types.
   */
  @NonNull
  public final View viewTrimRemark;

  /**
   * Parameter order must match the argument order in bind. Many neighbours share a type, such as
   * twelve TextViews and ten EditTexts, so swapping two of them still compiles but wires the wrong
   * widget to a field.
   */
  private ActivityWorkshopDebugBinding(@NonNull LinearLayout rootView, @NonNull Button btnSearch,
      @NonNull LinearLayout layoutChangeFlag, @NonNull LinearLayout layoutNormalFlag,
      @NonNull LinearLayout layoutPic, @NonNull LinearLayout layoutProductCode,
      @NonNull LinearLayout layoutResultFlag, @NonNull LinearLayout layoutTrimFlag,
      @NonNull LinearLayout layoutTrimRemark, @NonNull TextView lblChangeFlag,
      @NonNull TextView lblDept, @NonNull TextView lblDrawCode, @NonNull TextView lblExecDept,
      @NonNull TextView lblName, @NonNull TextView lblNormalFlag, @NonNull TextView lblPic,
      @NonNull TextView lblProductCode, @NonNull TextView lblProductName,
      @NonNull TextView lblResultFlag, @NonNull TextView lblTrimFlag,
      @NonNull TextView lblTrimRemark, @NonNull TitleBar topbar,
      @NonNull EditText txtChangeRemark, @NonNull EditText txtDebugNum,
      @NonNull EditText txtIntegrity, @NonNull EditText txtLot,
      @NonNull EditText txtNormalRemark, @NonNull EditText txtProductConfirm,
      @NonNull EditText txtResultRemark, @NonNull EditText txtTorque,
      @NonNull EditText txtWeldLenght, @NonNull EditText txtWeldSpe,
      @NonNull View viewTrimRemark) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.layoutChangeFlag = layoutChangeFlag;
    this.layoutNormalFlag = layoutNormalFlag;
    this.layoutPic = layoutPic;
    this.layoutProductCode = layoutProductCode;
    this.layoutResultFlag = layoutResultFlag;
    this.layoutTrimFlag = layoutTrimFlag;
    this.layoutTrimRemark = layoutTrimRemark;
    this.lblChangeFlag = lblChangeFlag;
    this.lblDept = lblDept;
    this.lblDrawCode = lblDrawCode;
    this.lblExecDept = lblExecDept;
    this.lblName = lblName;
    this.lblNormalFlag = lblNormalFlag;
    this.lblPic = lblPic;
    this.lblProductCode = lblProductCode;
    this.lblProductName = lblProductName;
    this.lblResultFlag = lblResultFlag;
    this.lblTrimFlag = lblTrimFlag;
    this.lblTrimRemark = lblTrimRemark;
    this.topbar = topbar;
    this.txtChangeRemark = txtChangeRemark;
    this.txtDebugNum = txtDebugNum;
    this.txtIntegrity = txtIntegrity;
    this.txtLot = txtLot;
    this.txtNormalRemark = txtNormalRemark;
    this.txtProductConfirm = txtProductConfirm;
    this.txtResultRemark = txtResultRemark;
    this.txtTorque = txtTorque;
    this.txtWeldLenght = txtWeldLenght;
    this.txtWeldSpe = txtWeldSpe;
    this.viewTrimRemark = viewTrimRemark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkshopDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkshopDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as the layout root rather than the parent. If
    // the parent were returned, bind would search the wrong tree and the root cast could fail.
    View root = inflater.inflate(R.layout.activity_workshop_debug, parent, false);
    // A true attachToParent needs a non-null parent, because parent is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkshopDebugBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view so its ID can be reported.
    int id;
    // Lookups run in name order, from btnSearch through viewTrimRemark. When several IDs are
    // missing, only the earliest is reported; for example, if lblDept and txtLot are both absent
    // the message names lblDept, and txtLot shows up only on a later run.
    missingId: {
      id = R.id.btnSearch;
      // The generic lookup is cast to the local's type on assignment, so a view of the wrong class
      // under this ID throws ClassCastException rather than taking the missing-ID path.
      Button btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.layoutChangeFlag;
      LinearLayout layoutChangeFlag = ViewBindings.findChildViewById(rootView, id);
      if (layoutChangeFlag == null) {
        break missingId;
      }

      id = R.id.layoutNormalFlag;
      LinearLayout layoutNormalFlag = ViewBindings.findChildViewById(rootView, id);
      if (layoutNormalFlag == null) {
        break missingId;
      }

      id = R.id.layoutPic;
      LinearLayout layoutPic = ViewBindings.findChildViewById(rootView, id);
      if (layoutPic == null) {
        break missingId;
      }

      id = R.id.layoutProductCode;
      LinearLayout layoutProductCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutProductCode == null) {
        break missingId;
      }

      id = R.id.layoutResultFlag;
      LinearLayout layoutResultFlag = ViewBindings.findChildViewById(rootView, id);
      if (layoutResultFlag == null) {
        break missingId;
      }

      id = R.id.layoutTrimFlag;
      LinearLayout layoutTrimFlag = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrimFlag == null) {
        break missingId;
      }

      id = R.id.layoutTrimRemark;
      LinearLayout layoutTrimRemark = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrimRemark == null) {
        break missingId;
      }

      id = R.id.lblChangeFlag;
      TextView lblChangeFlag = ViewBindings.findChildViewById(rootView, id);
      if (lblChangeFlag == null) {
        break missingId;
      }

      id = R.id.lblDept;
      TextView lblDept = ViewBindings.findChildViewById(rootView, id);
      if (lblDept == null) {
        break missingId;
      }

      id = R.id.lblDrawCode;
      TextView lblDrawCode = ViewBindings.findChildViewById(rootView, id);
      if (lblDrawCode == null) {
        break missingId;
      }

      id = R.id.lblExecDept;
      TextView lblExecDept = ViewBindings.findChildViewById(rootView, id);
      if (lblExecDept == null) {
        break missingId;
      }

      id = R.id.lblName;
      TextView lblName = ViewBindings.findChildViewById(rootView, id);
      if (lblName == null) {
        break missingId;
      }

      id = R.id.lblNormalFlag;
      TextView lblNormalFlag = ViewBindings.findChildViewById(rootView, id);
      if (lblNormalFlag == null) {
        break missingId;
      }

      id = R.id.lblPic;
      TextView lblPic = ViewBindings.findChildViewById(rootView, id);
      if (lblPic == null) {
        break missingId;
      }

      id = R.id.lblProductCode;
      TextView lblProductCode = ViewBindings.findChildViewById(rootView, id);
      if (lblProductCode == null) {
        break missingId;
      }

      id = R.id.lblProductName;
      TextView lblProductName = ViewBindings.findChildViewById(rootView, id);
      if (lblProductName == null) {
        break missingId;
      }

      id = R.id.lblResultFlag;
      TextView lblResultFlag = ViewBindings.findChildViewById(rootView, id);
      if (lblResultFlag == null) {
        break missingId;
      }

      id = R.id.lblTrimFlag;
      TextView lblTrimFlag = ViewBindings.findChildViewById(rootView, id);
      if (lblTrimFlag == null) {
        break missingId;
      }

      id = R.id.lblTrimRemark;
      TextView lblTrimRemark = ViewBindings.findChildViewById(rootView, id);
      if (lblTrimRemark == null) {
        break missingId;
      }

      // topbar falls between the lbl and txt lookups because the order follows names, not widget
      // types.
      id = R.id.topbar;
      TitleBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.txtChangeRemark;
      EditText txtChangeRemark = ViewBindings.findChildViewById(rootView, id);
      if (txtChangeRemark == null) {
        break missingId;
      }

      id = R.id.txtDebugNum;
      EditText txtDebugNum = ViewBindings.findChildViewById(rootView, id);
      if (txtDebugNum == null) {
        break missingId;
      }

      id = R.id.txtIntegrity;
      EditText txtIntegrity = ViewBindings.findChildViewById(rootView, id);
      if (txtIntegrity == null) {
        break missingId;
      }

      id = R.id.txtLot;
      EditText txtLot = ViewBindings.findChildViewById(rootView, id);
      if (txtLot == null) {
        break missingId;
      }

      id = R.id.txtNormalRemark;
      EditText txtNormalRemark = ViewBindings.findChildViewById(rootView, id);
      if (txtNormalRemark == null) {
        break missingId;
      }

      id = R.id.txtProductConfirm;
      EditText txtProductConfirm = ViewBindings.findChildViewById(rootView, id);
      if (txtProductConfirm == null) {
        break missingId;
      }

      id = R.id.txtResultRemark;
      EditText txtResultRemark = ViewBindings.findChildViewById(rootView, id);
      if (txtResultRemark == null) {
        break missingId;
      }

      id = R.id.txtTorque;
      EditText txtTorque = ViewBindings.findChildViewById(rootView, id);
      if (txtTorque == null) {
        break missingId;
      }

      id = R.id.txtWeldLenght;
      EditText txtWeldLenght = ViewBindings.findChildViewById(rootView, id);
      if (txtWeldLenght == null) {
        break missingId;
      }

      id = R.id.txtWeldSpe;
      EditText txtWeldSpe = ViewBindings.findChildViewById(rootView, id);
      if (txtWeldSpe == null) {
        break missingId;
      }

      id = R.id.viewTrimRemark;
      // The last of the 32 lookups; reaching the constructor below means every required child
      // exists with the expected type.
      View viewTrimRemark = ViewBindings.findChildViewById(rootView, id);
      if (viewTrimRemark == null) {
        break missingId;
      }

      // Only this path builds an instance, which is why no public field can be null.
      return new ActivityWorkshopDebugBinding((LinearLayout) rootView, btnSearch,
          layoutChangeFlag, layoutNormalFlag, layoutPic, layoutProductCode, layoutResultFlag,
          layoutTrimFlag, layoutTrimRemark, lblChangeFlag, lblDept, lblDrawCode, lblExecDept,
          lblName, lblNormalFlag, lblPic, lblProductCode, lblProductName, lblResultFlag,
          lblTrimFlag, lblTrimRemark, topbar, txtChangeRemark, txtDebugNum, txtIntegrity, txtLot,
          txtNormalRemark, txtProductConfirm, txtResultRemark, txtTorque, txtWeldLenght,
          txtWeldSpe, viewTrimRemark);
    }
    // getResourceName yields the full package:id/name form of the failed ID, so the message points
    // at the exact layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, so callers that catch missing views must catch
    // that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
