/*
 * Binds the chat_left_referenced_share_link_message layout to typed fields: a RelativeLayout root
 * plus 23 children found by ID, among them a share body, a CustomRoundImageView cover, a
 * MediumBoldTextView title and a link summary text, next to the reply, reaction, pin and user-info
 * views. inflate builds the view tree and hands it to bind; bind can also be called directly on a
 * tree inflated elsewhere. bind checks every child before calling the private constructor, so a
 * returned binding has no null field, and a layout lacking any of them fails at once with a
 * NullPointerException naming the missing ID.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.skin.theme.core.skin.support.view.foreground.SkinForegroundLinearLayout;
import com.velbevan.workplus.ui.component.foregroundview.ForegroundLinearLayout;
import com.velbevan.workplus.ui.component.textview.MediumBoldTextView;
import com.selnotro.atwork.R;
import com.selnotro.atwork.component.CustomRoundImageView;
import com.selnotro.atwork.modules.chat.component.PinChatView;
import com.selnotro.atwork.modules.chat.component.ReactionMessageView;
import com.rockerhieu.emojicon.EmojiconTextView;

/**
 * The fields are public and final, so callers read views straight from the binding, and a binding
 * describes exactly one inflated tree for its whole life.
 */
public final class ChatLeftReferencedShareLinkMessageBinding implements ViewBinding {
  /**
   * Kept for getRoot(); bind stores the same cast root here and in rlRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout chatLeftShareBody;

  /**
   * Must be a CustomRoundImageView in the layout; findChildViewById returns a generic type that is
   * checked on assignment, so a different view class with this ID throws ClassCastException during
   * bind.
   */
  @NonNull
  public final CustomRoundImageView chatLeftShareCover;

  @NonNull
  public final MediumBoldTextView chatLeftShareTitle;

  @NonNull
  public final ImageView chatLeftTextAvatar;

  @NonNull
  public final TextView chatLeftTextSubTitle;

  @NonNull
  public final TextView chatLeftTextUsername;

  @NonNull
  public final LinearLayout chatLeftTextUsernameLine;

  @NonNull
  public final SkinForegroundLinearLayout chatRightRootLayout;

  @NonNull
  public final FrameLayout flReply;

  @NonNull
  public final ImageView ivEmblem;

  @NonNull
  public final ImageView ivPortrait;

  @NonNull
  public final ImageView leftTextSelect;

  @NonNull
  public final TextView linkSummary;

  @NonNull
  public final ForegroundLinearLayout llChatLeftContent;

  @NonNull
  public final LinearLayout llLeftUserInfoLine;

  @NonNull
  public final LinearLayout llSomeStatusInfoWrapperParent;

  @NonNull
  public final LinearLayout llTags;

  /**
   * Equals the root view; no ID lookup backs this field, so it is set even though the root is not
   * among the views bind searches.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvLeftUserInfo;

  @NonNull
  public final EmojiconTextView tvReply;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDivider;

  @NonNull
  public final ReactionMessageView vMessageReaction;

  @NonNull
  public final PinChatView viewPin;

  /**
   * Only reachable through bind, which supplies all 25 references non-null; the constructor itself
   * does no checking.
   */
  private ChatLeftReferencedShareLinkMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout chatLeftShareBody, @NonNull CustomRoundImageView chatLeftShareCover,
      @NonNull MediumBoldTextView chatLeftShareTitle, @NonNull ImageView chatLeftTextAvatar,
      @NonNull TextView chatLeftTextSubTitle, @NonNull TextView chatLeftTextUsername,
      @NonNull LinearLayout chatLeftTextUsernameLine,
      @NonNull SkinForegroundLinearLayout chatRightRootLayout, @NonNull FrameLayout flReply,
      @NonNull ImageView ivEmblem, @NonNull ImageView ivPortrait, @NonNull ImageView leftTextSelect,
      @NonNull TextView linkSummary, @NonNull ForegroundLinearLayout llChatLeftContent,
      @NonNull LinearLayout llLeftUserInfoLine, @NonNull LinearLayout llSomeStatusInfoWrapperParent,
      @NonNull LinearLayout llTags, @NonNull RelativeLayout rlRoot, @NonNull TextView tvLeftUserInfo,
      @NonNull EmojiconTextView tvReply, @NonNull TextView tvTitle, @NonNull View vDivider,
      @NonNull ReactionMessageView vMessageReaction, @NonNull PinChatView viewPin) {
    this.rootView = rootView;
    this.chatLeftShareBody = chatLeftShareBody;
    this.chatLeftShareCover = chatLeftShareCover;
    this.chatLeftShareTitle = chatLeftShareTitle;
    this.chatLeftTextAvatar = chatLeftTextAvatar;
    this.chatLeftTextSubTitle = chatLeftTextSubTitle;
    this.chatLeftTextUsername = chatLeftTextUsername;
    this.chatLeftTextUsernameLine = chatLeftTextUsernameLine;
    this.chatRightRootLayout = chatRightRootLayout;
    this.flReply = flReply;
    this.ivEmblem = ivEmblem;
    this.ivPortrait = ivPortrait;
    this.leftTextSelect = leftTextSelect;
    this.linkSummary = linkSummary;
    this.llChatLeftContent = llChatLeftContent;
    this.llLeftUserInfoLine = llLeftUserInfoLine;
    this.llSomeStatusInfoWrapperParent = llSomeStatusInfoWrapperParent;
    this.llTags = llTags;
    this.rlRoot = rlRoot;
    this.tvLeftUserInfo = tvLeftUserInfo;
    this.tvReply = tvReply;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
    this.vMessageReaction = vMessageReaction;
    this.viewPin = viewPin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to a null parent and no attach: the view comes back detached and without layout
   * params derived from any parent.
   */
  @NonNull
  public static ChatLeftReferencedShareLinkMessageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it is dereferenced for addView;
   * when false, parent only serves to derive layout params and may be null.
   */
  @NonNull
  public static ChatLeftReferencedShareLinkMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the view is not added twice; the parent is still given
    // so the root gets layout params of the parent's type.
    View root = inflater.inflate(R.layout.chat_left_referenced_share_link_message, parent, false);
    if (attachToParent) {
      // Adding the root to parent happens before binding, which does not matter because bind only
      // looks downward from root.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root of this exact layout; the rlRoot cast sits between ll_tags and
   * tv_left_user_info, so a ViewGroup root that is not a RelativeLayout fails with
   * ClassCastException after the first 17 lookups pass.
   */
  @NonNull
  public static ChatLeftReferencedShareLinkMessageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A labeled block stands in for early returns: each break skips the constructor call and lands
    // on the error lines below with id naming the failed lookup.
    missingId: {
      id = R.id.chat_left_share_body;
      // Only descendants of rootView are searched, never rootView itself; a root that is not a
      // ViewGroup yields null here, so it is reported as missing chat_left_share_body.
      LinearLayout chatLeftShareBody = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftShareBody == null) {
        break missingId;
      }

      id = R.id.chat_left_share_cover;
      CustomRoundImageView chatLeftShareCover = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftShareCover == null) {
        break missingId;
      }

      id = R.id.chat_left_share_title;
      MediumBoldTextView chatLeftShareTitle = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftShareTitle == null) {
        break missingId;
      }

      id = R.id.chat_left_text_avatar;
      ImageView chatLeftTextAvatar = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftTextAvatar == null) {
        break missingId;
      }

      id = R.id.chat_left_text_sub_title;
      TextView chatLeftTextSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftTextSubTitle == null) {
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

      id = R.id.fl_reply;
      FrameLayout flReply = ViewBindings.findChildViewById(rootView, id);
      if (flReply == null) {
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

      id = R.id.link_summary;
      TextView linkSummary = ViewBindings.findChildViewById(rootView, id);
      if (linkSummary == null) {
        break missingId;
      }

      id = R.id.ll_chat_left_content;
      ForegroundLinearLayout llChatLeftContent = ViewBindings.findChildViewById(rootView, id);
      if (llChatLeftContent == null) {
        break missingId;
      }

      id = R.id.ll_left_user_info_line;
      LinearLayout llLeftUserInfoLine = ViewBindings.findChildViewById(rootView, id);
      if (llLeftUserInfoLine == null) {
        break missingId;
      }

      id = R.id.ll_some_status_info_wrapper_parent;
      LinearLayout llSomeStatusInfoWrapperParent = ViewBindings.findChildViewById(rootView, id);
      if (llSomeStatusInfoWrapperParent == null) {
        break missingId;
      }

      id = R.id.ll_tags;
      LinearLayout llTags = ViewBindings.findChildViewById(rootView, id);
      if (llTags == null) {
        break missingId;
      }

      // rootView is cast, not searched for, since findChildViewById would not return the root
      // itself.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tv_left_user_info;
      TextView tvLeftUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftUserInfo == null) {
        break missingId;
      }

      id = R.id.tv_reply;
      EmojiconTextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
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

      // Reached only when all 23 lookups found a view; passing the cast root for both rootView and
      // rlRoot keeps getRoot() and rlRoot identical.
      return new ChatLeftReferencedShareLinkMessageBinding((RelativeLayout) rootView,
          chatLeftShareBody, chatLeftShareCover, chatLeftShareTitle, chatLeftTextAvatar,
          chatLeftTextSubTitle, chatLeftTextUsername, chatLeftTextUsernameLine, chatRightRootLayout,
          flReply, ivEmblem, ivPortrait, leftTextSelect, linkSummary, llChatLeftContent,
          llLeftUserInfoLine, llSomeStatusInfoWrapperParent, llTags, rlRoot, tvLeftUserInfo, tvReply,
          tvTitle, vDivider, vMessageReaction, viewPin);
    }
    // id is the ID from the last assignment before the break. For example, with
    // chat_left_share_cover absent, chat_left_share_body passes, the next check breaks, and the
    // name of R.id.chat_left_share_cover is resolved here.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here keeps every field non-null: no instance is ever built around an incomplete
    // layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
