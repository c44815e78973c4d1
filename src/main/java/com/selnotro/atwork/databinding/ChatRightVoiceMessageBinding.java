/*
 * Holds typed references to the views of the chat_right_voice_message layout: a RelativeLayout row
 * with a seek bar, playback and translation views, avatar, send status, reaction and pin views.
 * Callers get an instance from inflate, which builds the view tree and hands its root to bind, or
 * from bind called directly on a tree that is already inflated. bind looks up twenty-three ids in
 * a fixed order and constructs the object only when every lookup succeeds; the constructor just
 * stores what bind found. After construction every field is final and non-null, and getRoot
 * returns the same object that rlRoot holds.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.skin.theme.core.skin.support.view.foreground.SkinForegroundLinearLayout;
import com.velbevan.workplus.ui.component.foregroundview.ForegroundFrameLayout;
import com.selnotro.atwork.R;
import com.selnotro.atwork.modules.chat.component.ChatSendStatusView;
import com.selnotro.atwork.modules.chat.component.PinChatView;
import com.selnotro.atwork.modules.chat.component.ReactionMessageView;
import com.selnotro.atwork.modules.chat.component.chat.MessageSourceView;

public final class ChatRightVoiceMessageBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot. bind casts the passed view to RelativeLayout, so a
   * root of any other type fails with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView chatRightVoiceAvatar;

  @NonNull
  public final SkinForegroundLinearLayout chatRightVoiceFrame;

  @NonNull
  public final ChatSendStatusView chatRightVoiceStatus;

  @NonNull
  public final ForegroundFrameLayout chatRightVoiceSubView;

  @NonNull
  public final TextView chatRightVoiceTime;

  @NonNull
  public final TextView chatRightVoiceTranslate;

  @NonNull
  public final LinearLayout chatRightVoiceTranslateLayout;

  @NonNull
  public final ImageView ivPortrait;

  @NonNull
  public final ImageView ivVoiceHandle;

  @NonNull
  public final LinearLayout llSomeStatusInfoWrapperParent;

  @NonNull
  public final MessageSourceView messageSrouceFrom;

  @NonNull
  public final ImageView rightVoiceBgView;

  @NonNull
  public final ImageView rightVoicePlaying;

  @NonNull
  public final ImageView rightVoiceSelect;

  @NonNull
  public final LinearLayout rightVoiceSelectLine;

  /**
   * Refers to the same object as rootView, because bind assigns the root itself instead of
   * searching for a child.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RelativeLayout rlVoice;

  @NonNull
  public final SeekBar sbSeek;

  @NonNull
  public final TextView tvSomeInfo;

  @NonNull
  public final ReactionMessageView vMessageReaction;

  @NonNull
  public final PinChatView viewPin;

  @NonNull
  public final RelativeLayout voiceContent;

  @NonNull
  public final LinearLayout voiceShowOriginalWhite;

  @NonNull
  public final LinearLayout voiceTranalateing;

  /**
   * Only bind calls this private constructor, after each looked-up argument has passed its null
   * check. rootView and rlRoot are the same cast object, so the constructor just copies references
   * and does no checks of its own.
   */
  private ChatRightVoiceMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView chatRightVoiceAvatar, @NonNull SkinForegroundLinearLayout chatRightVoiceFrame,
      @NonNull ChatSendStatusView chatRightVoiceStatus,
      @NonNull ForegroundFrameLayout chatRightVoiceSubView, @NonNull TextView chatRightVoiceTime,
      @NonNull TextView chatRightVoiceTranslate,
      @NonNull LinearLayout chatRightVoiceTranslateLayout, @NonNull ImageView ivPortrait,
      @NonNull ImageView ivVoiceHandle, @NonNull LinearLayout llSomeStatusInfoWrapperParent,
      @NonNull MessageSourceView messageSrouceFrom, @NonNull ImageView rightVoiceBgView,
      @NonNull ImageView rightVoicePlaying, @NonNull ImageView rightVoiceSelect,
      @NonNull LinearLayout rightVoiceSelectLine, @NonNull RelativeLayout rlRoot,
      @NonNull RelativeLayout rlVoice, @NonNull SeekBar sbSeek, @NonNull TextView tvSomeInfo,
      @NonNull ReactionMessageView vMessageReaction, @NonNull PinChatView viewPin,
      @NonNull RelativeLayout voiceContent, @NonNull LinearLayout voiceShowOriginalWhite,
      @NonNull LinearLayout voiceTranalateing) {
    this.rootView = rootView;
    this.chatRightVoiceAvatar = chatRightVoiceAvatar;
    this.chatRightVoiceFrame = chatRightVoiceFrame;
    this.chatRightVoiceStatus = chatRightVoiceStatus;
    this.chatRightVoiceSubView = chatRightVoiceSubView;
    this.chatRightVoiceTime = chatRightVoiceTime;
    this.chatRightVoiceTranslate = chatRightVoiceTranslate;
    this.chatRightVoiceTranslateLayout = chatRightVoiceTranslateLayout;
    this.ivPortrait = ivPortrait;
    this.ivVoiceHandle = ivVoiceHandle;
    this.llSomeStatusInfoWrapperParent = llSomeStatusInfoWrapperParent;
    this.messageSrouceFrom = messageSrouceFrom;
    this.rightVoiceBgView = rightVoiceBgView;
    this.rightVoicePlaying = rightVoicePlaying;
    this.rightVoiceSelect = rightVoiceSelect;
    this.rightVoiceSelectLine = rightVoiceSelectLine;
    this.rlRoot = rlRoot;
    this.rlVoice = rlVoice;
    this.sbSeek = sbSeek;
    this.tvSomeInfo = tvSomeInfo;
    this.vMessageReaction = vMessageReaction;
    this.viewPin = viewPin;
    this.voiceContent = voiceContent;
    this.voiceShowOriginalWhite = voiceShowOriginalWhite;
    this.voiceTranalateing = voiceTranalateing;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers can use RelativeLayout
   * methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container from which to build LayoutParams for the root's
   * layout attributes, and nothing is attached; the caller adds the returned root wherever it is
   * needed.
   */
  @NonNull
  public static ChatRightVoiceMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRightVoiceMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build LayoutParams that match the
    // parent's type without adding the view; adding happens below, and only when asked.
    View root = inflater.inflate(R.layout.chat_right_voice_message, parent, false);
    // When attachToParent is true, parent must be non-null. The root is added to the parent before
    // bind runs, and bind sees the same tree either way.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws a NullPointerException that names the first missing id instead of returning a partly
   * filled binding.
   */
  @NonNull
  public static ChatRightVoiceMessageBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed; the exception message below is built from it.
    int id;
    // Each step sets id first, then breaks out of this block on null. For example, if
    // chat_right_voice_avatar and chat_right_voice_frame are found but chat_right_voice_status is
    // not, id equals R.id.chat_right_voice_status at the break and the exception reports that
    // name. The order of the lookups therefore decides which id is reported when several are
    // absent.
    missingId: {
      id = R.id.chat_right_voice_avatar;
      // findChildViewById searches rootView's descendants for the id. The result is cast to the
      // declared variable type, so a view of another class under this id throws a
      // ClassCastException here.
      ImageView chatRightVoiceAvatar = ViewBindings.findChildViewById(rootView, id);
      if (chatRightVoiceAvatar == null) {
        break missingId;
      }

      id = R.id.chat_right_voice_frame;
      SkinForegroundLinearLayout chatRightVoiceFrame = ViewBindings.findChildViewById(rootView, id);
      if (chatRightVoiceFrame == null) {
        break missingId;
      }

      id = R.id.chat_right_voice_status;
      ChatSendStatusView chatRightVoiceStatus = ViewBindings.findChildViewById(rootView, id);
      if (chatRightVoiceStatus == null) {
        break missingId;
      }

      id = R.id.chat_right_voice_sub_view;
      ForegroundFrameLayout chatRightVoiceSubView = ViewBindings.findChildViewById(rootView, id);
      if (chatRightVoiceSubView == null) {
        break missingId;
      }

      id = R.id.chat_right_voice_time;
      TextView chatRightVoiceTime = ViewBindings.findChildViewById(rootView, id);
      if (chatRightVoiceTime == null) {
        break missingId;
      }

      id = R.id.chat_right_voice_translate;
      TextView chatRightVoiceTranslate = ViewBindings.findChildViewById(rootView, id);
      if (chatRightVoiceTranslate == null) {
        break missingId;
      }

      id = R.id.chat_right_voice_translate_layout;
      LinearLayout chatRightVoiceTranslateLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatRightVoiceTranslateLayout == null) {
        break missingId;
      }

      id = R.id.iv_portrait;
      ImageView ivPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPortrait == null) {
        break missingId;
      }

      id = R.id.iv_voice_handle;
      ImageView ivVoiceHandle = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceHandle == null) {
        break missingId;
      }

      id = R.id.ll_some_status_info_wrapper_parent;
      LinearLayout llSomeStatusInfoWrapperParent = ViewBindings.findChildViewById(rootView, id);
      if (llSomeStatusInfoWrapperParent == null) {
        break missingId;
      }

      id = R.id.message_srouce_from;
      MessageSourceView messageSrouceFrom = ViewBindings.findChildViewById(rootView, id);
      if (messageSrouceFrom == null) {
        break missingId;
      }

      id = R.id.right_voice_bg_view;
      ImageView rightVoiceBgView = ViewBindings.findChildViewById(rootView, id);
      if (rightVoiceBgView == null) {
        break missingId;
      }

      id = R.id.right_voice_playing;
      ImageView rightVoicePlaying = ViewBindings.findChildViewById(rootView, id);
      if (rightVoicePlaying == null) {
        break missingId;
      }

      id = R.id.right_voice_select;
      ImageView rightVoiceSelect = ViewBindings.findChildViewById(rootView, id);
      if (rightVoiceSelect == null) {
        break missingId;
      }

      id = R.id.right_voice_select_line;
      LinearLayout rightVoiceSelectLine = ViewBindings.findChildViewById(rootView, id);
      if (rightVoiceSelectLine == null) {
        break missingId;
      }

      // No lookup and no null check here: the root itself fills rlRoot. This cast throws a
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.rl_voice;
      RelativeLayout rlVoice = ViewBindings.findChildViewById(rootView, id);
      if (rlVoice == null) {
        break missingId;
      }

      id = R.id.sb_seek;
      SeekBar sbSeek = ViewBindings.findChildViewById(rootView, id);
      if (sbSeek == null) {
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

      id = R.id.voice_content;
      RelativeLayout voiceContent = ViewBindings.findChildViewById(rootView, id);
      if (voiceContent == null) {
        break missingId;
      }

      id = R.id.voice_show_original_white;
      LinearLayout voiceShowOriginalWhite = ViewBindings.findChildViewById(rootView, id);
      if (voiceShowOriginalWhite == null) {
        break missingId;
      }

      id = R.id.voice_tranalateing;
      LinearLayout voiceTranalateing = ViewBindings.findChildViewById(rootView, id);
      if (voiceTranalateing == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups returned non-null. rootView is cast again here
      // for the private root field.
      return new ChatRightVoiceMessageBinding((RelativeLayout) rootView, chatRightVoiceAvatar,
          chatRightVoiceFrame, chatRightVoiceStatus, chatRightVoiceSubView, chatRightVoiceTime,
          chatRightVoiceTranslate, chatRightVoiceTranslateLayout, ivPortrait, ivVoiceHandle,
          llSomeStatusInfoWrapperParent, messageSrouceFrom, rightVoiceBgView, rightVoicePlaying,
          rightVoiceSelect, rightVoiceSelectLine, rlRoot, rlVoice, sbSeek, tvSomeInfo,
          vMessageReaction, viewPin, voiceContent, voiceShowOriginalWhite, voiceTranalateing);
    }
    // Runs only after a break. getResourceName turns the numeric id into its package:type/name
    // form, and it throws Resources.NotFoundException if the id is unknown to rootView's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
