/*
 * Binds the activity_re_set_password layout: an ImageButton, two Buttons, a nested LinearLayout, a
 * TextView, a TitleBar and an EditText under a LinearLayout root. Both inflate paths go through
 * bind, which resolves the seven views in a fixed order. It either builds the binding with all of
 * them or throws NullPointerException carrying the resource name of the first absent one. The
 * class holds references only and sets no text, listeners or visibility itself.
 */
package com.drarenex.mt_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarenex.mt_home.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public final class ActivityReSetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnClearCode;

  @NonNull
  public final Button btnOK;

  @NonNull
  public final Button btnVarcode;

  /**
   * Typed as LinearLayout; findChildViewById's result is cast to the declared type, so an element
   * with this id of another class fails in bind with ClassCastException.
   */
  @NonNull
  public final LinearLayout layoutOldPwd;

  @NonNull
  public final TextView lblPhone;

  @NonNull
  public final TitleBar topbar;

  @NonNull
  public final EditText txtCode;

  private ActivityReSetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnClearCode, @NonNull Button btnOK, @NonNull Button btnVarcode,
      @NonNull LinearLayout layoutOldPwd, @NonNull TextView lblPhone, @NonNull TitleBar topbar,
      @NonNull EditText txtCode) {
    this.rootView = rootView;
    this.btnClearCode = btnClearCode;
    this.btnOK = btnOK;
    this.btnVarcode = btnVarcode;
    this.layoutOldPwd = layoutOldPwd;
    this.lblPhone = lblPhone;
    this.topbar = topbar;
    this.txtCode = txtCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReSetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReSetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching so that bind sees the new root itself and not the parent;
    // when attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_re_set_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReSetPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run from btnClearCode to txtCode, and id always holds the id being searched, so the
    // first absent view is the one reported; if both btnOK and lblPhone are absent, btnOK is
    // named.
    missingId: {
      id = R.id.btnClearCode;
      ImageButton btnClearCode = ViewBindings.findChildViewById(rootView, id);
      if (btnClearCode == null) {
        break missingId;
      }

      id = R.id.btnOK;
      Button btnOK = ViewBindings.findChildViewById(rootView, id);
      if (btnOK == null) {
        break missingId;
      }

      id = R.id.btnVarcode;
      Button btnVarcode = ViewBindings.findChildViewById(rootView, id);
      if (btnVarcode == null) {
        break missingId;
      }

      id = R.id.layoutOldPwd;
      LinearLayout layoutOldPwd = ViewBindings.findChildViewById(rootView, id);
      if (layoutOldPwd == null) {
        break missingId;
      }

      id = R.id.lblPhone;
      TextView lblPhone = ViewBindings.findChildViewById(rootView, id);
      if (lblPhone == null) {
        break missingId;
      }

      id = R.id.topbar;
      TitleBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.txtCode;
      EditText txtCode = ViewBindings.findChildViewById(rootView, id);
      if (txtCode == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root cast throws ClassCastException if
      // the layout's top element is not a LinearLayout.
      return new ActivityReSetPasswordBinding((LinearLayout) rootView, btnClearCode, btnOK,
          btnVarcode, layoutOldPwd, lblPhone, topbar, txtCode);
    }
    // getResourceName converts the int id to its package:type/entry name, so the exception names
    // the absent view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
