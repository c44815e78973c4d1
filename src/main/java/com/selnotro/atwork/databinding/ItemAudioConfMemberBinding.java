/*
 * Binds the item_audio_conf_member layout, whose RelativeLayout root holds an avatar ImageView and
 * a name TextView. inflate creates the tree and passes its root to bind. bind looks up the avatar
 * and then the name, throws naming whichever is absent first, and otherwise returns a binding over
 * the root.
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

@SuppressWarnings("all")
public final class ItemAudioConfMemberBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView audioConfMemberAvatar;

    @NonNull
    public final TextView audioConfMemberName;

    private ItemAudioConfMemberBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView audioConfMemberAvatar, @NonNull TextView audioConfMemberName) {
        this.rootView = rootView;
        this.audioConfMemberAvatar = audioConfMemberAvatar;
        this.audioConfMemberName = audioConfMemberName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAudioConfMemberBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the item is detached, and its root layout attributes have no container to
        // resolve against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAudioConfMemberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by hand below, so the inflater always returns the root view.
        View root = inflater.inflate(R.layout.item_audio_conf_member, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAudioConfMemberBinding bind(@NonNull View rootView) {
        // Stops at the first missing view, keeping its id for the error.
        int id;
        // The avatar is checked first, so if both views are missing, only audio_conf_member_avatar
        // is reported.
        missingId: {
            id = R.id.audio_conf_member_avatar;
            ImageView audioConfMemberAvatar = ViewBindings.findChildViewById(rootView, id);
            if (audioConfMemberAvatar == null) {
                break missingId;
            }

            id = R.id.audio_conf_member_name;
            TextView audioConfMemberName = ViewBindings.findChildViewById(rootView, id);
            if (audioConfMemberName == null) {
                break missingId;
            }

            // Cast of the root: a root that is not a RelativeLayout throws ClassCastException once
            // both views are found.
            return new ItemAudioConfMemberBinding((RelativeLayout) rootView, audioConfMemberAvatar,
                    audioConfMemberName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
