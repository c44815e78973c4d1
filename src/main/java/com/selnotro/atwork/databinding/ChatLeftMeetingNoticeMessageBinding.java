/*
 * Gives typed access to the views of the chat_left_meeting_notice_message layout: avatar, username
 * line, sub title, selection mark, user info line, tags and a MeetingNoticeItemView. Both inflate
 * overloads inflate that layout and hand the root to bind. bind resolves each required id in turn
 * and constructs the binding only if none is missing. A binding keeps only these final references
 * and so always reflects the one tree it was bound to.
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

import com.selnotro.atwork.R;
import com.selnotro.atwork.modules.chat.component.chat.MeetingNoticeItemView;

public final class ChatLeftMeetingNoticeMessageBinding implements ViewBinding {
  /**
   * Same object as rlRoot; bind casts the given root to RelativeLayout for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView chatLeftTextAvatar;

  @NonNull
  public final TextView chatLeftTextSubTitle;

  @NonNull
  public final TextView chatLeftTextUsername;

  @NonNull
  public final LinearLayout chatLeftTextUsernameLine;

  @NonNull
  public final ImageView ivEmblem;

  @NonNull
  public final ImageView ivPortrait;

  @NonNull
  public final ImageView leftTextSelect;

  @NonNull
  public final LinearLayout llLeftUserInfoLine;

  @NonNull
  public final LinearLayout llTags;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvLeftUserInfo;

  @NonNull
  public final MeetingNoticeItemView viewMeetingNotice;

  /**
   * Only bind calls this, after all eleven lookups and the root cast succeeded.
   */
  private ChatLeftMeetingNoticeMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView chatLeftTextAvatar, @NonNull TextView chatLeftTextSubTitle,
      @NonNull TextView chatLeftTextUsername, @NonNull LinearLayout chatLeftTextUsernameLine,
      @NonNull ImageView ivEmblem, @NonNull ImageView ivPortrait,
      @NonNull ImageView leftTextSelect, @NonNull LinearLayout llLeftUserInfoLine,
      @NonNull LinearLayout llTags, @NonNull RelativeLayout rlRoot, @NonNull TextView tvLeftUserInfo,
      @NonNull MeetingNoticeItemView viewMeetingNotice) {
    this.rootView = rootView;
    this.chatLeftTextAvatar = chatLeftTextAvatar;
    this.chatLeftTextSubTitle = chatLeftTextSubTitle;
    this.chatLeftTextUsername = chatLeftTextUsername;
    this.chatLeftTextUsernameLine = chatLeftTextUsernameLine;
    this.ivEmblem = ivEmblem;
    this.ivPortrait = ivPortrait;
    this.leftTextSelect = leftTextSelect;
    this.llLeftUserInfoLine = llLeftUserInfoLine;
    this.llTags = llTags;
    this.rlRoot = rlRoot;
    this.tvLeftUserInfo = tvLeftUserInfo;
    this.viewMeetingNotice = viewMeetingNotice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for creating a detached row; equivalent to passing a null parent and false.
   */
  @NonNull
  public static ChatLeftMeetingNoticeMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatLeftMeetingNoticeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the call returns the inflated root itself, which bind
    // requires; attaching, if asked for, is done separately with addView.
    View root = inflater.inflate(R.layout.chat_left_meeting_notice_message, parent, false);
    // A null parent with attachToParent true fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a root that already contains every id below; a view tree from a different layout fails
   * at its first absent id.
   */
  @NonNull
  public static ChatLeftMeetingNoticeMessageBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break is the only way to reach the error path; reaching its end always
    // returns a binding.
    missingId: {
      // Lookup order decides which id is reported when several are absent: if both iv_emblem and
      // ll_tags are missing, iv_emblem is checked first and named.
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

      // The root doubles as rlRoot with no lookup, so a root that is not a RelativeLayout throws
      // ClassCastException here, before the remaining ids are checked.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tv_left_user_info;
      TextView tvLeftUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftUserInfo == null) {
        break missingId;
      }

      id = R.id.view_meeting_notice;
      MeetingNoticeItemView viewMeetingNotice = ViewBindings.findChildViewById(rootView, id);
      if (viewMeetingNotice == null) {
        break missingId;
      }

      return new ChatLeftMeetingNoticeMessageBinding((RelativeLayout) rootView, chatLeftTextAvatar,
          chatLeftTextSubTitle, chatLeftTextUsername, chatLeftTextUsernameLine, ivEmblem, ivPortrait,
          leftTextSelect, llLeftUserInfoLine, llTags, rlRoot, tvLeftUserInfo, viewMeetingNotice);
    }
    // id still holds the last id tried, which is the missing one; getResourceName yields its
    // package-qualified name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
