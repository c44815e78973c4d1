/*
 * Binds the chat_right_bing_voice_message layout, a RelativeLayout root with nine required
 * children. The shape matches ChatRightBingTextMessageBinding, except that tvVoice takes the place
 * of tvContent. inflate loads the layout detached, attaches it only on request, and hands the root
 * to bind. bind resolves the children by ID in a fixed order and constructs the binding only when
 * every one is present, otherwise it throws naming the first one missing.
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

public final class ChatRightBingVoiceMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView chatRightTextAvatar;

  @NonNull
  public final ImageView ivPortrait;

  @NonNull
  public final LinearLayout llChatRightContent;

  @NonNull
  public final ImageView rightTextSelect;

  @NonNull
  public final LinearLayout rightTextSelectLine;

  /**
   * Same view as rootView, exposed under a second name.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvClickJump;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVoice;

  @NonNull
  public final PinChatView viewPin;

  /**
   * Private, so instances come only from bind, after every child has been found.
   */
  private ChatRightBingVoiceMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView chatRightTextAvatar, @NonNull ImageView ivPortrait,
      @NonNull LinearLayout llChatRightContent, @NonNull ImageView rightTextSelect,
      @NonNull LinearLayout rightTextSelectLine, @NonNull RelativeLayout rlRoot,
      @NonNull TextView tvClickJump, @NonNull TextView tvTitle, @NonNull TextView tvVoice,
      @NonNull PinChatView viewPin) {
    this.rootView = rootView;
    this.chatRightTextAvatar = chatRightTextAvatar;
    this.ivPortrait = ivPortrait;
    this.llChatRightContent = llChatRightContent;
    this.rightTextSelect = rightTextSelect;
    this.rightTextSelectLine = rightTextSelectLine;
    this.rlRoot = rlRoot;
    this.tvClickJump = tvClickJump;
    this.tvTitle = tvTitle;
    this.tvVoice = tvVoice;
    this.viewPin = viewPin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatRightBingVoiceMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRightBingVoiceMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is a separate step after inflation. A true attachToParent with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.chat_right_bing_voice_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRightBingVoiceMessageBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so whichever lookup breaks out leaves its own ID behind
    // for the message below.
    missingId: {
      // The first lookup in the order. If it is absent, it is reported even when later children
      // are missing too.
      id = R.id.chat_right_text_avatar;
      ImageView chatRightTextAvatar = ViewBindings.findChildViewById(rootView, id);
      if (chatRightTextAvatar == null) {
        break missingId;
      }

      id = R.id.iv_portrait;
      ImageView ivPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPortrait == null) {
        break missingId;
      }

      id = R.id.ll_chat_right_content;
      LinearLayout llChatRightContent = ViewBindings.findChildViewById(rootView, id);
      if (llChatRightContent == null) {
        break missingId;
      }

      id = R.id.right_text_select;
      ImageView rightTextSelect = ViewBindings.findChildViewById(rootView, id);
      if (rightTextSelect == null) {
        break missingId;
      }

      id = R.id.right_text_select_line;
      LinearLayout rightTextSelectLine = ViewBindings.findChildViewById(rootView, id);
      if (rightTextSelectLine == null) {
        break missingId;
      }

      // The root cast comes partway through the lookups. A root that is not a RelativeLayout
      // throws ClassCastException here, before tv_click_jump and the rest are checked.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tv_click_jump;
      TextView tvClickJump = ViewBindings.findChildViewById(rootView, id);
      if (tvClickJump == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Searches descendants for tv_voice. A null result means the layout lacks it, and that
      // becomes the reported ID unless an earlier lookup already failed.
      id = R.id.tv_voice;
      TextView tvVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvVoice == null) {
        break missingId;
      }

      id = R.id.view_pin;
      // Cast to PinChatView on assignment, so a view with this ID but of another type throws
      // ClassCastException instead of breaking out.
      PinChatView viewPin = ViewBindings.findChildViewById(rootView, id);
      if (viewPin == null) {
        break missingId;
      }

      // The root fills both rootView and rlRoot.
      return new ChatRightBingVoiceMessageBinding((RelativeLayout) rootView, chatRightTextAvatar,
          ivPortrait, llChatRightContent, rightTextSelect, rightTextSelectLine,
          rlRoot, tvClickJump, tvTitle, tvVoice, viewPin);
    }
    // Reached only through break, so id is the failed ID. getResourceName turns it into a name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
