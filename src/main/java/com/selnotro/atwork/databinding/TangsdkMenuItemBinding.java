/*
 * Holds typed references to the tangsdk_menu_item layout: a RadioButton and a RelativeLayout under
 * a LinearLayout root. The inflate methods inflate the layout and hand its root to bind. bind
 * resolves both IDs in order and either builds the binding or throws a NullPointerException naming
 * the first one not found. It uses the same IDs and field types as TangsdkMenuCancelItemBinding
 * but is tied to a different layout resource.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

/**
 * A view binding class for the layout file {@code tangsdk_menu_item.xml}.
 */
public final class TangsdkMenuItemBinding implements ViewBinding {
    /**
     * Set from the view given to bind after casting it to LinearLayout; getRoot returns it
     * unchanged.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RadioButton menuItemBtn;

    @NonNull
    public final RelativeLayout menuItemLy;

    private TangsdkMenuItemBinding(@NonNull LinearLayout rootView,
            @NonNull RadioButton menuItemBtn, @NonNull RelativeLayout menuItemLy) {
        this.rootView = rootView;
        this.menuItemBtn = menuItemBtn;
        this.menuItemLy = menuItemLy;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TangsdkMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent and false; the three-argument form is needed when the item
        // must take layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TangsdkMenuItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is always passed here so the inflater returns the item root, which bind uses as
        // its search start and cast target.
        View root = inflater.inflate(R.layout.tangsdk_menu_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TangsdkMenuItemBinding bind(@NonNull View rootView) {
        // On the first missing view, break out and report its resource name.
        int id;
        missingId: {
            id = R.id.menu_item_btn;
            // Typed by the variable, so a view under menu_item_btn that is not a RadioButton
            // throws ClassCastException here.
            RadioButton menuItemBtn = ViewBindings.findChildViewById(rootView, id);
            if (menuItemBtn == null) {
                break missingId;
            }

            id = R.id.menu_item_ly;
            RelativeLayout menuItemLy = ViewBindings.findChildViewById(rootView, id);
            if (menuItemLy == null) {
                break missingId;
            }

            return new TangsdkMenuItemBinding((LinearLayout) rootView, menuItemBtn, menuItemLy);
        }
        // Only reachable by a break; id names whichever of the two lookups returned null first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
