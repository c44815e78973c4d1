/*
 * Binds the item_local_file layout, whose root is a LinearLayout, to fields for the file icon, an
 * inner RelativeLayout, the file name text and a plain View named itemFileTopview. Callers either
 * inflate through the static inflate overloads or pass an existing root to bind. bind resolves the
 * four ids in turn and throws on the first one that is absent, so any instance it returns has all
 * four fields set.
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

/**
 * 本地文件项布局绑定类
 */
public final class ItemLocalFileBinding implements ViewBinding {
    
    /**
     * Must be a LinearLayout, because bind casts the root to that type; getRoot returns it typed
     * as one.
     */
    @NonNull
    private final LinearLayout rootView;
    
    @NonNull
    public final ImageView itemFileIcon;
    
    @NonNull
    public final RelativeLayout itemFileLayout;
    
    @NonNull
    public final TextView itemFileName;
    
    /**
     * Typed as a plain View, so bind accepts any view class found under that id.
     */
    @NonNull
    public final View itemFileTopview;
    
    private ItemLocalFileBinding(@NonNull LinearLayout rootView,
                                 @NonNull ImageView itemFileIcon,
                                 @NonNull RelativeLayout itemFileLayout,
                                 @NonNull TextView itemFileName,
                                 @NonNull View itemFileTopview) {
        this.rootView = rootView;
        this.itemFileIcon = itemFileIcon;
        this.itemFileLayout = itemFileLayout;
        this.itemFileName = itemFileName;
        this.itemFileTopview = itemFileTopview;
    }
    
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static ItemLocalFileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static ItemLocalFileBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // The parent supplies layout params only. The root is added by the addView below, and only
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.item_local_file, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static ItemLocalFileBinding bind(@NonNull View rootView) {
        // Records the id being searched, so the code after the labeled block can report which view
        // was not found.
        int id;
        missingId:
        {
            id = R.id.item_file_icon;
            ImageView itemFileIcon = ViewBindings.findChildViewById(rootView, R.id.item_file_icon);
            if (itemFileIcon == null) {
                break missingId;
            }
            
            // itemFileLayout is typed as a RelativeLayout and is looked up by id under the root
            // like any other child.
            id = R.id.item_file_layout;
            RelativeLayout itemFileLayout = ViewBindings.findChildViewById(rootView, R.id.item_file_layout);
            if (itemFileLayout == null) {
                break missingId;
            }
            
            id = R.id.item_file_name;
            TextView itemFileName = ViewBindings.findChildViewById(rootView, R.id.item_file_name);
            if (itemFileName == null) {
                break missingId;
            }
            
            id = R.id.item_file_topview;
            View itemFileTopview = ViewBindings.findChildViewById(rootView, R.id.item_file_topview);
            if (itemFileTopview == null) {
                break missingId;
            }
            
            // Reached only when all four lookups returned non-null views.
            return new ItemLocalFileBinding((LinearLayout) rootView, itemFileIcon, itemFileLayout,
                                            itemFileName, itemFileTopview);
        }
        // For example, if item_file_icon, item_file_layout and item_file_name resolve but
        // item_file_topview does not, id still holds R.id.item_file_topview and that name ends
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
