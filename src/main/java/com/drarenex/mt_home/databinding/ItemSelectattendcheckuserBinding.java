/*
 * Binds an inflated item_selectattendcheckuser row, exposing its one label lblUserName. With a
 * single required child, bind checks it directly instead of using a labelled block, and throws
 * naming it if it is absent. The root must be a LinearLayout because bind casts it to that type.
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

  public final class ItemSelectattendcheckuserBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView lblUserName;

    private ItemSelectattendcheckuserBinding(@NonNull LinearLayout rootView,
        @NonNull TextView lblUserName) {
      this.rootView = rootView;
      this.lblUserName = lblUserName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static ItemSelectattendcheckuserBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSelectattendcheckuserBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent, when given, supplies layout params without being attached; the manual addView
      // below attaches it only when asked, which needs a non-null parent.
      View root = inflater.inflate(R.layout.item_selectattendcheckuser, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ItemSelectattendcheckuserBinding bind(@NonNull View rootView) {
      // The only lookup, so a failure here always names lblUserName in the exception.
      int id = R.id.lblUserName;
      TextView lblUserName = ViewBindings.findChildViewById(rootView, id);
      if (lblUserName == null) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }

      // Throws ClassCastException if the layout's root element is not a LinearLayout.
      return new ItemSelectattendcheckuserBinding((LinearLayout) rootView, lblUserName);
    }
  }
