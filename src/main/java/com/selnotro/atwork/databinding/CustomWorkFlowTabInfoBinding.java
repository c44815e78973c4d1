/*
 * Binds the custom_work_flow_tab_info layout, a LinearLayout root with one TextView child found by
 * the tv_custom id. Creation always goes through inflate or bind, and bind fails with the resource
 * name of tv_custom when that child is absent.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class CustomWorkFlowTabInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvCustom;

    private CustomWorkFlowTabInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCustom) {
        this.rootView = rootView;
        this.tvCustom = tvCustom;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomWorkFlowTabInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomWorkFlowTabInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout root, not the parent, is what comes back, because attaching is never left to
        // the inflater.
        View root = inflater.inflate(R.layout.custom_work_flow_tab_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomWorkFlowTabInfoBinding bind(@NonNull View rootView) {
        // The first missing child view breaks out with its id, which is then reported.
        int id;
        missingId: {
            id = R.id.tv_custom;
            TextView tvCustom = ViewBindings.findChildViewById(rootView, id);
            if (tvCustom == null) {
                break missingId;
            }

            // Uses the same tv_custom id as the other tab bindings, but it is searched only within
            // this root, so the result is this layout's own view.
            return new CustomWorkFlowTabInfoBinding((LinearLayout) rootView, tvCustom);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
