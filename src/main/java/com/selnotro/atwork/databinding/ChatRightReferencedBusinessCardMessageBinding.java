/*
 * Binds the views of the layout chat_right_referenced_business_card_message to typed public
 * fields, so callers can use them without their own id lookups. Callers either go through inflate,
 * which builds the view tree and may attach it to a parent, or call bind directly on a tree that
 * already exists. Both paths end in bind, which resolves every id under the root and only then
 * calls the private constructor. A binding is therefore either complete, with every field
 * non-null, or never created, because the first missing id aborts with an exception that names it.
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
import com.selnotro.atwork.modules.chat.component.ChatSendStatusView;
import com.selnotro.atwork.modules.chat.component.PinChatView;
import com.selnotro.atwork.modules.chat.component.ReactionMessageView;
import com.rockerhieu.emojicon.EmojiconTextView;

public final class ChatRightReferencedBusinessCardMessageBinding implements ViewBinding {
  /**
   * Holds the root that bind received; getRoot returns it, and bind stores the same object in
   * rlRoot too, so both fields refer to one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is set once in the constructor and keeps pointing at the same view for the
   * life of the binding; the annotation holds because bind never reaches the constructor with a
   * null argument.
   */
  @NonNull
  public final LinearLayout chatRightShareContentCard;

  @NonNull
  public final ImageView chatRightShareCoverCard;

  @NonNull
  public final MediumBoldTextView chatRightShareNameCard;

  @NonNull
  public final ImageView chatRightTextAvatar;

  @NonNull
  public final ChatSendStatusView chatRightTextSendStatus;

  @NonNull
  public final FrameLayout flChatRightTextSendStatus;

  @NonNull
  public final FrameLayout flReply;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final ImageView ivPortrait;

  @NonNull
  public final ForegroundLinearLayout llChatRightContent;

  @NonNull
  public final LinearLayout llNameArea;

  @NonNull
  public final LinearLayout llSomeStatusInfoWrapperParent;

  @NonNull
  public final ImageView rightTextSelect;

  @NonNull
  public final LinearLayout rightTextSelectLine;

  /**
   * Unlike the other fields, this is not found by id: bind casts the root itself into it, so
   * rlRoot and getRoot() are always the same object.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvJobTitle;

  @NonNull
  public final EmojiconTextView tvReply;

  @NonNull
  public final TextView tvSignature;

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
   * Private so that instances come only from bind, which has already checked every argument; the
   * constructor only copies references and validates nothing itself.
   */
  private ChatRightReferencedBusinessCardMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout chatRightShareContentCard, @NonNull ImageView chatRightShareCoverCard,
      @NonNull MediumBoldTextView chatRightShareNameCard, @NonNull ImageView chatRightTextAvatar,
      @NonNull ChatSendStatusView chatRightTextSendStatus,
      @NonNull FrameLayout flChatRightTextSendStatus, @NonNull FrameLayout flReply,
      @NonNull ImageView ivGender, @NonNull ImageView ivPortrait,
      @NonNull ForegroundLinearLayout llChatRightContent, @NonNull LinearLayout llNameArea,
      @NonNull LinearLayout llSomeStatusInfoWrapperParent, @NonNull ImageView rightTextSelect,
      @NonNull LinearLayout rightTextSelectLine, @NonNull RelativeLayout rlRoot,
      @NonNull TextView tvJobTitle, @NonNull EmojiconTextView tvReply,
      @NonNull TextView tvSignature, @NonNull TextView tvSomeInfo, @NonNull TextView tvTitle,
      @NonNull View vDivider, @NonNull ReactionMessageView vMessageReaction,
      @NonNull PinChatView viewPin) {
    this.rootView = rootView;
    this.chatRightShareContentCard = chatRightShareContentCard;
    this.chatRightShareCoverCard = chatRightShareCoverCard;
    this.chatRightShareNameCard = chatRightShareNameCard;
    this.chatRightTextAvatar = chatRightTextAvatar;
    this.chatRightTextSendStatus = chatRightTextSendStatus;
    this.flChatRightTextSendStatus = flChatRightTextSendStatus;
    this.flReply = flReply;
    this.ivGender = ivGender;
    this.ivPortrait = ivPortrait;
    this.llChatRightContent = llChatRightContent;
    this.llNameArea = llNameArea;
    this.llSomeStatusInfoWrapperParent = llSomeStatusInfoWrapperParent;
    this.rightTextSelect = rightTextSelect;
    this.rightTextSelectLine = rightTextSelectLine;
    this.rlRoot = rlRoot;
    this.tvJobTitle = tvJobTitle;
    this.tvReply = tvReply;
    this.tvSignature = tvSignature;
    this.tvSomeInfo = tvSomeInfo;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
    this.vMessageReaction = vMessageReaction;
    this.viewPin = viewPin;
  }

  /**
   * Narrows the View return type of ViewBinding to RelativeLayout, which holds because bind casts
   * the root to that type before any instance exists.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container; the
   * three-argument form is the one to use when the view will be placed into a known ViewGroup.
   */
  @NonNull
  public static ChatRightReferencedBusinessCardMessageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRightReferencedBusinessCardMessageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only so the root's layout attributes are resolved
    // against it; attaching is left false here and done by addView below, so the inflater returns
    // the root itself rather than the parent.
    View root = inflater.inflate(R.layout.chat_right_referenced_business_card_message, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing the exception is thrown even though the
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any root whose subtree holds all the required ids, for example one inflated elsewhere;
   * the root itself must be a RelativeLayout, or the casts below throw ClassCastException.
   */
  @NonNull
  public static ChatRightReferencedBusinessCardMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The labelled block is a single exit for failures: any break skips the return and lands on
    // the throw, with id still holding the id just looked up. Lookups stop at the first miss, so
    // views after it are never checked.
    missingId: {
      id = R.id.chat_right_share_content_card;
      // findChildViewById searches below the root, and its generic result is cast to the declared
      // type on assignment, so an id on a view of another class fails with ClassCastException
      // instead of reaching the null check.
      LinearLayout chatRightShareContentCard = ViewBindings.findChildViewById(rootView, id);
      if (chatRightShareContentCard == null) {
        break missingId;
      }

      id = R.id.chat_right_share_cover_card;
      ImageView chatRightShareCoverCard = ViewBindings.findChildViewById(rootView, id);
      if (chatRightShareCoverCard == null) {
        break missingId;
      }

      id = R.id.chat_right_share_name_card;
      MediumBoldTextView chatRightShareNameCard = ViewBindings.findChildViewById(rootView, id);
      if (chatRightShareNameCard == null) {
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

      id = R.id.iv_gender;
      ImageView ivGender = ViewBindings.findChildViewById(rootView, id);
      if (ivGender == null) {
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

      id = R.id.ll_name_area;
      LinearLayout llNameArea = ViewBindings.findChildViewById(rootView, id);
      if (llNameArea == null) {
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

      // Needs no lookup or null check because it is the root itself, so it can never send control
      // to the missing-id path.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tv_job_title;
      TextView tvJobTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvJobTitle == null) {
        break missingId;
      }

      id = R.id.tv_reply;
      EmojiconTextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tv_signature;
      TextView tvSignature = ViewBindings.findChildViewById(rootView, id);
      if (tvSignature == null) {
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

      // Reached only when all twenty-two lookups succeeded; the root is passed twice, once as
      // rootView and once as rlRoot.
      return new ChatRightReferencedBusinessCardMessageBinding((RelativeLayout) rootView,
          chatRightShareContentCard, chatRightShareCoverCard, chatRightShareNameCard,
          chatRightTextAvatar, chatRightTextSendStatus, flChatRightTextSendStatus, flReply,
          ivGender, ivPortrait, llChatRightContent, llNameArea, llSomeStatusInfoWrapperParent,
          rightTextSelect, rightTextSelectLine, rlRoot, tvJobTitle, tvReply, tvSignature,
          tvSomeInfo, tvTitle, vDivider, vMessageReaction, viewPin);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry; if
    // tv_signature were the first missing view, the message would end in id/tv_signature.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
