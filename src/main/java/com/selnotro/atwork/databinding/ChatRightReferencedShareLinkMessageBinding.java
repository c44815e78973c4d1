/*
 * Wraps an inflated chat_right_referenced_share_link_message layout in a holder that exposes each
 * required child view as a public final field. The two inflate methods build the tree from the
 * layout and pass it to bind; bind may also be called directly on a tree inflated some other way.
 * bind looks up nineteen children in turn, stops at the first absent one with a
 * NullPointerException that names it, and otherwise passes everything to the private constructor.
 * The root doubles as the rlRoot field, and all references are fixed once the holder is built.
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

import com.velbevan.workplus.ui.component.foregroundview.ForegroundLinearLayout;
import com.velbevan.workplus.ui.component.textview.MediumBoldTextView;
import com.selnotro.atwork.R;
import com.selnotro.atwork.component.CustomRoundImageView;
import com.selnotro.atwork.modules.chat.component.ChatSendStatusView;
import com.selnotro.atwork.modules.chat.component.PinChatView;
import com.selnotro.atwork.modules.chat.component.ReactionMessageView;
import com.rockerhieu.emojicon.EmojiconTextView;

public final class ChatRightReferencedShareLinkMessageBinding implements ViewBinding {
  /**
   * Returned by getRoot and also stored as rlRoot, so the two always name the same RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The three chatRightShare fields and linkSummary appear only in this layout; the other child
   * fields carry the same ids and types as in the multipart binding, so code filling those shared
   * parts reads the same names on either holder.
   */
  @NonNull
  public final LinearLayout chatRightShareBody;

  @NonNull
  public final CustomRoundImageView chatRightShareCover;

  @NonNull
  public final MediumBoldTextView chatRightShareTitle;

  @NonNull
  public final ImageView chatRightTextAvatar;

  @NonNull
  public final ChatSendStatusView chatRightTextSendStatus;

  @NonNull
  public final FrameLayout flChatRightTextSendStatus;

  @NonNull
  public final FrameLayout flReply;

  @NonNull
  public final ImageView ivPortrait;

  @NonNull
  public final TextView linkSummary;

  @NonNull
  public final ForegroundLinearLayout llChatRightContent;

  @NonNull
  public final LinearLayout llSomeStatusInfoWrapperParent;

  @NonNull
  public final ImageView rightTextSelect;

  @NonNull
  public final LinearLayout rightTextSelectLine;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final EmojiconTextView tvReply;

  @NonNull
  public final TextView tvSomeInfo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDivider;

  @NonNull
  public final ReactionMessageView vMessageReaction;

  @NonNull
  public final PinChatView viewPin;

  /**
   * Private, so the only caller is bind, which has already checked every argument; the constructor
   * therefore just copies references and does no validation of its own.
   */
  private ChatRightReferencedShareLinkMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout chatRightShareBody,
      @NonNull CustomRoundImageView chatRightShareCover,
      @NonNull MediumBoldTextView chatRightShareTitle, @NonNull ImageView chatRightTextAvatar,
      @NonNull ChatSendStatusView chatRightTextSendStatus,
      @NonNull FrameLayout flChatRightTextSendStatus, @NonNull FrameLayout flReply,
      @NonNull ImageView ivPortrait, @NonNull TextView linkSummary,
      @NonNull ForegroundLinearLayout llChatRightContent,
      @NonNull LinearLayout llSomeStatusInfoWrapperParent, @NonNull ImageView rightTextSelect,
      @NonNull LinearLayout rightTextSelectLine, @NonNull RelativeLayout rlRoot,
      @NonNull EmojiconTextView tvReply, @NonNull TextView tvSomeInfo, @NonNull TextView tvTitle,
      @NonNull View vDivider, @NonNull ReactionMessageView vMessageReaction,
      @NonNull PinChatView viewPin) {
    this.rootView = rootView;
    this.chatRightShareBody = chatRightShareBody;
    this.chatRightShareCover = chatRightShareCover;
    this.chatRightShareTitle = chatRightShareTitle;
    this.chatRightTextAvatar = chatRightTextAvatar;
    this.chatRightTextSendStatus = chatRightTextSendStatus;
    this.flChatRightTextSendStatus = flChatRightTextSendStatus;
    this.flReply = flReply;
    this.ivPortrait = ivPortrait;
    this.linkSummary = linkSummary;
    this.llChatRightContent = llChatRightContent;
    this.llSomeStatusInfoWrapperParent = llSomeStatusInfoWrapperParent;
    this.rightTextSelect = rightTextSelect;
    this.rightTextSelectLine = rightTextSelectLine;
    this.rlRoot = rlRoot;
    this.tvReply = tvReply;
    this.tvSomeInfo = tvSomeInfo;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
    this.vMessageReaction = vMessageReaction;
    this.viewPin = viewPin;
  }

  /**
   * Part of the ViewBinding contract; narrowed to RelativeLayout so callers get the root's real
   * type without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to calling the three-argument form with a null parent and false, so the root is
   * neither attached nor given parent-specific layout params.
   */
  @NonNull
  public static ChatRightReferencedShareLinkMessageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRightReferencedShareLinkMessageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false even when attaching is wanted: parent only supplies layout params
    // here, and the addView below does the actual attaching.
    View root = inflater.inflate(R.layout.chat_right_referenced_share_link_message, parent, false);
    // A true attachToParent with a null parent reaches addView on null and throws a
    // NullPointerException, after inflation has already run.
    if (attachToParent) {
      parent.addView(root);
    }
    // Whichever way the tree was inflated, bind does the child lookups, so a layout missing any
    // required id fails here too.
    return bind(root);
  }

  /**
   * Works on any view tree; it either returns a holder with every field set or throws, and never
   * returns null.
   */
  @NonNull
  public static ChatRightReferencedShareLinkMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets every failed lookup share one exit: break leaves id set to the id
    // that was not found, and the code after the block reports it.
    missingId: {
      id = R.id.chat_right_share_body;
      // findChildViewById searches the root's descendants only; the result is cast to the
      // variable's type, so a view of another class under this id throws ClassCastException rather
      // than taking the null path.
      LinearLayout chatRightShareBody = ViewBindings.findChildViewById(rootView, id);
      if (chatRightShareBody == null) {
        break missingId;
      }

      id = R.id.chat_right_share_cover;
      CustomRoundImageView chatRightShareCover = ViewBindings.findChildViewById(rootView, id);
      if (chatRightShareCover == null) {
        break missingId;
      }

      id = R.id.chat_right_share_title;
      MediumBoldTextView chatRightShareTitle = ViewBindings.findChildViewById(rootView, id);
      if (chatRightShareTitle == null) {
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

      id = R.id.fl_reply;
      FrameLayout flReply = ViewBindings.findChildViewById(rootView, id);
      if (flReply == null) {
        break missingId;
      }

      id = R.id.iv_portrait;
      ImageView ivPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPortrait == null) {
        break missingId;
      }

      id = R.id.link_summary;
      TextView linkSummary = ViewBindings.findChildViewById(rootView, id);
      if (linkSummary == null) {
        break missingId;
      }

      id = R.id.ll_chat_right_content;
      ForegroundLinearLayout llChatRightContent = ViewBindings.findChildViewById(rootView, id);
      if (llChatRightContent == null) {
        break missingId;
      }

      id = R.id.ll_some_status_info_wrapper_parent;
      LinearLayout llSomeStatusInfoWrapperParent = ViewBindings.findChildViewById(rootView, id);
      if (llSomeStatusInfoWrapperParent == null) {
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

      // Taken directly from the root instead of looked up, so no missing-id check is needed; this
      // cast fails with ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tv_reply;
      EmojiconTextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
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

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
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

      // Runs only after all nineteen lookups have passed; the repeated root cast gives rootView
      // and rlRoot one and the same object.
      return new ChatRightReferencedShareLinkMessageBinding((RelativeLayout) rootView,
          chatRightShareBody, chatRightShareCover, chatRightShareTitle, chatRightTextAvatar,
          chatRightTextSendStatus, flChatRightTextSendStatus, flReply, ivPortrait, linkSummary,
          llChatRightContent, llSomeStatusInfoWrapperParent, rightTextSelect, rightTextSelectLine,
          rlRoot, tvReply, tvSomeInfo, tvTitle, vDivider, vMessageReaction, viewPin);
    }
    // The message uses the package:type/entry form from getResourceName; for example, if
    // link_summary is the first lookup to fail, it ends in :id/link_summary. Lookups follow
    // field-name order, so later absent ids go unreported until that one is fixed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
