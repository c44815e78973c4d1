/*
 * Binds the demo_activity_call layout, whose root FrameLayout doubles as callFragmentHolder. No
 * child is looked up, so bind can fail only on a null or non-FrameLayout root.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnotro.atwork.R;

public final class DemoActivityCallBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout callFragmentHolder;

    private DemoActivityCallBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout callFragmentHolder) {
        this.rootView = rootView;
        this.callFragmentHolder = callFragmentHolder;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DemoActivityCallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DemoActivityCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.demo_activity_call, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DemoActivityCallBinding bind(@NonNull View rootView) {
        // Explicit guard, because no lookup below would report a null root; the exception message
        // is the parameter name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The holder is the root itself, so callFragmentHolder and getRoot refer to one view and
        // the constructor receives it twice.
        FrameLayout callFragmentHolder = (FrameLayout) rootView;

        return new DemoActivityCallBinding((FrameLayout) rootView, callFragmentHolder);
    }
}
