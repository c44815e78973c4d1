/*
 * Binds the chat_right_burn_message layout, a RelativeLayout root with nine required children,
 * including a ChatSendStatusView and a ForegroundLinearLayout. Both inflate overloads end in bind,
 * which can also wrap a root inflated elsewhere. bind resolves the children by ID in a fixed order
 * and builds the binding only when all are present. At the first absent child it leaves the
 * labelled block and throws NullPointerException naming that ID, so no partial binding is ever
 * returned.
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
import com.selnotro.atwork.modules.chat.component.ChatSendStatusView;

public final class ChatRightBurnMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ChatSendStatusView chatRightImageStatus;

  @NonNull
  public final ImageView ivChatRightBurnAvatar;

  @NonNull
  public final ImageView ivPortrait;

  @NonNull
  public final ImageView ivRightBurnSelect;

  @NonNull
  public final LinearLayout llRightBurnSelectLine;

  @NonNull
  public final ForegroundLinearLayout llTvContent;

  /**
   * The root view itself under another name, not a child.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvChatRightBurnContent;

  @NonNull
  public final TextView tvSomeInfo;

  /**
   * Private, so every instance passes through bind's null checks first, which keeps the public
   * fields non-null.
   */
  private ChatRightBurnMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull ChatSendStatusView chatRightImageStatus, @NonNull ImageView ivChatRightBurnAvatar,
      @NonNull ImageView ivPortrait, @NonNull ImageView ivRightBurnSelect,
      @NonNull LinearLayout llRightBurnSelectLine,
      @NonNull ForegroundLinearLayout llTvContent, @NonNull RelativeLayout rlRoot,
      @NonNull TextView tvChatRightBurnContent, @NonNull TextView tvSomeInfo) {
    this.rootView = rootView;
    this.chatRightImageStatus = chatRightImageStatus;
    this.ivChatRightBurnAvatar = ivChatRightBurnAvatar;
    this.ivPortrait = ivPortrait;
    this.ivRightBurnSelect = ivRightBurnSelect;
    this.llRightBurnSelectLine = llRightBurnSelectLine;
    this.llTvContent = llTvContent;
    this.rlRoot = rlRoot;
    this.tvChatRightBurnContent = tvChatRightBurnContent;
    this.tvSomeInfo = tvSomeInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatRightBurnMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRightBurnMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below. If attachToParent is true while parent is null, addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.chat_right_burn_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRightBurnMessageBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block. Only a complete set of children reaches the return
    // inside it.
    missingId: {
      id = R.id.chat_right_image_status;
      // Resolved first, so if this status view is absent it is the one reported, even when later
      // children are missing too. The result is cast to ChatSendStatusView.
      ChatSendStatusView chatRightImageStatus = ViewBindings.findChildViewById(rootView, id);
      if (chatRightImageStatus == null) {
        break missingId;
      }

      id = R.id.iv_chat_right_burn_avatar;
      ImageView ivChatRightBurnAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivChatRightBurnAvatar == null) {
        break missingId;
      }

      id = R.id.iv_portrait;
      ImageView ivPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPortrait == null) {
        break missingId;
      }

      id = R.id.iv_right_burn_select;
      ImageView ivRightBurnSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivRightBurnSelect == null) {
        break missingId;
      }

      id = R.id.ll_right_burn_select_line;
      LinearLayout llRightBurnSelectLine = ViewBindings.findChildViewById(rootView, id);
      if (llRightBurnSelectLine == null) {
        break missingId;
      }

      id = R.id.ll_tv_content;
      // Cast to ForegroundLinearLayout on assignment. A view with this ID but of another type
      // throws ClassCastException rather than breaking out.
      ForegroundLinearLayout llTvContent = ViewBindings.findChildViewById(rootView, id);
      if (llTvContent == null) {
        break missingId;
      }

      // The root cast sits between the lookups. A root that is not a RelativeLayout throws here,
      // before tv_chat_right_burn_content and tv_some_info are checked.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tv_chat_right_burn_content;
      TextView tvChatRightBurnContent = ViewBindings.findChildViewById(rootView, id);
      if (tvChatRightBurnContent == null) {
        break missingId;
      }

      id = R.id.tv_some_info;
      TextView tvSomeInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSomeInfo == null) {
        break missingId;
      }

      // The root is passed as both rootView and rlRoot, so getRoot() and rlRoot return the same
      // view.
      return new ChatRightBurnMessageBinding((RelativeLayout) rootView, chatRightImageStatus,
          ivChatRightBurnAvatar, ivPortrait, ivRightBurnSelect, llRightBurnSelectLine, llTvContent,
          rlRoot, tvChatRightBurnContent, tvSomeInfo);
    }
    // id holds the first missing ID in lookup order, which getResourceName renders for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
