/*
 * Gives typed access to the views of the activity_productionchange_edit layout: two CheckBoxes,
 * one TitleBar and nine EditText fields under a LinearLayout root. Both inflate overloads end in
 * bind. bind looks up every view by id and either returns a binding with all twelve fields filled
 * or throws. The fields are final and set once in the private constructor, so a binding never
 * holds a null view, and a layout inflated again needs a new binding.
 */
package com.drarenex.mt_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarenex.mt_home.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public final class ActivityProductionchangeEditBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot; bind casts it to LinearLayout, so a
   * layout whose top element is another class fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox chkCustomerDescription;

  @NonNull
  public final CheckBox chkInside;

  @NonNull
  public final TitleBar topbar;

  @NonNull
  public final EditText txtApplicant;

  @NonNull
  public final EditText txtBISMT;

  @NonNull
  public final EditText txtChangeAfter;

  @NonNull
  public final EditText txtChangeBefore;

  @NonNull
  public final EditText txtDepartment;

  @NonNull
  public final EditText txtHostFactory;

  @NonNull
  public final EditText txtOffice;

  @NonNull
  public final EditText txtReason;

  @NonNull
  public final EditText txtSpecifications;

  /**
   * Private so that a binding can only come from bind, which has already checked that every
   * argument was found in the tree.
   */
  private ActivityProductionchangeEditBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox chkCustomerDescription, @NonNull CheckBox chkInside,
      @NonNull TitleBar topbar, @NonNull EditText txtApplicant, @NonNull EditText txtBISMT,
      @NonNull EditText txtChangeAfter, @NonNull EditText txtChangeBefore,
      @NonNull EditText txtDepartment, @NonNull EditText txtHostFactory, @NonNull EditText txtOffice,
      @NonNull EditText txtReason, @NonNull EditText txtSpecifications) {
    this.rootView = rootView;
    this.chkCustomerDescription = chkCustomerDescription;
    this.chkInside = chkInside;
    this.topbar = topbar;
    this.txtApplicant = txtApplicant;
    this.txtBISMT = txtBISMT;
    this.txtChangeAfter = txtChangeAfter;
    this.txtChangeBefore = txtChangeBefore;
    this.txtDepartment = txtDepartment;
    this.txtHostFactory = txtHostFactory;
    this.txtOffice = txtOffice;
    this.txtReason = txtReason;
    this.txtSpecifications = txtSpecifications;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers can use layout methods
   * without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductionchangeEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductionchangeEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params; attaching
    // happens just below, and a true flag with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.activity_productionchange_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductionchangeEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in the shared id variable before searching, so a break leaves id
    // naming exactly the view that was absent; lookups run in field order and stop at the first
    // miss, so if both chkInside and txtReason are absent the error names only chkInside.
    missingId: {
      id = R.id.chkCustomerDescription;
      CheckBox chkCustomerDescription = ViewBindings.findChildViewById(rootView, id);
      if (chkCustomerDescription == null) {
        break missingId;
      }

      id = R.id.chkInside;
      CheckBox chkInside = ViewBindings.findChildViewById(rootView, id);
      if (chkInside == null) {
        break missingId;
      }

      id = R.id.topbar;
      TitleBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.txtApplicant;
      EditText txtApplicant = ViewBindings.findChildViewById(rootView, id);
      if (txtApplicant == null) {
        break missingId;
      }

      id = R.id.txtBISMT;
      EditText txtBISMT = ViewBindings.findChildViewById(rootView, id);
      if (txtBISMT == null) {
        break missingId;
      }

      id = R.id.txtChangeAfter;
      EditText txtChangeAfter = ViewBindings.findChildViewById(rootView, id);
      if (txtChangeAfter == null) {
        break missingId;
      }

      id = R.id.txtChangeBefore;
      EditText txtChangeBefore = ViewBindings.findChildViewById(rootView, id);
      if (txtChangeBefore == null) {
        break missingId;
      }

      id = R.id.txtDepartment;
      EditText txtDepartment = ViewBindings.findChildViewById(rootView, id);
      if (txtDepartment == null) {
        break missingId;
      }

      id = R.id.txtHostFactory;
      EditText txtHostFactory = ViewBindings.findChildViewById(rootView, id);
      if (txtHostFactory == null) {
        break missingId;
      }

      id = R.id.txtOffice;
      EditText txtOffice = ViewBindings.findChildViewById(rootView, id);
      if (txtOffice == null) {
        break missingId;
      }

      id = R.id.txtReason;
      EditText txtReason = ViewBindings.findChildViewById(rootView, id);
      if (txtReason == null) {
        break missingId;
      }

      id = R.id.txtSpecifications;
      EditText txtSpecifications = ViewBindings.findChildViewById(rootView, id);
      if (txtSpecifications == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned a view, which keeps every constructor
      // argument non-null.
      return new ActivityProductionchangeEditBinding((LinearLayout) rootView,
          chkCustomerDescription, chkInside, topbar, txtApplicant, txtBISMT, txtChangeAfter,
          txtChangeBefore, txtDepartment, txtHostFactory, txtOffice, txtReason, txtSpecifications);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message says
    // which view is absent; the local can share the label's name missingId because Java keeps
    // labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
