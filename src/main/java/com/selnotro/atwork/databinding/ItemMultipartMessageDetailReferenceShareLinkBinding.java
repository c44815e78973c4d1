/*
 * Binds the share link reference item layout to typed fields. inflate loads the layout and passes
 * the root to bind. bind resolves seven children by id in a fixed order and throws on the first
 * that is absent, so a partial binding is never returned. The root, cast to
 * ForegroundLinearLayout, is kept as both rootView and llChatLeftContent.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

public final class ItemMultipartMessageDetailReferenceShareLinkBinding implements ViewBinding {
  @NonNull
  private final ForegroundLinearLayout rootView;

  @NonNull
  public final LinearLayout chatLeftShareBody;

  @NonNull
  public final CustomCircleImageView ivCover;

  /**
   * The root itself, not a child found by id.
   */
  @NonNull
  public final ForegroundLinearLayout llChatLeftContent;

  @NonNull
  public final TextView tvLinkSummary;

  @NonNull
  public final MediumBoldTextView tvLinkTitle;

  @NonNull
  public final EmojiconTextView tvReply;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDivider;

  private ItemMultipartMessageDetailReferenceShareLinkBinding(
      @NonNull ForegroundLinearLayout rootView, @NonNull LinearLayout chatLeftShareBody,
      @NonNull CustomCircleImageView ivCover, @NonNull ForegroundLinearLayout llChatLeftContent,
      @NonNull TextView tvLinkSummary, @NonNull MediumBoldTextView tvLinkTitle,
      @NonNull EmojiconTextView tvReply, @NonNull TextView tvTitle, @NonNull View vDivider) {
    this.rootView = rootView;
    this.chatLeftShareBody = chatLeftShareBody;
    this.ivCover = ivCover;
    this.llChatLeftContent = llChatLeftContent;
    this.tvLinkSummary = tvLinkSummary;
    this.tvLinkTitle = tvLinkTitle;
    this.tvReply = tvReply;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ForegroundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultipartMessageDetailReferenceShareLinkBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given layout params by a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultipartMessageDetailReferenceShareLinkBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so inflation never attaches; addView does it on request and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_multipart_message_detail_reference_share_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultipartMessageDetailReferenceShareLinkBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups follow, each storing its id first. The first null breaks out with id naming
    // that view, and all later lookups are skipped.
    missingId: {
      id = R.id.chat_left_share_body;
      LinearLayout chatLeftShareBody = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftShareBody == null) {
        break missingId;
      }

      id = R.id.ivCover;
      CustomCircleImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ForegroundLinearLayout.
      ForegroundLinearLayout llChatLeftContent = (ForegroundLinearLayout) rootView;

      id = R.id.tvLinkSummary;
      TextView tvLinkSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkSummary == null) {
        break missingId;
      }

      id = R.id.tvLinkTitle;
      // The found view must be a MediumBoldTextView, since the generic lookup result is cast to
      // that type on assignment.
      MediumBoldTextView tvLinkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkTitle == null) {
        break missingId;
      }

      id = R.id.tvReply;
      EmojiconTextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vDivider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed.
      return new ItemMultipartMessageDetailReferenceShareLinkBinding(
          (ForegroundLinearLayout) rootView, chatLeftShareBody, ivCover, llChatLeftContent,
          tvLinkSummary, tvLinkTitle, tvReply, tvTitle, vDivider);
    }
    // For instance, a layout lacking tvLinkSummary leaves id at R.id.tvLinkSummary, whose
    // resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
