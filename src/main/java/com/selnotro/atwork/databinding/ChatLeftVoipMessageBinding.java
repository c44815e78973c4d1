/*
 * Binds the ten views of the chat_left_voip_message layout to typed fields, along the same path as
 * the voice-message binding. inflate expands the layout and passes the root to bind, which checks
 * each required child in order. bind either builds the object or throws, naming the first absent
 * id. The root must be a RelativeLayout, and it also serves as rlRoot.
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
import com.velbevan.workplus.ui.component.foregroundview.ForegroundTextView;
import com.selnotro.atwork.R;

/**
 * The constructor is private, so every instance comes from bind, and all fields are non-null once
 * built.
 */
public final class ChatLeftVoipMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivChatLeftVoipAvatar;

  @NonNull
  public final ImageView ivEmblem;

  @NonNull
  public final ImageView ivLeftVoipSelect;

  @NonNull
  public final ImageView ivPortrait;

  @NonNull
  public final ForegroundLinearLayout llChatLeftVoipContent;

  @NonNull
  public final LinearLayout llChatLeftVoipUsernameLine;

  /**
   * The same object as rootView; it is never looked up by id.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final ForegroundTextView tvChatLeftVoipContent;

  @NonNull
  public final TextView tvChatLeftVoipUsername;

  @NonNull
  public final ImageView voipIcon;

  /**
   * Parameter order must match the call at the end of bind. Several ImageView parameters sit side
   * by side, and a swap would compile unnoticed.
   */
  private ChatLeftVoipMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivChatLeftVoipAvatar, @NonNull ImageView ivEmblem,
      @NonNull ImageView ivLeftVoipSelect, @NonNull ImageView ivPortrait,
      @NonNull ForegroundLinearLayout llChatLeftVoipContent,
      @NonNull LinearLayout llChatLeftVoipUsernameLine, @NonNull RelativeLayout rlRoot,
      @NonNull ForegroundTextView tvChatLeftVoipContent, @NonNull TextView tvChatLeftVoipUsername,
      @NonNull ImageView voipIcon) {
    this.rootView = rootView;
    this.ivChatLeftVoipAvatar = ivChatLeftVoipAvatar;
    this.ivEmblem = ivEmblem;
    this.ivLeftVoipSelect = ivLeftVoipSelect;
    this.ivPortrait = ivPortrait;
    this.llChatLeftVoipContent = llChatLeftVoipContent;
    this.llChatLeftVoipUsernameLine = llChatLeftVoipUsernameLine;
    this.rlRoot = rlRoot;
    this.tvChatLeftVoipContent = tvChatLeftVoipContent;
    this.tvChatLeftVoipUsername = tvChatLeftVoipUsername;
    this.voipIcon = voipIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatLeftVoipMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because addView is called
   * on it in that branch.
   */
  @NonNull
  public static ChatLeftVoipMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root rather than parent, and bind
    // receives the right view.
    View root = inflater.inflate(R.layout.chat_left_voip_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatLeftVoipMessageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its id.
    int id;
    // Example: with every child present except voip_icon, the final check breaks with id equal to
    // R.id.voip_icon. The eight views already found are discarded, and the message names
    // voip_icon.
    missingId: {
      id = R.id.iv_chat_left_voip_avatar;
      ImageView ivChatLeftVoipAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivChatLeftVoipAvatar == null) {
        break missingId;
      }

      id = R.id.iv_emblem;
      ImageView ivEmblem = ViewBindings.findChildViewById(rootView, id);
      if (ivEmblem == null) {
        break missingId;
      }

      id = R.id.iv_left_voip_select;
      ImageView ivLeftVoipSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftVoipSelect == null) {
        break missingId;
      }

      id = R.id.iv_portrait;
      ImageView ivPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPortrait == null) {
        break missingId;
      }

      id = R.id.ll_chat_left_voip_content;
      // ForegroundLinearLayout is a project type. A layout declaring another class under this id
      // throws ClassCastException on assignment, not the missing-view error.
      ForegroundLinearLayout llChatLeftVoipContent = ViewBindings.findChildViewById(rootView, id);
      if (llChatLeftVoipContent == null) {
        break missingId;
      }

      id = R.id.ll_chat_left_voip_username_line;
      LinearLayout llChatLeftVoipUsernameLine = ViewBindings.findChildViewById(rootView, id);
      if (llChatLeftVoipUsernameLine == null) {
        break missingId;
      }

      // The root is cast, not searched for, because the lookup covers only views below rootView. A
      // root of any other type throws ClassCastException here.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tv_chat_left_voip_content;
      ForegroundTextView tvChatLeftVoipContent = ViewBindings.findChildViewById(rootView, id);
      if (tvChatLeftVoipContent == null) {
        break missingId;
      }

      id = R.id.tv_chat_left_voip_username;
      TextView tvChatLeftVoipUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvChatLeftVoipUsername == null) {
        break missingId;
      }

      id = R.id.voip_icon;
      ImageView voipIcon = ViewBindings.findChildViewById(rootView, id);
      if (voipIcon == null) {
        break missingId;
      }

      return new ChatLeftVoipMessageBinding((RelativeLayout) rootView, ivChatLeftVoipAvatar,
          ivEmblem, ivLeftVoipSelect, ivPortrait, llChatLeftVoipContent,
          llChatLeftVoipUsernameLine, rlRoot, tvChatLeftVoipContent, tvChatLeftVoipUsername,
          voipIcon);
    }
    // Runs only after a break. id still holds the failing view's id, and getResourceName turns it
    // into its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
