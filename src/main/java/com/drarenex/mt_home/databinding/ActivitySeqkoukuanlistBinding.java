/*
 * Binds the activity_seqkoukuanlist layout to five typed view fields, one of which is declared
 * only as View. The inflate methods build the tree and call bind. bind looks up layoutQuery,
 * layoutSearch, lblQuery, topbar and viewQuery in that order. It returns a holder only when all
 * five exist; otherwise it throws a NullPointerException carrying the name of the first missing
 * id.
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
import com.xuexiang.xui.widget.actionbar.TitleBar;

public final class ActivitySeqkoukuanlistBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout layoutQuery;

    @NonNull
    public final LinearLayout layoutSearch;

    @NonNull
    public final TextView lblQuery;

    @NonNull
    public final TitleBar topbar;

    /**
     * Typed as View, so any widget carrying the viewQuery id is accepted; the other fields need
     * their exact class or a subclass.
     */
    @NonNull
    public final View viewQuery;

    private ActivitySeqkoukuanlistBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout layoutQuery, @NonNull LinearLayout layoutSearch,
            @NonNull TextView lblQuery, @NonNull TitleBar topbar, @NonNull View viewQuery) {
        this.rootView = rootView;
        this.layoutQuery = layoutQuery;
        this.layoutSearch = layoutSearch;
        this.lblQuery = lblQuery;
        this.topbar = topbar;
        this.viewQuery = viewQuery;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySeqkoukuanlistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySeqkoukuanlistBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached and attaches by hand afterwards, which keeps bind working on
        // the layout root however attachToParent is set.
        View root = inflater.inflate(R.layout.activity_seqkoukuanlist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySeqkoukuanlistBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.layoutQuery;
            LinearLayout layoutQuery = ViewBindings.findChildViewById(rootView, id);
            if (layoutQuery == null) {
                break missingId;
            }

            id = R.id.layoutSearch;
            LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
            if (layoutSearch == null) {
                break missingId;
            }

            id = R.id.lblQuery;
            TextView lblQuery = ViewBindings.findChildViewById(rootView, id);
            if (lblQuery == null) {
                break missingId;
            }

            id = R.id.topbar;
            TitleBar topbar = ViewBindings.findChildViewById(rootView, id);
            if (topbar == null) {
                break missingId;
            }

            id = R.id.viewQuery;
            // The only lookup without a narrowing cast, so it fails only when no view has this id.
            View viewQuery = ViewBindings.findChildViewById(rootView, id);
            if (viewQuery == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here, even though all
            // five views were found.
            return new ActivitySeqkoukuanlistBinding((LinearLayout) rootView, layoutQuery,
                    layoutSearch, lblQuery, topbar, viewQuery);
        }
        // For instance, a layout that lacks lblQuery but holds the rest produces a message ending
        // in id/lblQuery.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
