/*
 * Binds the item_list_voip_history row layout: a status container, avatar and status images, a
 * divider, and three text views for the title, call time and status tip. inflate builds the tree
 * from the layout resource and delegates to bind, which can also wrap a root inflated elsewhere.
 * bind looks up the seven ids one after another, stops at the first one that is absent and throws
 * with its resource name. Only when all seven resolve does it call the private constructor, so
 * every public field on a returned instance refers to a real view inside getRoot's tree.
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
 * VoIP通话历史列表项布局绑定类
 */
public final class ItemListVoipHistoryBinding implements ViewBinding {
    
    /**
     * Root of the row. bind casts it to RelativeLayout, so binding a root of another type fails
     * with a ClassCastException before any binding is made.
     */
    @NonNull
    private final RelativeLayout rootView;
    
    @NonNull
    public final LinearLayout chatItemStatusView;
    
    @NonNull
    public final ImageView ivAvatar;
    
    @NonNull
    public final ImageView ivStatus;
    
    @NonNull
    public final ImageView lineChatList;
    
    @NonNull
    public final TextView tvCalltime;
    
    @NonNull
    public final TextView tvTipStatus;
    
    @NonNull
    public final TextView tvTitle;
    
    /**
     * Private, and only bind passes these arguments, so callers cannot mix up the three ImageViews
     * or the three TextViews that share types.
     */
    private ItemListVoipHistoryBinding(@NonNull RelativeLayout rootView,
                                      @NonNull LinearLayout chatItemStatusView,
                                      @NonNull ImageView ivAvatar,
                                      @NonNull ImageView ivStatus,
                                      @NonNull ImageView lineChatList,
                                      @NonNull TextView tvCalltime,
                                      @NonNull TextView tvTipStatus,
                                      @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.chatItemStatusView = chatItemStatusView;
        this.ivAvatar = ivAvatar;
        this.ivStatus = ivStatus;
        this.lineChatList = lineChatList;
        this.tvCalltime = tvCalltime;
        this.tvTipStatus = tvTipStatus;
        this.tvTitle = tvTitle;
    }
    
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static ItemListVoipHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attaching.
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static ItemListVoipHistoryBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // attachToParent is not passed to inflate. Passing false keeps the inflater from
        // attaching, and the check below attaches the root at most once.
        View root = inflater.inflate(R.layout.item_list_voip_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static ItemListVoipHistoryBinding bind(@NonNull View rootView) {
        // id is overwritten before each lookup, so after a break it names the lookup that failed
        // and not an earlier one.
        int id;
        missingId:
        {
            // The order of these checks decides which id is reported when several are missing.
            // With both iv_status and tv_title absent, only iv_status is named.
            id = R.id.chat_item_status_view;
            LinearLayout chatItemStatusView = ViewBindings.findChildViewById(rootView, R.id.chat_item_status_view);
            if (chatItemStatusView == null) {
                break missingId;
            }
            
            id = R.id.iv_avatar;
            ImageView ivAvatar = ViewBindings.findChildViewById(rootView, R.id.iv_avatar);
            if (ivAvatar == null) {
                break missingId;
            }
            
            id = R.id.iv_status;
            ImageView ivStatus = ViewBindings.findChildViewById(rootView, R.id.iv_status);
            if (ivStatus == null) {
                break missingId;
            }
            
            id = R.id.line_chat_list;
            ImageView lineChatList = ViewBindings.findChildViewById(rootView, R.id.line_chat_list);
            if (lineChatList == null) {
                break missingId;
            }
            
            id = R.id.tv_calltime;
            TextView tvCalltime = ViewBindings.findChildViewById(rootView, R.id.tv_calltime);
            if (tvCalltime == null) {
                break missingId;
            }
            
            id = R.id.tv_tip_status;
            TextView tvTipStatus = ViewBindings.findChildViewById(rootView, R.id.tv_tip_status);
            if (tvTipStatus == null) {
                break missingId;
            }
            
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
            if (tvTitle == null) {
                break missingId;
            }
            
            // The argument order follows the constructor's parameter list. Since several arguments
            // share a type, a reordering would compile yet bind the wrong views.
            return new ItemListVoipHistoryBinding((RelativeLayout) rootView, chatItemStatusView,
                                                  ivAvatar, ivStatus, lineChatList,
                                                  tvCalltime, tvTipStatus, tvTitle);
        }
        // Builds the message from the full resource name of id and then throws a
        // NullPointerException, so a layout missing any of the seven views fails at bind time
        // rather than on first use.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
