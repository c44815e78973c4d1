/*
 * Binds the views of the chat_right_task_message layout to typed final fields for direct access.
 * The two inflate methods create the tree and pass its root to bind. bind resolves sixteen
 * required children by id, reuses the root as rlRoot, and hands all of them to the private
 * constructor. A binding object exists only when every required view was found; otherwise bind
 * throws and nothing is returned.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.skin.theme.core.skin.support.view.foreground.SkinForegroundLinearLayout;
import com.selnotro.atwork.R;
import com.selnotro.atwork.modules.chat.component.ChatSendStatusView;
import com.selnotro.atwork.modules.chat.component.PinChatView;
import com.selnotro.atwork.modules.chat.component.ReactionMessageView;

public final class ChatRightTaskMessageBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed only through getRoot. It is the same object that rlRoot holds.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SkinForegroundLinearLayout chatRightRootLayout;

  @NonNull
  public final ImageView chatRightTextAvatar;

  @NonNull
  public final ChatSendStatusView chatRightTextSendStatus;

  @NonNull
  public final FrameLayout flChatRightTextSendStatus;

  @NonNull
  public final ImageView ivPortrait;

  @NonNull
  public final LinearLayout llChatRightContent;

  @NonNull
  public final ImageView rightTextSelect;

  @NonNull
  public final LinearLayout rightTextSelectLine;

  /**
   * Filled by casting the root itself, not by an id lookup, so it is never a separate child view.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvClickJump;

  @NonNull
  public final TextView tvExpire;

  @NonNull
  public final TextView tvExpireTimePre;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvSomeInfo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ReactionMessageView vMessageReaction;

  @NonNull
  public final PinChatView viewPin;

  /**
   * Reachable only from bind, which has already rejected any null view. The assignments just
   * record the references, so the binding stays tied to the tree it was built from.
   */
  private ChatRightTaskMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull SkinForegroundLinearLayout chatRightRootLayout,
      @NonNull ImageView chatRightTextAvatar, @NonNull ChatSendStatusView chatRightTextSendStatus,
      @NonNull FrameLayout flChatRightTextSendStatus, @NonNull ImageView ivPortrait,
      @NonNull LinearLayout llChatRightContent, @NonNull ImageView rightTextSelect,
      @NonNull LinearLayout rightTextSelectLine, @NonNull RelativeLayout rlRoot,
      @NonNull TextView tvClickJump, @NonNull TextView tvExpire, @NonNull TextView tvExpireTimePre,
      @NonNull TextView tvLabel, @NonNull TextView tvSomeInfo, @NonNull TextView tvTitle,
      @NonNull ReactionMessageView vMessageReaction, @NonNull PinChatView viewPin) {
    this.rootView = rootView;
    this.chatRightRootLayout = chatRightRootLayout;
    this.chatRightTextAvatar = chatRightTextAvatar;
    this.chatRightTextSendStatus = chatRightTextSendStatus;
    this.flChatRightTextSendStatus = flChatRightTextSendStatus;
    this.ivPortrait = ivPortrait;
    this.llChatRightContent = llChatRightContent;
    this.rightTextSelect = rightTextSelect;
    this.rightTextSelectLine = rightTextSelectLine;
    this.rlRoot = rlRoot;
    this.tvClickJump = tvClickJump;
    this.tvExpire = tvExpire;
    this.tvExpireTimePre = tvExpireTimePre;
    this.tvLabel = tvLabel;
    this.tvSomeInfo = tvSomeInfo;
    this.tvTitle = tvTitle;
    this.vMessageReaction = vMessageReaction;
    this.viewPin = viewPin;
  }

  /**
   * Always returns the RelativeLayout that was passed to bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment. The root's layout_ attributes are therefore
   * not resolved against any parent, and the caller must add the view somewhere.
   */
  @NonNull
  public static ChatRightTaskMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false for attaching, so LayoutInflater returns the layout root itself,
   * which bind requires, while a given parent still provides layout params. Attachment then
   * happens by hand, and a true flag with a null parent fails at addView.
   */
  @NonNull
  public static ChatRightTaskMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_right_task_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches under rootView for one required id, in the order written. Any null result
   * breaks out of the labeled block with id left at the id that failed.
   */
  @NonNull
  public static ChatRightTaskMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chat_right_root_layout;
      SkinForegroundLinearLayout chatRightRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatRightRootLayout == null) {
        break missingId;
      }

      id = R.id.chat_right_text_avatar;
      ImageView chatRightTextAvatar = ViewBindings.findChildViewById(rootView, id);
      if (chatRightTextAvatar == null) {
        break missingId;
      }

      id = R.id.chat_right_text_send_status;
      ChatSendStatusView chatRightTextSendStatus = ViewBindings.findChildViewById(rootView, id);
      if (chatRightTextSendStatus == null) {
        break missingId;
      }

      id = R.id.fl_chat_right_text_send_status;
      FrameLayout flChatRightTextSendStatus = ViewBindings.findChildViewById(rootView, id);
      if (flChatRightTextSendStatus == null) {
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

      // The cast is reached only after the eight lookups above succeed. If the root is not a
      // RelativeLayout, bind ends here with a ClassCastException, and the later ids are never
      // checked.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tv_click_jump;
      TextView tvClickJump = ViewBindings.findChildViewById(rootView, id);
      if (tvClickJump == null) {
        break missingId;
      }

      id = R.id.tv_expire;
      TextView tvExpire = ViewBindings.findChildViewById(rootView, id);
      if (tvExpire == null) {
        break missingId;
      }

      id = R.id.tv_expire_time_pre;
      TextView tvExpireTimePre = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireTimePre == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_some_info;
      TextView tvSomeInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSomeInfo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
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

      // The root is cast a second time here, and the same object fills both rootView and rlRoot.
      return new ChatRightTaskMessageBinding((RelativeLayout) rootView, chatRightRootLayout,
          chatRightTextAvatar, chatRightTextSendStatus, flChatRightTextSendStatus, ivPortrait,
          llChatRightContent, rightTextSelect, rightTextSelectLine, rlRoot, tvClickJump, tvExpire,
          tvExpireTimePre, tvLabel, tvSomeInfo, tvTitle, vMessageReaction, viewPin);
    }
    // Reached only through a break. Example: if tv_expire is missing but every earlier id is
    // present, id holds R.id.tv_expire, and the message names that full resource entry even if
    // tv_title is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
