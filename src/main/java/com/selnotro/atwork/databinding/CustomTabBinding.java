/*
 * Binds the custom_tab layout, exposing its LinearLayout root both as the root and as llRoot, plus
 * one text child. The inflate methods inflate the layout and call bind. bind casts the root, looks
 * up tv_custom, and throws with that id's resource name if it is absent.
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

public final class CustomTabBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llRoot;

    @NonNull
    public final TextView tvCustom;

    private CustomTabBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRoot,
            @NonNull TextView tvCustom) {
        this.rootView = rootView;
        this.llRoot = llRoot;
        this.tvCustom = tvCustom;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.custom_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomTabBinding bind(@NonNull View rootView) {
        // The first missing child view breaks out with its id, which is then reported.
        int id;
        missingId: {
            // llRoot is the root view itself, cast rather than searched, so it can never be
            // missing. The only way to break out is the tv_custom lookup, and llRoot and getRoot
            // return the same object.
            LinearLayout llRoot = (LinearLayout) rootView;

            id = R.id.tv_custom;
            TextView tvCustom = ViewBindings.findChildViewById(rootView, id);
            if (tvCustom == null) {
                break missingId;
            }

            // The root is cast a second time here; both casts need the top view to be a
            // LinearLayout.
            return new CustomTabBinding((LinearLayout) rootView, llRoot, tvCustom);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
