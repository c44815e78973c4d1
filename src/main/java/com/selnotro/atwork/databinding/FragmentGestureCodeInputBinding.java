/*
 * Binds layout fragment_gesture_code_input: a Lock9View, an included title bar wrapped as
 * TitleBarCommonBinding, and three TextViews. Either inflate method builds the tree and delegates
 * to bind. bind resolves each view by id in a fixed order and returns a binding with every field
 * set, or throws a NullPointerException naming the first id it could not find.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;
import com.selnotro.atwork.R;
import com.takwolf.android.lock9.Lock9View;

public final class FragmentGestureCodeInputBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Found under lock_9_view; the lookup's result is assigned straight to a Lock9View, so a view
     * of another class under that id fails with ClassCastException rather than the missing-view
     * message.
     */
    @NonNull
    public final Lock9View lock9View;

    @NonNull
    public final TitleBarCommonBinding titleBarCommon;

    @NonNull
    public final TextView tvResultTip;

    @NonNull
    public final TextView tvTipInputSth;

    @NonNull
    public final TextView tvWatchDemo;

    private FragmentGestureCodeInputBinding(@NonNull RelativeLayout rootView,
            @NonNull Lock9View lock9View, @NonNull TitleBarCommonBinding titleBarCommon,
            @NonNull TextView tvResultTip, @NonNull TextView tvTipInputSth,
            @NonNull TextView tvWatchDemo) {
        this.rootView = rootView;
        this.lock9View = lock9View;
        this.titleBarCommon = titleBarCommon;
        this.tvResultTip = tvResultTip;
        this.tvTipInputSth = tvTipInputSth;
        this.tvWatchDemo = tvWatchDemo;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGestureCodeInputBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent and false, so the root is neither given container layout
        // params nor attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGestureCodeInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Keeping attachToRoot false makes inflate return the new root rather than the parent;
        // addView below does the attaching and requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_gesture_code_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGestureCodeInputBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be named in the exception.
        int id;
        // Every failed lookup jumps past this block with id naming the failed view; a fully
        // successful pass returns before reaching the throw.
        missingId: {
            id = R.id.lock_9_view;
            Lock9View lock9View = ViewBindings.findChildViewById(rootView, id);
            if (lock9View == null) {
                break missingId;
            }

            id = R.id.title_bar_common;
            View titleBarCommon = ViewBindings.findChildViewById(rootView, id);
            if (titleBarCommon == null) {
                break missingId;
            }
            // The included title bar is wrapped only once its root is found, so its absence is
            // reported by the title_bar_common id.
            TitleBarCommonBinding binding_titleBarCommon = TitleBarCommonBinding.bind(titleBarCommon);

            id = R.id.tv_result_tip;
            TextView tvResultTip = ViewBindings.findChildViewById(rootView, id);
            if (tvResultTip == null) {
                break missingId;
            }

            id = R.id.tv_tip_input_sth;
            TextView tvTipInputSth = ViewBindings.findChildViewById(rootView, id);
            if (tvTipInputSth == null) {
                break missingId;
            }

            id = R.id.tv_watch_demo;
            TextView tvWatchDemo = ViewBindings.findChildViewById(rootView, id);
            if (tvWatchDemo == null) {
                break missingId;
            }

            // A layout root that is not a RelativeLayout throws ClassCastException here, after all
            // five lookups have passed.
            return new FragmentGestureCodeInputBinding((RelativeLayout) rootView, lock9View,
                    binding_titleBarCommon, tvResultTip, tvTipInputSth, tvWatchDemo);
        }
        // getResourceName maps the int id back to its name so the exception tells which view is
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
