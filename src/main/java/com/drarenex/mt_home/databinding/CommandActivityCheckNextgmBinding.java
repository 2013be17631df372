/*
 * Binds the command_activity_check_nextgm layout to typed view references. inflate builds the view
 * tree from the layout resource and hands its root to bind. bind looks up eight required children
 * below that root, one after another, and passes them to the private constructor along with the
 * root cast to LinearLayout. The resulting object only holds these references and does not read or
 * change any view, so every field is non-null once bind returns.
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

/**
 * The constructor is private, so bind is the only way to get an instance. The fields are final, so
 * a binding keeps the views found at bind time even if the tree changes later.
 */
public final class CommandActivityCheckNextgmBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, narrowed to LinearLayout; getRoot returns it with that type
   * rather than plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutManager;

  @NonNull
  public final LinearLayout layoutOpinion;

  @NonNull
  public final LinearLayout layoutResult;

  @NonNull
  public final TextView lblManager;

  @NonNull
  public final TextView lblResult;

  @NonNull
  public final TitleBar topbar;

  @NonNull
  public final EditText txtOpinion;

  /**
   * Declared as plain View, so any view carrying the viewResult id satisfies the lookup, unlike
   * the typed children above it.
   */
  @NonNull
  public final View viewResult;

  private CommandActivityCheckNextgmBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutManager, @NonNull LinearLayout layoutOpinion,
      @NonNull LinearLayout layoutResult, @NonNull TextView lblManager,
      @NonNull TextView lblResult, @NonNull TitleBar topbar, @NonNull EditText txtOpinion,
      @NonNull View viewResult) {
    this.rootView = rootView;
    this.layoutManager = layoutManager;
    this.layoutOpinion = layoutOpinion;
    this.layoutResult = layoutResult;
    this.lblManager = lblManager;
    this.lblResult = lblResult;
    this.topbar = topbar;
    this.txtOpinion = txtOpinion;
    this.viewResult = viewResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommandActivityCheckNextgmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommandActivityCheckNextgmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false only so the inflater can derive layout params for the root;
    // attaching happens by hand below, so a true attachToParent needs a non-null parent or addView
    // fails.
    View root = inflater.inflate(R.layout.command_activity_check_nextgm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommandActivityCheckNextgmBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.layoutManager;
      LinearLayout layoutManager = ViewBindings.findChildViewById(rootView, id);
      if (layoutManager == null) {
        break missingId;
      }

      id = R.id.layoutOpinion;
      LinearLayout layoutOpinion = ViewBindings.findChildViewById(rootView, id);
      if (layoutOpinion == null) {
        break missingId;
      }

      id = R.id.layoutResult;
      LinearLayout layoutResult = ViewBindings.findChildViewById(rootView, id);
      if (layoutResult == null) {
        break missingId;
      }

      id = R.id.lblManager;
      TextView lblManager = ViewBindings.findChildViewById(rootView, id);
      if (lblManager == null) {
        break missingId;
      }

      id = R.id.lblResult;
      TextView lblResult = ViewBindings.findChildViewById(rootView, id);
      if (lblResult == null) {
        break missingId;
      }

      id = R.id.topbar;
      TitleBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.txtOpinion;
      EditText txtOpinion = ViewBindings.findChildViewById(rootView, id);
      if (txtOpinion == null) {
        break missingId;
      }

      id = R.id.viewResult;
      View viewResult = ViewBindings.findChildViewById(rootView, id);
      if (viewResult == null) {
        break missingId;
      }

      // Runs only after all eight lookups succeed; a root that is not a LinearLayout fails here
      // with ClassCastException rather than the missing-view exception.
      return new CommandActivityCheckNextgmBinding((LinearLayout) rootView, layoutManager,
          layoutOpinion, layoutResult, lblManager, lblResult, topbar, txtOpinion, viewResult);
    }
    // getResourceName turns the numeric id back into its full name, of the form package:id/entry,
    // so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
