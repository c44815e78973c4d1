/*
 * Wraps an inflated chat_left_image_message_anno_with_comment layout and exposes its root plus
 * twenty required descendants as final fields. These include a RecyclerView for image content and
 * the comment, reply and status containers. inflate creates the tree and delegates to bind, which
 * verifies each id in sequence. The first id not found aborts construction with an exception
 * carrying that id's resource name. Because construction is all-or-nothing, code holding an
 * instance may use any field without null checks.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.skin.theme.core.skin.support.view.foreground.SkinForegroundLinearLayout;
import com.velbevan.workplus.ui.component.foregroundview.ForegroundLinearLayout;
import com.selnotro.atwork.R;
import com.selnotro.atwork.modules.chat.component.PinChatView;
import com.selnotro.atwork.modules.chat.component.ReactionMessageView;
import com.selnotro.atwork.modules.chat.component.chat.MessageSourceView;

/**
 * An instance exists only if every listed view was present under the root when bind ran. A partial
 * binding is never returned.
 */
public final class ChatLeftImageMessageAnnoWithCommentBinding implements ViewBinding {
  /**
   * Top-level view returned by getRoot, identical to rlRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView chatLeftImageAvatar;

  @NonNull
  public final ForegroundLinearLayout chatLeftImageLayout;

  @NonNull
  public final TextView chatLeftImageName;

  @NonNull
  public final LinearLayout chatLeftImageNameLine;

  @NonNull
  public final TextView chatLeftImageSubTitle;

  @NonNull
  public final SkinForegroundLinearLayout chatRightRootLayout;

  @NonNull
  public final FrameLayout flReplyInAnnoImageCommentView;

  @NonNull
  public final ImageView ivEmblem;

  @NonNull
  public final ImageView ivPortrait;

  @NonNull
  public final FrameLayout layoutChatMessageItemTimeInfoInAnnoImageView;

  @NonNull
  public final ImageView leftImageSelect;

  @NonNull
  public final LinearLayout llLeftUserInfoLine;

  @NonNull
  public final LinearLayout llSomeStatusInfoWrapperParentInAnnoImageCommentView;

  @NonNull
  public final LinearLayout llTags;

  @NonNull
  public final MessageSourceView messageSrouceFrom;

  /**
   * Assigned by casting the root view, not by id lookup, so it always equals getRoot.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  /**
   * bind only stores this reference. It sets no layout manager or adapter, so the list shows
   * nothing until the caller supplies them.
   */
  @NonNull
  public final RecyclerView rvImageContent;

  @NonNull
  public final TextView tvCommentInAnnoImageCommentView;

  @NonNull
  public final TextView tvLeftUserInfo;

  @NonNull
  public final ReactionMessageView vMessageReaction;

  @NonNull
  public final PinChatView viewPin;

  /**
   * Private so that only bind can construct an instance, after it has confirmed all twenty-one
   * views are non-null.
   */
  private ChatLeftImageMessageAnnoWithCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView chatLeftImageAvatar,
      @NonNull ForegroundLinearLayout chatLeftImageLayout,
      @NonNull TextView chatLeftImageName, @NonNull LinearLayout chatLeftImageNameLine,
      @NonNull TextView chatLeftImageSubTitle,
      @NonNull SkinForegroundLinearLayout chatRightRootLayout,
      @NonNull FrameLayout flReplyInAnnoImageCommentView, @NonNull ImageView ivEmblem,
      @NonNull ImageView ivPortrait, @NonNull FrameLayout layoutChatMessageItemTimeInfoInAnnoImageView,
      @NonNull ImageView leftImageSelect, @NonNull LinearLayout llLeftUserInfoLine,
      @NonNull LinearLayout llSomeStatusInfoWrapperParentInAnnoImageCommentView,
      @NonNull LinearLayout llTags, @NonNull MessageSourceView messageSrouceFrom,
      @NonNull RelativeLayout rlRoot, @NonNull RecyclerView rvImageContent,
      @NonNull TextView tvCommentInAnnoImageCommentView, @NonNull TextView tvLeftUserInfo,
      @NonNull ReactionMessageView vMessageReaction, @NonNull PinChatView viewPin) {
    this.rootView = rootView;
    this.chatLeftImageAvatar = chatLeftImageAvatar;
    this.chatLeftImageLayout = chatLeftImageLayout;
    this.chatLeftImageName = chatLeftImageName;
    this.chatLeftImageNameLine = chatLeftImageNameLine;
    this.chatLeftImageSubTitle = chatLeftImageSubTitle;
    this.chatRightRootLayout = chatRightRootLayout;
    this.flReplyInAnnoImageCommentView = flReplyInAnnoImageCommentView;
    this.ivEmblem = ivEmblem;
    this.ivPortrait = ivPortrait;
    this.layoutChatMessageItemTimeInfoInAnnoImageView = layoutChatMessageItemTimeInfoInAnnoImageView;
    this.leftImageSelect = leftImageSelect;
    this.llLeftUserInfoLine = llLeftUserInfoLine;
    this.llSomeStatusInfoWrapperParentInAnnoImageCommentView = llSomeStatusInfoWrapperParentInAnnoImageCommentView;
    this.llTags = llTags;
    this.messageSrouceFrom = messageSrouceFrom;
    this.rlRoot = rlRoot;
    this.rvImageContent = rvImageContent;
    this.tvCommentInAnnoImageCommentView = tvCommentInAnnoImageCommentView;
    this.tvLeftUserInfo = tvLeftUserInfo;
    this.vMessageReaction = vMessageReaction;
    this.viewPin = viewPin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent container. The root's layout_* attributes are therefore ignored, and
   * the caller must attach the result somewhere.
   */
  @NonNull
  public static ChatLeftImageMessageAnnoWithCommentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and, when attachToParent is true, appends the new root as parent's last
   * child before binding.
   */
  @NonNull
  public static ChatLeftImageMessageAnnoWithCommentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the call returns the layout's own root, which bind
    // requires. With true it would return parent, and the later cast to RelativeLayout would
    // depend on parent's type.
    View root = inflater.inflate(R.layout.chat_left_image_message_anno_with_comment, parent, false);
    // Passing a null parent with attachToParent true throws NullPointerException here, since
    // addView is called on parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attachment, so the parent already contains the view if any lookup
    // fails and bind throws.
    return bind(root);
  }

  /**
   * Works on any view inflated from this layout, for example a recycled list row, and performs the
   * same checks as after a fresh inflate.
   */
  @NonNull
  public static ChatLeftImageMessageAnnoWithCommentBinding bind(@NonNull View rootView) {
    // Records the id of the lookup in progress. When a break leaves the block, it still identifies
    // the view that was missing.
    int id;
    // Each break jumps past the return to the exception. Normal completion is impossible, because
    // the block always ends in a return.
    missingId: {
      // Order matters only for error reporting. If both chat_left_image_avatar and
      // rv_image_content were absent, chat_left_image_avatar would be named because it is checked
      // first.
      id = R.id.chat_left_image_avatar;
      ImageView chatLeftImageAvatar = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftImageAvatar == null) {
        break missingId;
      }

      id = R.id.chat_left_image_layout;
      ForegroundLinearLayout chatLeftImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftImageLayout == null) {
        break missingId;
      }

      id = R.id.chat_left_image_name;
      TextView chatLeftImageName = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftImageName == null) {
        break missingId;
      }

      id = R.id.chat_left_image_name_line;
      LinearLayout chatLeftImageNameLine = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftImageNameLine == null) {
        break missingId;
      }

      id = R.id.chat_left_image_sub_title;
      TextView chatLeftImageSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftImageSubTitle == null) {
        break missingId;
      }

      id = R.id.chat_right_root_layout;
      SkinForegroundLinearLayout chatRightRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatRightRootLayout == null) {
        break missingId;
      }

      id = R.id.fl_reply_in_anno_image_comment_view;
      FrameLayout flReplyInAnnoImageCommentView = ViewBindings.findChildViewById(rootView, id);
      if (flReplyInAnnoImageCommentView == null) {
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

      id = R.id.layout_chat_message_item_time_info_in_anno_image_view;
      FrameLayout layoutChatMessageItemTimeInfoInAnnoImageView = ViewBindings.findChildViewById(rootView, id);
      if (layoutChatMessageItemTimeInfoInAnnoImageView == null) {
        break missingId;
      }

      id = R.id.left_image_select;
      ImageView leftImageSelect = ViewBindings.findChildViewById(rootView, id);
      if (leftImageSelect == null) {
        break missingId;
      }

      id = R.id.ll_left_user_info_line;
      LinearLayout llLeftUserInfoLine = ViewBindings.findChildViewById(rootView, id);
      if (llLeftUserInfoLine == null) {
        break missingId;
      }

      // This container and the time-info and reply frames above are specific to this layout. A
      // layout lacking any of them fails here even if the shared chat views are all present.
      id = R.id.ll_some_status_info_wrapper_parent_in_anno_image_comment_view;
      LinearLayout llSomeStatusInfoWrapperParentInAnnoImageCommentView = ViewBindings.findChildViewById(rootView, id);
      if (llSomeStatusInfoWrapperParentInAnnoImageCommentView == null) {
        break missingId;
      }

      id = R.id.ll_tags;
      LinearLayout llTags = ViewBindings.findChildViewById(rootView, id);
      if (llTags == null) {
        break missingId;
      }

      id = R.id.message_srouce_from;
      MessageSourceView messageSrouceFrom = ViewBindings.findChildViewById(rootView, id);
      if (messageSrouceFrom == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because the lookup covers descendants only. A
      // root of another type raises ClassCastException instead of the missing-view error.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      // The RecyclerView is required like any other view. A layout without rv_image_content stops
      // at this check and reports that id.
      id = R.id.rv_image_content;
      RecyclerView rvImageContent = ViewBindings.findChildViewById(rootView, id);
      if (rvImageContent == null) {
        break missingId;
      }

      id = R.id.tv_comment_in_anno_image_comment_view;
      TextView tvCommentInAnnoImageCommentView = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentInAnnoImageCommentView == null) {
        break missingId;
      }

      id = R.id.tv_left_user_info;
      TextView tvLeftUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftUserInfo == null) {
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

      // Reached only when all twenty lookups succeeded. rootView appears twice, as the root and as
      // rlRoot.
      return new ChatLeftImageMessageAnnoWithCommentBinding((RelativeLayout) rootView,
          chatLeftImageAvatar, chatLeftImageLayout, chatLeftImageName, chatLeftImageNameLine,
          chatLeftImageSubTitle, chatRightRootLayout, flReplyInAnnoImageCommentView, ivEmblem,
          ivPortrait, layoutChatMessageItemTimeInfoInAnnoImageView, leftImageSelect,
          llLeftUserInfoLine, llSomeStatusInfoWrapperParentInAnnoImageCommentView, llTags,
          messageSrouceFrom, rlRoot, rvImageContent, tvCommentInAnnoImageCommentView, tvLeftUserInfo,
          vMessageReaction, viewPin);
    }
    // Translates the stored numeric id into its package:type/entry resource name so the failure
    // names the offending layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException with the resource name appended, at bind time, rather than
    // as a later null access on a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
