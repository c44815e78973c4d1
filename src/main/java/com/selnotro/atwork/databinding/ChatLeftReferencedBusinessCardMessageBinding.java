/*
 * Inflates or wraps the chat_left_referenced_business_card_message layout and keeps a typed, final
 * reference to each of its required views, so callers reach them without repeated lookups. Both
 * inflate overloads end in bind. bind resolves 26 ids in a fixed order, casts the root to
 * RelativeLayout, and only then calls the private constructor. An instance therefore exists only
 * when every view was found. A layout that lacks any of these ids makes bind throw instead of
 * returning a partly filled object.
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
import com.velbevan.workplus.ui.component.foregroundview.ForegroundLinearLayout;
import com.velbevan.workplus.ui.component.textview.MediumBoldTextView;
import com.selnotro.atwork.R;
import com.selnotro.atwork.modules.chat.component.PinChatView;
import com.selnotro.atwork.modules.chat.component.ReactionMessageView;
import com.rockerhieu.emojicon.EmojiconTextView;

/**
 * The constructor is private, so instances come only from inflate or bind. getRoot satisfies the
 * ViewBinding contract by returning the root that bind was given.
 */
public final class ChatLeftReferencedBusinessCardMessageBinding implements ViewBinding {
  /**
   * This is the same object as rlRoot, because bind passes rootView into both constructor slots.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout chatLeftShareContentCard;

  @NonNull
  public final ImageView chatLeftShareCoverCard;

  @NonNull
  public final MediumBoldTextView chatLeftShareNameCard;

  @NonNull
  public final ImageView chatLeftTextAvatar;

  @NonNull
  public final TextView chatLeftTextSubTitle;

  @NonNull
  public final TextView chatLeftTextUsername;

  @NonNull
  public final LinearLayout chatLeftTextUsernameLine;

  /**
   * The view with this id must be a SkinForegroundLinearLayout or a subclass. Otherwise the
   * assignment in bind fails with a ClassCastException before its null check runs.
   */
  @NonNull
  public final SkinForegroundLinearLayout chatRightRootLayout;

  @NonNull
  public final FrameLayout flReply;

  @NonNull
  public final ImageView ivEmblem;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final ImageView ivPortrait;

  @NonNull
  public final ImageView leftTextSelect;

  @NonNull
  public final ForegroundLinearLayout llChatLeftContent;

  @NonNull
  public final LinearLayout llLeftUserInfoLine;

  @NonNull
  public final LinearLayout llNameArea;

  @NonNull
  public final LinearLayout llSomeStatusInfoWrapperParent;

  @NonNull
  public final LinearLayout llTags;

  /**
   * Unlike the other fields, this one is not found by id. bind casts the root view itself into it,
   * so it always equals getRoot().
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvJobTitle;

  @NonNull
  public final TextView tvLeftUserInfo;

  @NonNull
  public final EmojiconTextView tvReply;

  @NonNull
  public final TextView tvSignature;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDivider;

  @NonNull
  public final ReactionMessageView vMessageReaction;

  @NonNull
  public final PinChatView viewPin;

  /**
   * Only bind calls this, and only after every lookup returned non-null. The constructor stores
   * references without checking them and depends on bind having rejected missing views.
   */
  private ChatLeftReferencedBusinessCardMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout chatLeftShareContentCard, @NonNull ImageView chatLeftShareCoverCard,
      @NonNull MediumBoldTextView chatLeftShareNameCard, @NonNull ImageView chatLeftTextAvatar,
      @NonNull TextView chatLeftTextSubTitle, @NonNull TextView chatLeftTextUsername,
      @NonNull LinearLayout chatLeftTextUsernameLine,
      @NonNull SkinForegroundLinearLayout chatRightRootLayout, @NonNull FrameLayout flReply,
      @NonNull ImageView ivEmblem, @NonNull ImageView ivGender, @NonNull ImageView ivPortrait,
      @NonNull ImageView leftTextSelect, @NonNull ForegroundLinearLayout llChatLeftContent,
      @NonNull LinearLayout llLeftUserInfoLine, @NonNull LinearLayout llNameArea,
      @NonNull LinearLayout llSomeStatusInfoWrapperParent, @NonNull LinearLayout llTags,
      @NonNull RelativeLayout rlRoot, @NonNull TextView tvJobTitle,
      @NonNull TextView tvLeftUserInfo, @NonNull EmojiconTextView tvReply,
      @NonNull TextView tvSignature, @NonNull TextView tvTitle, @NonNull View vDivider,
      @NonNull ReactionMessageView vMessageReaction, @NonNull PinChatView viewPin) {
    this.rootView = rootView;
    this.chatLeftShareContentCard = chatLeftShareContentCard;
    this.chatLeftShareCoverCard = chatLeftShareCoverCard;
    this.chatLeftShareNameCard = chatLeftShareNameCard;
    this.chatLeftTextAvatar = chatLeftTextAvatar;
    this.chatLeftTextSubTitle = chatLeftTextSubTitle;
    this.chatLeftTextUsername = chatLeftTextUsername;
    this.chatLeftTextUsernameLine = chatLeftTextUsernameLine;
    this.chatRightRootLayout = chatRightRootLayout;
    this.flReply = flReply;
    this.ivEmblem = ivEmblem;
    this.ivGender = ivGender;
    this.ivPortrait = ivPortrait;
    this.leftTextSelect = leftTextSelect;
    this.llChatLeftContent = llChatLeftContent;
    this.llLeftUserInfoLine = llLeftUserInfoLine;
    this.llNameArea = llNameArea;
    this.llSomeStatusInfoWrapperParent = llSomeStatusInfoWrapperParent;
    this.llTags = llTags;
    this.rlRoot = rlRoot;
    this.tvJobTitle = tvJobTitle;
    this.tvLeftUserInfo = tvLeftUserInfo;
    this.tvReply = tvReply;
    this.tvSignature = tvSignature;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
    this.vMessageReaction = vMessageReaction;
    this.viewPin = viewPin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The field is final, so this returns the same view for the whole life of the binding.
    return rootView;
  }

  @NonNull
  public static ChatLeftReferencedBusinessCardMessageBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no container to be resolved against,
    // and the view stays detached until a caller adds it.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because addView is called
   * on it directly.
   */
  @NonNull
  public static ChatLeftReferencedBusinessCardMessageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attachToRoot false, even when attaching, so the returned View is the
    // layout's own root rather than parent. parent is still passed so that layout params for the
    // root can be generated from it.
    View root = inflater.inflate(R.layout.chat_left_referenced_business_card_message, parent, false);
    if (attachToParent) {
      // Attachment is done by hand after inflation, so bind below still receives the inflated root
      // and not the parent.
      parent.addView(root);
    }
    // If bind throws here and attachToParent was true, the root has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds the required ids and whose root is a RelativeLayout, for
   * example a row view being reused. It looks up each id in turn beneath rootView and stops at the
   * first one that is absent.
   */
  @NonNull
  public static ChatLeftReferencedBusinessCardMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing child leaves the block with that id.
    int id;
    // The labeled block lets each failed check jump to the shared error path after the block. A
    // full success returns from inside the block, so code after it runs only on failure.
    missingId: {
      id = R.id.chat_left_share_content_card;
      // findChildViewById returns null when no descendant carries the id. The generic result is
      // cast to the declared type on assignment, so a view of the wrong class throws
      // ClassCastException instead of reaching the null check.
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

      id = R.id.chat_left_text_avatar;
      ImageView chatLeftTextAvatar = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftTextAvatar == null) {
        break missingId;
      }

      id = R.id.chat_left_text_sub_title;
      TextView chatLeftTextSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftTextSubTitle == null) {
        break missingId;
      }

      id = R.id.chat_left_text_username;
      TextView chatLeftTextUsername = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftTextUsername == null) {
        break missingId;
      }

      id = R.id.chat_left_text_username_line;
      LinearLayout chatLeftTextUsernameLine = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftTextUsernameLine == null) {
        break missingId;
      }

      id = R.id.chat_right_root_layout;
      SkinForegroundLinearLayout chatRightRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatRightRootLayout == null) {
        break missingId;
      }

      id = R.id.fl_reply;
      FrameLayout flReply = ViewBindings.findChildViewById(rootView, id);
      if (flReply == null) {
        break missingId;
      }

      id = R.id.iv_emblem;
      ImageView ivEmblem = ViewBindings.findChildViewById(rootView, id);
      if (ivEmblem == null) {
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

      id = R.id.left_text_select;
      ImageView leftTextSelect = ViewBindings.findChildViewById(rootView, id);
      if (leftTextSelect == null) {
        break missingId;
      }

      id = R.id.ll_chat_left_content;
      ForegroundLinearLayout llChatLeftContent = ViewBindings.findChildViewById(rootView, id);
      if (llChatLeftContent == null) {
        break missingId;
      }

      id = R.id.ll_left_user_info_line;
      LinearLayout llLeftUserInfoLine = ViewBindings.findChildViewById(rootView, id);
      if (llLeftUserInfoLine == null) {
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

      id = R.id.ll_tags;
      LinearLayout llTags = ViewBindings.findChildViewById(rootView, id);
      if (llTags == null) {
        break missingId;
      }

      // The root is the rlRoot view itself, so it is cast rather than looked up. This cast, and
      // the one passed to the constructor, throw ClassCastException if rootView is not a
      // RelativeLayout. The seventeen lookups above it still run before that happens.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tv_job_title;
      TextView tvJobTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvJobTitle == null) {
        break missingId;
      }

      id = R.id.tv_left_user_info;
      TextView tvLeftUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftUserInfo == null) {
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

      // This point is reached only after all 26 lookups returned non-null, which is what lets
      // every field carry @NonNull.
      return new ChatLeftReferencedBusinessCardMessageBinding((RelativeLayout) rootView,
          chatLeftShareContentCard, chatLeftShareCoverCard, chatLeftShareNameCard,
          chatLeftTextAvatar, chatLeftTextSubTitle, chatLeftTextUsername, chatLeftTextUsernameLine,
          chatRightRootLayout, flReply, ivEmblem, ivGender, ivPortrait, leftTextSelect,
          llChatLeftContent, llLeftUserInfoLine, llNameArea, llSomeStatusInfoWrapperParent,
          llTags, rlRoot, tvJobTitle, tvLeftUserInfo, tvReply, tvSignature, tvTitle, vDivider,
          vMessageReaction, viewPin);
    }
    // Only the first missing view in lookup order is named. For example, if both tv_job_title and
    // tv_signature are absent, id still holds tv_job_title, because its check runs first and
    // breaks out of the block. getResourceName turns the int into the full package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException is raised deliberately, with the resource name appended, so the
    // message says which layout id is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
