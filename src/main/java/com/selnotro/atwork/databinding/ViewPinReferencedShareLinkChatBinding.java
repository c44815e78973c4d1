/*
 * Turns the share-link pin layout into one object with ten typed child references. inflate builds
 * the tree from R.layout.view_pin_referenced_share_link_chat without attaching it, adds it to the
 * parent only on request, and passes the root to bind. bind looks up each required child by ID in
 * a fixed order and fails fast on the first one it cannot find. After that, the returned binding's
 * fields and getRoot() are the only way callers reach these views.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.selnotro.atwork.component.CustomCircleImageView;
import com.rockerhieu.emojicon.EmojiconTextView;

public final class ViewPinReferencedShareLinkChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout chatLeftShareBody;

  @NonNull
  public final CustomCircleImageView chatLeftShareCover;

  @NonNull
  public final MediumBoldTextView chatLeftShareTitle;

  @NonNull
  public final FrameLayout flReply;

  @NonNull
  public final TextView linkSummary;

  @NonNull
  public final ForegroundLinearLayout llChatContent;

  @NonNull
  public final LinearLayout llSomeStatusInfoWrapperParent;

  @NonNull
  public final EmojiconTextView tvReply;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as plain View, so any kind of view carrying the v_divider ID satisfies bind.
   */
  @NonNull
  public final View vDivider;

  /**
   * Private, so bind is the only route to an instance and every field is checked non-null before
   * it is stored.
   */
  private ViewPinReferencedShareLinkChatBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout chatLeftShareBody,
      @NonNull CustomCircleImageView chatLeftShareCover,
      @NonNull MediumBoldTextView chatLeftShareTitle, @NonNull FrameLayout flReply,
      @NonNull TextView linkSummary, @NonNull ForegroundLinearLayout llChatContent,
      @NonNull LinearLayout llSomeStatusInfoWrapperParent, @NonNull EmojiconTextView tvReply,
      @NonNull TextView tvTitle, @NonNull View vDivider) {
    this.rootView = rootView;
    this.chatLeftShareBody = chatLeftShareBody;
    this.chatLeftShareCover = chatLeftShareCover;
    this.chatLeftShareTitle = chatLeftShareTitle;
    this.flReply = flReply;
    this.linkSummary = linkSummary;
    this.llChatContent = llChatContent;
    this.llSomeStatusInfoWrapperParent = llSomeStatusInfoWrapperParent;
    this.tvReply = tvReply;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout object that bind received, so adding it to a parent places
    // the whole bound tree.
    return rootView;
  }

  @NonNull
  public static ViewPinReferencedShareLinkChatBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller decides where getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPinReferencedShareLinkChatBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects, not the
    // parent; the parent only shapes layout params.
    View root = inflater.inflate(R.layout.view_pin_referenced_share_link_chat, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPinReferencedShareLinkChatBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and is reported by its ID.
    int id;
    missingId: {
      // Checks run in the order below and stop at the first absent child, so a layout lacking
      // several IDs reports only the earliest.
      id = R.id.chat_left_share_body;
      LinearLayout chatLeftShareBody = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftShareBody == null) {
        break missingId;
      }

      id = R.id.chat_left_share_cover;
      // The generic lookup casts on assignment, so a view with this ID that is not a
      // CustomCircleImageView throws ClassCastException here rather than breaking out.
      CustomCircleImageView chatLeftShareCover = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftShareCover == null) {
        break missingId;
      }

      id = R.id.chat_left_share_title;
      MediumBoldTextView chatLeftShareTitle = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftShareTitle == null) {
        break missingId;
      }

      id = R.id.fl_reply;
      FrameLayout flReply = ViewBindings.findChildViewById(rootView, id);
      if (flReply == null) {
        break missingId;
      }

      id = R.id.link_summary;
      TextView linkSummary = ViewBindings.findChildViewById(rootView, id);
      if (linkSummary == null) {
        break missingId;
      }

      id = R.id.ll_chat_content;
      ForegroundLinearLayout llChatContent = ViewBindings.findChildViewById(rootView, id);
      if (llChatContent == null) {
        break missingId;
      }

      id = R.id.ll_some_status_info_wrapper_parent;
      LinearLayout llSomeStatusInfoWrapperParent = ViewBindings.findChildViewById(rootView, id);
      if (llSomeStatusInfoWrapperParent == null) {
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

      // Reached only when all ten lookups returned views; the cast additionally requires the root
      // itself to be a RelativeLayout.
      return new ViewPinReferencedShareLinkChatBinding((RelativeLayout) rootView, chatLeftShareBody,
          chatLeftShareCover, chatLeftShareTitle, flReply, linkSummary, llChatContent,
          llSomeStatusInfoWrapperParent, tvReply, tvTitle, vDivider);
    }
    // getResourceName turns the failing ID kept in id into a readable package:id/name string for
    // the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
