/*
 * Holds typed references to the views of the image reference item. inflate loads the layout and
 * calls bind. bind finds each required child by id in a fixed order and throws on the first one
 * that is absent. llChatLeftContent is the cast root itself, so it and getRoot share one view.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.foregroundview.ForegroundLinearLayout;
import com.selnotro.atwork.R;
import com.rockerhieu.emojicon.EmojiconTextView;

public final class ItemMultipartMessageDetailReferenceImageBinding implements ViewBinding {
  @NonNull
  private final ForegroundLinearLayout rootView;

  @NonNull
  public final ImageView ivContent;

  /**
   * Filled from the root cast in bind rather than from a lookup; identical to rootView.
   */
  @NonNull
  public final ForegroundLinearLayout llChatLeftContent;

  @NonNull
  public final EmojiconTextView tvReply;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDivider;

  private ItemMultipartMessageDetailReferenceImageBinding(@NonNull ForegroundLinearLayout rootView,
      @NonNull ImageView ivContent, @NonNull ForegroundLinearLayout llChatLeftContent,
      @NonNull EmojiconTextView tvReply, @NonNull TextView tvTitle, @NonNull View vDivider) {
    this.rootView = rootView;
    this.ivContent = ivContent;
    this.llChatLeftContent = llChatLeftContent;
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
  public static ItemMultipartMessageDetailReferenceImageBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent with attach false yields a detached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultipartMessageDetailReferenceImageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView lets the parent set layout params while
    // attachment stays optional; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_multipart_message_detail_reference_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultipartMessageDetailReferenceImageBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search, so on a break it still names the view that was missing.
    missingId: {
      id = R.id.ivContent;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      // Needs the layout root to be a ForegroundLinearLayout, otherwise the cast throws.
      ForegroundLinearLayout llChatLeftContent = (ForegroundLinearLayout) rootView;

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

      return new ItemMultipartMessageDetailReferenceImageBinding((ForegroundLinearLayout) rootView,
          ivContent, llChatLeftContent, tvReply, tvTitle, vDivider);
    }
    // Reached only through a break. If tvTitle were absent, id would hold R.id.tvTitle and its
    // resource name would follow the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
