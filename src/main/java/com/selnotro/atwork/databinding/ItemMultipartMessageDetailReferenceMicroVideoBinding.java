/*
 * Binds the micro video reference item layout to typed fields. inflate loads the layout,
 * optionally adds it to a parent, and calls bind. bind finds each required child by id in
 * declaration order and throws a NullPointerException naming the first one it cannot find. The
 * root view is cast once and serves as both rootView and llChatLeftContent.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.foregroundview.ForegroundLinearLayout;
import com.selnotro.atwork.R;
import com.rockerhieu.emojicon.EmojiconTextView;

public final class ItemMultipartMessageDetailReferenceMicroVideoBinding implements ViewBinding {
  @NonNull
  private final ForegroundLinearLayout rootView;

  @NonNull
  public final FrameLayout flVideoContent;

  @NonNull
  public final ImageView ivVideoCover;

  /**
   * Not a separate child: it is the root itself.
   */
  @NonNull
  public final ForegroundLinearLayout llChatLeftContent;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final EmojiconTextView tvReply;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDivider;

  private ItemMultipartMessageDetailReferenceMicroVideoBinding(
      @NonNull ForegroundLinearLayout rootView, @NonNull FrameLayout flVideoContent,
      @NonNull ImageView ivVideoCover, @NonNull ForegroundLinearLayout llChatLeftContent,
      @NonNull TextView tvDesc, @NonNull EmojiconTextView tvReply, @NonNull TextView tvTitle,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.flVideoContent = flVideoContent;
    this.ivVideoCover = ivVideoCover;
    this.llChatLeftContent = llChatLeftContent;
    this.tvDesc = tvDesc;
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
  public static ItemMultipartMessageDetailReferenceMicroVideoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the result is never attached and takes no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultipartMessageDetailReferenceMicroVideoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root pick up layout params from it; the later
    // addView needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_multipart_message_detail_reference_micro_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultipartMessageDetailReferenceMicroVideoBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id and then searches. A null result breaks out with id still set to that
    // step's id, so only the first missing view is reported even if several are absent.
    missingId: {
      id = R.id.flVideoContent;
      FrameLayout flVideoContent = ViewBindings.findChildViewById(rootView, id);
      if (flVideoContent == null) {
        break missingId;
      }

      id = R.id.ivVideoCover;
      ImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is some other view type; no id is checked for
      // it.
      ForegroundLinearLayout llChatLeftContent = (ForegroundLinearLayout) rootView;

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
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

      // All lookups found a view, so every @NonNull field receives a real view.
      return new ItemMultipartMessageDetailReferenceMicroVideoBinding(
          (ForegroundLinearLayout) rootView, flVideoContent, ivVideoCover, llChatLeftContent, tvDesc,
          tvReply, tvTitle, vDivider);
    }
    // Example: without ivVideoCover, the break after its search leaves id equal to
    // R.id.ivVideoCover, and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
