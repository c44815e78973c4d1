/*
 * Binds the views of the chat_left_burn_message layout to final, non-null fields. The inflate
 * overloads inflate the layout without attaching, optionally add the result to a parent, and then
 * pass the root to bind. bind finds each required child by id, casts the root for rlRoot, and
 * builds the binding only when nothing is missing; otherwise it throws and names the first absent
 * id.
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

/**
 * Built only through bind, because the constructor is private; all nine view fields are set once
 * and never change.
 */
public final class ChatLeftBurnMessageBinding implements ViewBinding {
  /**
   * The same object is held in rlRoot and is returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivChatLeftBurnAvatar;

  @NonNull
  public final ImageView ivEmblem;

  @NonNull
  public final ImageView ivLeftBurnSelect;

  @NonNull
  public final ImageView ivPortrait;

  /**
   * The lookup result is cast to ForegroundLinearLayout when assigned, so the layout must use that
   * class or a subclass for this id.
   */
  @NonNull
  public final ForegroundLinearLayout llChatLeftBurnContent;

  @NonNull
  public final LinearLayout llChatLeftVoipBurnLine;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvChatLeftBurnContent;

  @NonNull
  public final TextView tvChatLeftBurnUsername;

  /**
   * Called only by bind, after all eight lookups have returned non-null views.
   */
  private ChatLeftBurnMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivChatLeftBurnAvatar, @NonNull ImageView ivEmblem,
      @NonNull ImageView ivLeftBurnSelect, @NonNull ImageView ivPortrait,
      @NonNull ForegroundLinearLayout llChatLeftBurnContent,
      @NonNull LinearLayout llChatLeftVoipBurnLine, @NonNull RelativeLayout rlRoot,
      @NonNull TextView tvChatLeftBurnContent, @NonNull TextView tvChatLeftBurnUsername) {
    this.rootView = rootView;
    this.ivChatLeftBurnAvatar = ivChatLeftBurnAvatar;
    this.ivEmblem = ivEmblem;
    this.ivLeftBurnSelect = ivLeftBurnSelect;
    this.ivPortrait = ivPortrait;
    this.llChatLeftBurnContent = llChatLeftBurnContent;
    this.llChatLeftVoipBurnLine = llChatLeftVoipBurnLine;
    this.rlRoot = rlRoot;
    this.tvChatLeftBurnContent = tvChatLeftBurnContent;
    this.tvChatLeftBurnUsername = tvChatLeftBurnUsername;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is neither attached nor given layout params from a container.
   */
  @NonNull
  public static ChatLeftBurnMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatLeftBurnMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as this layout's root, which bind needs; attaching it
    // to a parent is a separate step below. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.chat_left_burn_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a RelativeLayout that holds all the listed ids.
   */
  @NonNull
  public static ChatLeftBurnMessageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.iv_chat_left_burn_avatar;
      ImageView ivChatLeftBurnAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivChatLeftBurnAvatar == null) {
        break missingId;
      }

      id = R.id.iv_emblem;
      ImageView ivEmblem = ViewBindings.findChildViewById(rootView, id);
      if (ivEmblem == null) {
        break missingId;
      }

      id = R.id.iv_left_burn_select;
      ImageView ivLeftBurnSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftBurnSelect == null) {
        break missingId;
      }

      id = R.id.iv_portrait;
      ImageView ivPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPortrait == null) {
        break missingId;
      }

      id = R.id.ll_chat_left_burn_content;
      ForegroundLinearLayout llChatLeftBurnContent = ViewBindings.findChildViewById(rootView, id);
      if (llChatLeftBurnContent == null) {
        break missingId;
      }

      id = R.id.ll_chat_left_voip_burn_line;
      LinearLayout llChatLeftVoipBurnLine = ViewBindings.findChildViewById(rootView, id);
      if (llChatLeftVoipBurnLine == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root of any other class fails here with
      // ClassCastException instead of the missing-view error.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tv_chat_left_burn_content;
      TextView tvChatLeftBurnContent = ViewBindings.findChildViewById(rootView, id);
      if (tvChatLeftBurnContent == null) {
        break missingId;
      }

      id = R.id.tv_chat_left_burn_username;
      TextView tvChatLeftBurnUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvChatLeftBurnUsername == null) {
        break missingId;
      }

      return new ChatLeftBurnMessageBinding((RelativeLayout) rootView, ivChatLeftBurnAvatar,
          ivEmblem, ivLeftBurnSelect, ivPortrait, llChatLeftBurnContent, llChatLeftVoipBurnLine,
          rlRoot, tvChatLeftBurnContent, tvChatLeftBurnUsername);
    }
    // id still holds the failed lookup; for example, a missing tv_chat_left_burn_username is
    // reported by its full package:id/entry resource name. Because the lookups stop at the first
    // gap, later missing ids go unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
