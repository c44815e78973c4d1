/*
 * Binds the views of the item_language_setting layout to typed fields so callers can reach them
 * without doing their own id lookups. Either inflate overload builds the view tree and hands it to
 * bind, or a caller passes a root it already inflated straight to bind. bind looks up the arrow
 * icon, line image and title in a fixed order. It either returns a fully filled binding or throws,
 * so every public field is non-null once an instance exists.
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

import com.velbevan.workplus.ui.iconfont.component.view.W6sIconicImageView;
import com.selnotro.atwork.R;

/**
 * 语言设置项布局绑定类
 */
public final class ItemLanguageSettingBinding implements ViewBinding {
    
    /**
     * The layout root is kept private and handed out through getRoot. bind casts the given root to
     * RelativeLayout, so the layout's root must be of that type.
     */
    @NonNull
    private final RelativeLayout rootView;
    
    @NonNull
    public final W6sIconicImageView arrowRight;
    
    @NonNull
    public final ImageView ivLineItemCommon;

    @NonNull
    public final TextView tvTitle;
    
    
    /**
     * Private, so instances only come from bind, which has already checked every argument.
     */
    private ItemLanguageSettingBinding(@NonNull RelativeLayout rootView,
                                       @NonNull W6sIconicImageView arrowRight,
                                       @NonNull ImageView ivLineItemCommon,
                                       @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.arrowRight = arrowRight;
        this.ivLineItemCommon = ivLineItemCommon;
        this.tvTitle = tvTitle;
    }
    
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static ItemLanguageSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached to anything.
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static ItemLanguageSettingBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // Passes parent so its layout params apply, but never attaches here. Attaching is done by
        // addView only when attachToParent is true, so the tree is added at most once.
        View root = inflater.inflate(R.layout.item_language_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static ItemLanguageSettingBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the resource id of the lookup in progress, so breaking out of the
        // labeled block reports exactly the first view that was not found.
        missingId:
        {
            id = R.id.arrow_right;
            W6sIconicImageView arrowRight = ViewBindings.findChildViewById(rootView, R.id.arrow_right);
            if (arrowRight == null) {
                break missingId;
            }
            
            id = R.id.iv_line_item_common;
            ImageView ivLineItemCommon = ViewBindings.findChildViewById(rootView, R.id.iv_line_item_common);
            if (ivLineItemCommon == null) {
                break missingId;
            }
            
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
            if (tvTitle == null) {
                break missingId;
            }
            
            return new ItemLanguageSettingBinding((RelativeLayout) rootView, arrowRight,
                    ivLineItemCommon, tvTitle);
        }
        // Only reached after a break. For example, if arrow_right and iv_line_item_common are
        // found but tv_title is not, id is R.id.tv_title, and the message names that resource in
        // the package:type/entry form that getResourceName returns.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
