/*
 * Wraps the view_url_wrong layout, whose root is a LinearLayout and which exposes no child views.
 * Inflation follows the same pattern as the other bindings, but bind only checks the root for null
 * and casts it.
 */
package org.apache.cordova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.apache.cordova.R;

@SuppressWarnings("ALL")
public final class ViewUrlWrongBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ViewUrlWrongBinding(
        @NonNull LinearLayout rootView
    ) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewUrlWrongBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewUrlWrongBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.view_url_wrong, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewUrlWrongBinding bind(@NonNull View rootView) {
        // Kept as an explicit check although the parameter is annotated non-null, so a null root
        // fails here with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the passed view is not a LinearLayout; with no child
        // lookups, this is the only other way bind can fail.
        return new ViewUrlWrongBinding((LinearLayout) rootView);
    }
}
