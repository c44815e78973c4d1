/*
 * Wraps the sort-card list row so callers get its handle icon, sort icon, card-name text and root
 * layout as typed fields instead of repeated lookups. Either inflate overload loads the layout and
 * hands the view to bind, which resolves each child and fails fast if one is absent. bind can also
 * be called directly on a view inflated elsewhere. Instances are immutable, and rlRoot and getRoot
 * return the same RelativeLayout.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class ComponentWorkbenchAdminSortCardsItemBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final ImageView ivHandleIcon;

    public final ImageView ivSort;

    public final RelativeLayout rlRoot;

    public final TextView tvCardName;

    private ComponentWorkbenchAdminSortCardsItemBinding(RelativeLayout rootView, ImageView ivHandleIcon,
                                                        ImageView ivSort, RelativeLayout rlRoot, TextView tvCardName) {
        this.rootView = rootView;
        this.ivHandleIcon = ivHandleIcon;
        this.ivSort = ivSort;
        this.rlRoot = rlRoot;
        this.tvCardName = tvCardName;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's XML layout parameters have nothing to resolve against
     * and the view comes back detached.
     */
    public static ComponentWorkbenchAdminSortCardsItemBinding inflate(LayoutInflater inflater
    ) {
        return inflate(inflater, null, false);
    }

    public static ComponentWorkbenchAdminSortCardsItemBinding inflate(LayoutInflater inflater,
                                                                      ViewGroup parent, boolean attachToParent) {
        // Passing false and adding the view afterwards means parent only supplies layout
        // parameters here; when attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.component_workbench_admin_sort_cards_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ComponentWorkbenchAdminSortCardsItemBinding bind(View rootView) {
        // Holds the ID of the lookup in progress, so the exception below names the first missing
        // view: with iv_handle_icon present and iv_sort absent, the message ends in the resource
        // name for iv_sort.
        int id;
        missingId:
        {
            id = R.id.iv_handle_icon;
            ImageView ivHandleIcon = ViewBindings.findChildViewById(rootView, R.id.iv_handle_icon);
            if (ivHandleIcon == null) {
                break missingId;
            }

            id = R.id.iv_sort;
            ImageView ivSort = ViewBindings.findChildViewById(rootView, R.id.iv_sort);
            if (ivSort == null) {
                break missingId;
            }

            // This cast runs before tv_card_name is checked, so a root that is not a
            // RelativeLayout throws ClassCastException even when that text view is also missing.
            RelativeLayout rlRoot = (RelativeLayout) rootView;

            id = R.id.tv_card_name;
            TextView tvCardName = ViewBindings.findChildViewById(rootView, R.id.tv_card_name);
            if (tvCardName == null) {
                break missingId;
            }

            return new ComponentWorkbenchAdminSortCardsItemBinding((RelativeLayout) rootView, ivHandleIcon,
                    ivSort, rlRoot, tvCardName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
