/*
 * Binds an inflated item_set row to typed references for an ImageView, imgNext, and two labels,
 * lblSubTitle and lblTitle. inflate creates the view tree and passes it to bind, which finds the
 * three children by id in that order and throws, naming the first missing one, if any is absent.
 * The root must be a LinearLayout, the type bind casts it to, and all references are fixed at
 * construction.
 */
package com.drarenex.mt_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarenex.mt_home.R;

  public final class ItemSetBinding implements ViewBinding {
    /**
     * Private root, returned by getRoot typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgNext;

    @NonNull
    public final TextView lblSubTitle;

    @NonNull
    public final TextView lblTitle;

    /**
     * Private so every instance passes through bind's null checks first.
     */
    private ItemSetBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgNext,
        @NonNull TextView lblSubTitle, @NonNull TextView lblTitle) {
      this.rootView = rootView;
      this.imgNext = imgNext;
      this.lblSubTitle = lblSubTitle;
      this.lblTitle = lblTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static ItemSetBinding inflate(@NonNull LayoutInflater inflater) {
      // Without a parent the row is inflated with no parent layout params and left detached.
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSetBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Attach false lets the parent supply layout params while the row is still returned; the
      // addView below needs a non-null parent when attachToParent is true.
      View root = inflater.inflate(R.layout.item_set, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ItemSetBinding bind(@NonNull View rootView) {
      // On the first missing child view, leaves the block with its id for the error below.
      int id;
      missingId: {
        id = R.id.imgNext;
        ImageView imgNext = ViewBindings.findChildViewById(rootView, id);
        if (imgNext == null) {
          break missingId;
        }

        // Lookups go imgNext, lblSubTitle, lblTitle; if lblSubTitle and lblTitle are both absent,
        // the error names lblSubTitle.
        id = R.id.lblSubTitle;
        TextView lblSubTitle = ViewBindings.findChildViewById(rootView, id);
        if (lblSubTitle == null) {
          break missingId;
        }

        id = R.id.lblTitle;
        TextView lblTitle = ViewBindings.findChildViewById(rootView, id);
        if (lblTitle == null) {
          break missingId;
        }

        // Throws ClassCastException if the root element is not a LinearLayout.
        return new ItemSetBinding((LinearLayout) rootView, imgNext, lblSubTitle, lblTitle);
      }
      // Converts the failing id into a resource name for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
