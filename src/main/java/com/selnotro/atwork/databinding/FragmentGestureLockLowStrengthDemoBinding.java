/*
 * Binds layout fragment_gesture_lock_low_strength_demo, whose only bound view is the root
 * LinearLayout itself. Either inflate method builds the tree and passes it to bind, which needs no
 * child lookups and so never raises a missing-view error.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnotro.atwork.R;

public final class FragmentGestureLockLowStrengthDemoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as rootView, taken from the root rather than found by id.
     */
    @NonNull
    public final LinearLayout llRoot;

    private FragmentGestureLockLowStrengthDemoBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llRoot) {
        this.rootView = rootView;
        this.llRoot = llRoot;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGestureLockLowStrengthDemoBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGestureLockLowStrengthDemoBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so bind gets the new root, not the parent; addView then needs a
        // non-null parent when attaching.
        View root = inflater.inflate(R.layout.fragment_gesture_lock_low_strength_demo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGestureLockLowStrengthDemoBinding bind(@NonNull View rootView) {
        // With no child lookups that could fail, a null root is rejected explicitly with the
        // message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a LinearLayout throws ClassCastException here.
        LinearLayout llRoot = (LinearLayout) rootView;

        return new FragmentGestureLockLowStrengthDemoBinding((LinearLayout) rootView, llRoot);
    }
}
