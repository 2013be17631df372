/*
 * Binds a LinearLayout list item with four text labels. inflate creates it from its layout
 * resource and delegates to bind, which finds each label by ID and returns the filled holder, or
 * throws a NullPointerException naming the first ID not found.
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

public final class ItemEntrustsamplecheckListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblCode;

  @NonNull
  public final TextView lblcreateDatetime;

  @NonNull
  public final TextView lblremark;

  @NonNull
  public final TextView lblsendMan;

  private ItemEntrustsamplecheckListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView lblCode, @NonNull TextView lblcreateDatetime, @NonNull TextView lblremark,
      @NonNull TextView lblsendMan) {
    this.rootView = rootView;
    this.lblCode = lblCode;
    this.lblcreateDatetime = lblcreateDatetime;
    this.lblremark = lblremark;
    this.lblsendMan = lblsendMan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEntrustsamplecheckListBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached, with no parent to supply LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEntrustsamplecheckListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching; the next step attaches only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_entrustsamplecheck_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEntrustsamplecheckListBinding bind(@NonNull View rootView) {
    int id;
    // Every null lookup breaks to the code after this block, with id naming that lookup.
    missingId: {
      id = R.id.lblCode;
      TextView lblCode = ViewBindings.findChildViewById(rootView, id);
      if (lblCode == null) {
        break missingId;
      }

      id = R.id.lblcreateDatetime;
      TextView lblcreateDatetime = ViewBindings.findChildViewById(rootView, id);
      if (lblcreateDatetime == null) {
        break missingId;
      }

      id = R.id.lblremark;
      TextView lblremark = ViewBindings.findChildViewById(rootView, id);
      if (lblremark == null) {
        break missingId;
      }

      id = R.id.lblsendMan;
      TextView lblsendMan = ViewBindings.findChildViewById(rootView, id);
      if (lblsendMan == null) {
        break missingId;
      }

      // All four found; the root is cast to LinearLayout.
      return new ItemEntrustsamplecheckListBinding((LinearLayout) rootView, lblCode,
          lblcreateDatetime, lblremark, lblsendMan);
    }
    // Turns the failed ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as an exception here rather than as null fields later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
