/*
 * Binds a view tree inflated from the chat_right_image_mesasge_anno_with_comment layout, holding
 * typed references to sixteen child views and the root, among them a RecyclerView and several
 * FrameLayout and LinearLayout containers. The inflate overloads create the tree and hand it to
 * bind. bind resolves every id in a fixed sequence and builds the binding only when none is
 * missing. If any id does not resolve, the sequence stops at that id and a NullPointerException
 * reports its resource name, so this class and the layout must keep exactly matching ids and view
 * types.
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

import com.velbevan.workplus.ui.component.foregroundview.ForegroundLinearLayout;
import com.selnotro.atwork.R;
import com.selnotro.atwork.modules.chat.component.ChatSendStatusView;
import com.selnotro.atwork.modules.chat.component.PinChatView;
import com.selnotro.atwork.modules.chat.component.ReactionMessageView;
import com.selnotro.atwork.modules.chat.component.chat.MessageSourceView;

public final class ChatRightImageMesasgeAnnoWithCommentBinding implements ViewBinding {
  /**
   * Holds the same object as rlRoot; declared RelativeLayout because bind casts the inflated root
   * to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView chatRightImageAvatar;

  @NonNull
  public final ForegroundLinearLayout chatRightImageLayout;

  @NonNull
  public final ChatSendStatusView chatRightImageStatus;

  @NonNull
  public final FrameLayout flReplyInAnnoImageCommentView;

  @NonNull
  public final FrameLayout flTimeInMessage;

  @NonNull
  public final ImageView ivPortrait;

  @NonNull
  public final FrameLayout layoutChatMessageItemTimeInfoInAnnoImageView;

  @NonNull
  public final LinearLayout llSomeStatusInfoWrapperParentInAnnoImageCommentView;

  @NonNull
  public final MessageSourceView messageSrouceFrom;

  @NonNull
  public final ImageView rightImageSelect;

  @NonNull
  public final LinearLayout rightImageSelectLine;

  /**
   * Assigned from the root cast rather than found among the children, so it equals getRoot().
   */
  @NonNull
  public final RelativeLayout rlRoot;

  /**
   * bind only checks that this view exists; it sets no adapter or layout manager, so the caller
   * must configure both before items appear.
   */
  @NonNull
  public final RecyclerView rvImageContent;

  @NonNull
  public final TextView tvCommentInAnnoImageCommentView;

  @NonNull
  public final TextView tvSomeInfo;

  @NonNull
  public final ReactionMessageView vMessageReaction;

  @NonNull
  public final PinChatView viewPin;

  /**
   * Private, so the only way to get an instance is bind, which has already verified that each view
   * is non-null.
   */
  private ChatRightImageMesasgeAnnoWithCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView chatRightImageAvatar,
      @NonNull ForegroundLinearLayout chatRightImageLayout,
      @NonNull ChatSendStatusView chatRightImageStatus,
      @NonNull FrameLayout flReplyInAnnoImageCommentView, @NonNull FrameLayout flTimeInMessage,
      @NonNull ImageView ivPortrait,
      @NonNull FrameLayout layoutChatMessageItemTimeInfoInAnnoImageView,
      @NonNull LinearLayout llSomeStatusInfoWrapperParentInAnnoImageCommentView,
      @NonNull MessageSourceView messageSrouceFrom, @NonNull ImageView rightImageSelect,
      @NonNull LinearLayout rightImageSelectLine, @NonNull RelativeLayout rlRoot,
      @NonNull RecyclerView rvImageContent,
      @NonNull TextView tvCommentInAnnoImageCommentView, @NonNull TextView tvSomeInfo,
      @NonNull ReactionMessageView vMessageReaction, @NonNull PinChatView viewPin) {
    this.rootView = rootView;
    this.chatRightImageAvatar = chatRightImageAvatar;
    this.chatRightImageLayout = chatRightImageLayout;
    this.chatRightImageStatus = chatRightImageStatus;
    this.flReplyInAnnoImageCommentView = flReplyInAnnoImageCommentView;
    this.flTimeInMessage = flTimeInMessage;
    this.ivPortrait = ivPortrait;
    this.layoutChatMessageItemTimeInfoInAnnoImageView = layoutChatMessageItemTimeInfoInAnnoImageView;
    this.llSomeStatusInfoWrapperParentInAnnoImageCommentView = llSomeStatusInfoWrapperParentInAnnoImageCommentView;
    this.messageSrouceFrom = messageSrouceFrom;
    this.rightImageSelect = rightImageSelect;
    this.rightImageSelectLine = rightImageSelectLine;
    this.rlRoot = rlRoot;
    this.rvImageContent = rvImageContent;
    this.tvCommentInAnnoImageCommentView = tvCommentInAnnoImageCommentView;
    this.tvSomeInfo = tvSomeInfo;
    this.vMessageReaction = vMessageReaction;
    this.viewPin = viewPin;
  }

  /**
   * Gives the top-level view, which the caller attaches unless inflate was asked to attach it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so the result is a detached tree with no parent
   * layout params.
   */
  @NonNull
  public static ChatRightImageMesasgeAnnoWithCommentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRightImageMesasgeAnnoWithCommentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attach is
    // forced to false and handled below.
    View root = inflater.inflate(R.layout.chat_right_image_mesasge_anno_with_comment, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a RelativeLayout root that contains all sixteen ids below; a different root class
   * throws ClassCastException at the rlRoot cast.
   */
  @NonNull
  public static ChatRightImageMesasgeAnnoWithCommentBinding bind(@NonNull View rootView) {
    // Every failed lookup leaves the block with the id of the missing view.
    int id;
    // Each step writes id before its lookup, so a break leaves id naming the first view that was
    // not found, in this order.
    missingId: {
      id = R.id.chat_right_image_avatar;
      ImageView chatRightImageAvatar = ViewBindings.findChildViewById(rootView, id);
      if (chatRightImageAvatar == null) {
        break missingId;
      }

      id = R.id.chat_right_image_layout;
      ForegroundLinearLayout chatRightImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatRightImageLayout == null) {
        break missingId;
      }

      id = R.id.chat_right_image_status;
      ChatSendStatusView chatRightImageStatus = ViewBindings.findChildViewById(rootView, id);
      if (chatRightImageStatus == null) {
        break missingId;
      }

      id = R.id.fl_reply_in_anno_image_comment_view;
      FrameLayout flReplyInAnnoImageCommentView = ViewBindings.findChildViewById(rootView, id);
      if (flReplyInAnnoImageCommentView == null) {
        break missingId;
      }

      // This id and its field share the camel-case spelling flTimeInMessage, unlike most ids here,
      // which use underscores.
      id = R.id.flTimeInMessage;
      FrameLayout flTimeInMessage = ViewBindings.findChildViewById(rootView, id);
      if (flTimeInMessage == null) {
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

      id = R.id.ll_some_status_info_wrapper_parent_in_anno_image_comment_view;
      LinearLayout llSomeStatusInfoWrapperParentInAnnoImageCommentView = ViewBindings.findChildViewById(rootView, id);
      if (llSomeStatusInfoWrapperParentInAnnoImageCommentView == null) {
        break missingId;
      }

      id = R.id.message_srouce_from;
      MessageSourceView messageSrouceFrom = ViewBindings.findChildViewById(rootView, id);
      if (messageSrouceFrom == null) {
        break missingId;
      }

      id = R.id.right_image_select;
      ImageView rightImageSelect = ViewBindings.findChildViewById(rootView, id);
      if (rightImageSelect == null) {
        break missingId;
      }

      id = R.id.right_image_select_line;
      LinearLayout rightImageSelectLine = ViewBindings.findChildViewById(rootView, id);
      if (rightImageSelectLine == null) {
        break missingId;
      }

      // rlRoot is not looked up; it is the root view itself.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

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

      id = R.id.tv_some_info;
      TextView tvSomeInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSomeInfo == null) {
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

      // Reached only after all sixteen lookups succeeded.
      return new ChatRightImageMesasgeAnnoWithCommentBinding((RelativeLayout) rootView,
          chatRightImageAvatar, chatRightImageLayout, chatRightImageStatus,
          flReplyInAnnoImageCommentView, flTimeInMessage, ivPortrait,
          layoutChatMessageItemTimeInfoInAnnoImageView,
          llSomeStatusInfoWrapperParentInAnnoImageCommentView, messageSrouceFrom, rightImageSelect,
          rightImageSelectLine, rlRoot, rvImageContent, tvCommentInAnnoImageCommentView,
          tvSomeInfo, vMessageReaction, viewPin);
    }
    // getResourceName expands the numeric id into its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if rv_image_content is absent, eleven views have already matched, id holds
    // R.id.rv_image_content, and the message ends with that resource's name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
