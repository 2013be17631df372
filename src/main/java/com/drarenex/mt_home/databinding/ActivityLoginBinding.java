/*
 * Binds the views of the activity_login layout to typed fields under a LinearLayout root: a
 * SuperButton, a RoundButton, a CheckBox, a FrameLayout, an XUIAlphaTextView and two
 * MaterialEditText inputs. Both inflate methods end in bind, which can also take a view inflated
 * elsewhere. bind looks up the seven child ids in a fixed order and constructs the object only
 * when every one is present, so each public field is non-null on a built instance.
 */
package com.drarenex.mt_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarenex.mt_home.R;
import com.xuexiang.xui.widget.alpha.XUIAlphaTextView;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xui.widget.edittext.materialedittext.MaterialEditText;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperButton btnLogin;

  @NonNull
  public final RoundButton btnVarcode;

  @NonNull
  public final CheckBox chkAgree;

  @NonNull
  public final FrameLayout flVerifyCode;

  @NonNull
  public final XUIAlphaTextView lblAgree;

  @NonNull
  public final MaterialEditText txtCode;

  @NonNull
  public final MaterialEditText txtPhone;

  /**
   * Private, so the only path to an instance is bind, after all seven lookups succeed.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull SuperButton btnLogin,
      @NonNull RoundButton btnVarcode, @NonNull CheckBox chkAgree,
      @NonNull FrameLayout flVerifyCode, @NonNull XUIAlphaTextView lblAgree,
      @NonNull MaterialEditText txtCode, @NonNull MaterialEditText txtPhone) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnVarcode = btnVarcode;
    this.chkAgree = chkAgree;
    this.flVerifyCode = flVerifyCode;
    this.lblAgree = lblAgree;
    this.txtCode = txtCode;
    this.txtPhone = txtPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root keeps no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout params, and the addView below
    // attaches when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnLogin;
      SuperButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnVarcode;
      RoundButton btnVarcode = ViewBindings.findChildViewById(rootView, id);
      if (btnVarcode == null) {
        break missingId;
      }

      id = R.id.chkAgree;
      CheckBox chkAgree = ViewBindings.findChildViewById(rootView, id);
      if (chkAgree == null) {
        break missingId;
      }

      // The layout id is fl_verify_code while the field is flVerifyCode, so a missing view here is
      // reported under the id's snake-case resource name, not the field name.
      id = R.id.fl_verify_code;
      FrameLayout flVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (flVerifyCode == null) {
        break missingId;
      }

      id = R.id.lblAgree;
      XUIAlphaTextView lblAgree = ViewBindings.findChildViewById(rootView, id);
      if (lblAgree == null) {
        break missingId;
      }

      id = R.id.txtCode;
      MaterialEditText txtCode = ViewBindings.findChildViewById(rootView, id);
      if (txtCode == null) {
        break missingId;
      }

      id = R.id.txtPhone;
      MaterialEditText txtPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtPhone == null) {
        break missingId;
      }

      // Throws ClassCastException if the root given to bind is not a LinearLayout.
      return new ActivityLoginBinding((LinearLayout) rootView, btnLogin, btnVarcode, chkAgree,
          flVerifyCode, lblAgree, txtCode, txtPhone);
    }
    // Example: if btnLogin through lblAgree are found but txtCode is missing, id is R.id.txtCode
    // and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
