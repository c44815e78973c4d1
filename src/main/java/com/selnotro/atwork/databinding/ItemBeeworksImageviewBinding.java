/*
 * Binds the item_beeworks_imageview layout, a LinearLayout root holding one required ImageView,
 * beework_imageview. inflate creates the tree and hands its root to bind. bind returns a binding
 * when the image view is found and otherwise throws with the id's resource name.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

@SuppressWarnings("all")
public final class ItemBeeworksImageviewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView beeworkImageview;

    private ItemBeeworksImageviewBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView beeworkImageview) {
        this.rootView = rootView;
        this.beeworkImageview = beeworkImageview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBeeworksImageviewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the view is returned detached, and its root layout attributes are not
        // resolved against a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBeeworksImageviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached and adds the view only if asked, so the returned view is always the
        // layout root.
        View root = inflater.inflate(R.layout.item_beeworks_imageview, parent, false);
        if (attachToParent) {
            // Throws NullPointerException here if attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBeeworksImageviewBinding bind(@NonNull View rootView) {
        // Stops at the first missing view, keeping its id for the error.
        int id;
        missingId: {
            id = R.id.beework_imageview;
            ImageView beeworkImageview = ViewBindings.findChildViewById(rootView, id);
            if (beeworkImageview == null) {
                break missingId;
            }

            // The root must be a LinearLayout; otherwise this cast throws ClassCastException.
            return new ItemBeeworksImageviewBinding((LinearLayout) rootView, beeworkImageview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
