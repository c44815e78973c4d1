/*
 * Binds the chat-list header layout component_chat_list_head to typed references for nineteen
 * child views plus its RelativeLayout root. Callers either inflate, which builds the layout and
 * passes the new root to bind, or call bind on a view inflated elsewhere. bind looks up every id
 * in a fixed order and only then runs the private constructor, so a returned binding never holds a
 * null field. The first id not found ends the lookups and is reported by resource name in a
 * NullPointerException. The object keeps no state beyond final references into the one view tree.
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

import com.velbevan.workplus.ui.component.textview.MediumBoldTextView;
import com.velbevan.workplus.ui.iconfont.component.view.W6sIconicImageView;
import com.selnotro.atwork.R;
import com.selnotro.atwork.component.NewMessageTipView;
import com.rockerhieu.emojicon.EmojiconTextView;

public final class ComponentChatListHeadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView chatItemAvatar;

  @NonNull
  public final EmojiconTextView chatItemLastMessage;

  @NonNull
  public final NewMessageTipView chatItemNewMessagesCount;

  @NonNull
  public final TextView chatItemPersonalSignature;

  @NonNull
  public final ImageView chatItemStatusImage;

  @NonNull
  public final TextView chatItemStatusText;

  @NonNull
  public final LinearLayout chatItemStatusView;

  @NonNull
  public final TextView chatItemTime;

  @NonNull
  public final MediumBoldTextView chatItemTitle;

  @NonNull
  public final FrameLayout flDiscussionLabelInBasicInfoArea;

  @NonNull
  public final ImageView ivBioAuthProtected;

  @NonNull
  public final W6sIconicImageView ivDiscussionLabelInBasicInfoArea;

  @NonNull
  public final ImageView ivLineChatList;

  @NonNull
  public final ImageView ivNotifySilence;

  @NonNull
  public final ImageView ivSessionSomeStatus;

  @NonNull
  public final ImageView ivTopStick;

  @NonNull
  public final RelativeLayout rlContentArea;

  /**
   * Holds the root view itself, not a descendant, because bind takes it by casting the root rather
   * than by an id lookup.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RelativeLayout rlTitleArea;

  @NonNull
  public final TextView tvDiscussionLabelInBasicInfoArea;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; it stores the
   * references and does no checking of its own.
   */
  private ComponentChatListHeadBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView chatItemAvatar, @NonNull EmojiconTextView chatItemLastMessage,
      @NonNull NewMessageTipView chatItemNewMessagesCount,
      @NonNull TextView chatItemPersonalSignature, @NonNull ImageView chatItemStatusImage,
      @NonNull TextView chatItemStatusText, @NonNull LinearLayout chatItemStatusView,
      @NonNull TextView chatItemTime, @NonNull MediumBoldTextView chatItemTitle,
      @NonNull FrameLayout flDiscussionLabelInBasicInfoArea, @NonNull ImageView ivBioAuthProtected,
      @NonNull W6sIconicImageView ivDiscussionLabelInBasicInfoArea,
      @NonNull ImageView ivLineChatList, @NonNull ImageView ivNotifySilence,
      @NonNull ImageView ivSessionSomeStatus, @NonNull ImageView ivTopStick,
      @NonNull RelativeLayout rlContentArea, @NonNull RelativeLayout rlRoot,
      @NonNull RelativeLayout rlTitleArea, @NonNull TextView tvDiscussionLabelInBasicInfoArea) {
    this.rootView = rootView;
    this.chatItemAvatar = chatItemAvatar;
    this.chatItemLastMessage = chatItemLastMessage;
    this.chatItemNewMessagesCount = chatItemNewMessagesCount;
    this.chatItemPersonalSignature = chatItemPersonalSignature;
    this.chatItemStatusImage = chatItemStatusImage;
    this.chatItemStatusText = chatItemStatusText;
    this.chatItemStatusView = chatItemStatusView;
    this.chatItemTime = chatItemTime;
    this.chatItemTitle = chatItemTitle;
    this.flDiscussionLabelInBasicInfoArea = flDiscussionLabelInBasicInfoArea;
    this.ivBioAuthProtected = ivBioAuthProtected;
    this.ivDiscussionLabelInBasicInfoArea = ivDiscussionLabelInBasicInfoArea;
    this.ivLineChatList = ivLineChatList;
    this.ivNotifySilence = ivNotifySilence;
    this.ivSessionSomeStatus = ivSessionSomeStatus;
    this.ivTopStick = ivTopStick;
    this.rlContentArea = rlContentArea;
    this.rlRoot = rlRoot;
    this.rlTitleArea = rlTitleArea;
    this.tvDiscussionLabelInBasicInfoArea = tvDiscussionLabelInBasicInfoArea;
  }

  /**
   * Returns the inflated root; when inflate was called without attaching, the caller must place
   * this view in a hierarchy to show it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is neither attached nor given layout params from a
   * parent; this is equivalent to inflate(inflater, null, false).
   */
  @NonNull
  public static ComponentChatListHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Requires a non-null parent when attachToParent is true, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static ComponentChatListHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the inflater build layout params
    // suited to parent while still returning the layout's own root. Passing true would return
    // parent instead, and bind would then look for ids under the wrong view.
    View root = inflater.inflate(R.layout.component_chat_list_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds all nineteen ids, whether it came from inflate or was
   * inflated elsewhere; the lookups search the descendants of rootView, never rootView itself.
   */
  @NonNull
  public static ComponentChatListHeadBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the error below.
    int id;
    // Worked case: if chat_item_time is absent, the seven lookups before it succeed and id is left
    // at R.id.chat_item_time. The break then skips the constructor and sends control to the error
    // path after this block.
    missingId: {
      id = R.id.chat_item_avatar;
      // findChildViewById returns null when no descendant carries the id; a view that exists but
      // is not an ImageView throws ClassCastException here instead of breaking out.
      ImageView chatItemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (chatItemAvatar == null) {
        break missingId;
      }

      id = R.id.chat_item_last_message;
      EmojiconTextView chatItemLastMessage = ViewBindings.findChildViewById(rootView, id);
      if (chatItemLastMessage == null) {
        break missingId;
      }

      id = R.id.chat_item_new_messages_count;
      NewMessageTipView chatItemNewMessagesCount = ViewBindings.findChildViewById(rootView, id);
      if (chatItemNewMessagesCount == null) {
        break missingId;
      }

      id = R.id.chat_item_personal_signature;
      TextView chatItemPersonalSignature = ViewBindings.findChildViewById(rootView, id);
      if (chatItemPersonalSignature == null) {
        break missingId;
      }

      id = R.id.chat_item_status_image;
      ImageView chatItemStatusImage = ViewBindings.findChildViewById(rootView, id);
      if (chatItemStatusImage == null) {
        break missingId;
      }

      id = R.id.chat_item_status_text;
      TextView chatItemStatusText = ViewBindings.findChildViewById(rootView, id);
      if (chatItemStatusText == null) {
        break missingId;
      }

      id = R.id.chat_item_status_view;
      LinearLayout chatItemStatusView = ViewBindings.findChildViewById(rootView, id);
      if (chatItemStatusView == null) {
        break missingId;
      }

      id = R.id.chat_item_time;
      TextView chatItemTime = ViewBindings.findChildViewById(rootView, id);
      if (chatItemTime == null) {
        break missingId;
      }

      id = R.id.chat_item_title;
      MediumBoldTextView chatItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (chatItemTitle == null) {
        break missingId;
      }

      id = R.id.fl_discussion_label_in_basic_info_area;
      FrameLayout flDiscussionLabelInBasicInfoArea = ViewBindings.findChildViewById(rootView, id);
      if (flDiscussionLabelInBasicInfoArea == null) {
        break missingId;
      }

      id = R.id.iv_bio_auth_protected;
      ImageView ivBioAuthProtected = ViewBindings.findChildViewById(rootView, id);
      if (ivBioAuthProtected == null) {
        break missingId;
      }

      id = R.id.iv_discussion_label_in_basic_info_area;
      W6sIconicImageView ivDiscussionLabelInBasicInfoArea = ViewBindings.findChildViewById(rootView, id);
      if (ivDiscussionLabelInBasicInfoArea == null) {
        break missingId;
      }

      id = R.id.iv_line_chat_list;
      ImageView ivLineChatList = ViewBindings.findChildViewById(rootView, id);
      if (ivLineChatList == null) {
        break missingId;
      }

      id = R.id.iv_notify_silence;
      ImageView ivNotifySilence = ViewBindings.findChildViewById(rootView, id);
      if (ivNotifySilence == null) {
        break missingId;
      }

      id = R.id.iv_session_some_status;
      ImageView ivSessionSomeStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivSessionSomeStatus == null) {
        break missingId;
      }

      id = R.id.iv_top_stick;
      ImageView ivTopStick = ViewBindings.findChildViewById(rootView, id);
      if (ivTopStick == null) {
        break missingId;
      }

      id = R.id.rl_content_area;
      RelativeLayout rlContentArea = ViewBindings.findChildViewById(rootView, id);
      if (rlContentArea == null) {
        break missingId;
      }

      // The root cannot be found by the descendant lookup, so it is cast directly. A root that is
      // not a RelativeLayout throws ClassCastException here, after rl_content_area has already
      // been checked.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.rl_title_area;
      RelativeLayout rlTitleArea = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleArea == null) {
        break missingId;
      }

      id = R.id.tv_discussion_label_in_basic_info_area;
      TextView tvDiscussionLabelInBasicInfoArea = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscussionLabelInBasicInfoArea == null) {
        break missingId;
      }

      // Reached only when no lookup broke out, so every argument is non-null; rootView is passed
      // again as rlRoot.
      return new ComponentChatListHeadBinding((RelativeLayout) rootView, chatItemAvatar,
          chatItemLastMessage, chatItemNewMessagesCount, chatItemPersonalSignature,
          chatItemStatusImage, chatItemStatusText, chatItemStatusView, chatItemTime, chatItemTitle,
          flDiscussionLabelInBasicInfoArea, ivBioAuthProtected, ivDiscussionLabelInBasicInfoArea,
          ivLineChatList, ivNotifySilence, ivSessionSomeStatus, ivTopStick, rlContentArea, rlRoot,
          rlTitleArea, tvDiscussionLabelInBasicInfoArea);
    }
    // Only a break reaches this line, so id still holds the failed lookup's id; getResourceName
    // renders it in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as an unchecked NullPointerException; nothing in this class catches it,
    // so inflate propagates it too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
