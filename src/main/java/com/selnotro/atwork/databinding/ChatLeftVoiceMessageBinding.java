/*
 * Binds the views of the chat_left_voice_message layout to typed final fields, so callers reach
 * each child without repeated lookups. Both inflate overloads expand the layout and pass the new
 * root to bind. bind checks every required child in a fixed order and builds the object only when
 * all of them are present; otherwise it throws, naming the first absent id. The root must be a
 * RelativeLayout, and rlRoot is that same root rather than a child found by id. Once built, an
 * instance never changes, and getRoot exposes the top view for placing into a hierarchy.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.selnotro.atwork.modules.chat.component.PinChatView;
import com.selnotro.atwork.modules.chat.component.ReactionMessageView;
import com.selnotro.atwork.modules.chat.component.chat.MessageSourceView;

/**
 * Holds one reference per required view. The constructor is private and only bind calls it, so
 * every field is known to be non-null by the checks that run before construction.
 */
public final class ChatLeftVoiceMessageBinding implements ViewBinding {
  /**
   * The top view given to bind. getRoot returns it, and it is the same object as rlRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout chatLeftTextUsernameLine;

  @NonNull
  public final TextView chatLeftTranslateVoiceTime;

  @NonNull
  public final ImageView chatLeftVoiceAvatar;

  @NonNull
  public final ImageView chatLeftVoiceDot;

  /**
   * ForegroundFrameLayout comes from a project library. If the layout declares another class under
   * this id, bind fails with a ClassCastException at the assignment, not with the missing-view
   * error.
   */
  @NonNull
  public final ForegroundFrameLayout chatLeftVoiceFramelayout;

  @NonNull
  public final ImageView chatLeftVoicePlaying;

  @NonNull
  public final TextView chatLeftVoiceSubTitle;

  @NonNull
  public final TextView chatLeftVoiceTime;

  @NonNull
  public final FrameLayout chatLeftVoiceToVoiceFramelayout;

  @NonNull
  public final TextView chatLeftVoiceTranslate;

  @NonNull
  public final LinearLayout chatLeftVoiceTranslateLayout;

  @NonNull
  public final LinearLayout chatLeftVoiceTranslateVoice;

  @NonNull
  public final LinearLayout chatLeftVoiceTranslateVoiceLayout;

  @NonNull
  public final TextView chatLeftVoiceUsername;

  @NonNull
  public final ImageView chatLeftVoiceVoice;

  @NonNull
  public final SkinForegroundLinearLayout chatRightRootLayout;

  @NonNull
  public final ImageView ivEmblem;

  @NonNull
  public final ImageView ivPortrait;

  @NonNull
  public final ImageView ivTranslateVoiceHandle;

  @NonNull
  public final ImageView ivVoiceHandle;

  @NonNull
  public final ImageView leftVoiceSelect;

  @NonNull
  public final LinearLayout llLeftUserInfoLine;

  @NonNull
  public final LinearLayout llSomeStatusInfoWrapperParent;

  @NonNull
  public final LinearLayout llTags;

  @NonNull
  public final MessageSourceView messageSrouceFrom;

  /**
   * Taken from the root itself rather than looked up by id, so it always refers to the same object
   * as rootView.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RelativeLayout rlVoice;

  @NonNull
  public final SeekBar sbSeek;

  @NonNull
  public final SeekBar sbSeekTranslate;

  @NonNull
  public final TextView tvLeftUserInfo;

  @NonNull
  public final TextView tvTranslateIndicate;

  @NonNull
  public final TextView tvTranslateVoiceIndicate;

  @NonNull
  public final ReactionMessageView vMessageReaction;

  @NonNull
  public final PinChatView viewPin;

  @NonNull
  public final RelativeLayout voiceContent;

  @NonNull
  public final LinearLayout voiceShowOriginalVoiceWhite;

  @NonNull
  public final LinearLayout voiceShowOriginalWhite;

  @NonNull
  public final LinearLayout voiceTranalateing;

  /**
   * Only stores its arguments; all checking happens in bind before this is reached. Many
   * parameters share a type, so a swap in this list or in the call at the end of bind would still
   * compile but attach fields to the wrong views. Keep both orders in step.
   */
  private ChatLeftVoiceMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout chatLeftTextUsernameLine,
      @NonNull TextView chatLeftTranslateVoiceTime, @NonNull ImageView chatLeftVoiceAvatar,
      @NonNull ImageView chatLeftVoiceDot,
      @NonNull ForegroundFrameLayout chatLeftVoiceFramelayout,
      @NonNull ImageView chatLeftVoicePlaying, @NonNull TextView chatLeftVoiceSubTitle,
      @NonNull TextView chatLeftVoiceTime, @NonNull FrameLayout chatLeftVoiceToVoiceFramelayout,
      @NonNull TextView chatLeftVoiceTranslate,
      @NonNull LinearLayout chatLeftVoiceTranslateLayout,
      @NonNull LinearLayout chatLeftVoiceTranslateVoice,
      @NonNull LinearLayout chatLeftVoiceTranslateVoiceLayout,
      @NonNull TextView chatLeftVoiceUsername, @NonNull ImageView chatLeftVoiceVoice,
      @NonNull SkinForegroundLinearLayout chatRightRootLayout, @NonNull ImageView ivEmblem,
      @NonNull ImageView ivPortrait, @NonNull ImageView ivTranslateVoiceHandle,
      @NonNull ImageView ivVoiceHandle, @NonNull ImageView leftVoiceSelect,
      @NonNull LinearLayout llLeftUserInfoLine,
      @NonNull LinearLayout llSomeStatusInfoWrapperParent, @NonNull LinearLayout llTags,
      @NonNull MessageSourceView messageSrouceFrom, @NonNull RelativeLayout rlRoot,
      @NonNull RelativeLayout rlVoice, @NonNull SeekBar sbSeek, @NonNull SeekBar sbSeekTranslate,
      @NonNull TextView tvLeftUserInfo, @NonNull TextView tvTranslateIndicate,
      @NonNull TextView tvTranslateVoiceIndicate,
      @NonNull ReactionMessageView vMessageReaction, @NonNull PinChatView viewPin,
      @NonNull RelativeLayout voiceContent,
      @NonNull LinearLayout voiceShowOriginalVoiceWhite,
      @NonNull LinearLayout voiceShowOriginalWhite,
      @NonNull LinearLayout voiceTranalateing) {
    this.rootView = rootView;
    this.chatLeftTextUsernameLine = chatLeftTextUsernameLine;
    this.chatLeftTranslateVoiceTime = chatLeftTranslateVoiceTime;
    this.chatLeftVoiceAvatar = chatLeftVoiceAvatar;
    this.chatLeftVoiceDot = chatLeftVoiceDot;
    this.chatLeftVoiceFramelayout = chatLeftVoiceFramelayout;
    this.chatLeftVoicePlaying = chatLeftVoicePlaying;
    this.chatLeftVoiceSubTitle = chatLeftVoiceSubTitle;
    this.chatLeftVoiceTime = chatLeftVoiceTime;
    this.chatLeftVoiceToVoiceFramelayout = chatLeftVoiceToVoiceFramelayout;
    this.chatLeftVoiceTranslate = chatLeftVoiceTranslate;
    this.chatLeftVoiceTranslateLayout = chatLeftVoiceTranslateLayout;
    this.chatLeftVoiceTranslateVoice = chatLeftVoiceTranslateVoice;
    this.chatLeftVoiceTranslateVoiceLayout = chatLeftVoiceTranslateVoiceLayout;
    this.chatLeftVoiceUsername = chatLeftVoiceUsername;
    this.chatLeftVoiceVoice = chatLeftVoiceVoice;
    this.chatRightRootLayout = chatRightRootLayout;
    this.ivEmblem = ivEmblem;
    this.ivPortrait = ivPortrait;
    this.ivTranslateVoiceHandle = ivTranslateVoiceHandle;
    this.ivVoiceHandle = ivVoiceHandle;
    this.leftVoiceSelect = leftVoiceSelect;
    this.llLeftUserInfoLine = llLeftUserInfoLine;
    this.llSomeStatusInfoWrapperParent = llSomeStatusInfoWrapperParent;
    this.llTags = llTags;
    this.messageSrouceFrom = messageSrouceFrom;
    this.rlRoot = rlRoot;
    this.rlVoice = rlVoice;
    this.sbSeek = sbSeek;
    this.sbSeekTranslate = sbSeekTranslate;
    this.tvLeftUserInfo = tvLeftUserInfo;
    this.tvTranslateIndicate = tvTranslateIndicate;
    this.tvTranslateVoiceIndicate = tvTranslateVoiceIndicate;
    this.vMessageReaction = vMessageReaction;
    this.viewPin = viewPin;
    this.voiceContent = voiceContent;
    this.voiceShowOriginalVoiceWhite = voiceShowOriginalVoiceWhite;
    this.voiceShowOriginalWhite = voiceShowOriginalWhite;
    this.voiceTranalateing = voiceTranalateing;
  }

  /**
   * Returns the layout's top view: the one inflated by inflate, or the one passed to bind
   * directly.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent. No layout parameters can come from a parent, and the root stays detached
   * for the caller to add.
   */
  @NonNull
  public static ChatLeftVoiceMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because that branch
   * calls addView on it.
   */
  @NonNull
  public static ChatLeftVoiceMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout parameters can be generated from it. attachToRoot
    // is false, so inflate returns the layout root itself rather than the parent.
    View root = inflater.inflate(R.layout.chat_left_voice_message, parent, false);
    // Attaching here, after inflation, keeps root as the value given to bind. Had inflate attached
    // it, the returned view would be the parent and bind would examine the wrong view.
    if (attachToParent) {
      parent.addView(root);
    }
    // If any required child is absent, bind throws here, after the root may already have been
    // added to parent.
    return bind(root);
  }

  /**
   * Works on a view from any source, such as one inflated elsewhere or reused, as long as its root
   * is a RelativeLayout and every listed id exists below it.
   */
  @NonNull
  public static ChatLeftVoiceMessageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its id.
    int id;
    // Labeled block. Each failed lookup breaks out while id still holds the id of the view that
    // was missing, and the code after the block reports it. A full pass returns from inside the
    // block and never reaches the throw.
    missingId: {
      // The id is assigned before each lookup. If an assignment moved after its lookup, a failure
      // would report the previous view's id instead.
      id = R.id.chat_left_text_username_line;
      LinearLayout chatLeftTextUsernameLine = ViewBindings.findChildViewById(rootView, id);
      // Example: if chat_left_text_username_line is absent, this break runs with id equal to
      // R.id.chat_left_text_username_line. No later lookup runs, and the exception names that
      // id.
      if (chatLeftTextUsernameLine == null) {
        break missingId;
      }

      // Checks run in the order written. When several views are missing, only the first in this
      // order is reported, so restoring one can expose the next.
      id = R.id.chat_left_translate_voice_time;
      TextView chatLeftTranslateVoiceTime = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftTranslateVoiceTime == null) {
        break missingId;
      }

      id = R.id.chat_left_voice_avatar;
      ImageView chatLeftVoiceAvatar = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftVoiceAvatar == null) {
        break missingId;
      }

      id = R.id.chat_left_voice_dot;
      ImageView chatLeftVoiceDot = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftVoiceDot == null) {
        break missingId;
      }

      id = R.id.chat_left_voice_framelayout;
      // The generic lookup result is cast to the declared field type on assignment. A view of the
      // wrong class under this id throws ClassCastException here.
      ForegroundFrameLayout chatLeftVoiceFramelayout = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftVoiceFramelayout == null) {
        break missingId;
      }

      id = R.id.chat_left_voice_playing;
      ImageView chatLeftVoicePlaying = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftVoicePlaying == null) {
        break missingId;
      }

      id = R.id.chat_left_voice_sub_title;
      TextView chatLeftVoiceSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftVoiceSubTitle == null) {
        break missingId;
      }

      id = R.id.chat_left_voice_time;
      TextView chatLeftVoiceTime = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftVoiceTime == null) {
        break missingId;
      }

      id = R.id.chat_left_voice_to_voice_framelayout;
      FrameLayout chatLeftVoiceToVoiceFramelayout = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftVoiceToVoiceFramelayout == null) {
        break missingId;
      }

      id = R.id.chat_left_voice_translate;
      TextView chatLeftVoiceTranslate = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftVoiceTranslate == null) {
        break missingId;
      }

      id = R.id.chat_left_voice_translate_layout;
      LinearLayout chatLeftVoiceTranslateLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftVoiceTranslateLayout == null) {
        break missingId;
      }

      id = R.id.chat_left_voice_translate_voice;
      LinearLayout chatLeftVoiceTranslateVoice = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftVoiceTranslateVoice == null) {
        break missingId;
      }

      id = R.id.chat_left_voice_translate_voice_layout;
      LinearLayout chatLeftVoiceTranslateVoiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftVoiceTranslateVoiceLayout == null) {
        break missingId;
      }

      id = R.id.chat_left_voice_username;
      TextView chatLeftVoiceUsername = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftVoiceUsername == null) {
        break missingId;
      }

      id = R.id.chat_left_voice_voice;
      ImageView chatLeftVoiceVoice = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftVoiceVoice == null) {
        break missingId;
      }

      id = R.id.chat_right_root_layout;
      SkinForegroundLinearLayout chatRightRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatRightRootLayout == null) {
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

      id = R.id.iv_translate_voice_handle;
      ImageView ivTranslateVoiceHandle = ViewBindings.findChildViewById(rootView, id);
      if (ivTranslateVoiceHandle == null) {
        break missingId;
      }

      id = R.id.iv_voice_handle;
      ImageView ivVoiceHandle = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceHandle == null) {
        break missingId;
      }

      id = R.id.left_voice_select;
      ImageView leftVoiceSelect = ViewBindings.findChildViewById(rootView, id);
      if (leftVoiceSelect == null) {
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

      id = R.id.message_srouce_from;
      MessageSourceView messageSrouceFrom = ViewBindings.findChildViewById(rootView, id);
      if (messageSrouceFrom == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because the lookup helper examines only views
      // below rootView. A root that is not a RelativeLayout throws ClassCastException here, after
      // the earlier lookups have already passed.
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

      id = R.id.sb_seek_translate;
      SeekBar sbSeekTranslate = ViewBindings.findChildViewById(rootView, id);
      if (sbSeekTranslate == null) {
        break missingId;
      }

      id = R.id.tv_left_user_info;
      TextView tvLeftUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftUserInfo == null) {
        break missingId;
      }

      id = R.id.tv_translate_indicate;
      TextView tvTranslateIndicate = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslateIndicate == null) {
        break missingId;
      }

      id = R.id.tv_translate_voice_indicate;
      TextView tvTranslateVoiceIndicate = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslateVoiceIndicate == null) {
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

      id = R.id.voice_show_original_voice_white;
      LinearLayout voiceShowOriginalVoiceWhite = ViewBindings.findChildViewById(rootView, id);
      if (voiceShowOriginalVoiceWhite == null) {
        break missingId;
      }

      id = R.id.voice_show_original_white;
      LinearLayout voiceShowOriginalWhite = ViewBindings.findChildViewById(rootView, id);
      if (voiceShowOriginalWhite == null) {
        break missingId;
      }

      // The last required lookup. Passing it means all 37 views found by id exist, and only then
      // is the constructor reached.
      id = R.id.voice_tranalateing;
      LinearLayout voiceTranalateing = ViewBindings.findChildViewById(rootView, id);
      if (voiceTranalateing == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field, so rootView and rlRoot end up holding
      // the same object.
      return new ChatLeftVoiceMessageBinding((RelativeLayout) rootView, chatLeftTextUsernameLine,
          chatLeftTranslateVoiceTime, chatLeftVoiceAvatar, chatLeftVoiceDot,
          chatLeftVoiceFramelayout, chatLeftVoicePlaying, chatLeftVoiceSubTitle, chatLeftVoiceTime,
          chatLeftVoiceToVoiceFramelayout, chatLeftVoiceTranslate, chatLeftVoiceTranslateLayout,
          chatLeftVoiceTranslateVoice, chatLeftVoiceTranslateVoiceLayout, chatLeftVoiceUsername,
          chatLeftVoiceVoice, chatRightRootLayout, ivEmblem, ivPortrait, ivTranslateVoiceHandle,
          ivVoiceHandle, leftVoiceSelect, llLeftUserInfoLine, llSomeStatusInfoWrapperParent,
          llTags, messageSrouceFrom, rlRoot, rlVoice, sbSeek, sbSeekTranslate, tvLeftUserInfo,
          tvTranslateIndicate, tvTranslateVoiceIndicate, vMessageReaction, viewPin, voiceContent,
          voiceShowOriginalVoiceWhite, voiceShowOriginalWhite, voiceTranalateing);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces at bind time as a NullPointerException, so no binding with a null field
    // is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
