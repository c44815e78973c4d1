/*
 * Connects the views of the chat_left_text_message layout to typed, non-null fields. Either
 * inflate overload loads that layout and passes its root to bind. bind looks up each required
 * child by id, reuses the root itself as rlRoot, and hands everything to the private constructor.
 * A missing child stops bind with a NullPointerException naming the first absent id, so a returned
 * binding has every field set.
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
import com.selnotro.atwork.modules.chat.component.PinChatView;
import com.selnotro.atwork.modules.chat.component.ReactionMessageView;
import com.selnotro.atwork.modules.chat.component.chat.MessageSourceView;
import com.rockerhieu.emojicon.EmojiconTextView;

/**
 * One instance per inflated tree; the constructor assigns every field once.
 */
public final class ChatLeftTextMessageBinding implements ViewBinding {
  /**
   * Same object as rlRoot, since bind passes the cast root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView appendDiscussionNote;

  @NonNull
  public final ImageView chatLeftTextAvatar;

  /**
   * Declared as EmojiconTextView, so the view with id chat_left_text_content must be of that
   * class, or bind throws ClassCastException when assigning it.
   */
  @NonNull
  public final EmojiconTextView chatLeftTextContent;

  @NonNull
  public final TextView chatLeftTextSubTitle;

  @NonNull
  public final EmojiconTextView chatLeftTextTranslate;

  @NonNull
  public final TextView chatLeftTextUsername;

  @NonNull
  public final LinearLayout chatLeftTextUsernameLine;

  @NonNull
  public final TextView discussionTodo;

  @NonNull
  public final TextView discussionTodoAnalyse;

  @NonNull
  public final ImageView ivEmblem;

  @NonNull
  public final ImageView ivPortrait;

  @NonNull
  public final ImageView leftTextSelect;

  /**
   * Typed ForegroundLinearLayout here, while ChatLeftTaskMessageBinding types its field of the
   * same name as LinearLayout; code handling both bindings cannot treat the two fields as one
   * type.
   */
  @NonNull
  public final ForegroundLinearLayout llChatLeftContent;

  @NonNull
  public final LinearLayout llLeftUserInfoLine;

  @NonNull
  public final LinearLayout llTags;

  @NonNull
  public final LinearLayout llTodo;

  @NonNull
  public final MessageSourceView messageSrouceFrom;

  /**
   * Not a looked-up child: bind sets it to the root view itself, so it is the same object as
   * rootView.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvConfirmEmergency;

  @NonNull
  public final TextView tvLeftUserInfo;

  @NonNull
  public final TextView tvMsgFlag;

  /**
   * Declared as ImageView; bind assigns the view with id tvTextVoicePlay to it, so that view must
   * be an ImageView.
   */
  @NonNull
  public final ImageView tvTextVoicePlay;

  @NonNull
  public final TextView tvTranslateIndicate;

  @NonNull
  public final TextView tvTranslateSource;

  /**
   * Declared as TextView and found by id v_line.
   */
  @NonNull
  public final TextView vLine;

  @NonNull
  public final ReactionMessageView vMessageReaction;

  @NonNull
  public final PinChatView viewPin;

  private ChatLeftTextMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView appendDiscussionNote, @NonNull ImageView chatLeftTextAvatar,
      @NonNull EmojiconTextView chatLeftTextContent, @NonNull TextView chatLeftTextSubTitle,
      @NonNull EmojiconTextView chatLeftTextTranslate, @NonNull TextView chatLeftTextUsername,
      @NonNull LinearLayout chatLeftTextUsernameLine, @NonNull TextView discussionTodo,
      @NonNull TextView discussionTodoAnalyse, @NonNull ImageView ivEmblem,
      @NonNull ImageView ivPortrait, @NonNull ImageView leftTextSelect,
      @NonNull ForegroundLinearLayout llChatLeftContent,
      @NonNull LinearLayout llLeftUserInfoLine, @NonNull LinearLayout llTags,
      @NonNull LinearLayout llTodo, @NonNull MessageSourceView messageSrouceFrom,
      @NonNull RelativeLayout rlRoot, @NonNull TextView tvConfirmEmergency,
      @NonNull TextView tvLeftUserInfo, @NonNull TextView tvMsgFlag,
      @NonNull ImageView tvTextVoicePlay, @NonNull TextView tvTranslateIndicate,
      @NonNull TextView tvTranslateSource, @NonNull TextView vLine,
      @NonNull ReactionMessageView vMessageReaction, @NonNull PinChatView viewPin) {
    this.rootView = rootView;
    this.appendDiscussionNote = appendDiscussionNote;
    this.chatLeftTextAvatar = chatLeftTextAvatar;
    this.chatLeftTextContent = chatLeftTextContent;
    this.chatLeftTextSubTitle = chatLeftTextSubTitle;
    this.chatLeftTextTranslate = chatLeftTextTranslate;
    this.chatLeftTextUsername = chatLeftTextUsername;
    this.chatLeftTextUsernameLine = chatLeftTextUsernameLine;
    this.discussionTodo = discussionTodo;
    this.discussionTodoAnalyse = discussionTodoAnalyse;
    this.ivEmblem = ivEmblem;
    this.ivPortrait = ivPortrait;
    this.leftTextSelect = leftTextSelect;
    this.llChatLeftContent = llChatLeftContent;
    this.llLeftUserInfoLine = llLeftUserInfoLine;
    this.llTags = llTags;
    this.llTodo = llTodo;
    this.messageSrouceFrom = messageSrouceFrom;
    this.rlRoot = rlRoot;
    this.tvConfirmEmergency = tvConfirmEmergency;
    this.tvLeftUserInfo = tvLeftUserInfo;
    this.tvMsgFlag = tvMsgFlag;
    this.tvTextVoicePlay = tvTextVoicePlay;
    this.tvTranslateIndicate = tvTranslateIndicate;
    this.tvTranslateSource = tvTranslateSource;
    this.vLine = vLine;
    this.vMessageReaction = vMessageReaction;
    this.viewPin = viewPin;
  }

  /**
   * Returns the root bind received, which is also the object rlRoot holds.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses the three-argument form with no parent. The root is neither attached nor given layout
   * parameters from a parent, so the caller must place it in a container.
   */
  @NonNull
  public static ChatLeftTextMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatLeftTextMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root;
    // attaching is done by addView below. With attachToParent true the parent must be non-null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.chat_left_text_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so if a child is missing the exception comes after the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Works on any view inflated from this layout. The root must be a RelativeLayout; the first cast
   * happens partway through the lookups.
   */
  @NonNull
  public static ChatLeftTextMessageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing leaves the block
    // with its id kept for the exception below.
    int id;
    missingId: {
      // Lookups run in field-name order, so if both ll_tags and v_line are missing, only ll_tags
      // is reported.
      id = R.id.append_discussion_note;
      TextView appendDiscussionNote = ViewBindings.findChildViewById(rootView, id);
      if (appendDiscussionNote == null) {
        break missingId;
      }

      id = R.id.chat_left_text_avatar;
      ImageView chatLeftTextAvatar = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftTextAvatar == null) {
        break missingId;
      }

      id = R.id.chat_left_text_content;
      EmojiconTextView chatLeftTextContent = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftTextContent == null) {
        break missingId;
      }

      id = R.id.chat_left_text_sub_title;
      TextView chatLeftTextSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftTextSubTitle == null) {
        break missingId;
      }

      id = R.id.chat_left_text_translate;
      EmojiconTextView chatLeftTextTranslate = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftTextTranslate == null) {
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

      id = R.id.discussion_todo;
      TextView discussionTodo = ViewBindings.findChildViewById(rootView, id);
      if (discussionTodo == null) {
        break missingId;
      }

      id = R.id.discussion_todo_analyse;
      TextView discussionTodoAnalyse = ViewBindings.findChildViewById(rootView, id);
      if (discussionTodoAnalyse == null) {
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
      ForegroundLinearLayout llChatLeftContent = ViewBindings.findChildViewById(rootView, id);
      if (llChatLeftContent == null) {
        break missingId;
      }

      id = R.id.ll_left_user_info_line;
      LinearLayout llLeftUserInfoLine = ViewBindings.findChildViewById(rootView, id);
      if (llLeftUserInfoLine == null) {
        break missingId;
      }

      id = R.id.ll_tags;
      LinearLayout llTags = ViewBindings.findChildViewById(rootView, id);
      if (llTags == null) {
        break missingId;
      }

      id = R.id.ll_todo;
      LinearLayout llTodo = ViewBindings.findChildViewById(rootView, id);
      if (llTodo == null) {
        break missingId;
      }

      id = R.id.message_srouce_from;
      MessageSourceView messageSrouceFrom = ViewBindings.findChildViewById(rootView, id);
      if (messageSrouceFrom == null) {
        break missingId;
      }

      // rlRoot comes from the root rather than a lookup, so no missing-id check applies. A root
      // that is not a RelativeLayout throws ClassCastException here, after seventeen lookups have
      // passed and before the remaining nine run.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tv_confirm_emergency;
      TextView tvConfirmEmergency = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmEmergency == null) {
        break missingId;
      }

      id = R.id.tv_left_user_info;
      TextView tvLeftUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftUserInfo == null) {
        break missingId;
      }

      id = R.id.tv_msg_flag;
      TextView tvMsgFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgFlag == null) {
        break missingId;
      }

      id = R.id.tvTextVoicePlay;
      ImageView tvTextVoicePlay = ViewBindings.findChildViewById(rootView, id);
      if (tvTextVoicePlay == null) {
        break missingId;
      }

      id = R.id.tv_translate_indicate;
      TextView tvTranslateIndicate = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslateIndicate == null) {
        break missingId;
      }

      id = R.id.tv_translate_source;
      TextView tvTranslateSource = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslateSource == null) {
        break missingId;
      }

      id = R.id.v_line;
      TextView vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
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

      // rootView is cast again here and also passed as rlRoot, so both constructor arguments refer
      // to one object.
      return new ChatLeftTextMessageBinding((RelativeLayout) rootView, appendDiscussionNote,
          chatLeftTextAvatar, chatLeftTextContent, chatLeftTextSubTitle, chatLeftTextTranslate,
          chatLeftTextUsername, chatLeftTextUsernameLine, discussionTodo, discussionTodoAnalyse,
          ivEmblem, ivPortrait, leftTextSelect, llChatLeftContent, llLeftUserInfoLine, llTags,
          llTodo, messageSrouceFrom, rlRoot, tvConfirmEmergency, tvLeftUserInfo, tvMsgFlag,
          tvTextVoicePlay, tvTranslateIndicate, tvTranslateSource, vLine, vMessageReaction,
          viewPin);
    }
    // id still holds the missing id. getResourceName gives it in package:type/entry form, so a
    // missing ll_todo produces a message ending in id/ll_todo.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers need no null check, but the layout must
    // contain every id looked up above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
