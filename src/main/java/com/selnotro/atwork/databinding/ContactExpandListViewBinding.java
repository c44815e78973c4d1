/*
 * Binds the contact_expand_list_view layout, whose root is a LinearLayout, to a holder exposing
 * its single ExpandableListView. The inflate methods inflate the layout and hand the root to bind.
 * bind either returns a complete holder or throws with the missing id's resource name.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class ContactExpandListViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ExpandableListView expandListView;

    private ContactExpandListViewBinding(@NonNull LinearLayout rootView,
            @NonNull ExpandableListView expandListView) {
        this.rootView = rootView;
        this.expandListView = expandListView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContactExpandListViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContactExpandListViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the layout root as the return value; attaching, if asked, is done by
        // hand next, and then requires a non-null parent.
        View root = inflater.inflate(R.layout.contact_expand_list_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContactExpandListViewBinding bind(@NonNull View rootView) {
        // The first missing child view breaks out with its id, which is then reported.
        int id;
        missingId: {
            id = R.id.expand_list_view;
            // The list must be a descendant of the root, since the root itself is not searched,
            // and it must be an ExpandableListView or the assignment throws.
            ExpandableListView expandListView = ViewBindings.findChildViewById(rootView, id);
            if (expandListView == null) {
                break missingId;
            }

            // The root cast requires the layout's top view to be a LinearLayout.
            return new ContactExpandListViewBinding((LinearLayout) rootView, expandListView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
