/*
 * Wraps the GIF reference item layout in typed view fields. Both inflate overloads load the layout
 * and pass its root to bind. bind looks up every required child by id and builds the binding only
 * when all are present; otherwise it throws. The root is cast to ForegroundLinearLayout and kept
 * as both rootView and llChatLeftContent, so these two fields always refer to one view.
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

public final class ItemMultipartMessageDetailReferenceGifBinding implements ViewBinding {
  @NonNull
  private final ForegroundLinearLayout rootView;

  @NonNull
  public final ImageView givContent;

  @NonNull
  public final ImageView ivTagGif;

  /**
   * Not looked up by id: bind fills it with the cast root itself, the same object getRoot returns.
   */
  @NonNull
  public final ForegroundLinearLayout llChatLeftContent;

  @NonNull
  public final EmojiconTextView tvReply;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDivider;

  private ItemMultipartMessageDetailReferenceGifBinding(@NonNull ForegroundLinearLayout rootView,
      @NonNull ImageView givContent, @NonNull ImageView ivTagGif,
      @NonNull ForegroundLinearLayout llChatLeftContent, @NonNull EmojiconTextView tvReply,
      @NonNull TextView tvTitle, @NonNull View vDivider) {
    this.rootView = rootView;
    this.givContent = givContent;
    this.ivTagGif = ivTagGif;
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
  public static ItemMultipartMessageDetailReferenceGifBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultipartMessageDetailReferenceGifBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below, so the parent only supplies layout params during
    // inflation; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_multipart_message_detail_reference_gif, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultipartMessageDetailReferenceGifBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first stores its id, so a break out of this labeled block leaves id naming the
    // first view not found.
    missingId: {
      id = R.id.givContent;
      ImageView givContent = ViewBindings.findChildViewById(rootView, id);
      if (givContent == null) {
        break missingId;
      }

      id = R.id.ivTagGif;
      ImageView ivTagGif = ViewBindings.findChildViewById(rootView, id);
      if (ivTagGif == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ForegroundLinearLayout.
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

      return new ItemMultipartMessageDetailReferenceGifBinding((ForegroundLinearLayout) rootView,
          givContent, ivTagGif, llChatLeftContent, tvReply, tvTitle, vDivider);
    }
    // getResourceName gives the id's package:type/entry name; for example, with no ivTagGif in the
    // layout, id still holds R.id.ivTagGif and that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
