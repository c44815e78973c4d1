/*
 * Binds the item_list_app layout's arrow, avatar, title and divider views to public fields. The
 * inflate overloads build the view tree from the layout and pass it to bind; callers that already
 * hold a root call bind directly. bind checks the four ids in order and returns a binding only
 * when all are present. Otherwise it throws, naming the first missing id, so a live instance never
 * has a null field.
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
 * 应用列表项布局绑定类
 */
public final class ItemListAppBinding implements ViewBinding {
    
    /**
     * Must be a RelativeLayout, because bind casts the given root to that type and getRoot returns
     * it as one.
     */
    @NonNull
    private final RelativeLayout rootView;
    
    @NonNull
    public final ImageView arrowImage;

    @NonNull
    public final ImageView ivHeaderAvatar;
    
    @NonNull
    public final TextView tvTitle;
    
    @NonNull
    public final ImageView vLine;
    
    private ItemListAppBinding(@NonNull RelativeLayout rootView,
                              @NonNull ImageView arrowImage,
                              @NonNull ImageView ivHeaderAvatar,
                              @NonNull TextView tvTitle,
                              @NonNull ImageView vLine) {
        this.rootView = rootView;
        this.arrowImage = arrowImage;
        this.ivHeaderAvatar = ivHeaderAvatar;
        this.tvTitle = tvTitle;
        this.vLine = vLine;
    }
    
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static ItemListAppBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for building a detached row, with no parent to supply layout params.
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static ItemListAppBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // Inflates against parent to get its layout params, but with attach set to false. The
        // explicit addView below is what attaches the root when asked.
        View root = inflater.inflate(R.layout.item_list_app, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static ItemListAppBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up, so the code after the labeled block knows which view was
        // absent.
        int id;
        missingId:
        {
            id = R.id.arrow_image;
            ImageView arrowImage = ViewBindings.findChildViewById(rootView, R.id.arrow_image);
            if (arrowImage == null) {
                break missingId;
            }
            
            id = R.id.iv_header_avatar;
            // The local names here differ from the field names, but the lookup order matches the
            // constructor: arrow, avatar, title, line.
            ImageView avatarView = ViewBindings.findChildViewById(rootView, R.id.iv_header_avatar);
            if (avatarView == null) {
                break missingId;
            }
            
            id = R.id.tv_title;
            TextView titleView = ViewBindings.findChildViewById(rootView, R.id.tv_title);
            if (titleView == null) {
                break missingId;
            }
            
            id = R.id.v_line;
            ImageView vLine = ViewBindings.findChildViewById(rootView, R.id.v_line);
            if (vLine == null) {
                break missingId;
            }
            
            // All four lookups succeeded. The argument order must match the constructor's
            // parameters, since three of them share the ImageView type and a swap would still
            // compile.
            return new ItemListAppBinding((RelativeLayout) rootView, arrowImage, avatarView, titleView, vLine);
        }
        // Reached only through a break. For example, with arrow_image, iv_header_avatar and
        // tv_title found but v_line missing, id is R.id.v_line and the exception message ends
        // with that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
