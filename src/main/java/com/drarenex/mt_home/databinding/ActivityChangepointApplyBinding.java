/*
 * Gives typed access to the eleven views of the activity_changepoint_apply layout through one
 * object. inflate builds the layout and hands its root to bind. bind looks up each required child
 * by id and either returns a binding holding all of them, or throws a NullPointerException naming
 * the first id it could not find. The root is kept and exposed through getRoot, which callers
 * usually pass to setContentView.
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

public final class ActivityChangepointApplyBinding implements ViewBinding {
  /**
   * The root is stored as a LinearLayout because bind casts the inflated root to that type; any
   * other root type throws ClassCastException before construction.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layout4M;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutEquipment;

  @NonNull
  public final LinearLayout layoutGroup;

  @NonNull
  public final TextView lblContent;

  @NonNull
  public final TextView lblGroup;

  @NonNull
  public final TextView lblName;

  @NonNull
  public final TextView lblType;

  @NonNull
  public final TitleBar topbar;

  @NonNull
  public final EditText txtContent;

  @NonNull
  public final EditText txtEquipment;

  /**
   * The constructor is only reachable from bind, and only after all eleven lookups have succeeded,
   * so none of the public fields is ever null.
   */
  private ActivityChangepointApplyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layout4M, @NonNull LinearLayout layoutContent,
      @NonNull LinearLayout layoutEquipment, @NonNull LinearLayout layoutGroup,
      @NonNull TextView lblContent, @NonNull TextView lblGroup, @NonNull TextView lblName,
      @NonNull TextView lblType, @NonNull TitleBar topbar, @NonNull EditText txtContent,
      @NonNull EditText txtEquipment) {
    this.rootView = rootView;
    this.layout4M = layout4M;
    this.layoutContent = layoutContent;
    this.layoutEquipment = layoutEquipment;
    this.layoutGroup = layoutGroup;
    this.lblContent = lblContent;
    this.lblGroup = lblGroup;
    this.lblName = lblName;
    this.lblType = lblType;
    this.topbar = topbar;
    this.txtContent = txtContent;
    this.txtEquipment = txtEquipment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangepointApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root keeps only the layout parameters
    // declared on it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangepointApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters only. Attaching is left to the explicit addView
    // below, so the returned binding always wraps the inflated root, not the parent.
    View root = inflater.inflate(R.layout.activity_changepoint_apply, parent, false);
    if (attachToParent) {
      // This throws if attachToParent is true while parent is null, so callers that attach must
      // supply a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangepointApplyBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Each failed lookup leaves its id in the variable declared above before the break. For
    // example, if layout4M and txtEquipment are both absent, the loop stops at layout4M and that
    // name is reported; txtEquipment is never looked up.
    missingId: {
      id = R.id.layout4M;
      LinearLayout layout4M = ViewBindings.findChildViewById(rootView, id);
      if (layout4M == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutEquipment;
      LinearLayout layoutEquipment = ViewBindings.findChildViewById(rootView, id);
      if (layoutEquipment == null) {
        break missingId;
      }

      id = R.id.layoutGroup;
      LinearLayout layoutGroup = ViewBindings.findChildViewById(rootView, id);
      if (layoutGroup == null) {
        break missingId;
      }

      id = R.id.lblContent;
      TextView lblContent = ViewBindings.findChildViewById(rootView, id);
      if (lblContent == null) {
        break missingId;
      }

      id = R.id.lblGroup;
      TextView lblGroup = ViewBindings.findChildViewById(rootView, id);
      if (lblGroup == null) {
        break missingId;
      }

      id = R.id.lblName;
      TextView lblName = ViewBindings.findChildViewById(rootView, id);
      if (lblName == null) {
        break missingId;
      }

      id = R.id.lblType;
      TextView lblType = ViewBindings.findChildViewById(rootView, id);
      if (lblType == null) {
        break missingId;
      }

      id = R.id.topbar;
      TitleBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.txtContent;
      EditText txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txtEquipment;
      EditText txtEquipment = ViewBindings.findChildViewById(rootView, id);
      if (txtEquipment == null) {
        break missingId;
      }

      // The code gets here only if none of the eleven checks broke out of the block.
      return new ActivityChangepointApplyBinding((LinearLayout) rootView, layout4M, layoutContent,
          layoutEquipment, layoutGroup, lblContent, lblGroup, lblName, lblType, topbar, txtContent,
          txtEquipment);
    }
    // getResources().getResourceName turns the numeric id into its package:id/entry form for a
    // readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
