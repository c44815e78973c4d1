/*
 * Binds the item_media_select layout, a FrameLayout root holding the media image, a selection text
 * view, a tag container, and video, GIF and duration indicators. The static inflate overloads
 * create the tree and delegate to bind, which can also wrap an existing root. bind checks six ids
 * in a fixed order and throws on the first missing one with its resource name. Otherwise it builds
 * a binding whose fields all refer to views found under the root.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

/**
 * 媒体选择项布局绑定类
 */
public final class ItemMediaSelectBinding implements ViewBinding {
    
    /**
     * bind casts the root to FrameLayout, so a root of any other type makes bind throw a
     * ClassCastException.
     */
    @NonNull
    private final FrameLayout rootView;
    
    @NonNull
    public final ImageView ivVideoTag;
    
    @NonNull
    public final ImageView mediaItem;
    
    @NonNull
    public final TextView mediaSelect;
    
    @NonNull
    public final RelativeLayout rlMediaTag;
    
    @NonNull
    public final TextView tvGifTag;
    
    @NonNull
    public final TextView tvVideoDuration;
    
    /**
     * Private; only bind calls it, after every argument has been found.
     */
    private ItemMediaSelectBinding(@NonNull FrameLayout rootView,
                                  @NonNull ImageView ivVideoTag,
                                  @NonNull ImageView mediaItem,
                                  @NonNull TextView mediaSelect,
                                  @NonNull RelativeLayout rlMediaTag,
                                  @NonNull TextView tvGifTag,
                                  @NonNull TextView tvVideoDuration) {
        this.rootView = rootView;
        this.ivVideoTag = ivVideoTag;
        this.mediaItem = mediaItem;
        this.mediaSelect = mediaSelect;
        this.rlMediaTag = rlMediaTag;
        this.tvGifTag = tvGifTag;
        this.tvVideoDuration = tvVideoDuration;
    }
    
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static ItemMediaSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to passing a null parent and false.
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static ItemMediaSelectBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // Inflates with attach set to false, so the parent only supplies layout params. Attachment
        // happens through the addView below when attachToParent is true.
        View root = inflater.inflate(R.layout.item_media_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static ItemMediaSelectBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so a break leaves it holding the first id that failed.
        int id;
        missingId:
        {
            // The checks run in field order. If both iv_video_tag and tv_gif_tag are missing, only
            // iv_video_tag is reported.
            id = R.id.iv_video_tag;
            ImageView ivVideoTag = ViewBindings.findChildViewById(rootView, R.id.iv_video_tag);
            if (ivVideoTag == null) {
                break missingId;
            }
            
            id = R.id.media_item;
            ImageView mediaItem = ViewBindings.findChildViewById(rootView, R.id.media_item);
            if (mediaItem == null) {
                break missingId;
            }
            
            id = R.id.media_select;
            TextView mediaSelect = ViewBindings.findChildViewById(rootView, R.id.media_select);
            if (mediaSelect == null) {
                break missingId;
            }
            
            id = R.id.rl_media_tag;
            RelativeLayout rlMediaTag = ViewBindings.findChildViewById(rootView, R.id.rl_media_tag);
            if (rlMediaTag == null) {
                break missingId;
            }
            
            id = R.id.tv_gif_tag;
            TextView tvGifTag = ViewBindings.findChildViewById(rootView, R.id.tv_gif_tag);
            if (tvGifTag == null) {
                break missingId;
            }
            
            id = R.id.tv_video_duration;
            TextView tvVideoDuration = ViewBindings.findChildViewById(rootView, R.id.tv_video_duration);
            if (tvVideoDuration == null) {
                break missingId;
            }
            
            // Two ImageViews and three TextViews share types, so the argument order must follow
            // the constructor's parameters. A swap would compile but bind the wrong views.
            return new ItemMediaSelectBinding((FrameLayout) rootView, ivVideoTag, mediaItem,
                                             mediaSelect, rlMediaTag, tvGifTag, tvVideoDuration);
        }
        // For example, with the first five views found and tv_video_duration absent, id is
        // R.id.tv_video_duration, and getResourceName supplies its package:id/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
