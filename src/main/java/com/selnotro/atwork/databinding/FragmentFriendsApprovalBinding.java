/*
 * Binds layout fragment_friends_approval: a RecyclerView plus two included layouts, each wrapped
 * in its own binding for the no-data component and the title bar. Either inflate method builds the
 * tree and passes it to bind. bind looks up each view by id, wraps the includes, and returns a
 * binding whose fields are all set, or throws a NullPointerException naming the first id it could
 * not find.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.databinding.ComponentNoDataBinding;
import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;
import com.selnotro.atwork.R;

public final class FragmentFriendsApprovalBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvFriendsApplyList;

    /**
     * Nested binding for the view found under v_no_data; its children are reached through this
     * object rather than by further findViewById calls.
     */
    @NonNull
    public final ComponentNoDataBinding vNoData;

    @NonNull
    public final TitleBarCommonBinding vTitleBar;

    private FragmentFriendsApprovalBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView rvFriendsApplyList, @NonNull ComponentNoDataBinding vNoData,
            @NonNull TitleBarCommonBinding vTitleBar) {
        this.rootView = rootView;
        this.rvFriendsApplyList = rvFriendsApplyList;
        this.vNoData = vNoData;
        this.vTitleBar = vTitleBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFriendsApprovalBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to a null parent with no attachment, so the root gets no container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFriendsApprovalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the new root, which bind needs; attachment
        // happens afterwards only when requested, and then parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_friends_approval, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFriendsApprovalBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be named in the exception.
        int id;
        // A null lookup breaks here with id set to that view's id; otherwise the block always ends
        // in a return.
        missingId: {
            id = R.id.rv_friends_apply_list;
            RecyclerView rvFriendsApplyList = ViewBindings.findChildViewById(rootView, id);
            if (rvFriendsApplyList == null) {
                break missingId;
            }

            id = R.id.v_no_data;
            View vNoData = ViewBindings.findChildViewById(rootView, id);
            if (vNoData == null) {
                break missingId;
            }
            // Each include is wrapped right after it is found, so a missing title bar is reported
            // only after the no-data binding has already been built.
            ComponentNoDataBinding binding_vNoData = ComponentNoDataBinding.bind(vNoData);

            id = R.id.v_title_bar;
            View vTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (vTitleBar == null) {
                break missingId;
            }
            TitleBarCommonBinding binding_vTitleBar = TitleBarCommonBinding.bind(vTitleBar);

            // The cast assumes the layout root is a ConstraintLayout; any other root type throws
            // ClassCastException here, after every lookup has passed.
            return new FragmentFriendsApprovalBinding((ConstraintLayout) rootView,
                    rvFriendsApplyList, binding_vNoData, binding_vTitleBar);
        }
        // Reached only through break; the resource name of the failed id is put into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
