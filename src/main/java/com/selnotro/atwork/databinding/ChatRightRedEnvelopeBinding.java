/*
 * Binds the views of the chat_right_red_envelope layout to typed final fields, so callers reach
 * them without repeated id lookups. A caller either inflates the layout through one of the inflate
 * methods, which pass the new root to bind, or hands an already inflated root straight to bind.
 * bind checks every required child in a fixed order and then either builds a binding whose fields
 * are all non-null or throws, so a partly filled binding never exists.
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
import com.selnotro.atwork.modules.chat.component.ChatSendStatusView;
import com.selnotro.atwork.modules.wallet.component.RedEnvelopeInChatView;

public final class ChatRightRedEnvelopeBinding implements ViewBinding {
  /**
   * Same object as rlRoot, because bind passes the one root view to both constructor parameters;
   * getRoot is the only way to read it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView chatRightRedEnvelopeAvatar;

  @NonNull
  public final ChatSendStatusView chatRightRedEnvelopeSendStatus;

  @NonNull
  public final ImageView ivPortrait;

  @NonNull
  public final ImageView rightRedEnvelopeSelect;

  @NonNull
  public final LinearLayout rightRedEnvelopeSelectLine;

  @NonNull
  public final RelativeLayout rlRedEnvelopeMain;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvCheckDetail;

  @NonNull
  public final RedEnvelopeInChatView viewRedEnvelopeInChat;

  /**
   * Private, so bind is the only way to get an instance, and every field always points into one
   * view tree.
   */
  private ChatRightRedEnvelopeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView chatRightRedEnvelopeAvatar,
      @NonNull ChatSendStatusView chatRightRedEnvelopeSendStatus, @NonNull ImageView ivPortrait,
      @NonNull ImageView rightRedEnvelopeSelect, @NonNull LinearLayout rightRedEnvelopeSelectLine,
      @NonNull RelativeLayout rlRedEnvelopeMain, @NonNull RelativeLayout rlRoot,
      @NonNull TextView tvCheckDetail, @NonNull RedEnvelopeInChatView viewRedEnvelopeInChat) {
    this.rootView = rootView;
    this.chatRightRedEnvelopeAvatar = chatRightRedEnvelopeAvatar;
    this.chatRightRedEnvelopeSendStatus = chatRightRedEnvelopeSendStatus;
    this.ivPortrait = ivPortrait;
    this.rightRedEnvelopeSelect = rightRedEnvelopeSelect;
    this.rightRedEnvelopeSelectLine = rightRedEnvelopeSelectLine;
    this.rlRedEnvelopeMain = rlRedEnvelopeMain;
    this.rlRoot = rlRoot;
    this.tvCheckDetail = tvCheckDetail;
    this.viewRedEnvelopeInChat = viewRedEnvelopeInChat;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root as a RelativeLayout, the same reference held in rlRoot.
    return rootView;
  }

  @NonNull
  public static ChatRightRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to take layout parameters from, and the root is
    // never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRightRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent is used only for layout parameters; any
    // attaching happens on the next lines.
    View root = inflater.inflate(R.layout.chat_right_red_envelope, parent, false);
    // A true attachToParent needs a non-null parent, because parent is dereferenced without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRightRedEnvelopeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    // Every break leaves this block past the return, so the throw is reached only with id still
    // holding the lookup that failed.
    missingId: {
      id = R.id.chat_right_red_envelope_avatar;
      ImageView chatRightRedEnvelopeAvatar = ViewBindings.findChildViewById(rootView, id);
      if (chatRightRedEnvelopeAvatar == null) {
        break missingId;
      }

      id = R.id.chat_right_red_envelope_send_status;
      ChatSendStatusView chatRightRedEnvelopeSendStatus = ViewBindings.findChildViewById(rootView, id);
      if (chatRightRedEnvelopeSendStatus == null) {
        break missingId;
      }

      id = R.id.iv_portrait;
      ImageView ivPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPortrait == null) {
        break missingId;
      }

      id = R.id.right_red_envelope_select;
      ImageView rightRedEnvelopeSelect = ViewBindings.findChildViewById(rootView, id);
      if (rightRedEnvelopeSelect == null) {
        break missingId;
      }

      id = R.id.right_red_envelope_select_line;
      LinearLayout rightRedEnvelopeSelectLine = ViewBindings.findChildViewById(rootView, id);
      if (rightRedEnvelopeSelectLine == null) {
        break missingId;
      }

      id = R.id.rl_red_envelope_main;
      RelativeLayout rlRedEnvelopeMain = ViewBindings.findChildViewById(rootView, id);
      if (rlRedEnvelopeMain == null) {
        break missingId;
      }

      // The root is cast, not looked up by id, so a root that is not a RelativeLayout fails here
      // with ClassCastException, but only after the six lookups above have succeeded.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tv_check_detail;
      TextView tvCheckDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckDetail == null) {
        break missingId;
      }

      id = R.id.view_red_envelope_in_chat;
      RedEnvelopeInChatView viewRedEnvelopeInChat = ViewBindings.findChildViewById(rootView, id);
      if (viewRedEnvelopeInChat == null) {
        break missingId;
      }

      // Reached only when all eight child lookups succeeded; the root goes in twice, as rootView
      // and as rlRoot.
      return new ChatRightRedEnvelopeBinding((RelativeLayout) rootView, chatRightRedEnvelopeAvatar,
          chatRightRedEnvelopeSendStatus, ivPortrait, rightRedEnvelopeSelect,
          rightRedEnvelopeSelectLine, rlRedEnvelopeMain, rlRoot, tvCheckDetail,
          viewRedEnvelopeInChat);
    }
    // Turns the numeric id back into a readable name: if iv_portrait were absent, id would still
    // hold R.id.iv_portrait and the message would end in id/iv_portrait.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
