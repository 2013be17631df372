/*
 * Gives typed access to the views of the activity_edit_user_info layout: three image buttons, an
 * alpha text view, a title bar and seven editable text fields under a LinearLayout root. Both
 * inflate overloads end in bind, which looks up the twelve ids one after another and builds the
 * object only when every lookup succeeds; otherwise it throws, naming the first absent id. The
 * binding holds view references only. It reads, writes and checks none of the text the fields
 * contain.
 */
package com.drarenex.mt_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarenex.mt_home.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.alpha.XUIAlphaTextView;

public final class ActivityEditUserInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot. The other fields are this root's descendants, because bind searches only
   * below it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This and every other public view field is assigned once in the constructor. Because bind
   * constructs only after each lookup succeeds, none is ever null.
   */
  @NonNull
  public final ImageButton btnScanBankCard;

  @NonNull
  public final ImageButton btnScanIdCardBack;

  @NonNull
  public final ImageButton btnScanIdCardFront;

  @NonNull
  public final XUIAlphaTextView lblAgree;

  @NonNull
  public final TitleBar topbar;

  /**
   * The seven EditText fields are handed out as they are. Any reading or checking of their text
   * happens in callers, not here.
   */
  @NonNull
  public final EditText txtAddressIdCard;

  @NonNull
  public final EditText txtAddressLife;

  @NonNull
  public final EditText txtBankCardNo;

  @NonNull
  public final EditText txtIdCardNo;

  @NonNull
  public final EditText txtLineMan;

  @NonNull
  public final EditText txtLinePhone;

  @NonNull
  public final EditText txtValidity;

  /**
   * Private, so instances come only from bind; the argument order here must match the one in
   * bind's constructor call.
   */
  private ActivityEditUserInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnScanBankCard, @NonNull ImageButton btnScanIdCardBack,
      @NonNull ImageButton btnScanIdCardFront, @NonNull XUIAlphaTextView lblAgree,
      @NonNull TitleBar topbar, @NonNull EditText txtAddressIdCard,
      @NonNull EditText txtAddressLife, @NonNull EditText txtBankCardNo,
      @NonNull EditText txtIdCardNo, @NonNull EditText txtLineMan, @NonNull EditText txtLinePhone,
      @NonNull EditText txtValidity) {
    this.rootView = rootView;
    this.btnScanBankCard = btnScanBankCard;
    this.btnScanIdCardBack = btnScanIdCardBack;
    this.btnScanIdCardFront = btnScanIdCardFront;
    this.lblAgree = lblAgree;
    this.topbar = topbar;
    this.txtAddressIdCard = txtAddressIdCard;
    this.txtAddressLife = txtAddressLife;
    this.txtBankCardNo = txtBankCardNo;
    this.txtIdCardNo = txtIdCardNo;
    this.txtLineMan = txtLineMan;
    this.txtLinePhone = txtLinePhone;
    this.txtValidity = txtValidity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout every time.
    return rootView;
  }

  @NonNull
  public static ActivityEditUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no container LayoutParams and the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects. The
    // parent, when given, only shapes the LayoutParams.
    View root = inflater.inflate(R.layout.activity_edit_user_info, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; a null one throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditUserInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // Lookups run in alphabetical order of id, so if both btnScanBankCard and txtValidity are
      // absent, only btnScanBankCard is reported.
      id = R.id.btnScanBankCard;
      ImageButton btnScanBankCard = ViewBindings.findChildViewById(rootView, id);
      if (btnScanBankCard == null) {
        break missingId;
      }

      id = R.id.btnScanIdCardBack;
      ImageButton btnScanIdCardBack = ViewBindings.findChildViewById(rootView, id);
      if (btnScanIdCardBack == null) {
        break missingId;
      }

      id = R.id.btnScanIdCardFront;
      ImageButton btnScanIdCardFront = ViewBindings.findChildViewById(rootView, id);
      if (btnScanIdCardFront == null) {
        break missingId;
      }

      id = R.id.lblAgree;
      XUIAlphaTextView lblAgree = ViewBindings.findChildViewById(rootView, id);
      if (lblAgree == null) {
        break missingId;
      }

      id = R.id.topbar;
      TitleBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.txtAddressIdCard;
      EditText txtAddressIdCard = ViewBindings.findChildViewById(rootView, id);
      if (txtAddressIdCard == null) {
        break missingId;
      }

      id = R.id.txtAddressLife;
      EditText txtAddressLife = ViewBindings.findChildViewById(rootView, id);
      if (txtAddressLife == null) {
        break missingId;
      }

      id = R.id.txtBankCardNo;
      EditText txtBankCardNo = ViewBindings.findChildViewById(rootView, id);
      if (txtBankCardNo == null) {
        break missingId;
      }

      id = R.id.txtIdCardNo;
      EditText txtIdCardNo = ViewBindings.findChildViewById(rootView, id);
      if (txtIdCardNo == null) {
        break missingId;
      }

      id = R.id.txtLineMan;
      EditText txtLineMan = ViewBindings.findChildViewById(rootView, id);
      if (txtLineMan == null) {
        break missingId;
      }

      id = R.id.txtLinePhone;
      EditText txtLinePhone = ViewBindings.findChildViewById(rootView, id);
      if (txtLinePhone == null) {
        break missingId;
      }

      id = R.id.txtValidity;
      EditText txtValidity = ViewBindings.findChildViewById(rootView, id);
      if (txtValidity == null) {
        break missingId;
      }

      // Reached only after all twelve views are found; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityEditUserInfoBinding((LinearLayout) rootView, btnScanBankCard,
          btnScanIdCardBack, btnScanIdCardFront, lblAgree, topbar, txtAddressIdCard,
          txtAddressLife, txtBankCardNo, txtIdCardNo, txtLineMan, txtLinePhone, txtValidity);
    }
    // id still holds the id whose lookup failed, so the message names exactly that one resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
