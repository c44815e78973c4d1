/*
 * Binds the custom_tab_info layout to a holder exposing its LinearLayout root and a single
 * TextView. inflate creates the view tree, attaching it only on request, and bind resolves
 * tv_custom or throws a NullPointerException naming that id.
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

public final class CustomTabInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvCustom;

    private CustomTabInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCustom) {
        this.rootView = rootView;
        this.tvCustom = tvCustom;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomTabInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomTabInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToParent true and a null parent, the following addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.custom_tab_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomTabInfoBinding bind(@NonNull View rootView) {
        // The first missing child view breaks out with its id, which is then reported.
        int id;
        missingId: {
            id = R.id.tv_custom;
            TextView tvCustom = ViewBindings.findChildViewById(rootView, id);
            if (tvCustom == null) {
                break missingId;
            }

            // Reached only if tv_custom was found below the root; the root must be a LinearLayout
            // for the cast to succeed.
            return new CustomTabInfoBinding((LinearLayout) rootView, tvCustom);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
