/*
 * Holds typed references to the views of the activity_ballinginfo layout, so callers can reach
 * them without repeated id lookups. Both inflate overloads inflate that layout and pass the new
 * root to bind, and bind can also be called on a hierarchy that is already inflated. bind looks up
 * ten child views by id and builds the binding only when every one is found; otherwise it throws.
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

public final class ActivityBallinginfoBinding implements ViewBinding {
  /**
   * This is the same view that was passed to bind, and getRoot returns it; bind casts it to
   * LinearLayout, so a layout whose top element is another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnInputCode;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnScanCode;

  @NonNull
  public final LinearLayout layoutLuHao;

  @NonNull
  public final TextView lblBaoGongDate;

  @NonNull
  public final TextView lblCode;

  @NonNull
  public final TextView lblLuHao;

  @NonNull
  public final TextView lblName;

  @NonNull
  public final TitleBar topbar;

  @NonNull
  public final EditText txtRemark;

  /**
   * The constructor is private, so instances come only from bind, which passes a found view for
   * every argument.
   */
  private ActivityBallinginfoBinding(@NonNull LinearLayout rootView, @NonNull Button btnInputCode,
      @NonNull Button btnSave, @NonNull Button btnScanCode, @NonNull LinearLayout layoutLuHao,
      @NonNull TextView lblBaoGongDate, @NonNull TextView lblCode, @NonNull TextView lblLuHao,
      @NonNull TextView lblName, @NonNull TitleBar topbar, @NonNull EditText txtRemark) {
    this.rootView = rootView;
    this.btnInputCode = btnInputCode;
    this.btnSave = btnSave;
    this.btnScanCode = btnScanCode;
    this.layoutLuHao = layoutLuHao;
    this.lblBaoGongDate = lblBaoGongDate;
    this.lblCode = lblCode;
    this.lblLuHao = lblLuHao;
    this.lblName = lblName;
    this.topbar = topbar;
    this.txtRemark = txtRemark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBallinginfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBallinginfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so bind receives the layout's own root rather than the
    // parent; a given parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_ballinginfo, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBallinginfoBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // id is declared outside the labelled block so that after a break it still holds the id that
    // failed. The checks run in field order, so if both btnSave and txtRemark are absent, only
    // btnSave is reported.
    missingId: {
      id = R.id.btnInputCode;
      Button btnInputCode = ViewBindings.findChildViewById(rootView, id);
      if (btnInputCode == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnScanCode;
      Button btnScanCode = ViewBindings.findChildViewById(rootView, id);
      if (btnScanCode == null) {
        break missingId;
      }

      id = R.id.layoutLuHao;
      LinearLayout layoutLuHao = ViewBindings.findChildViewById(rootView, id);
      if (layoutLuHao == null) {
        break missingId;
      }

      id = R.id.lblBaoGongDate;
      TextView lblBaoGongDate = ViewBindings.findChildViewById(rootView, id);
      if (lblBaoGongDate == null) {
        break missingId;
      }

      id = R.id.lblCode;
      TextView lblCode = ViewBindings.findChildViewById(rootView, id);
      if (lblCode == null) {
        break missingId;
      }

      id = R.id.lblLuHao;
      TextView lblLuHao = ViewBindings.findChildViewById(rootView, id);
      if (lblLuHao == null) {
        break missingId;
      }

      id = R.id.lblName;
      TextView lblName = ViewBindings.findChildViewById(rootView, id);
      if (lblName == null) {
        break missingId;
      }

      id = R.id.topbar;
      TitleBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.txtRemark;
      EditText txtRemark = ViewBindings.findChildViewById(rootView, id);
      if (txtRemark == null) {
        break missingId;
      }

      return new ActivityBallinginfoBinding((LinearLayout) rootView, btnInputCode, btnSave,
          btnScanCode, layoutLuHao, lblBaoGongDate, lblCode, lblLuHao, lblName, topbar, txtRemark);
    }
    // The name has the form package:id/entry, for example ending in id/btnSave, and it is appended
    // to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
