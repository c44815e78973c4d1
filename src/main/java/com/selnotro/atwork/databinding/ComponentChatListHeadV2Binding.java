/*
 * Binds the chat-list header layout component_chat_list_head_v2 to typed references for
 * twenty-four child views beneath a ConstraintLayout root. inflate builds the layout and hands its
 * root to bind. bind resolves each id in a fixed order, casts the root for rlRoot partway through,
 * and only then calls the private constructor, so every field of a returned binding is non-null.
 * The first id that cannot be found stops the lookups and surfaces as a NullPointerException
 * naming that id. The object keeps no state beyond these final references into one view tree.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.textview.MediumBoldTextView;
import com.velbevan.workplus.ui.iconfont.component.view.W6sIconicImageView;
import com.selnotro.atwork.R;
import com.selnotro.atwork.component.CustomRoundImageView;
import com.selnotro.atwork.component.NewMessageTipView;
import com.rockerhieu.emojicon.EmojiconTextView;
import com.tencent.smtt.sdk.ui.dialog.widget.RoundImageView;

public final class ComponentChatListHeadV2Binding implements ViewBinding {
  /**
   * Layout root returned by getRoot; here it is a ConstraintLayout, and it is the same object that
   * bind stores in rlRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomRoundImageView chatItemAvatar;

  @NonNull
  public final EmojiconTextView chatItemLastMessage;

  @NonNull
  public final NewMessageTipView chatItemNewMessagesCount;

  @NonNull
  public final TextView chatItemPersonalSignature;

  /**
   * Bound to a RoundImageView from the com.tencent.smtt package, while chatItemAvatar uses
   * CustomRoundImageView; each class must match the view in the layout or bind throws
   * ClassCastException.
   */
  @NonNull
  public final RoundImageView chatItemPortrait;

  @NonNull
  public final ImageView chatItemStatusImage;

  @NonNull
  public final TextView chatItemStatusText;

  @NonNull
  public final TextView chatItemTime;

  @NonNull
  public final MediumBoldTextView chatItemTitle;

  @NonNull
  public final TextView chatSubTitle;

  @NonNull
  public final FrameLayout flDiscussionLabelInBasicInfoArea;

  @NonNull
  public final W6sIconicImageView ivBioAuthProtected;

  @NonNull
  public final W6sIconicImageView ivDiscussionLabelInBasicInfoArea;

  @NonNull
  public final ImageView ivEmblem;

  @NonNull
  public final ImageView ivLineChatList;

  @NonNull
  public final ImageView ivNotifySilence;

  @NonNull
  public final ImageView ivSessionSomeStatus;

  @NonNull
  public final ImageView ivTopStick;

  @NonNull
  public final LinearLayout llChatItemTitle;

  @NonNull
  public final LinearLayout llEmblemArea;

  @NonNull
  public final LinearLayout llSessionSomeStatus;

  /**
   * Holds the root itself, a ConstraintLayout, taken by cast rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout rlRoot;

  @NonNull
  public final TextView tvDiscussionLabelInBasicInfoArea;

  @NonNull
  public final TextView tvSessionSomeStatus;

  /**
   * A Space draws nothing, yet it is looked up like every other field, so removing it from the
   * layout makes bind fail.
   */
  @NonNull
  public final Space vNewMessageCountAnchor;

  /**
   * Private, so only bind constructs instances, once all twenty-four lookups and the root cast
   * have succeeded; the constructor only stores the references.
   */
  private ComponentChatListHeadV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull CustomRoundImageView chatItemAvatar, @NonNull EmojiconTextView chatItemLastMessage,
      @NonNull NewMessageTipView chatItemNewMessagesCount,
      @NonNull TextView chatItemPersonalSignature, @NonNull RoundImageView chatItemPortrait,
      @NonNull ImageView chatItemStatusImage, @NonNull TextView chatItemStatusText,
      @NonNull TextView chatItemTime, @NonNull MediumBoldTextView chatItemTitle,
      @NonNull TextView chatSubTitle, @NonNull FrameLayout flDiscussionLabelInBasicInfoArea,
      @NonNull W6sIconicImageView ivBioAuthProtected,
      @NonNull W6sIconicImageView ivDiscussionLabelInBasicInfoArea, @NonNull ImageView ivEmblem,
      @NonNull ImageView ivLineChatList, @NonNull ImageView ivNotifySilence,
      @NonNull ImageView ivSessionSomeStatus, @NonNull ImageView ivTopStick,
      @NonNull LinearLayout llChatItemTitle, @NonNull LinearLayout llEmblemArea,
      @NonNull LinearLayout llSessionSomeStatus, @NonNull ConstraintLayout rlRoot,
      @NonNull TextView tvDiscussionLabelInBasicInfoArea, @NonNull TextView tvSessionSomeStatus,
      @NonNull Space vNewMessageCountAnchor) {
    this.rootView = rootView;
    this.chatItemAvatar = chatItemAvatar;
    this.chatItemLastMessage = chatItemLastMessage;
    this.chatItemNewMessagesCount = chatItemNewMessagesCount;
    this.chatItemPersonalSignature = chatItemPersonalSignature;
    this.chatItemPortrait = chatItemPortrait;
    this.chatItemStatusImage = chatItemStatusImage;
    this.chatItemStatusText = chatItemStatusText;
    this.chatItemTime = chatItemTime;
    this.chatItemTitle = chatItemTitle;
    this.chatSubTitle = chatSubTitle;
    this.flDiscussionLabelInBasicInfoArea = flDiscussionLabelInBasicInfoArea;
    this.ivBioAuthProtected = ivBioAuthProtected;
    this.ivDiscussionLabelInBasicInfoArea = ivDiscussionLabelInBasicInfoArea;
    this.ivEmblem = ivEmblem;
    this.ivLineChatList = ivLineChatList;
    this.ivNotifySilence = ivNotifySilence;
    this.ivSessionSomeStatus = ivSessionSomeStatus;
    this.ivTopStick = ivTopStick;
    this.llChatItemTitle = llChatItemTitle;
    this.llEmblemArea = llEmblemArea;
    this.llSessionSomeStatus = llSessionSomeStatus;
    this.rlRoot = rlRoot;
    this.tvDiscussionLabelInBasicInfoArea = tvDiscussionLabelInBasicInfoArea;
    this.tvSessionSomeStatus = tvSessionSomeStatus;
    this.vNewMessageCountAnchor = vNewMessageCountAnchor;
  }

  /**
   * Returns the inflated ConstraintLayout root; callers that inflated without attaching must add
   * this view themselves.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attaching, so the root gets no layout params derived
   * from a parent.
   */
  @NonNull
  public static ComponentChatListHeadV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since parent.addView is called on it without a
   * check.
   */
  @NonNull
  public static ComponentChatListHeadV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root, which bind
    // needs, while parent still supplies layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.component_chat_list_head_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing id raises NullPointerException from bind; when attachToParent was true, the root
    // has already been added to parent by then.
    return bind(root);
  }

  /**
   * Works on any view whose descendants carry the twenty-four ids, for example a root inflated
   * from this layout by other code; lookups never match rootView itself.
   */
  @NonNull
  public static ComponentChatListHeadV2Binding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the error below.
    int id;
    // Worked case: if v_new_message_count_anchor, the last lookup, is absent, the twenty-three
    // lookups before it and the root cast all succeed. id is then left at
    // R.id.v_new_message_count_anchor, and the break jumps past the constructor call.
    missingId: {
      id = R.id.chat_item_avatar;
      // A null result means no descendant has the id; a view with the id but of another class
      // throws ClassCastException here rather than breaking out.
      CustomRoundImageView chatItemAvatar = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.chat_item_portrait;
      RoundImageView chatItemPortrait = ViewBindings.findChildViewById(rootView, id);
      if (chatItemPortrait == null) {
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

      id = R.id.chat_sub_title;
      TextView chatSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (chatSubTitle == null) {
        break missingId;
      }

      id = R.id.fl_discussion_label_in_basic_info_area;
      FrameLayout flDiscussionLabelInBasicInfoArea = ViewBindings.findChildViewById(rootView, id);
      if (flDiscussionLabelInBasicInfoArea == null) {
        break missingId;
      }

      id = R.id.iv_bio_auth_protected;
      // Looked up as W6sIconicImageView, whereas ComponentChatListHeadBinding binds the same id as
      // a plain ImageView, so each binding fits only its own layout.
      W6sIconicImageView ivBioAuthProtected = ViewBindings.findChildViewById(rootView, id);
      if (ivBioAuthProtected == null) {
        break missingId;
      }

      id = R.id.iv_discussion_label_in_basic_info_area;
      W6sIconicImageView ivDiscussionLabelInBasicInfoArea = ViewBindings.findChildViewById(rootView, id);
      if (ivDiscussionLabelInBasicInfoArea == null) {
        break missingId;
      }

      id = R.id.iv_emblem;
      ImageView ivEmblem = ViewBindings.findChildViewById(rootView, id);
      if (ivEmblem == null) {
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

      id = R.id.ll_chat_item_title;
      LinearLayout llChatItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (llChatItemTitle == null) {
        break missingId;
      }

      id = R.id.ll_emblem_area;
      LinearLayout llEmblemArea = ViewBindings.findChildViewById(rootView, id);
      if (llEmblemArea == null) {
        break missingId;
      }

      id = R.id.ll_session_some_status;
      LinearLayout llSessionSomeStatus = ViewBindings.findChildViewById(rootView, id);
      if (llSessionSomeStatus == null) {
        break missingId;
      }

      // Placed among the lookups, this cast runs after ll_session_some_status is found; a root
      // that is not a ConstraintLayout throws ClassCastException before the last three ids are
      // checked.
      ConstraintLayout rlRoot = (ConstraintLayout) rootView;

      id = R.id.tv_discussion_label_in_basic_info_area;
      TextView tvDiscussionLabelInBasicInfoArea = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscussionLabelInBasicInfoArea == null) {
        break missingId;
      }

      id = R.id.tv_session_some_status;
      TextView tvSessionSomeStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionSomeStatus == null) {
        break missingId;
      }

      id = R.id.v_new_message_count_anchor;
      // Space is a View subclass, so the lookup and cast work as they do for the other views.
      Space vNewMessageCountAnchor = ViewBindings.findChildViewById(rootView, id);
      if (vNewMessageCountAnchor == null) {
        break missingId;
      }

      // Reached only when no lookup broke out; the root is passed both as rootView and as rlRoot.
      return new ComponentChatListHeadV2Binding((ConstraintLayout) rootView, chatItemAvatar,
          chatItemLastMessage, chatItemNewMessagesCount, chatItemPersonalSignature,
          chatItemPortrait, chatItemStatusImage, chatItemStatusText, chatItemTime, chatItemTitle,
          chatSubTitle, flDiscussionLabelInBasicInfoArea, ivBioAuthProtected,
          ivDiscussionLabelInBasicInfoArea, ivEmblem, ivLineChatList, ivNotifySilence,
          ivSessionSomeStatus, ivTopStick, llChatItemTitle, llEmblemArea, llSessionSomeStatus, rlRoot,
          tvDiscussionLabelInBasicInfoArea, tvSessionSomeStatus, vNewMessageCountAnchor);
    }
    // Only a break reaches here, so id names the first view not found; getResourceName gives it in
    // package:type/entry form, as used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is unchecked and not caught in this class, so it propagates through inflate to the
    // caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
