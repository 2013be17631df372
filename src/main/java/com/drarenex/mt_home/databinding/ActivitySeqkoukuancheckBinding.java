/*
 * Exposes the views of the activity_seqkoukuancheck layout as typed fields: two LinearLayout rows,
 * a TextView, a RecyclerView, a TitleBar and an EditText. The inflate methods build the tree from
 * that layout and pass its root to bind, which resolves each id in turn. The holder exists only if
 * all six views are present; a missing one ends in a NullPointerException naming it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarenex.mt_home.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

/**
 * Holds view references and no other state, so several instances bound to different trees do not
 * affect each other.
 */
public final class ActivitySeqkoukuancheckBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout layoutDeductionDate;

    @NonNull
    public final LinearLayout layoutOpinion;

    @NonNull
    public final TextView lblDeductionDate;

    @NonNull
    public final RecyclerView recyclerViewPic;

    @NonNull
    public final TitleBar topbar;

    @NonNull
    public final EditText txtOpinion;

    private ActivitySeqkoukuancheckBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout layoutDeductionDate, @NonNull LinearLayout layoutOpinion,
            @NonNull TextView lblDeductionDate, @NonNull RecyclerView recyclerViewPic,
            @NonNull TitleBar topbar, @NonNull EditText txtOpinion) {
        this.rootView = rootView;
        this.layoutDeductionDate = layoutDeductionDate;
        this.layoutOpinion = layoutOpinion;
        this.lblDeductionDate = lblDeductionDate;
        this.recyclerViewPic = recyclerViewPic;
        this.topbar = topbar;
        this.txtOpinion = txtOpinion;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySeqkoukuancheckBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySeqkoukuancheckBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false argument keeps inflation from attaching, so root is the layout's own root
        // view. When a parent is given, it is still used to resolve the root's layout parameters.
        View root = inflater.inflate(R.layout.activity_seqkoukuancheck, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySeqkoukuancheckBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.layoutDeductionDate;
            // findChildViewById returns a generic type, so the assignment casts to LinearLayout. A
            // view with this id but of another class throws ClassCastException rather than
            // breaking out, so only absent views reach the error path.
            LinearLayout layoutDeductionDate = ViewBindings.findChildViewById(rootView, id);
            if (layoutDeductionDate == null) {
                break missingId;
            }

            id = R.id.layoutOpinion;
            LinearLayout layoutOpinion = ViewBindings.findChildViewById(rootView, id);
            if (layoutOpinion == null) {
                break missingId;
            }

            id = R.id.lblDeductionDate;
            TextView lblDeductionDate = ViewBindings.findChildViewById(rootView, id);
            if (lblDeductionDate == null) {
                break missingId;
            }

            id = R.id.recyclerViewPic;
            RecyclerView recyclerViewPic = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewPic == null) {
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

            // Reached only after all six lookups returned non-null; the root itself must still be
            // a LinearLayout for this cast.
            return new ActivitySeqkoukuancheckBinding((LinearLayout) rootView,
                    layoutDeductionDate, layoutOpinion, lblDeductionDate, recyclerViewPic, topbar,
                    txtOpinion);
        }
        // id holds whichever lookup failed, for example R.id.recyclerViewPic if the three views
        // checked before it were found and it was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
