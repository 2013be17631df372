/*
 * Binds the activity_pdfview layout, holding its progress bar, PDFView and title bar in typed
 * final fields. The inflate overloads create the view tree and hand its root to bind. bind finds
 * hpvProgress, pdfView and topbar in that order and throws on the first one that is absent. Only a
 * fully resolved tree produces an instance, so callers can use all three fields without null
 * checks.
 */
package com.drarenex.mt_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;
import com.drarenex.mt_home.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.progress.HorizontalProgressView;

/**
 * PDF查看页面
 */
public final class ActivityPdfviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalProgressView hpvProgress;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final TitleBar topbar;

  private ActivityPdfviewBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalProgressView hpvProgress, @NonNull PDFView pdfView,
      @NonNull TitleBar topbar) {
    this.rootView = rootView;
    this.hpvProgress = hpvProgress;
    this.pdfView = pdfView;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not given to the inflater, which uses the parent only for the root's
    // layout parameters. Attaching happens below and needs a non-null parent when the flag is
    // true.
    View root = inflater.inflate(R.layout.activity_pdfview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.hpvProgress;
      HorizontalProgressView hpvProgress = ViewBindings.findChildViewById(rootView, id);
      if (hpvProgress == null) {
        break missingId;
      }

      id = R.id.pdfView;
      // The library's PDFView is looked up like any other child view, so the layout must declare
      // one under this id or bind throws naming pdfView.
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.topbar;
      TitleBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      return new ActivityPdfviewBinding((LinearLayout) rootView, hpvProgress, pdfView, topbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
