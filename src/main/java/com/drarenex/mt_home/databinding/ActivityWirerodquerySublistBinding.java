/*
 * Binds a LinearLayout-rooted layout from R.layout.activity_wirerodquery_sublist to twelve
 * required children. It has the same button, back and search ids as the list binding above and
 * adds layoutProcess, lblProcess and two EditTexts, txtMater and txtSpecify. inflate builds the
 * tree and hands it to bind. bind resolves each id in field order and only then calls the private
 * constructor. Nothing is stored outside the instance, and its fields never change after
 * construction.
 */
package com.drarenex.mt_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarenex.mt_home.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public final class ActivityWirerodquerySublistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBegin;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnEnd;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final RelativeLayout layoutBack;

  @NonNull
  public final LinearLayout layoutProcess;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final TextView lblDatetime;

  @NonNull
  public final TextView lblProcess;

  @NonNull
  public final TitleBar topbar;

  /**
   * Bound as EditText references only; no listeners or text are set here, and reading their
   * content is left to the caller.
   */
  @NonNull
  public final EditText txtMater;

  @NonNull
  public final EditText txtSpecify;

  /**
   * Private so that only bind creates instances. Four Buttons and two EditTexts sit next to each
   * other here, so a swapped argument in bind would still compile.
   */
  private ActivityWirerodquerySublistBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnBegin, @NonNull Button btnCancel, @NonNull Button btnEnd,
      @NonNull Button btnOk, @NonNull RelativeLayout layoutBack,
      @NonNull LinearLayout layoutProcess, @NonNull LinearLayout layoutSearch,
      @NonNull TextView lblDatetime, @NonNull TextView lblProcess, @NonNull TitleBar topbar,
      @NonNull EditText txtMater, @NonNull EditText txtSpecify) {
    this.rootView = rootView;
    this.btnBegin = btnBegin;
    this.btnCancel = btnCancel;
    this.btnEnd = btnEnd;
    this.btnOk = btnOk;
    this.layoutBack = layoutBack;
    this.layoutProcess = layoutProcess;
    this.layoutSearch = layoutSearch;
    this.lblDatetime = lblDatetime;
    this.lblProcess = lblProcess;
    this.topbar = topbar;
    this.txtMater = txtMater;
    this.txtSpecify = txtSpecify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root passed to bind after its LinearLayout cast.
    return rootView;
  }

  @NonNull
  public static ActivityWirerodquerySublistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWirerodquerySublistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the return is the inflated root itself. A parent, when present,
    // only shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_wirerodquery_sublist, parent, false);
    if (attachToParent) {
      // parent must be non-null here, because attachToParent true goes straight to addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWirerodquerySublistBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup; after a break it is the first id not found.
    int id;
    // All twelve lookups share this labeled block, and the constructor at its end runs only when
    // none of them broke out.
    missingId: {
      id = R.id.btnBegin;
      Button btnBegin = ViewBindings.findChildViewById(rootView, id);
      if (btnBegin == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnEnd;
      Button btnEnd = ViewBindings.findChildViewById(rootView, id);
      if (btnEnd == null) {
        break missingId;
      }

      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.layoutBack;
      RelativeLayout layoutBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
        break missingId;
      }

      id = R.id.layoutProcess;
      LinearLayout layoutProcess = ViewBindings.findChildViewById(rootView, id);
      if (layoutProcess == null) {
        break missingId;
      }

      id = R.id.layoutSearch;
      LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.lblDatetime;
      TextView lblDatetime = ViewBindings.findChildViewById(rootView, id);
      if (lblDatetime == null) {
        break missingId;
      }

      id = R.id.lblProcess;
      TextView lblProcess = ViewBindings.findChildViewById(rootView, id);
      if (lblProcess == null) {
        break missingId;
      }

      id = R.id.topbar;
      TitleBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // A view found under this id but of another type fails with ClassCastException at this
      // assignment rather than taking the missing-id path.
      id = R.id.txtMater;
      EditText txtMater = ViewBindings.findChildViewById(rootView, id);
      if (txtMater == null) {
        break missingId;
      }

      id = R.id.txtSpecify;
      EditText txtSpecify = ViewBindings.findChildViewById(rootView, id);
      if (txtSpecify == null) {
        break missingId;
      }

      return new ActivityWirerodquerySublistBinding((LinearLayout) rootView, btnBegin, btnCancel,
          btnEnd, btnOk, layoutBack, layoutProcess, layoutSearch, lblDatetime, lblProcess, topbar,
          txtMater, txtSpecify);
    }
    // Reached only through a break. If txtMater and txtSpecify are both absent, id is
    // R.id.txtMater because its check runs first.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it propagates out of bind and both inflate overloads unless a caller catches
    // it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
