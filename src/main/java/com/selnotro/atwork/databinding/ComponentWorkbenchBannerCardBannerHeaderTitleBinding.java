/*
 * Binds a header title layout whose root is itself a TextView, so the binding exposes no child
 * fields and getRoot is the only access to the view. inflate loads the layout, and bind wraps the
 * given view after a null check.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.selnotro.atwork.R;

public final class ComponentWorkbenchBannerCardBannerHeaderTitleBinding implements ViewBinding {
    private final TextView rootView;

    private ComponentWorkbenchBannerCardBannerHeaderTitleBinding(TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }

    public static ComponentWorkbenchBannerCardBannerHeaderTitleBinding inflate(LayoutInflater inflater
    ) {
        return inflate(inflater, null, false);
    }

    public static ComponentWorkbenchBannerCardBannerHeaderTitleBinding inflate(LayoutInflater inflater,
                                                                               ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.component_workbench_banner_card_banner_header_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ComponentWorkbenchBannerCardBannerHeaderTitleBinding bind(View rootView) {

        // This is the only check bind makes; a non-null view that is not a TextView passes it and
        // fails at the cast below with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ComponentWorkbenchBannerCardBannerHeaderTitleBinding((TextView) rootView);
    }
}
