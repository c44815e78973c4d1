/*
 * Binds the title row of the sort-cards list, exposing its single TextView as a field next to the
 * FrameLayout root. The inflate overloads load the layout and defer to bind, which is also the
 * entry point for views inflated elsewhere.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class ComponentWorkbenchAdminSortCardsItemTitleBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final TextView tvTitle;

    private ComponentWorkbenchAdminSortCardsItemTitleBinding(FrameLayout rootView, TextView tvTitle) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ComponentWorkbenchAdminSortCardsItemTitleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ComponentWorkbenchAdminSortCardsItemTitleBinding inflate(LayoutInflater inflater,
                                                                           ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself; attachment happens only through addView,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.component_workbench_admin_sort_cards_item_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ComponentWorkbenchAdminSortCardsItemTitleBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
            if (tvTitle == null) {
                break missingId;
            }

            return new ComponentWorkbenchAdminSortCardsItemTitleBinding((FrameLayout) rootView, tvTitle);
        }
        // Reached only when tv_title is not found beneath the root; the resource name of that ID
        // goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
