/*
 * Holds references to one outsourcing list row with a LinearLayout root and five labels: code,
 * date, description, drawing code and quantity. The inflate overloads create the view and call
 * bind. bind looks up the labels in a fixed order and either returns the instance built by the
 * private constructor or throws, naming the first label missing.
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

public final class ItemOutsourceListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblCode;

  @NonNull
  public final TextView lblDate;

  @NonNull
  public final TextView lblDescribe;

  @NonNull
  public final TextView lblDrawCode;

  @NonNull
  public final TextView lblNum;

  private ItemOutsourceListBinding(@NonNull LinearLayout rootView, @NonNull TextView lblCode,
      @NonNull TextView lblDate, @NonNull TextView lblDescribe, @NonNull TextView lblDrawCode,
      @NonNull TextView lblNum) {
    this.rootView = rootView;
    this.lblCode = lblCode;
    this.lblDate = lblDate;
    this.lblDescribe = lblDescribe;
    this.lblDrawCode = lblDrawCode;
    this.lblNum = lblNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOutsourceListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the layout are ignored; list adapters
    // usually need the overload with a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOutsourceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params and attach is false, so the returned view is the
    // row root; it is added to the parent only if the caller asks.
    View root = inflater.inflate(R.layout.item_outsource_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOutsourceListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The break leaves id on the failed lookup. If lblDrawCode is missing, the first three labels
    // found are dropped, and the message names lblDrawCode, not lblNum, even if lblNum is missing
    // too.
    missingId: {
      id = R.id.lblCode;
      TextView lblCode = ViewBindings.findChildViewById(rootView, id);
      if (lblCode == null) {
        break missingId;
      }

      id = R.id.lblDate;
      TextView lblDate = ViewBindings.findChildViewById(rootView, id);
      if (lblDate == null) {
        break missingId;
      }

      id = R.id.lblDescribe;
      TextView lblDescribe = ViewBindings.findChildViewById(rootView, id);
      if (lblDescribe == null) {
        break missingId;
      }

      id = R.id.lblDrawCode;
      TextView lblDrawCode = ViewBindings.findChildViewById(rootView, id);
      if (lblDrawCode == null) {
        break missingId;
      }

      id = R.id.lblNum;
      TextView lblNum = ViewBindings.findChildViewById(rootView, id);
      if (lblNum == null) {
        break missingId;
      }

      // Reached after all five lookups succeed; the root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new ItemOutsourceListBinding((LinearLayout) rootView, lblCode, lblDate, lblDescribe,
          lblDrawCode, lblNum);
    }
    // The numeric id becomes a readable resource name for the exception message; an id unknown to
    // these resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
