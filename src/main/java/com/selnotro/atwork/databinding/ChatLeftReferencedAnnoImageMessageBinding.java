/*
 * Binds the chat_left_referenced_anno_image_message layout to typed, final references, so code
 * showing this message row can reach each view directly. inflate builds the tree and hands its
 * root to bind; bind can also be called alone on an existing tree. bind looks up each id in a
 * fixed order, stops at the first one not found and throws with that id's resource name. Otherwise
 * bind passes every view to the private constructor. Beyond the views shared with the file
 * variant, it carries an image container and a RecyclerView, and it sets up neither.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.skin.theme.core.skin.support.view.foreground.SkinForegroundLinearLayout;
import com.velbevan.workplus.ui.component.foregroundview.ForegroundLinearLayout;
import com.selnotro.atwork.R;
import com.selnotro.atwork.modules.chat.component.PinChatView;
import com.selnotro.atwork.modules.chat.component.ReactionMessageView;
import com.rockerhieu.emojicon.EmojiconTextView;

/**
 * Instances exist only after bind has found every required view, so no field is ever null for
 * callers.
 */
public final class ChatLeftReferencedAnnoImageMessageBinding implements ViewBinding {
  /**
   * The view bind received, cast to RelativeLayout. It is returned by getRoot and is the very
   * object stored in rlRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from chat_left_image_layout, the first id bind checks; if it is missing, the error names
   * it even when later ids are missing too.
   */
  @NonNull
  public final ForegroundLinearLayout chatLeftImageLayout;

  @NonNull
  public final ImageView chatLeftTextAvatar;

  @NonNull
  public final TextView chatLeftTextSubTitle;

  /**
   * 用户名
   */
  @NonNull
  public final TextView chatLeftTextUsername;

  /**
   * 用户名以及相关状态
   */
  @NonNull
  public final LinearLayout chatLeftTextUsernameLine;

  @NonNull
  public final SkinForegroundLinearLayout chatRightRootLayout;

  @NonNull
  public final FrameLayout flReply;

  @NonNull
  public final ImageView ivEmblem;

  @NonNull
  public final ImageView ivPortrait;

  /**
   * 多选
   */
  @NonNull
  public final ImageView leftTextSelect;

  @NonNull
  public final ForegroundLinearLayout llChatLeftContent;

  @NonNull
  public final LinearLayout llLeftUserInfoLine;

  @NonNull
  public final LinearLayout llSomeStatusInfoWrapperParent;

  /**
   * 会话角标布局
   */
  @NonNull
  public final LinearLayout llTags;

  /**
   * Filled by casting the root, not by an id lookup, so it can never be the view that triggers the
   * missing-id error.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  /**
   * bind only finds this view. It sets no adapter or layout manager on it, so the caller must
   * provide them before it shows items.
   */
  @NonNull
  public final RecyclerView rvImageContent;

  @NonNull
  public final TextView tvComment;

  /**
   * 左部用户信息
   */
  @NonNull
  public final TextView tvLeftUserInfo;

  @NonNull
  public final EmojiconTextView tvReply;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as plain View, so any view class under v_divider is accepted.
   */
  @NonNull
  public final View vDivider;

  @NonNull
  public final ReactionMessageView vMessageReaction;

  @NonNull
  public final PinChatView viewPin;

  /**
   * Reached only from bind once all lookups succeed. The argument order there must follow this
   * parameter list, since several parameters share a type and a swap would still compile.
   */
  private ChatLeftReferencedAnnoImageMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull ForegroundLinearLayout chatLeftImageLayout, @NonNull ImageView chatLeftTextAvatar,
      @NonNull TextView chatLeftTextSubTitle, @NonNull TextView chatLeftTextUsername,
      @NonNull LinearLayout chatLeftTextUsernameLine,
      @NonNull SkinForegroundLinearLayout chatRightRootLayout, @NonNull FrameLayout flReply,
      @NonNull ImageView ivEmblem, @NonNull ImageView ivPortrait, @NonNull ImageView leftTextSelect,
      @NonNull ForegroundLinearLayout llChatLeftContent,
      @NonNull LinearLayout llLeftUserInfoLine,
      @NonNull LinearLayout llSomeStatusInfoWrapperParent, @NonNull LinearLayout llTags,
      @NonNull RelativeLayout rlRoot, @NonNull RecyclerView rvImageContent,
      @NonNull TextView tvComment, @NonNull TextView tvLeftUserInfo,
      @NonNull EmojiconTextView tvReply, @NonNull TextView tvTitle, @NonNull View vDivider,
      @NonNull ReactionMessageView vMessageReaction, @NonNull PinChatView viewPin) {
    this.rootView = rootView;
    this.chatLeftImageLayout = chatLeftImageLayout;
    this.chatLeftTextAvatar = chatLeftTextAvatar;
    this.chatLeftTextSubTitle = chatLeftTextSubTitle;
    this.chatLeftTextUsername = chatLeftTextUsername;
    this.chatLeftTextUsernameLine = chatLeftTextUsernameLine;
    this.chatRightRootLayout = chatRightRootLayout;
    this.flReply = flReply;
    this.ivEmblem = ivEmblem;
    this.ivPortrait = ivPortrait;
    this.leftTextSelect = leftTextSelect;
    this.llChatLeftContent = llChatLeftContent;
    this.llLeftUserInfoLine = llLeftUserInfoLine;
    this.llSomeStatusInfoWrapperParent = llSomeStatusInfoWrapperParent;
    this.llTags = llTags;
    this.rlRoot = rlRoot;
    this.rvImageContent = rvImageContent;
    this.tvComment = tvComment;
    this.tvLeftUserInfo = tvLeftUserInfo;
    this.tvReply = tvReply;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
    this.vMessageReaction = vMessageReaction;
    this.viewPin = viewPin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the stored root; the same instance on every call.
    return rootView;
  }

  @NonNull
  public static ChatLeftReferencedAnnoImageMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the tree is created unattached and without parent-derived
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatLeftReferencedAnnoImageMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching is wanted, so the inflater only reads parent for layout
    // parameters and returns the layout root, not the parent.
    View root = inflater.inflate(R.layout.chat_left_referenced_anno_image_message, parent, false);
    if (attachToParent) {
      // Attaches the already inflated root. A null parent with attachToParent true makes this call
      // throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each required id is looked up under rootView in declaration order. The root itself is cast
   * rather than looked up, and rootView must be a RelativeLayout or the casts throw
   * ClassCastException. A view of the wrong class under a typed id throws ClassCastException at
   * its assignment.
   */
  @NonNull
  public static ChatLeftReferencedAnnoImageMessageBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so on failure it still holds the id that returned null.
    int id;
    // Any break from this labeled block jumps to the error code after it. A full pass returns from
    // within the block, so that code runs only on a miss.
    missingId: {
      id = R.id.chat_left_image_layout;
      // findChildViewById searches below rootView and returns null when no descendant has the id.
      // That null is what each check below turns into a break.
      ForegroundLinearLayout chatLeftImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftImageLayout == null) {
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

      // Needs no null check, since the root is known to exist; only the cast can fail here.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      // Checked after the root cast. For example, a tree with every id up to ll_tags but no
      // rv_image_content stops here, and the error names rv_image_content.
      id = R.id.rv_image_content;
      RecyclerView rvImageContent = ViewBindings.findChildViewById(rootView, id);
      if (rvImageContent == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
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

      // rootView is cast again for the first argument, so rootView and rlRoot end up as the same
      // object.
      return new ChatLeftReferencedAnnoImageMessageBinding((RelativeLayout) rootView,
          chatLeftImageLayout, chatLeftTextAvatar, chatLeftTextSubTitle, chatLeftTextUsername,
          chatLeftTextUsernameLine, chatRightRootLayout, flReply, ivEmblem, ivPortrait,
          leftTextSelect, llChatLeftContent, llLeftUserInfoLine, llSomeStatusInfoWrapperParent,
          llTags, rlRoot, rvImageContent, tvComment, tvLeftUserInfo, tvReply, tvTitle, vDivider,
          vMessageReaction, viewPin);
    }
    // Converts the failing numeric id into its full resource name; an id unknown to these
    // resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A mismatched layout therefore fails at bind time with the offending id named, instead of
    // surfacing later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
