/*
 * Binds the view_pin_referenced_business_card_chat layout, a RelativeLayout root with fourteen
 * required children. These are several LinearLayout containers, a ForegroundLinearLayout, a
 * FrameLayout for the reply, two ImageViews, a MediumBoldTextView, an EmojiconTextView, text views
 * for job title, signature and title, and a divider. inflate builds the tree and defers to bind.
 * bind resolves each child in alphabetical order of its id name and either returns a binding with
 * every field set or throws for the first id not found. The fields never change after
 * construction.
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
import com.rockerhieu.emojicon.EmojiconTextView;

public final class ViewPinReferencedBusinessCardChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * chatLeftShareContentCard, contentView, llNameArea and llSomeStatusInfoWrapperParent share the
   * LinearLayout type, so swapping two of these ids in the layout would still bind without error.
   */
  @NonNull
  public final LinearLayout chatLeftShareContentCard;

  @NonNull
  public final ImageView chatLeftShareCoverCard;

  @NonNull
  public final MediumBoldTextView chatLeftShareNameCard;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final FrameLayout flReply;

  /**
   * The two ImageView fields are distinguished only by id; the type cannot catch a mix-up between
   * this one and chatLeftShareCoverCard.
   */
  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final ForegroundLinearLayout llChatLeftContent;

  @NonNull
  public final LinearLayout llNameArea;

  @NonNull
  public final LinearLayout llSomeStatusInfoWrapperParent;

  @NonNull
  public final TextView tvJobTitle;

  @NonNull
  public final EmojiconTextView tvReply;

  @NonNull
  public final TextView tvSignature;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as plain View, so any widget with the v_divider id satisfies the lookup.
   */
  @NonNull
  public final View vDivider;

  /**
   * Private; reached only from bind, once all fourteen views are non-null.
   */
  private ViewPinReferencedBusinessCardChatBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout chatLeftShareContentCard, @NonNull ImageView chatLeftShareCoverCard,
      @NonNull MediumBoldTextView chatLeftShareNameCard, @NonNull LinearLayout contentView,
      @NonNull FrameLayout flReply, @NonNull ImageView ivGender,
      @NonNull ForegroundLinearLayout llChatLeftContent, @NonNull LinearLayout llNameArea,
      @NonNull LinearLayout llSomeStatusInfoWrapperParent, @NonNull TextView tvJobTitle,
      @NonNull EmojiconTextView tvReply, @NonNull TextView tvSignature, @NonNull TextView tvTitle,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.chatLeftShareContentCard = chatLeftShareContentCard;
    this.chatLeftShareCoverCard = chatLeftShareCoverCard;
    this.chatLeftShareNameCard = chatLeftShareNameCard;
    this.contentView = contentView;
    this.flReply = flReply;
    this.ivGender = ivGender;
    this.llChatLeftContent = llChatLeftContent;
    this.llNameArea = llNameArea;
    this.llSomeStatusInfoWrapperParent = llSomeStatusInfoWrapperParent;
    this.tvJobTitle = tvJobTitle;
    this.tvReply = tvReply;
    this.tvSignature = tvSignature;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPinReferencedBusinessCardChatBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root comes back without parent layout params and outside any
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPinReferencedBusinessCardChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag here is always false so that the returned view is this layout's root, not
    // parent. Parent still shapes the layout params, and attachToParent alone decides the addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_pin_referenced_business_card_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPinReferencedBusinessCardChatBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // The labelled block gives all fourteen checks one shared exit to the throw below. A success
    // returns from inside it, so falling out of it always means a failure.
    missingId: {
      id = R.id.chat_left_share_content_card;
      // If rootView is not a ViewGroup, findChildViewById has no children to search, so this first
      // lookup returns null and the exception names chat_left_share_content_card.
      LinearLayout chatLeftShareContentCard = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftShareContentCard == null) {
        break missingId;
      }

      id = R.id.chat_left_share_cover_card;
      ImageView chatLeftShareCoverCard = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftShareCoverCard == null) {
        break missingId;
      }

      id = R.id.chat_left_share_name_card;
      MediumBoldTextView chatLeftShareNameCard = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftShareNameCard == null) {
        break missingId;
      }

      id = R.id.content_view;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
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

      id = R.id.ll_chat_left_content;
      ForegroundLinearLayout llChatLeftContent = ViewBindings.findChildViewById(rootView, id);
      if (llChatLeftContent == null) {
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

      // Reached only when all fourteen lookups succeed; the cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new ViewPinReferencedBusinessCardChatBinding((RelativeLayout) rootView,
          chatLeftShareContentCard, chatLeftShareCoverCard, chatLeftShareNameCard, contentView,
          flReply, ivGender, llChatLeftContent, llNameArea, llSomeStatusInfoWrapperParent,
          tvJobTitle, tvReply, tvSignature, tvTitle, vDivider);
    }
    // Only reachable through a break, so id is the first missing id in alphabetical order; with
    // iv_gender and tv_signature both absent, the message names iv_gender and the eight later
    // lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
