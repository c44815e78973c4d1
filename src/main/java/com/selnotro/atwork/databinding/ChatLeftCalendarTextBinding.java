/*
 * Keeps direct references to the views of the chat_left_calendar_text layout: avatar,
 * emoji-capable text content, username row, emblem, portrait, selection marker, content container
 * and pin view. Callers get an instance from an inflate method, which inflates the layout and
 * hands its root to bind, or by calling bind on a view tree they already hold. bind looks up every
 * required child and either builds the instance with all of them or throws, so a constructed
 * binding never holds a null field.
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
import com.selnotro.atwork.modules.chat.component.PinChatView;
import com.rockerhieu.emojicon.EmojiconTextView;

public final class ChatLeftCalendarTextBinding implements ViewBinding {
  /**
   * Refers to the same object as rlRoot, because bind passes the one rootView, cast to
   * RelativeLayout, for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView chatLeftTextAvatar;

  @NonNull
  public final EmojiconTextView chatLeftTextContent;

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
  public final LinearLayout llChatLeftContent;

  /**
   * This is the root itself rather than a child found by id, so bind never checks an id for it.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final PinChatView viewPin;

  /**
   * Private, so bind is the only way in, and bind only calls this after every lookup has
   * succeeded.
   */
  private ChatLeftCalendarTextBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView chatLeftTextAvatar, @NonNull EmojiconTextView chatLeftTextContent,
      @NonNull TextView chatLeftTextUsername, @NonNull LinearLayout chatLeftTextUsernameLine,
      @NonNull ImageView ivEmblem, @NonNull ImageView ivPortrait, @NonNull ImageView leftTextSelect,
      @NonNull LinearLayout llChatLeftContent, @NonNull RelativeLayout rlRoot,
      @NonNull PinChatView viewPin) {
    this.rootView = rootView;
    this.chatLeftTextAvatar = chatLeftTextAvatar;
    this.chatLeftTextContent = chatLeftTextContent;
    this.chatLeftTextUsername = chatLeftTextUsername;
    this.chatLeftTextUsernameLine = chatLeftTextUsernameLine;
    this.ivEmblem = ivEmblem;
    this.ivPortrait = ivPortrait;
    this.leftTextSelect = leftTextSelect;
    this.llChatLeftContent = llChatLeftContent;
    this.rlRoot = rlRoot;
    this.viewPin = viewPin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatLeftCalendarTextBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout params from a parent and stays
    // detached; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatLeftCalendarTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToParent false lets the inflater build layout params for the
    // root while adding it stays a separate step; with true, inflate would return the parent
    // rather than the layout root, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.chat_left_calendar_text, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatLeftCalendarTextBinding bind(@NonNull View rootView) {
    // Always holds the id of the most recent lookup, so after a break it names the view that was
    // not found.
    int id;
    // Any failed lookup breaks out of this labelled block to the error code below it; reaching the
    // return means every required view was found.
    missingId: {
      id = R.id.chat_left_text_avatar;
      // findChildViewById searches the views below rootView, not rootView itself; a view of
      // another class under this id fails the cast at the assignment instead of taking the
      // missing-view path.
      ImageView chatLeftTextAvatar = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftTextAvatar == null) {
        break missingId;
      }

      id = R.id.chat_left_text_content;
      EmojiconTextView chatLeftTextContent = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftTextContent == null) {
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

      id = R.id.ll_chat_left_content;
      LinearLayout llChatLeftContent = ViewBindings.findChildViewById(rootView, id);
      if (llChatLeftContent == null) {
        break missingId;
      }

      // If the inflated root is not a RelativeLayout, this cast throws ClassCastException before
      // the pin view is looked up.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.view_pin;
      PinChatView viewPin = ViewBindings.findChildViewById(rootView, id);
      if (viewPin == null) {
        break missingId;
      }

      return new ChatLeftCalendarTextBinding((RelativeLayout) rootView, chatLeftTextAvatar,
          chatLeftTextContent, chatLeftTextUsername, chatLeftTextUsernameLine, ivEmblem, ivPortrait,
          leftTextSelect, llChatLeftContent, rlRoot, viewPin);
    }
    // Only the first missing view in lookup order is reported, e.g. if iv_emblem and view_pin are
    // both absent, id still equals R.id.iv_emblem and the message names that view's resource in
    // "package:type/entry" form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
