/*
 * Binds the activity_mater_lack_reg layout. inflate builds it and passes the root to bind. bind
 * looks up seven child views by id, in a fixed order, and wraps them in an immutable holder. The
 * first lookup that returns null ends the search with an exception naming that id.
 */
package com.drarenex.mt_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarenex.mt_home.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public final class ActivityMaterLackRegBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutNeedDate;

  @NonNull
  public final TextView lblNeedDate;

  @NonNull
  public final TitleBar topbar;

  @NonNull
  public final EditText txtDrawCode;

  @NonNull
  public final EditText txtMaterCode;

  @NonNull
  public final EditText txtQuantity;

  @NonNull
  public final EditText txtRemark;

  private ActivityMaterLackRegBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutNeedDate, @NonNull TextView lblNeedDate,
      @NonNull TitleBar topbar, @NonNull EditText txtDrawCode, @NonNull EditText txtMaterCode,
      @NonNull EditText txtQuantity, @NonNull EditText txtRemark) {
    this.rootView = rootView;
    this.layoutNeedDate = layoutNeedDate;
    this.lblNeedDate = lblNeedDate;
    this.topbar = topbar;
    this.txtDrawCode = txtDrawCode;
    this.txtMaterCode = txtMaterCode;
    this.txtQuantity = txtQuantity;
    this.txtRemark = txtRemark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaterLackRegBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaterLackRegBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the layout's own root as the result, which bind casts to
    // LinearLayout. A given parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_mater_lack_reg, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaterLackRegBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
    // If lblNeedDate is absent, id already holds R.id.lblNeedDate at the break, and the topbar and
    // four EditText lookups never run.
    missingId: {
      id = R.id.layoutNeedDate;
      LinearLayout layoutNeedDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutNeedDate == null) {
        break missingId;
      }

      id = R.id.lblNeedDate;
      TextView lblNeedDate = ViewBindings.findChildViewById(rootView, id);
      if (lblNeedDate == null) {
        break missingId;
      }

      id = R.id.topbar;
      TitleBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.txtDrawCode;
      EditText txtDrawCode = ViewBindings.findChildViewById(rootView, id);
      if (txtDrawCode == null) {
        break missingId;
      }

      id = R.id.txtMaterCode;
      EditText txtMaterCode = ViewBindings.findChildViewById(rootView, id);
      if (txtMaterCode == null) {
        break missingId;
      }

      id = R.id.txtQuantity;
      EditText txtQuantity = ViewBindings.findChildViewById(rootView, id);
      if (txtQuantity == null) {
        break missingId;
      }

      id = R.id.txtRemark;
      EditText txtRemark = ViewBindings.findChildViewById(rootView, id);
      if (txtRemark == null) {
        break missingId;
      }

      // All seven views were found. The cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new ActivityMaterLackRegBinding((LinearLayout) rootView, layoutNeedDate, lblNeedDate,
          topbar, txtDrawCode, txtMaterCode, txtQuantity, txtRemark);
    }
    // Converts the numeric id of the absent view into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
