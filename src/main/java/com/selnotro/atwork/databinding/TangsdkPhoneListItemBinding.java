/*
 * Holds typed references to the tangsdk_phone_list_item layout: two ImageViews and a TextView
 * under a RelativeLayout root. Both inflate methods inflate the layout and pass its root to bind,
 * which looks up each ID in turn and throws a NullPointerException naming the first one absent.
 * Every field is final and set once by the private constructor, so a binding always carries all
 * three views.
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
 * A view binding class for the layout file {@code tangsdk_phone_list_item.xml}.
 */
public final class TangsdkPhoneListItemBinding implements ViewBinding {
    /**
     * bind casts the given view to RelativeLayout after the three lookups succeed; a root of
     * another type throws ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView checkItemIv;

    @NonNull
    public final TextView valueTv;

    @NonNull
    public final ImageView voiceTypeIv;

    /**
     * Only bind calls this, after each view has passed its null check.
     */
    private TangsdkPhoneListItemBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView checkItemIv, @NonNull TextView valueTv,
            @NonNull ImageView voiceTypeIv) {
        this.rootView = rootView;
        this.checkItemIv = checkItemIv;
        this.valueTv = valueTv;
        this.voiceTypeIv = voiceTypeIv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TangsdkPhoneListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TangsdkPhoneListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is passed as false so the returned view is the item root, not the parent;
        // attaching, if asked for, happens just below.
        View root = inflater.inflate(R.layout.tangsdk_phone_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TangsdkPhoneListItemBinding bind(@NonNull View rootView) {
        // On the first missing view, break out and report its resource name.
        int id;
        // IDs are checked in the order check_item_iv, value_tv, voice_type_iv. If value_tv and
        // voice_type_iv are both absent, value_tv is the one reported.
        missingId: {
            id = R.id.check_item_iv;
            ImageView checkItemIv = ViewBindings.findChildViewById(rootView, id);
            if (checkItemIv == null) {
                break missingId;
            }

            id = R.id.value_tv;
            TextView valueTv = ViewBindings.findChildViewById(rootView, id);
            if (valueTv == null) {
                break missingId;
            }

            id = R.id.voice_type_iv;
            ImageView voiceTypeIv = ViewBindings.findChildViewById(rootView, id);
            if (voiceTypeIv == null) {
                break missingId;
            }

            return new TangsdkPhoneListItemBinding((RelativeLayout) rootView, checkItemIv, valueTv,
                    voiceTypeIv);
        }
        // The message carries the resource name from getResourceName, not the raw integer ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
