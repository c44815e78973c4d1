/*
 * Connects the views of the chat_left_task_message layout to typed, non-null fields. Either
 * inflate overload loads the layout and hands its root to bind. bind finds every required child by
 * id and passes them, with the root cast to RelativeLayout, to the private constructor; it can
 * also be called directly on a root inflated elsewhere. If any child is absent, bind throws
 * NullPointerException naming that id, so a binding that was built never holds a null field.
 * getRoot returns that same root object.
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

import com.velbevan.workplus.skin.theme.core.skin.support.view.foreground.SkinForegroundLinearLayout;
import com.selnotro.atwork.R;
import com.selnotro.atwork.modules.chat.component.PinChatView;
import com.selnotro.atwork.modules.chat.component.ReactionMessageView;

/**
 * One instance wraps one inflated view tree. Every reference is final and set once, so a binding
 * stays tied to the views it was built from, and a different tree needs its own call to bind.
 */
public final class ChatLeftTaskMessageBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout; only getRoot exposes it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView chatLeftTextAvatar;

  @NonNull
  public final TextView chatLeftTextUsername;

  @NonNull
  public final LinearLayout chatLeftTextUsernameLine;

  /**
   * Typed as SkinForegroundLinearLayout, so the view with id chat_right_root_layout must be that
   * class or a subclass, or bind fails with ClassCastException when assigning it.
   */
  @NonNull
  public final SkinForegroundLinearLayout chatRightRootLayout;

  @NonNull
  public final ImageView ivDot;

  @NonNull
  public final ImageView ivEmblem;

  @NonNull
  public final ImageView ivPortrait;

  @NonNull
  public final ImageView leftTextSelect;

  @NonNull
  public final LinearLayout llChatLeftContent;

  @NonNull
  public final LinearLayout llLeftUserInfoLine;

  @NonNull
  public final LinearLayout llTextNotice;

  /**
   * Unlike rootView, this is a view found by id rl_root among the root's descendants during bind.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvClickJump;

  @NonNull
  public final TextView tvExpire;

  @NonNull
  public final TextView tvExpireTimePre;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvLeftUserInfo;

  @NonNull
  public final TextView tvTextNotice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ReactionMessageView vMessageReaction;

  @NonNull
  public final PinChatView viewPin;

  private ChatLeftTaskMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView chatLeftTextAvatar, @NonNull TextView chatLeftTextUsername,
      @NonNull LinearLayout chatLeftTextUsernameLine,
      @NonNull SkinForegroundLinearLayout chatRightRootLayout, @NonNull ImageView ivDot,
      @NonNull ImageView ivEmblem, @NonNull ImageView ivPortrait,
      @NonNull ImageView leftTextSelect, @NonNull LinearLayout llChatLeftContent,
      @NonNull LinearLayout llLeftUserInfoLine, @NonNull LinearLayout llTextNotice,
      @NonNull RelativeLayout rlRoot, @NonNull TextView tvClickJump, @NonNull TextView tvExpire,
      @NonNull TextView tvExpireTimePre, @NonNull TextView tvLabel,
      @NonNull TextView tvLeftUserInfo, @NonNull TextView tvTextNotice, @NonNull TextView tvTitle,
      @NonNull ReactionMessageView vMessageReaction, @NonNull PinChatView viewPin) {
    this.rootView = rootView;
    this.chatLeftTextAvatar = chatLeftTextAvatar;
    this.chatLeftTextUsername = chatLeftTextUsername;
    this.chatLeftTextUsernameLine = chatLeftTextUsernameLine;
    this.chatRightRootLayout = chatRightRootLayout;
    this.ivDot = ivDot;
    this.ivEmblem = ivEmblem;
    this.ivPortrait = ivPortrait;
    this.leftTextSelect = leftTextSelect;
    this.llChatLeftContent = llChatLeftContent;
    this.llLeftUserInfoLine = llLeftUserInfoLine;
    this.llTextNotice = llTextNotice;
    this.rlRoot = rlRoot;
    this.tvClickJump = tvClickJump;
    this.tvExpire = tvExpire;
    this.tvExpireTimePre = tvExpireTimePre;
    this.tvLabel = tvLabel;
    this.tvLeftUserInfo = tvLeftUserInfo;
    this.tvTextNotice = tvTextNotice;
    this.tvTitle = tvTitle;
    this.vMessageReaction = vMessageReaction;
    this.viewPin = viewPin;
  }

  /**
   * Returns the same object bind received, so changes made through it affect the displayed view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses the three-argument form with no parent. The root is not attached anywhere and gets no
   * layout parameters from a parent, so the caller must add it to a container.
   */
  @NonNull
  public static ChatLeftTaskMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatLeftTaskMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters for the root, but
    // attachment is always left false here and done by addView below. With attachToParent true the
    // parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.chat_left_task_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so if a child is missing the exception comes after the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Works on any view inflated from this layout. The root must be a RelativeLayout, or the cast in
   * the constructor call throws ClassCastException after all lookups have succeeded.
   */
  @NonNull
  public static ChatLeftTaskMessageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing leaves the block
    // with its id kept for the exception below.
    int id;
    missingId: {
      // Children are checked in field-name order, so with both iv_dot and tv_title absent the
      // exception names only iv_dot; tv_title is reported only once iv_dot is present.
      id = R.id.chat_left_text_avatar;
      ImageView chatLeftTextAvatar = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftTextAvatar == null) {
        break missingId;
      }

      id = R.id.chat_left_text_username;
      TextView chatLeftTextUsername = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftTextUsername == null) {
        break missingId;
      }

      id = R.id.chat_left_text_username_line;
      LinearLayout chatLeftTextUsernameLine = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftTextUsernameLine == null) {
        break missingId;
      }

      id = R.id.chat_right_root_layout;
      SkinForegroundLinearLayout chatRightRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatRightRootLayout == null) {
        break missingId;
      }

      id = R.id.iv_dot;
      ImageView ivDot = ViewBindings.findChildViewById(rootView, id);
      if (ivDot == null) {
        break missingId;
      }

      id = R.id.iv_emblem;
      ImageView ivEmblem = ViewBindings.findChildViewById(rootView, id);
      if (ivEmblem == null) {
        break missingId;
      }

      id = R.id.iv_portrait;
      ImageView ivPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPortrait == null) {
        break missingId;
      }

      id = R.id.left_text_select;
      ImageView leftTextSelect = ViewBindings.findChildViewById(rootView, id);
      if (leftTextSelect == null) {
        break missingId;
      }

      id = R.id.ll_chat_left_content;
      LinearLayout llChatLeftContent = ViewBindings.findChildViewById(rootView, id);
      if (llChatLeftContent == null) {
        break missingId;
      }

      id = R.id.ll_left_user_info_line;
      LinearLayout llLeftUserInfoLine = ViewBindings.findChildViewById(rootView, id);
      if (llLeftUserInfoLine == null) {
        break missingId;
      }

      id = R.id.ll_text_notice;
      LinearLayout llTextNotice = ViewBindings.findChildViewById(rootView, id);
      if (llTextNotice == null) {
        break missingId;
      }

      // rl_root is searched for below the root like every other id here, so the root view itself
      // does not satisfy this lookup.
      id = R.id.rl_root;
      RelativeLayout rlRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlRoot == null) {
        break missingId;
      }

      id = R.id.tv_click_jump;
      TextView tvClickJump = ViewBindings.findChildViewById(rootView, id);
      if (tvClickJump == null) {
        break missingId;
      }

      id = R.id.tv_expire;
      TextView tvExpire = ViewBindings.findChildViewById(rootView, id);
      if (tvExpire == null) {
        break missingId;
      }

      id = R.id.tv_expire_time_pre;
      TextView tvExpireTimePre = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireTimePre == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_left_user_info;
      TextView tvLeftUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftUserInfo == null) {
        break missingId;
      }

      id = R.id.tv_text_notice;
      TextView tvTextNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvTextNotice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vMessageReaction;
      ReactionMessageView vMessageReaction = ViewBindings.findChildViewById(rootView, id);
      if (vMessageReaction == null) {
        break missingId;
      }

      id = R.id.view_pin;
      PinChatView viewPin = ViewBindings.findChildViewById(rootView, id);
      if (viewPin == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded. The arguments must follow the
      // constructor's parameter order, since many neighbours share a type and a swap would still
      // compile.
      return new ChatLeftTaskMessageBinding((RelativeLayout) rootView, chatLeftTextAvatar,
          chatLeftTextUsername, chatLeftTextUsernameLine, chatRightRootLayout, ivDot, ivEmblem,
          ivPortrait, leftTextSelect, llChatLeftContent, llLeftUserInfoLine, llTextNotice, rlRoot,
          tvClickJump, tvExpire, tvExpireTimePre, tvLabel, tvLeftUserInfo, tvTextNotice, tvTitle,
          vMessageReaction, viewPin);
    }
    // id still holds the last id tried, which is the missing one. getResourceName turns it into
    // package:type/entry form, so a missing tv_expire gives a message ending in id/tv_expire.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers need no null check, but the layout must
    // contain every id above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
