/*
 * Holds typed references to the views of the chat_right_voip_message layout. Its RelativeLayout
 * root contains an avatar, a portrait, a selection image and line, a content container with its
 * text, and an info text. inflate builds the tree and passes its root to bind, and bind can also
 * be called on an existing tree. bind searches seven ids in order and stops at the first absent
 * one, so a binding exists only when every field is non-null; rlRoot is the root itself.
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

import com.velbevan.workplus.ui.component.foregroundview.ForegroundLinearLayout;
import com.selnotro.atwork.R;

public final class ChatRightVoipMessageBinding implements ViewBinding {
  /**
   * The root returned by getRoot; it is the same object as rlRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivChatRightVoipAvatar;

  @NonNull
  public final ImageView ivPortrait;

  @NonNull
  public final ImageView ivRightVoipSelect;

  @NonNull
  public final ForegroundLinearLayout llChatRightVoipContent;

  @NonNull
  public final LinearLayout llRightVoipSelectLine;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvChatRightVoipContent;

  @NonNull
  public final TextView tvSomeInfo;

  /**
   * Called only from bind, with references that have already passed their null checks, so it
   * stores them without further checks.
   */
  private ChatRightVoipMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivChatRightVoipAvatar, @NonNull ImageView ivPortrait,
      @NonNull ImageView ivRightVoipSelect,
      @NonNull ForegroundLinearLayout llChatRightVoipContent,
      @NonNull LinearLayout llRightVoipSelectLine, @NonNull RelativeLayout rlRoot,
      @NonNull TextView tvChatRightVoipContent, @NonNull TextView tvSomeInfo) {
    this.rootView = rootView;
    this.ivChatRightVoipAvatar = ivChatRightVoipAvatar;
    this.ivPortrait = ivPortrait;
    this.ivRightVoipSelect = ivRightVoipSelect;
    this.llChatRightVoipContent = llChatRightVoipContent;
    this.llRightVoipSelectLine = llRightVoipSelectLine;
    this.rlRoot = rlRoot;
    this.tvChatRightVoipContent = tvChatRightVoipContent;
    this.tvSomeInfo = tvSomeInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatRightVoipMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRightVoipMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams during inflation, but attaching is done separately and only
    // when attachToParent is true. In that case parent must be non-null.
    View root = inflater.inflate(R.layout.chat_right_voip_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRightVoipMessageBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so after a break it names the view that was not
    // found. For example, it is R.id.iv_right_voip_select when the avatar and portrait were found
    // but that view was not.
    int id;
    missingId: {
      id = R.id.iv_chat_right_voip_avatar;
      ImageView ivChatRightVoipAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivChatRightVoipAvatar == null) {
        break missingId;
      }

      id = R.id.iv_portrait;
      ImageView ivPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPortrait == null) {
        break missingId;
      }

      id = R.id.iv_right_voip_select;
      ImageView ivRightVoipSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivRightVoipSelect == null) {
        break missingId;
      }

      id = R.id.ll_chat_right_voip_content;
      ForegroundLinearLayout llChatRightVoipContent = ViewBindings.findChildViewById(rootView, id);
      if (llChatRightVoipContent == null) {
        break missingId;
      }

      id = R.id.ll_right_voip_select_line;
      LinearLayout llRightVoipSelectLine = ViewBindings.findChildViewById(rootView, id);
      if (llRightVoipSelectLine == null) {
        break missingId;
      }

      // The root itself becomes rlRoot without a search. If the root is not a RelativeLayout, this
      // cast throws a ClassCastException.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tv_chat_right_voip_content;
      TextView tvChatRightVoipContent = ViewBindings.findChildViewById(rootView, id);
      if (tvChatRightVoipContent == null) {
        break missingId;
      }

      id = R.id.tv_some_info;
      TextView tvSomeInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSomeInfo == null) {
        break missingId;
      }

      return new ChatRightVoipMessageBinding((RelativeLayout) rootView, ivChatRightVoipAvatar,
          ivPortrait, ivRightVoipSelect, llChatRightVoipContent, llRightVoipSelectLine, rlRoot,
          tvChatRightVoipContent, tvSomeInfo);
    }
    // Reached only through a break. The numeric id is turned into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
