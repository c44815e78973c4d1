/*
 * Holds typed references to the tangsdk_menu_cancel_item layout: a RadioButton and a
 * RelativeLayout under a LinearLayout root. Both inflate methods inflate that layout and pass its
 * root to bind, which looks up the two IDs and throws a NullPointerException naming whichever is
 * missing first. The IDs and types match those in TangsdkMenuItemBinding, so the two bindings
 * expose the same fields but come from different layout resources.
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
 * A view binding class for the layout file {@code tangsdk_menu_cancel_item.xml}.
 */
public final class TangsdkMenuCancelItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Checked first in bind, so if both views are absent this is the ID named in the exception.
     */
    @NonNull
    public final RadioButton menuItemBtn;

    @NonNull
    public final RelativeLayout menuItemLy;

    /**
     * Private, so bind is the only caller and every argument has passed its null check.
     */
    private TangsdkMenuCancelItemBinding(@NonNull LinearLayout rootView,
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
    public static TangsdkMenuCancelItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TangsdkMenuCancelItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout params; attach stays false so the return value
        // is this layout's root.
        View root = inflater.inflate(R.layout.tangsdk_menu_cancel_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TangsdkMenuCancelItemBinding bind(@NonNull View rootView) {
        // On the first missing view, break out and report its resource name.
        int id;
        // A null from either lookup breaks out with id set to that lookup's ID; otherwise the
        // block returns and the throw below is skipped.
        missingId: {
            id = R.id.menu_item_btn;
            RadioButton menuItemBtn = ViewBindings.findChildViewById(rootView, id);
            if (menuItemBtn == null) {
                break missingId;
            }

            id = R.id.menu_item_ly;
            RelativeLayout menuItemLy = ViewBindings.findChildViewById(rootView, id);
            if (menuItemLy == null) {
                break missingId;
            }

            return new TangsdkMenuCancelItemBinding((LinearLayout) rootView, menuItemBtn, menuItemLy);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
