/*
 * Holds direct references to the views of the chat_left_share_message_businesscard_new layout, so
 * callers can fill in a left-side shared business card message without searching the tree again.
 * There are two entry points. The inflate methods build a fresh tree and hand it to bind. bind can
 * also take a tree that already exists; it checks every required id in a fixed order and creates
 * the object only when all of them are present. Every field is final and set once, so a binding
 * always points at one tree. rlRoot and getRoot return the same RelativeLayout.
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
import com.velbevan.workplus.ui.component.foregroundview.ForegroundFrameLayout;
import com.velbevan.workplus.ui.component.textview.MediumBoldTextView;
import com.selnotro.atwork.R;
import com.selnotro.atwork.modules.chat.component.PinChatView;
import com.selnotro.atwork.modules.chat.component.ReactionMessageView;
import com.selnotro.atwork.modules.chat.component.chat.MessageSourceV2View;

/**
 * Instances come only from bind, because the constructor is private. A failed lookup throws, so
 * there is never a binding with null views.
 */
public final class ChatLeftShareMessageBusinesscardNewBinding implements ViewBinding {
  /**
   * Top of the bound tree. It is returned by getRoot so that code working with any ViewBinding can
   * reach it. It is the same object as rlRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView chatLeftShareAvatarCard;

  @NonNull
  public final ForegroundFrameLayout chatLeftShareContentCard;

  @NonNull
  public final ImageView chatLeftShareCoverCard;

  @NonNull
  public final MediumBoldTextView chatLeftShareNameCard;

  @NonNull
  public final TextView chatLeftShareSubTitle;

  @NonNull
  public final TextView chatLeftShareUsernameCard;

  @NonNull
  public final LinearLayout chatLeftShareUsernameLineCard;

  /**
   * Bound from the id chat_right_root_layout even in this left-side layout. The discussion invite
   * binding looks up the same id, so it names a shared role rather than a side.
   */
  @NonNull
  public final SkinForegroundLinearLayout chatRightRootLayout;

  @NonNull
  public final RelativeLayout contentView;

  @NonNull
  public final ImageView ivEmblem;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final ImageView ivPortrait;

  @NonNull
  public final ImageView leftShareSelectCard;

  @NonNull
  public final LinearLayout llLeftUserInfoLine;

  @NonNull
  public final LinearLayout llNameArea;

  @NonNull
  public final LinearLayout llTags;

  @NonNull
  public final MessageSourceV2View messageSrouceFrom;

  /**
   * Not found by id. bind casts the root itself to RelativeLayout, so this field and getRoot()
   * return the same view.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvJobTitle;

  @NonNull
  public final TextView tvLeftUserInfo;

  @NonNull
  public final TextView tvSignature;

  @NonNull
  public final ReactionMessageView vMessageReaction;

  @NonNull
  public final PinChatView viewPin;

  private ChatLeftShareMessageBusinesscardNewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView chatLeftShareAvatarCard,
      @NonNull ForegroundFrameLayout chatLeftShareContentCard,
      @NonNull ImageView chatLeftShareCoverCard,
      @NonNull MediumBoldTextView chatLeftShareNameCard, @NonNull TextView chatLeftShareSubTitle,
      @NonNull TextView chatLeftShareUsernameCard,
      @NonNull LinearLayout chatLeftShareUsernameLineCard,
      @NonNull SkinForegroundLinearLayout chatRightRootLayout, @NonNull RelativeLayout contentView,
      @NonNull ImageView ivEmblem, @NonNull ImageView ivGender, @NonNull ImageView ivPortrait,
      @NonNull ImageView leftShareSelectCard, @NonNull LinearLayout llLeftUserInfoLine,
      @NonNull LinearLayout llNameArea, @NonNull LinearLayout llTags,
      @NonNull MessageSourceV2View messageSrouceFrom, @NonNull RelativeLayout rlRoot,
      @NonNull TextView tvJobTitle, @NonNull TextView tvLeftUserInfo, @NonNull TextView tvSignature,
      @NonNull ReactionMessageView vMessageReaction, @NonNull PinChatView viewPin) {
    this.rootView = rootView;
    this.chatLeftShareAvatarCard = chatLeftShareAvatarCard;
    this.chatLeftShareContentCard = chatLeftShareContentCard;
    this.chatLeftShareCoverCard = chatLeftShareCoverCard;
    this.chatLeftShareNameCard = chatLeftShareNameCard;
    this.chatLeftShareSubTitle = chatLeftShareSubTitle;
    this.chatLeftShareUsernameCard = chatLeftShareUsernameCard;
    this.chatLeftShareUsernameLineCard = chatLeftShareUsernameLineCard;
    this.chatRightRootLayout = chatRightRootLayout;
    this.contentView = contentView;
    this.ivEmblem = ivEmblem;
    this.ivGender = ivGender;
    this.ivPortrait = ivPortrait;
    this.leftShareSelectCard = leftShareSelectCard;
    this.llLeftUserInfoLine = llLeftUserInfoLine;
    this.llNameArea = llNameArea;
    this.llTags = llTags;
    this.messageSrouceFrom = messageSrouceFrom;
    this.rlRoot = rlRoot;
    this.tvJobTitle = tvJobTitle;
    this.tvLeftUserInfo = tvLeftUserInfo;
    this.tvSignature = tvSignature;
    this.vMessageReaction = vMessageReaction;
    this.viewPin = viewPin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The layout's root then has no container from which to build its
   * layout params until some parent adds it.
   */
  @NonNull
  public static ChatLeftShareMessageBusinesscardNewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatLeftShareMessageBusinesscardNewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root, which bind needs, while a non-null
    // parent still supplies layout params. Attaching is done separately below.
    View root = inflater.inflate(R.layout.chat_left_share_message_businesscard_new, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups start from root, not from parent, so views that belong to the parent's other
    // children are never bound.
    return bind(root);
  }

  /**
   * Also serves a tree that was inflated elsewhere. rootView must be this layout's RelativeLayout,
   * since it is cast, and every required id must exist under it.
   */
  @NonNull
  public static ChatLeftShareMessageBusinesscardNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The ids are checked in the order written below. If several views are missing, only the first
    // one in this order is reported; for example, a tree lacking both iv_gender and tv_signature
    // reports iv_gender.
    missingId: {
      id = R.id.chat_left_share_avatar_card;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when no view has the id.
      ImageView chatLeftShareAvatarCard = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftShareAvatarCard == null) {
        break missingId;
      }

      id = R.id.chat_left_share_content_card;
      ForegroundFrameLayout chatLeftShareContentCard = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftShareContentCard == null) {
        break missingId;
      }

      id = R.id.chat_left_share_cover_card;
      ImageView chatLeftShareCoverCard = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftShareCoverCard == null) {
        break missingId;
      }

      id = R.id.chat_left_share_name_card;
      MediumBoldTextView chatLeftShareNameCard = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftShareNameCard == null) {
        break missingId;
      }

      id = R.id.chat_left_share_sub_title;
      TextView chatLeftShareSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftShareSubTitle == null) {
        break missingId;
      }

      id = R.id.chat_left_share_username_card;
      TextView chatLeftShareUsernameCard = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftShareUsernameCard == null) {
        break missingId;
      }

      id = R.id.chat_left_share_username_line_card;
      LinearLayout chatLeftShareUsernameLineCard = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftShareUsernameLineCard == null) {
        break missingId;
      }

      id = R.id.chat_right_root_layout;
      SkinForegroundLinearLayout chatRightRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatRightRootLayout == null) {
        break missingId;
      }

      id = R.id.content_view;
      RelativeLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.iv_emblem;
      ImageView ivEmblem = ViewBindings.findChildViewById(rootView, id);
      if (ivEmblem == null) {
        break missingId;
      }

      id = R.id.iv_gender;
      ImageView ivGender = ViewBindings.findChildViewById(rootView, id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.iv_portrait;
      ImageView ivPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPortrait == null) {
        break missingId;
      }

      id = R.id.left_share_select_card;
      ImageView leftShareSelectCard = ViewBindings.findChildViewById(rootView, id);
      if (leftShareSelectCard == null) {
        break missingId;
      }

      id = R.id.ll_left_user_info_line;
      LinearLayout llLeftUserInfoLine = ViewBindings.findChildViewById(rootView, id);
      if (llLeftUserInfoLine == null) {
        break missingId;
      }

      id = R.id.ll_name_area;
      LinearLayout llNameArea = ViewBindings.findChildViewById(rootView, id);
      if (llNameArea == null) {
        break missingId;
      }

      id = R.id.ll_tags;
      LinearLayout llTags = ViewBindings.findChildViewById(rootView, id);
      if (llTags == null) {
        break missingId;
      }

      id = R.id.message_srouce_from;
      MessageSourceV2View messageSrouceFrom = ViewBindings.findChildViewById(rootView, id);
      if (messageSrouceFrom == null) {
        break missingId;
      }

      // The root is cast instead of looked up, because it is this view. A root that is not a
      // RelativeLayout throws ClassCastException here, before tv_job_title and the later ids are
      // checked.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tv_job_title;
      TextView tvJobTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvJobTitle == null) {
        break missingId;
      }

      id = R.id.tv_left_user_info;
      TextView tvLeftUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftUserInfo == null) {
        break missingId;
      }

      id = R.id.tv_signature;
      TextView tvSignature = ViewBindings.findChildViewById(rootView, id);
      if (tvSignature == null) {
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

      // Reached only when every lookup above succeeded. rootView is passed twice, once as the
      // private root and once as rlRoot.
      return new ChatLeftShareMessageBusinesscardNewBinding((RelativeLayout) rootView,
          chatLeftShareAvatarCard, chatLeftShareContentCard, chatLeftShareCoverCard,
          chatLeftShareNameCard, chatLeftShareSubTitle, chatLeftShareUsernameCard,
          chatLeftShareUsernameLineCard, chatRightRootLayout, contentView, ivEmblem, ivGender,
          ivPortrait, leftShareSelectCard, llLeftUserInfoLine, llNameArea, llTags,
          messageSrouceFrom, rlRoot, tvJobTitle, tvLeftUserInfo, tvSignature, vMessageReaction,
          viewPin);
    }
    // Runs only after a break. getResourceName turns the int id into its package:type/entry name,
    // so a missing iv_gender gives a message ending in id/iv_gender.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
