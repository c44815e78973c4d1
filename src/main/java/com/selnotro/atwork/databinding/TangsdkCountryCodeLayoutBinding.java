/*
 * Holds typed references to the views of the tangsdk_country_code_layout layout: a back image, a
 * RelativeLayout title bar with its text, and a ListView, all under a LinearLayout root. Instances
 * come only from bind, which both inflate methods reach after inflating the layout, so every field
 * is filled from one view tree. bind checks each required ID in a fixed order and throws a
 * NullPointerException naming the first one that is absent.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

/**
 * A view binding class for the layout file {@code tangsdk_country_code_layout.xml}.
 */
public final class TangsdkCountryCodeLayoutBinding implements ViewBinding {
    /**
     * The inflated tree's top view. bind casts the view it is given to LinearLayout once all
     * lookups succeed, so a root of another type fails with ClassCastException rather than with
     * the missing-view error.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView backBtn;

    @NonNull
    public final ListView initCountryCodeListView;

    @NonNull
    public final RelativeLayout titleBar;

    @NonNull
    public final TextView titleTv;

    /**
     * Private, so bind is the only way to build one, and bind passes only views it has already
     * checked are non-null.
     */
    private TangsdkCountryCodeLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView backBtn, @NonNull ListView initCountryCodeListView,
            @NonNull RelativeLayout titleBar, @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.initCountryCodeListView = initCountryCodeListView;
        this.titleBar = titleBar;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TangsdkCountryCodeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attach, the root gets no layout params from a parent and stays
        // detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TangsdkCountryCodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the layout's root can take layout params suited to it.
        // Attach is always false here because with true the inflater would return the parent, and
        // bind would then search from the wrong view.
        View root = inflater.inflate(R.layout.tangsdk_country_code_layout, parent, false);
        if (attachToParent) {
            // Adding by hand keeps root as the layout's own top view while still honouring
            // attachToParent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TangsdkCountryCodeLayoutBinding bind(@NonNull View rootView) {
        // On the first missing view, break out and report its resource name.
        int id;
        // The label lets each null check jump straight past the constructor call, leaving id set
        // to the ID that failed. For example, if title_bar and title_tv are both absent, title_bar
        // is checked first, so its name is the one reported.
        missingId: {
            id = R.id.back_btn;
            ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.init_country_code_list_view;
            ListView initCountryCodeListView = ViewBindings.findChildViewById(rootView, id);
            if (initCountryCodeListView == null) {
                break missingId;
            }

            id = R.id.title_bar;
            RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.title_tv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            return new TangsdkCountryCodeLayoutBinding((LinearLayout) rootView, backBtn,
                    initCountryCodeListView, titleBar, titleTv);
        }
        // Turns the numeric ID into its resource name so the message identifies the view; reached
        // only after a break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
