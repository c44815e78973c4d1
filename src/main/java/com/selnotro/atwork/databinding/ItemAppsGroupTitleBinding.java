/*
 * Binds the item_apps_group_title layout, exposing the category title, two icon views, an arrow
 * container, a switch, a no-data container and a text view as final fields. inflate builds the
 * view tree and forwards the root to bind. bind looks up all seven children by id in declaration
 * order and throws a NullPointerException naming the first one missing. Otherwise it returns a
 * binding whose root is the LinearLayout.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.WorkplusSwitchCompat;
import com.velbevan.workplus.ui.component.textview.MediumBoldTextView;
import com.velbevan.workplus.ui.iconfont.component.view.W6sIconicImageView;
import com.selnotro.atwork.R;

@SuppressWarnings("all")
public final class ItemAppsGroupTitleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MediumBoldTextView appCategoryName;

    @NonNull
    public final W6sIconicImageView ivAppArrow;

    @NonNull
    public final W6sIconicImageView ivEdit;

    @NonNull
    public final RelativeLayout rlAppArrow;

    @NonNull
    public final WorkplusSwitchCompat scIndex;

    @NonNull
    public final LinearLayout vNoData;

    @NonNull
    public final TextView vSwitcher;

    private ItemAppsGroupTitleBinding(@NonNull LinearLayout rootView,
            @NonNull MediumBoldTextView appCategoryName, @NonNull W6sIconicImageView ivAppArrow,
            @NonNull W6sIconicImageView ivEdit, @NonNull RelativeLayout rlAppArrow,
            @NonNull WorkplusSwitchCompat scIndex, @NonNull LinearLayout vNoData,
            @NonNull TextView vSwitcher) {
        this.rootView = rootView;
        this.appCategoryName = appCategoryName;
        this.ivAppArrow = ivAppArrow;
        this.ivEdit = ivEdit;
        this.rlAppArrow = rlAppArrow;
        this.scIndex = scIndex;
        this.vNoData = vNoData;
        this.vSwitcher = vSwitcher;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAppsGroupTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached item; the three-argument overload is needed for a container's layout
        // parameters to apply to the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAppsGroupTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater returning the layout root; the parent only supplies layout
        // parameters unless addView runs below.
        View root = inflater.inflate(R.layout.item_apps_group_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAppsGroupTitleBinding bind(@NonNull View rootView) {
        // Stops at the first missing view, keeping its id for the error.
        int id;
        // Some ids use underscores (app_category_name, iv_app_arrow, iv_edit, rl_app_arrow) while
        // others are camel case. The error message shows the id spelling, not the field name.
        missingId: {
            id = R.id.app_category_name;
            MediumBoldTextView appCategoryName = ViewBindings.findChildViewById(rootView, id);
            if (appCategoryName == null) {
                break missingId;
            }

            id = R.id.iv_app_arrow;
            W6sIconicImageView ivAppArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivAppArrow == null) {
                break missingId;
            }

            // Example: if iv_edit is missing, app_category_name and iv_app_arrow are found first,
            // id holds R.id.iv_edit at the break, and the exception names it.
            id = R.id.iv_edit;
            W6sIconicImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
            if (ivEdit == null) {
                break missingId;
            }

            id = R.id.rl_app_arrow;
            RelativeLayout rlAppArrow = ViewBindings.findChildViewById(rootView, id);
            if (rlAppArrow == null) {
                break missingId;
            }

            id = R.id.scIndex;
            WorkplusSwitchCompat scIndex = ViewBindings.findChildViewById(rootView, id);
            if (scIndex == null) {
                break missingId;
            }

            id = R.id.vNoData;
            LinearLayout vNoData = ViewBindings.findChildViewById(rootView, id);
            if (vNoData == null) {
                break missingId;
            }

            id = R.id.vSwitcher;
            TextView vSwitcher = ViewBindings.findChildViewById(rootView, id);
            if (vSwitcher == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all seven views are found; a root of any
            // other type throws ClassCastException here.
            return new ItemAppsGroupTitleBinding((LinearLayout) rootView, appCategoryName, ivAppArrow,
                    ivEdit, rlAppArrow, scIndex, vNoData, vSwitcher);
        }
        // getResourceName turns the int id into a package:type/entry string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
