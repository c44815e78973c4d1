/*
 * Binds the add-item layout of the banner card, whose FrameLayout root has no referenced children,
 * so getRoot is the only handle. Both inflate overloads end in bind, which wraps any non-null
 * FrameLayout.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.selnotro.atwork.R;

public final class ComponentWorkbenchBannerCardBannerItemAddBinding implements ViewBinding {
    private final FrameLayout rootView;

    private ComponentWorkbenchBannerCardBannerItemAddBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ComponentWorkbenchBannerCardBannerItemAddBinding inflate(LayoutInflater inflater) {
        // Returns a detached view; the caller must add getRoot to a container itself.
        return inflate(inflater, null, false);
    }

    public static ComponentWorkbenchBannerCardBannerItemAddBinding inflate(LayoutInflater inflater,
                                                                           ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.component_workbench_banner_card_banner_item_add, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ComponentWorkbenchBannerCardBannerItemAddBinding bind(View rootView) {

        // Null is rejected with the message "rootView"; a view of another type passes this check
        // and fails at the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ComponentWorkbenchBannerCardBannerItemAddBinding((FrameLayout) rootView);
    }
}
