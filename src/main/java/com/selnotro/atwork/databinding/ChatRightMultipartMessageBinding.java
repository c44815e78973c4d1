/*
 * Binds the chat_right_multipart_message layout to its RelativeLayout root and twelve children
 * found by id. Those children include a SkinForegroundLinearLayout, a ForegroundLinearLayout, an
 * EmojiconTextView and title and info TextViews. Callers go through either inflate overload or
 * call bind on an existing view, and every route ends in bind's ordered lookups. The private
 * constructor runs only when all views are present. The resulting binding only holds final
 * references to them.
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

import com.velbevan.workplus.skin.theme.core.skin.support.view.foreground.SkinForegroundLinearLayout;
import com.velbevan.workplus.ui.component.foregroundview.ForegroundLinearLayout;
import com.selnotro.atwork.R;
import com.selnotro.atwork.modules.chat.component.ChatSendStatusView;
import com.selnotro.atwork.modules.chat.component.PinChatView;
import com.selnotro.atwork.modules.chat.component.ReactionMessageView;
import com.rockerhieu.emojicon.EmojiconTextView;

public final class ChatRightMultipartMessageBinding implements ViewBinding {
  /**
   * The hierarchy's top view. getRoot returns it, and rlRoot points to the very same
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView chatRightMultipartAvatar;

  @NonNull
  public final ChatSendStatusView chatRightMultipartSendStatus;

  @NonNull
  public final SkinForegroundLinearLayout chatRightRootLayout;

  @NonNull
  public final ImageView ivPortrait;

  @NonNull
  public final ForegroundLinearLayout llChatRightContent;

  @NonNull
  public final ImageView rightMultipartSelect;

  @NonNull
  public final LinearLayout rightMultipartSelectLine;

  /**
   * Filled by casting the root passed to bind, not by an id search, so this is always the same
   * view as getRoot().
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final EmojiconTextView tvMultipartContent;

  @NonNull
  public final TextView tvMultipartTitle;

  @NonNull
  public final TextView tvSomeInfo;

  @NonNull
  public final ReactionMessageView vMessageReaction;

  @NonNull
  public final PinChatView viewPin;

  /**
   * Called solely by bind after each lookup has succeeded. A binding never exists with a null
   * field.
   */
  private ChatRightMultipartMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView chatRightMultipartAvatar,
      @NonNull ChatSendStatusView chatRightMultipartSendStatus,
      @NonNull SkinForegroundLinearLayout chatRightRootLayout, @NonNull ImageView ivPortrait,
      @NonNull ForegroundLinearLayout llChatRightContent, @NonNull ImageView rightMultipartSelect,
      @NonNull LinearLayout rightMultipartSelectLine, @NonNull RelativeLayout rlRoot,
      @NonNull EmojiconTextView tvMultipartContent, @NonNull TextView tvMultipartTitle,
      @NonNull TextView tvSomeInfo, @NonNull ReactionMessageView vMessageReaction,
      @NonNull PinChatView viewPin) {
    this.rootView = rootView;
    this.chatRightMultipartAvatar = chatRightMultipartAvatar;
    this.chatRightMultipartSendStatus = chatRightMultipartSendStatus;
    this.chatRightRootLayout = chatRightRootLayout;
    this.ivPortrait = ivPortrait;
    this.llChatRightContent = llChatRightContent;
    this.rightMultipartSelect = rightMultipartSelect;
    this.rightMultipartSelectLine = rightMultipartSelectLine;
    this.rlRoot = rlRoot;
    this.tvMultipartContent = tvMultipartContent;
    this.tvMultipartTitle = tvMultipartTitle;
    this.tvSomeInfo = tvSomeInfo;
    this.vMessageReaction = vMessageReaction;
    this.viewPin = viewPin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and false. The inflated view stays detached, and its root
   * receives no parent to build layout parameters from.
   */
  @NonNull
  public static ChatRightMultipartMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRightMultipartMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the result is this layout's root. Any parent given
    // serves only to supply layout parameters before the optional addView.
    View root = inflater.inflate(R.layout.chat_right_multipart_message, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a view inflated from chat_right_multipart_message. A root that is not a RelativeLayout
   * throws ClassCastException, and a missing child id throws NullPointerException naming that id.
   */
  @NonNull
  public static ChatRightMultipartMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The id is set before each search so a break carries the failed one out of the block.
      // Searches follow field-name order, so if ll_chat_right_content and tv_multipart_title are
      // both missing, ll_chat_right_content is reported because it is fifth against ninth.
      id = R.id.chat_right_multipart_avatar;
      ImageView chatRightMultipartAvatar = ViewBindings.findChildViewById(rootView, id);
      if (chatRightMultipartAvatar == null) {
        break missingId;
      }

      id = R.id.chat_right_multipart_send_status;
      ChatSendStatusView chatRightMultipartSendStatus = ViewBindings.findChildViewById(rootView, id);
      if (chatRightMultipartSendStatus == null) {
        break missingId;
      }

      id = R.id.chat_right_root_layout;
      SkinForegroundLinearLayout chatRightRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatRightRootLayout == null) {
        break missingId;
      }

      id = R.id.iv_portrait;
      ImageView ivPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPortrait == null) {
        break missingId;
      }

      id = R.id.ll_chat_right_content;
      ForegroundLinearLayout llChatRightContent = ViewBindings.findChildViewById(rootView, id);
      if (llChatRightContent == null) {
        break missingId;
      }

      id = R.id.right_multipart_select;
      ImageView rightMultipartSelect = ViewBindings.findChildViewById(rootView, id);
      if (rightMultipartSelect == null) {
        break missingId;
      }

      id = R.id.right_multipart_select_line;
      LinearLayout rightMultipartSelectLine = ViewBindings.findChildViewById(rootView, id);
      if (rightMultipartSelectLine == null) {
        break missingId;
      }

      // The root is cast with no lookup, after right_multipart_select_line and before
      // tv_multipart_content. A root of the wrong type fails here only if all earlier ids were
      // found.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tv_multipart_content;
      EmojiconTextView tvMultipartContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMultipartContent == null) {
        break missingId;
      }

      id = R.id.tv_multipart_title;
      TextView tvMultipartTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMultipartTitle == null) {
        break missingId;
      }

      id = R.id.tv_some_info;
      TextView tvSomeInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSomeInfo == null) {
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

      // Reached only when all twelve searches returned views. Casting the root again matches the
      // constructor's RelativeLayout parameter.
      return new ChatRightMultipartMessageBinding((RelativeLayout) rootView,
          chatRightMultipartAvatar, chatRightMultipartSendStatus, chatRightRootLayout, ivPortrait,
          llChatRightContent, rightMultipartSelect, rightMultipartSelectLine, rlRoot,
          tvMultipartContent, tvMultipartTitle, tvSomeInfo, vMessageReaction, viewPin);
    }
    // Entered only from a break with id holding the failed lookup. getResourceName gives its
    // package:type/entry form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
