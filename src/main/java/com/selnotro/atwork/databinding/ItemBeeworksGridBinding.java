/*
 * Binds the item_beeworks_grid layout, which holds two parallel groups of views, one named with NS
 * and one with WE. Each group has a LinearLayout, an ImageView, a TextView and a
 * LightNoticeItemView. inflate creates the tree and passes its root to bind. bind looks up all
 * eight views, throws naming the first one absent, and otherwise builds the binding over the
 * RelativeLayout root.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;
import com.selnotro.atwork.modules.common.component.LightNoticeItemView;

@SuppressWarnings("all")
public final class ItemBeeworksGridBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Fields keep the ids' capitals: item_NS becomes itemNS, but notice_ns becomes noticeNs, so
     * the two kinds of field are not spelled alike.
     */
    @NonNull
    public final LinearLayout itemNS;

    @NonNull
    public final ImageView itemNSImage;

    @NonNull
    public final TextView itemNSName;

    @NonNull
    public final LinearLayout itemWE;

    @NonNull
    public final ImageView itemWEImage;

    @NonNull
    public final TextView itemWEName;

    @NonNull
    public final LightNoticeItemView noticeNs;

    @NonNull
    public final LightNoticeItemView noticeWe;

    private ItemBeeworksGridBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout itemNS, @NonNull ImageView itemNSImage,
            @NonNull TextView itemNSName, @NonNull LinearLayout itemWE,
            @NonNull ImageView itemWEImage, @NonNull TextView itemWEName,
            @NonNull LightNoticeItemView noticeNs, @NonNull LightNoticeItemView noticeWe) {
        this.rootView = rootView;
        this.itemNS = itemNS;
        this.itemNSImage = itemNSImage;
        this.itemNSName = itemNSName;
        this.itemWE = itemWE;
        this.itemWEImage = itemWEImage;
        this.itemWEName = itemWEName;
        this.noticeNs = noticeNs;
        this.noticeWe = noticeWe;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBeeworksGridBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached item whose root layout attributes are not resolved against any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBeeworksGridBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached so the layout root is returned; attaching happens only
        // through addView below, which throws NullPointerException if parent is null.
        View root = inflater.inflate(R.layout.item_beeworks_grid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBeeworksGridBinding bind(@NonNull View rootView) {
        // Stops at the first missing view, keeping its id for the error.
        int id;
        // Lookup order is the NS group, then the WE group, then both notices, so a missing
        // notice_ns is reported only when all six item views exist. Example: without
        // item_WE_image, id holds R.id.item_WE_image at the break.
        missingId: {
            id = R.id.item_NS;
            LinearLayout itemNS = ViewBindings.findChildViewById(rootView, id);
            if (itemNS == null) {
                break missingId;
            }

            id = R.id.item_NS_image;
            ImageView itemNSImage = ViewBindings.findChildViewById(rootView, id);
            if (itemNSImage == null) {
                break missingId;
            }

            id = R.id.item_NS_name;
            TextView itemNSName = ViewBindings.findChildViewById(rootView, id);
            if (itemNSName == null) {
                break missingId;
            }

            id = R.id.item_WE;
            LinearLayout itemWE = ViewBindings.findChildViewById(rootView, id);
            if (itemWE == null) {
                break missingId;
            }

            id = R.id.item_WE_image;
            ImageView itemWEImage = ViewBindings.findChildViewById(rootView, id);
            if (itemWEImage == null) {
                break missingId;
            }

            id = R.id.item_WE_name;
            TextView itemWEName = ViewBindings.findChildViewById(rootView, id);
            if (itemWEName == null) {
                break missingId;
            }

            id = R.id.notice_ns;
            LightNoticeItemView noticeNs = ViewBindings.findChildViewById(rootView, id);
            if (noticeNs == null) {
                break missingId;
            }

            id = R.id.notice_we;
            LightNoticeItemView noticeWe = ViewBindings.findChildViewById(rootView, id);
            if (noticeWe == null) {
                break missingId;
            }

            // The root cast to RelativeLayout happens last and throws ClassCastException for any
            // other root type.
            return new ItemBeeworksGridBinding((RelativeLayout) rootView, itemNS, itemNSImage,
                    itemNSName, itemWE, itemWEImage, itemWEName, noticeNs, noticeWe);
        }
        // The message names the id as written in the layout, for example item_WE_image, not the
        // field name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
