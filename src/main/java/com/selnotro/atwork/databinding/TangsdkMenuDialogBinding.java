/*
 * Holds a typed reference to the single ListView in the tangsdk_menu_dialog layout, under a
 * LinearLayout root. Inflating goes through bind, which looks the list up by ID and either builds
 * the binding or throws a NullPointerException naming the missing ID.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

/**
 * A view binding class for the layout file {@code tangsdk_menu_dialog.xml}.
 */
public final class TangsdkMenuDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ListView menuList;

    /**
     * Private: bind calls it only after menuList is found.
     */
    private TangsdkMenuDialogBinding(@NonNull LinearLayout rootView, @NonNull ListView menuList) {
        this.rootView = rootView;
        this.menuList = menuList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TangsdkMenuDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attach, so the root is returned detached and without parent-derived
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TangsdkMenuDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here so the inflater returns this layout's root; the addView
        // below handles attaching.
        View root = inflater.inflate(R.layout.tangsdk_menu_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TangsdkMenuDialogBinding bind(@NonNull View rootView) {
        // On a missing view, break out and report its resource name.
        int id;
        // With only one lookup, a break can only mean menu_list was not found, so that is the name
        // the exception carries.
        missingId: {
            id = R.id.menu_list;
            ListView menuList = ViewBindings.findChildViewById(rootView, id);
            if (menuList == null) {
                break missingId;
            }

            // Casting to LinearLayout throws ClassCastException if the given root is another type.
            return new TangsdkMenuDialogBinding((LinearLayout) rootView, menuList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
