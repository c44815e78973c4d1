/*
 * Binds the chat_right_bing_text_message layout, a RelativeLayout root whose nine required
 * children include image views, text views, two LinearLayouts and a PinChatView. inflate loads the
 * layout detached, adds it to the parent only when asked, and passes the root to bind. bind looks
 * the children up by ID one after another, keeping the current ID in id. It leaves the labelled
 * block at the first miss so the exception can name that view. The root is exposed both through
 * getRoot() and as rlRoot.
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

public final class ChatRightBingTextMessageBinding implements ViewBinding {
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
   * Holds the same view as rootView, not a child of it.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvClickJump;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final PinChatView viewPin;

  /**
   * Private, so a binding exists only after bind has found every child, which keeps all public
   * fields non-null.
   */
  private ChatRightBingTextMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView chatRightTextAvatar, @NonNull ImageView ivPortrait,
      @NonNull LinearLayout llChatRightContent, @NonNull ImageView rightTextSelect,
      @NonNull LinearLayout rightTextSelectLine, @NonNull RelativeLayout rlRoot,
      @NonNull TextView tvClickJump, @NonNull TextView tvContent, @NonNull TextView tvTitle,
      @NonNull PinChatView viewPin) {
    this.rootView = rootView;
    this.chatRightTextAvatar = chatRightTextAvatar;
    this.ivPortrait = ivPortrait;
    this.llChatRightContent = llChatRightContent;
    this.rightTextSelect = rightTextSelect;
    this.rightTextSelectLine = rightTextSelectLine;
    this.rlRoot = rlRoot;
    this.tvClickJump = tvClickJump;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.viewPin = viewPin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatRightBingTextMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRightBingTextMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, and attached only when attachToParent is true. In that case parent must
    // be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.chat_right_bing_text_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRightBingTextMessageBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup that returns null breaks here, so the code after the block runs only when
    // binding fails.
    missingId: {
      // Each lookup searches the root's descendants by ID. The order only decides which absent
      // view the error reports, not whether binding fails.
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

      // Casting the root needs no lookup and cannot break out. If the root is not a
      // RelativeLayout, it throws ClassCastException, even when later children are also missing.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tv_click_jump;
      TextView tvClickJump = ViewBindings.findChildViewById(rootView, id);
      if (tvClickJump == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_pin;
      // The result is cast to PinChatView, so a view with this ID but of another type throws
      // ClassCastException rather than being reported as missing.
      PinChatView viewPin = ViewBindings.findChildViewById(rootView, id);
      if (viewPin == null) {
        break missingId;
      }

      // rootView and rlRoot receive the same object.
      return new ChatRightBingTextMessageBinding((RelativeLayout) rootView, chatRightTextAvatar,
          ivPortrait, llChatRightContent, rightTextSelect, rightTextSelectLine,
          rlRoot, tvClickJump, tvContent, tvTitle, viewPin);
    }
    // id is the first ID in lookup order that was absent. getResourceName renders it readably for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
