/*
 * Holds typed references to the three views of the tangsdk_countrycode_item layout, whose root is
 * a RelativeLayout: an ImageView and two TextViews. Both inflate methods inflate that layout and
 * hand the root to bind. bind looks up each view by ID and throws on the first missing one;
 * otherwise it builds the binding through the private constructor, so every field is non-null.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

/**
 * A view binding class for the layout file {@code tangsdk_countrycode_item.xml}.
 */
public final class TangsdkCountrycodeItemBinding implements ViewBinding {
    /**
     * bind casts the given view to RelativeLayout once all lookups succeed, so binding a view of
     * another type throws ClassCastException before any field is stored.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView settingsCountryCheckBtn;

    @NonNull
    public final TextView settingsCountryCodeTv;

    @NonNull
    public final TextView settingsCountryNameTv;

    private TangsdkCountrycodeItemBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView settingsCountryCheckBtn, @NonNull TextView settingsCountryCodeTv,
            @NonNull TextView settingsCountryNameTv) {
        this.rootView = rootView;
        this.settingsCountryCheckBtn = settingsCountryCheckBtn;
        this.settingsCountryCodeTv = settingsCountryCodeTv;
        this.settingsCountryNameTv = settingsCountryNameTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TangsdkCountrycodeItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent means the root's own layout params from the XML are not applied; the
        // three-argument form supplies a parent for them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TangsdkCountrycodeItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is always false here, so the inflater returns the item's own root rather
        // than the parent; the parent still supplies layout params.
        View root = inflater.inflate(R.layout.tangsdk_countrycode_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TangsdkCountrycodeItemBinding bind(@NonNull View rootView) {
        // On the first missing view, break out and report its resource name.
        int id;
        // Lookups run in the order below. The first null triggers the break with id still naming
        // that view, so later views are not searched.
        missingId: {
            id = R.id.settings_country_check_btn;
            // The generic result is checked against ImageView on assignment, so if the view under
            // this ID is another type, this line throws ClassCastException instead of breaking
            // out.
            ImageView settingsCountryCheckBtn = ViewBindings.findChildViewById(rootView, id);
            if (settingsCountryCheckBtn == null) {
                break missingId;
            }

            id = R.id.settings_country_code_tv;
            TextView settingsCountryCodeTv = ViewBindings.findChildViewById(rootView, id);
            if (settingsCountryCodeTv == null) {
                break missingId;
            }

            id = R.id.settings_country_name_tv;
            TextView settingsCountryNameTv = ViewBindings.findChildViewById(rootView, id);
            if (settingsCountryNameTv == null) {
                break missingId;
            }

            return new TangsdkCountrycodeItemBinding((RelativeLayout) rootView,
                    settingsCountryCheckBtn, settingsCountryCodeTv, settingsCountryNameTv);
        }
        // getResourceName gives the package:type/name form, so the exception text names the absent
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
