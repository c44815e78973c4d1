/*
 * Wraps the chat_detail_input layout: an emoji-capable text field, send and voice text views,
 * emoticon, more and rich-text-expand icons, a keyboard/service toggle and the containers around
 * them. inflate creates the root and always hands it to bind. bind resolves thirteen child views
 * in a fixed order and builds an instance only if every one exists; otherwise it throws, naming
 * the first missing id. The root is reachable both through getRoot and through rlRoot, which are
 * the same object, so a change made through one is visible through the other.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.iconfont.component.view.W6sIconicImageView;
import com.selnotro.atwork.R;
import com.rockerhieu.emojicon.EmojiconEditText;

public final class ChatDetailInputBinding implements ViewBinding {
  /**
   * Layout root; rlRoot refers to this same view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final W6sIconicImageView chatDetailInputEmoticons;

  @NonNull
  public final ImageView chatDetailInputKeyboardService;

  @NonNull
  public final RelativeLayout chatDetailInputKeyboardServiceView;

  @NonNull
  public final View chatDetailInputLine;

  @NonNull
  public final W6sIconicImageView chatDetailInputMore;

  @NonNull
  public final TextView chatDetailInputSend;

  @NonNull
  public final EmojiconEditText chatDetailInputText;

  @NonNull
  public final TextView chatDetailInputVoice;

  @NonNull
  public final RelativeLayout inputChatDetailLayout;

  @NonNull
  public final RelativeLayout inputRightIconArea;

  @NonNull
  public final W6sIconicImageView ivRichTextExpand;

  @NonNull
  public final ImageView ivVoiceKeyboardSwitchMode;

  /**
   * Not a child lookup: bind assigns the root itself here, so it is never null and equals
   * getRoot().
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RelativeLayout rlSwitchModeArea;

  private ChatDetailInputBinding(@NonNull RelativeLayout rootView,
      @NonNull W6sIconicImageView chatDetailInputEmoticons,
      @NonNull ImageView chatDetailInputKeyboardService,
      @NonNull RelativeLayout chatDetailInputKeyboardServiceView, @NonNull View chatDetailInputLine,
      @NonNull W6sIconicImageView chatDetailInputMore, @NonNull TextView chatDetailInputSend,
      @NonNull EmojiconEditText chatDetailInputText, @NonNull TextView chatDetailInputVoice,
      @NonNull RelativeLayout inputChatDetailLayout, @NonNull RelativeLayout inputRightIconArea,
      @NonNull W6sIconicImageView ivRichTextExpand, @NonNull ImageView ivVoiceKeyboardSwitchMode,
      @NonNull RelativeLayout rlRoot, @NonNull RelativeLayout rlSwitchModeArea) {
    this.rootView = rootView;
    this.chatDetailInputEmoticons = chatDetailInputEmoticons;
    this.chatDetailInputKeyboardService = chatDetailInputKeyboardService;
    this.chatDetailInputKeyboardServiceView = chatDetailInputKeyboardServiceView;
    this.chatDetailInputLine = chatDetailInputLine;
    this.chatDetailInputMore = chatDetailInputMore;
    this.chatDetailInputSend = chatDetailInputSend;
    this.chatDetailInputText = chatDetailInputText;
    this.chatDetailInputVoice = chatDetailInputVoice;
    this.inputChatDetailLayout = inputChatDetailLayout;
    this.inputRightIconArea = inputRightIconArea;
    this.ivRichTextExpand = ivRichTextExpand;
    this.ivVoiceKeyboardSwitchMode = ivVoiceKeyboardSwitchMode;
    this.rlRoot = rlRoot;
    this.rlSwitchModeArea = rlSwitchModeArea;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatDetailInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the caller owns placement and layout params of the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatDetailInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching it gives the root params that suit that
    // parent type; adding the root is a separate step, done only when attachToParent is true, and
    // it needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_detail_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatDetailInputBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept in "id".
    int id;
    missingId: {
      // findChildViewById searches the subtree under each child of rootView. A match whose runtime
      // class differs from the declared type, such as a plain EditText under
      // chat_detail_input_text, fails with ClassCastException at the assignment instead of taking
      // the missing-view path.
      id = R.id.chat_detail_input_emoticons;
      W6sIconicImageView chatDetailInputEmoticons = ViewBindings.findChildViewById(rootView, id);
      if (chatDetailInputEmoticons == null) {
        break missingId;
      }

      id = R.id.chat_detail_input_keyboard_service;
      ImageView chatDetailInputKeyboardService = ViewBindings.findChildViewById(rootView, id);
      if (chatDetailInputKeyboardService == null) {
        break missingId;
      }

      id = R.id.chat_detail_input_keyboard_service_view;
      // If two views under the root share an id, the one in the earliest child subtree is bound.
      RelativeLayout chatDetailInputKeyboardServiceView = ViewBindings.findChildViewById(rootView, id);
      if (chatDetailInputKeyboardServiceView == null) {
        break missingId;
      }

      id = R.id.chat_detail_input_line;
      View chatDetailInputLine = ViewBindings.findChildViewById(rootView, id);
      if (chatDetailInputLine == null) {
        break missingId;
      }

      id = R.id.chat_detail_input_more;
      W6sIconicImageView chatDetailInputMore = ViewBindings.findChildViewById(rootView, id);
      if (chatDetailInputMore == null) {
        break missingId;
      }

      id = R.id.chat_detail_input_send;
      TextView chatDetailInputSend = ViewBindings.findChildViewById(rootView, id);
      if (chatDetailInputSend == null) {
        break missingId;
      }

      id = R.id.chat_detail_input_text;
      EmojiconEditText chatDetailInputText = ViewBindings.findChildViewById(rootView, id);
      if (chatDetailInputText == null) {
        break missingId;
      }

      id = R.id.chat_detail_input_voice;
      TextView chatDetailInputVoice = ViewBindings.findChildViewById(rootView, id);
      if (chatDetailInputVoice == null) {
        break missingId;
      }

      id = R.id.input_chat_detail_layout;
      RelativeLayout inputChatDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputChatDetailLayout == null) {
        break missingId;
      }

      id = R.id.input_right_icon_area;
      RelativeLayout inputRightIconArea = ViewBindings.findChildViewById(rootView, id);
      if (inputRightIconArea == null) {
        break missingId;
      }

      id = R.id.iv_rich_text_expand;
      W6sIconicImageView ivRichTextExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivRichTextExpand == null) {
        break missingId;
      }

      id = R.id.iv_voice_keyboard_switch_mode;
      ImageView ivVoiceKeyboardSwitchMode = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceKeyboardSwitchMode == null) {
        break missingId;
      }

      // findChildViewById never matches rootView itself, so the root's reference is taken by a
      // cast. Because this cast comes before the rl_switch_mode_area check, a root that is not a
      // RelativeLayout throws ClassCastException here even if that later view is missing.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.rl_switch_mode_area;
      RelativeLayout rlSwitchModeArea = ViewBindings.findChildViewById(rootView, id);
      if (rlSwitchModeArea == null) {
        break missingId;
      }

      // Every reference is final and set once here; rootView and rlRoot receive the same object.
      return new ChatDetailInputBinding((RelativeLayout) rootView, chatDetailInputEmoticons,
          chatDetailInputKeyboardService, chatDetailInputKeyboardServiceView, chatDetailInputLine,
          chatDetailInputMore, chatDetailInputSend, chatDetailInputText, chatDetailInputVoice,
          inputChatDetailLayout, inputRightIconArea, ivRichTextExpand, ivVoiceKeyboardSwitchMode,
          rlRoot, rlSwitchModeArea);
    }
    // Example: if iv_rich_text_expand is absent, id still holds that constant when the block
    // exits, and the message ends in ":id/iv_rich_text_expand". The exception is a
    // NullPointerException, so callers catching only other types will not see it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
