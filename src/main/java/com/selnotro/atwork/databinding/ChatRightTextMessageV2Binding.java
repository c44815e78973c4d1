/*
 * Binds chat_right_text_message_v2, whose root is a ConstraintLayout, to typed fields for nine
 * child views. It follows the same path as the first layout: both inflate overloads end in bind,
 * which looks each id up in order. bind stops at the first absent id and throws with its resource
 * name; otherwise it passes every view to the private constructor. A returned binding therefore
 * never holds a null field, and the root is the only view not looked up by id.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;
import com.selnotro.atwork.modules.chat.component.ReactionMessageView;
import com.rockerhieu.emojicon.EmojiconTextView;

public final class ChatRightTextMessageV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chatRightTextAvatar;

  @NonNull
  public final EmojiconTextView chatRightTextContent;

  @NonNull
  public final EmojiconTextView chatRightTextTranslate;

  @NonNull
  public final ImageView ivPortrait;

  /**
   * Typed as ConstraintLayout here, while the same id is a ForegroundLinearLayout in
   * chat_right_text_message, so code that handles both rows cannot rely on one type for this
   * field.
   */
  @NonNull
  public final ConstraintLayout llChatRightContent;

  @NonNull
  public final ImageView rightTextSelect;

  @NonNull
  public final TextView tvSomeInfo;

  @NonNull
  public final TextView vLine;

  @NonNull
  public final ReactionMessageView vMessageReaction;

  /**
   * Private so that only bind, after checking each view for null, can create an instance.
   */
  private ChatRightTextMessageV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chatRightTextAvatar, @NonNull EmojiconTextView chatRightTextContent,
      @NonNull EmojiconTextView chatRightTextTranslate, @NonNull ImageView ivPortrait,
      @NonNull ConstraintLayout llChatRightContent, @NonNull ImageView rightTextSelect,
      @NonNull TextView tvSomeInfo, @NonNull TextView vLine,
      @NonNull ReactionMessageView vMessageReaction) {
    this.rootView = rootView;
    this.chatRightTextAvatar = chatRightTextAvatar;
    this.chatRightTextContent = chatRightTextContent;
    this.chatRightTextTranslate = chatRightTextTranslate;
    this.ivPortrait = ivPortrait;
    this.llChatRightContent = llChatRightContent;
    this.rightTextSelect = rightTextSelect;
    this.tvSomeInfo = tvSomeInfo;
    this.vLine = vLine;
    this.vMessageReaction = vMessageReaction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and without container layout params; the caller must attach getRoot()
   * itself.
   */
  @NonNull
  public static ChatRightTextMessageV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it is dereferenced to add the
   * view.
   */
  @NonNull
  public static ChatRightTextMessageV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching still lets the inflater derive layout params from it;
    // attaching is then done explicitly only on request.
    View root = inflater.inflate(R.layout.chat_right_text_message_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, but the cast happens only when the binding is
   * constructed, after all lookups. A root of the wrong type that also lacks v_line is therefore
   * reported as missing v_line, not as a ClassCastException.
   */
  @NonNull
  public static ChatRightTextMessageV2Binding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept in "id".
    int id;
    missingId: {
      id = R.id.chat_right_text_avatar;
      ImageView chatRightTextAvatar = ViewBindings.findChildViewById(rootView, id);
      if (chatRightTextAvatar == null) {
        break missingId;
      }

      id = R.id.chat_right_text_content;
      EmojiconTextView chatRightTextContent = ViewBindings.findChildViewById(rootView, id);
      if (chatRightTextContent == null) {
        break missingId;
      }

      id = R.id.chat_right_text_translate;
      EmojiconTextView chatRightTextTranslate = ViewBindings.findChildViewById(rootView, id);
      if (chatRightTextTranslate == null) {
        break missingId;
      }

      id = R.id.iv_portrait;
      ImageView ivPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPortrait == null) {
        break missingId;
      }

      id = R.id.ll_chat_right_content;
      ConstraintLayout llChatRightContent = ViewBindings.findChildViewById(rootView, id);
      if (llChatRightContent == null) {
        break missingId;
      }

      id = R.id.right_text_select;
      ImageView rightTextSelect = ViewBindings.findChildViewById(rootView, id);
      if (rightTextSelect == null) {
        break missingId;
      }

      id = R.id.tv_some_info;
      TextView tvSomeInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSomeInfo == null) {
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

      return new ChatRightTextMessageV2Binding((ConstraintLayout) rootView, chatRightTextAvatar,
          chatRightTextContent, chatRightTextTranslate, ivPortrait, llChatRightContent,
          rightTextSelect, tvSomeInfo, vLine, vMessageReaction);
    }
    // Resolves the id kept at the break into its package:type/entry name so the exception message
    // names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
