/*
 * Binds a row layout whose ForegroundLinearLayout root holds a nested ForegroundLinearLayout, a
 * RecyclerView for images, comment and title texts, a reply line and a divider. inflate creates
 * the root and calls bind. bind checks each child in turn, casts the root for llChatLeftContent
 * and builds the holder, throwing with the resource name of the first missing child. The fields
 * are final, and only bind can create instances through the private constructor.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.foregroundview.ForegroundLinearLayout;
import com.selnotro.atwork.R;
import com.rockerhieu.emojicon.EmojiconTextView;

public final class ItemMultipartMessageDetailReferenceAnnoImageBinding implements ViewBinding {
  @NonNull
  private final ForegroundLinearLayout rootView;

  /**
   * Found by id below the root, unlike llChatLeftContent, which is the root itself.
   */
  @NonNull
  public final ForegroundLinearLayout llAnnoFileRoot;

  /**
   * Alias of rootView; a cast supplies it because child lookups skip the root.
   */
  @NonNull
  public final ForegroundLinearLayout llChatLeftContent;

  /**
   * Only the RecyclerView instance is held; nothing here sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvImageContent;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final EmojiconTextView tvReply;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDivider;

  private ItemMultipartMessageDetailReferenceAnnoImageBinding(
      @NonNull ForegroundLinearLayout rootView, @NonNull ForegroundLinearLayout llAnnoFileRoot,
      @NonNull ForegroundLinearLayout llChatLeftContent, @NonNull RecyclerView rvImageContent,
      @NonNull TextView tvComment, @NonNull EmojiconTextView tvReply, @NonNull TextView tvTitle,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.llAnnoFileRoot = llAnnoFileRoot;
    this.llChatLeftContent = llChatLeftContent;
    this.rvImageContent = rvImageContent;
    this.tvComment = tvComment;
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
  public static ItemMultipartMessageDetailReferenceAnnoImageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultipartMessageDetailReferenceAnnoImageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_multipart_message_detail_reference_anno_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultipartMessageDetailReferenceAnnoImageBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id so that the error can name it.
    int id;
    missingId: {
      id = R.id.llAnnoFileRoot;
      ForegroundLinearLayout llAnnoFileRoot = ViewBindings.findChildViewById(rootView, id);
      if (llAnnoFileRoot == null) {
        break missingId;
      }

      // Cast after llAnnoFileRoot is found, so a root that is not a ForegroundLinearLayout throws
      // ClassCastException at this step.
      ForegroundLinearLayout llChatLeftContent = (ForegroundLinearLayout) rootView;

      id = R.id.rvImageContent;
      // The typed lookup fails with ClassCastException if the view with this id is not a
      // RecyclerView.
      RecyclerView rvImageContent = ViewBindings.findChildViewById(rootView, id);
      if (rvImageContent == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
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

      return new ItemMultipartMessageDetailReferenceAnnoImageBinding(
          (ForegroundLinearLayout) rootView, llAnnoFileRoot, llChatLeftContent, rvImageContent,
          tvComment, tvReply, tvTitle, vDivider);
    }
    // Checks run llAnnoFileRoot, rvImageContent, tvComment, tvReply, tvTitle, vDivider. With
    // rvImageContent and tvTitle both missing, the message names rvImageContent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
