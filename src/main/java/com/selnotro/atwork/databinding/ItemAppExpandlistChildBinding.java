/*
 * Binds the item_app_expandlist_child layout, whose only required child is appGridView, a
 * NotScrollGridView. inflate builds the tree and hands its root to bind. bind finds the grid by id
 * and throws with the id's resource name if it is absent; otherwise it wraps the root and the grid
 * in a binding.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;
import com.selnotro.atwork.component.NotScrollGridView;

@SuppressWarnings("all")
public final class ItemAppExpandlistChildBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final NotScrollGridView appGridView;

    private ItemAppExpandlistChildBinding(@NonNull RelativeLayout rootView,
            @NonNull NotScrollGridView appGridView) {
        this.rootView = rootView;
        this.appGridView = appGridView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAppExpandlistChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAppExpandlistChildBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view as the layout root; the manual addView below attaches it
        // only when asked.
        View root = inflater.inflate(R.layout.item_app_expandlist_child, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAppExpandlistChildBinding bind(@NonNull View rootView) {
        // Stops at the first missing view, keeping its id for the error.
        int id;
        missingId: {
            id = R.id.appGridView;
            NotScrollGridView appGridView = ViewBindings.findChildViewById(rootView, id);
            if (appGridView == null) {
                break missingId;
            }

            // Casts the root to RelativeLayout, so a layout whose root is another type fails here
            // with ClassCastException even though the grid was found.
            return new ItemAppExpandlistChildBinding((RelativeLayout) rootView, appGridView);
        }
        // Here id still holds R.id.appGridView, the only lookup that can fail.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
