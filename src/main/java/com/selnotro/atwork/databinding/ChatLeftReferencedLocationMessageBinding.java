/*
 * Binds the views of the chat_left_referenced_location_message layout to typed fields, so chat
 * code can reach them without repeated lookups. Callers either inflate the layout through one of
 * the inflate overloads or hand an already inflated tree to bind. Both paths end in bind, which
 * looks up each required child by ID and throws at the first one missing; otherwise it passes them
 * all to the private constructor. The resulting object only holds references and keeps no other
 * state, and getRoot returns the RelativeLayout at the top of the tree.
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
import com.selnotro.atwork.R;
import com.selnotro.atwork.modules.chat.component.PinChatView;
import com.selnotro.atwork.modules.chat.component.ReactionMessageView;
import com.rockerhieu.emojicon.EmojiconTextView;

/**
 * Instances come only from bind because the constructor is private, so every field points at a
 * view that was actually found in the tree.
 */
public final class ChatLeftReferencedLocationMessageBinding implements ViewBinding {
  /**
   * The same object as rlRoot; it is kept private and exposed through getRoot as the ViewBinding
   * contract requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView chatLeftTextAvatar;

  @NonNull
  public final TextView chatLeftTextSubTitle;

  @NonNull
  public final TextView chatLeftTextUsername;

  @NonNull
  public final LinearLayout chatLeftTextUsernameLine;

  @NonNull
  public final SkinForegroundLinearLayout chatRightRootLayout;

  @NonNull
  public final FrameLayout flReply;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivEmblem;

  @NonNull
  public final ImageView ivPortrait;

  @NonNull
  public final ImageView leftTextSelect;

  @NonNull
  public final ForegroundLinearLayout llChatLeftContent;

  @NonNull
  public final LinearLayout llLeftUserInfoLine;

  @NonNull
  public final LinearLayout llSomeStatusInfoWrapperParent;

  @NonNull
  public final LinearLayout llTags;

  /**
   * Not looked up by ID: bind fills it with the root view itself, so this field and getRoot always
   * return the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvLeftUserInfo;

  @NonNull
  public final EmojiconTextView tvReply;

  @NonNull
  public final TextView tvTitle;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vDivider;

  @NonNull
  public final ReactionMessageView vMessageReaction;

  @NonNull
  public final PinChatView viewPin;

  private ChatLeftReferencedLocationMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView chatLeftTextAvatar, @NonNull TextView chatLeftTextSubTitle,
      @NonNull TextView chatLeftTextUsername, @NonNull LinearLayout chatLeftTextUsernameLine,
      @NonNull SkinForegroundLinearLayout chatRightRootLayout, @NonNull FrameLayout flReply,
      @NonNull ImageView ivCover, @NonNull ImageView ivEmblem, @NonNull ImageView ivPortrait,
      @NonNull ImageView leftTextSelect, @NonNull ForegroundLinearLayout llChatLeftContent,
      @NonNull LinearLayout llLeftUserInfoLine,
      @NonNull LinearLayout llSomeStatusInfoWrapperParent, @NonNull LinearLayout llTags,
      @NonNull RelativeLayout rlRoot, @NonNull TextView tvDesc, @NonNull TextView tvLeftUserInfo,
      @NonNull EmojiconTextView tvReply, @NonNull TextView tvTitle, @NonNull View vDivider,
      @NonNull ReactionMessageView vMessageReaction, @NonNull PinChatView viewPin) {
    this.rootView = rootView;
    this.chatLeftTextAvatar = chatLeftTextAvatar;
    this.chatLeftTextSubTitle = chatLeftTextSubTitle;
    this.chatLeftTextUsername = chatLeftTextUsername;
    this.chatLeftTextUsernameLine = chatLeftTextUsernameLine;
    this.chatRightRootLayout = chatRightRootLayout;
    this.flReply = flReply;
    this.ivCover = ivCover;
    this.ivEmblem = ivEmblem;
    this.ivPortrait = ivPortrait;
    this.leftTextSelect = leftTextSelect;
    this.llChatLeftContent = llChatLeftContent;
    this.llLeftUserInfoLine = llLeftUserInfoLine;
    this.llSomeStatusInfoWrapperParent = llSomeStatusInfoWrapperParent;
    this.llTags = llTags;
    this.rlRoot = rlRoot;
    this.tvDesc = tvDesc;
    this.tvLeftUserInfo = tvLeftUserInfo;
    this.tvReply = tvReply;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
    this.vMessageReaction = vMessageReaction;
    this.viewPin = viewPin;
  }

  /**
   * Returns the top of the tree, the view a caller attaches to its own hierarchy.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes from the XML are not resolved
   * against any container and nothing is attached.
   */
  @NonNull
  public static ChatLeftReferencedLocationMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatLeftReferencedLocationMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed so that the inflater returns the new root rather than the parent;
    // with true it would return parent and bind would search the wrong tree. The parent is still
    // supplied so the root gets layout parameters generated for it.
    View root = inflater.inflate(R.layout.chat_left_referenced_location_message, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // If the layout lacks a required ID this throws, and by then the root has already been added
    // to parent.
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout whose descendants include every listed ID. Otherwise this
   * throws: ClassCastException for the wrong root type, or NullPointerException naming the first
   * missing ID in lookup order.
   */
  @NonNull
  public static ChatLeftReferencedLocationMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes id before the lookup, so a break leaves id holding exactly the ID that was
    // not found, and the code after the block can name it. Example: if every view through ll_tags
    // exists but tv_desc does not, the block exits with id equal to R.id.tv_desc and the later
    // lookups never run.
    missingId: {
      id = R.id.chat_left_text_avatar;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null instead of throwing when the ID is absent.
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

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_emblem;
      ImageView ivEmblem = ViewBindings.findChildViewById(rootView, id);
      if (ivEmblem == null) {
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

      // Cast rather than looked up because the root is this view. A root of another type fails
      // here with ClassCastException, before the later lookups run.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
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

      // Reached only when every lookup succeeded. The root is cast a second time and also passed
      // as rlRoot, so both fields share one object.
      return new ChatLeftReferencedLocationMessageBinding((RelativeLayout) rootView,
          chatLeftTextAvatar, chatLeftTextSubTitle, chatLeftTextUsername, chatLeftTextUsernameLine,
          chatRightRootLayout, flReply, ivCover, ivEmblem, ivPortrait, leftTextSelect,
          llChatLeftContent, llLeftUserInfoLine, llSomeStatusInfoWrapperParent, llTags, rlRoot,
          tvDesc, tvLeftUserInfo, tvReply, tvTitle, vDivider, vMessageReaction, viewPin);
    }
    // getResourceName turns the integer ID into its full resource name for the message. It throws
    // Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on this path; callers get an exception that states which required view
    // is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
