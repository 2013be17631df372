/*
 * Binds the activity_selectuser_bydept layout, which holds three buttons, two RecyclerViews and a
 * TitleBar, to final fields. The inflate overloads create the view tree and delegate to bind. bind
 * resolves the six ids one by one and constructs the holder only after all are found. Otherwise it
 * reports the first missing id in a NullPointerException.
 */
package com.drarenex.mt_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarenex.mt_home.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

/**
 * Instances come only from inflate or bind, so every public field is non-null once an instance
 * exists.
 */
public final class ActivitySelectuserBydeptBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnSelAll;

    @NonNull
    public final Button btnSelDis;

    @NonNull
    public final Button btnUnSel;

    @NonNull
    public final RecyclerView recyclerViewDept;

    @NonNull
    public final RecyclerView recyclerViewUser;

    @NonNull
    public final TitleBar topbar;

    private ActivitySelectuserBydeptBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnSelAll, @NonNull Button btnSelDis, @NonNull Button btnUnSel,
            @NonNull RecyclerView recyclerViewDept, @NonNull RecyclerView recyclerViewUser,
            @NonNull TitleBar topbar) {
        this.rootView = rootView;
        this.btnSelAll = btnSelAll;
        this.btnSelDis = btnSelDis;
        this.btnUnSel = btnUnSel;
        this.recyclerViewDept = recyclerViewDept;
        this.recyclerViewUser = recyclerViewUser;
        this.topbar = topbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySelectuserBydeptBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent, so layout parameters on the inflated
        // root are not resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySelectuserBydeptBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_selectuser_bydept, parent, false);
        if (attachToParent) {
            // Inflation is always detached and attaching only follows it, so bind always receives
            // the layout root; a null parent with attachToParent true throws here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySelectuserBydeptBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.btnSelAll;
            Button btnSelAll = ViewBindings.findChildViewById(rootView, id);
            if (btnSelAll == null) {
                break missingId;
            }

            id = R.id.btnSelDis;
            Button btnSelDis = ViewBindings.findChildViewById(rootView, id);
            if (btnSelDis == null) {
                break missingId;
            }

            id = R.id.btnUnSel;
            Button btnUnSel = ViewBindings.findChildViewById(rootView, id);
            if (btnUnSel == null) {
                break missingId;
            }

            // The order of these checks decides what the error names. If recyclerViewDept and
            // topbar were both absent, the break happens at recyclerViewDept, and id still holds
            // that value when the message is built.
            id = R.id.recyclerViewDept;
            RecyclerView recyclerViewDept = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewDept == null) {
                break missingId;
            }

            id = R.id.recyclerViewUser;
            RecyclerView recyclerViewUser = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewUser == null) {
                break missingId;
            }

            id = R.id.topbar;
            TitleBar topbar = ViewBindings.findChildViewById(rootView, id);
            if (topbar == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is anything other than a LinearLayout.
            return new ActivitySelectuserBydeptBinding((LinearLayout) rootView, btnSelAll,
                    btnSelDis, btnUnSel, recyclerViewDept, recyclerViewUser, topbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
