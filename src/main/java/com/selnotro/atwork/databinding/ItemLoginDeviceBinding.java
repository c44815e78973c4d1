/*
 * Binds the item_login_device layout, a LinearLayout root holding a device name text view and a
 * second text view named tvWithoutAuthLabel. inflate creates the tree and bind checks both ids. It
 * returns a binding only when both views are found, and otherwise throws with the missing id's
 * name.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

/**
 * 登录设备项布局绑定类
 */
public final class ItemLoginDeviceBinding implements ViewBinding {
    
    /**
     * bind casts the root to LinearLayout, so the layout's root must be of that type.
     */
    @NonNull
    private final LinearLayout rootView;
    
    @NonNull
    public final TextView tvDeviceName;
    
    @NonNull
    public final TextView tvWithoutAuthLabel;
    
    private ItemLoginDeviceBinding(@NonNull LinearLayout rootView,
                                  @NonNull TextView tvDeviceName,
                                  @NonNull TextView tvWithoutAuthLabel) {
        this.rootView = rootView;
        this.tvDeviceName = tvDeviceName;
        this.tvWithoutAuthLabel = tvWithoutAuthLabel;
    }
    
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static ItemLoginDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds an unattached row with no parent.
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static ItemLoginDeviceBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // Inflates with attach set to false. The addView below attaches only when requested, so
        // the root is never added twice.
        View root = inflater.inflate(R.layout.item_login_device, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static ItemLoginDeviceBinding bind(@NonNull View rootView) {
        // Holds whichever of the two ids is being checked, so the code after the block can name
        // the one not found.
        int id;
        missingId:
        {
            id = R.id.tvDeviceName;
            TextView tvDeviceName = ViewBindings.findChildViewById(rootView, R.id.tvDeviceName);
            if (tvDeviceName == null) {
                break missingId;
            }
            
            id = R.id.tvWithoutAuthLabel;
            TextView tvWithoutAuthLabel = ViewBindings.findChildViewById(rootView, R.id.tvWithoutAuthLabel);
            if (tvWithoutAuthLabel == null) {
                break missingId;
            }
            
            return new ItemLoginDeviceBinding((LinearLayout) rootView, tvDeviceName, tvWithoutAuthLabel);
        }
        // For example, if tvDeviceName is found but tvWithoutAuthLabel is not, id is
        // R.id.tvWithoutAuthLabel and its full resource name goes into the NullPointerException
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
