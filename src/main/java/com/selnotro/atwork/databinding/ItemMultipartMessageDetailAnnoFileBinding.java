/*
 * Binds the annotated-file item of the multipart message detail: a ForegroundLinearLayout root
 * holding a comment label and a ChatFileItemView. inflate creates the layout without attaching it,
 * adds it to the parent when asked, and passes the root to bind. bind checks tvComment and then
 * vChatFile, and throws NullPointerException naming the first missing one. The root is exposed
 * both by getRoot and as llAnnoFileRoot.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.foregroundview.ForegroundLinearLayout;
import com.selnotro.atwork.R;
import com.selnotro.atwork.modules.chat.component.chat.ChatFileItemView;

public final class ItemMultipartMessageDetailAnnoFileBinding implements ViewBinding {
  @NonNull
  private final ForegroundLinearLayout rootView;

  /**
   * Same object as rootView, not a child found by id.
   */
  @NonNull
  public final ForegroundLinearLayout llAnnoFileRoot;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final ChatFileItemView vChatFile;

  private ItemMultipartMessageDetailAnnoFileBinding(@NonNull ForegroundLinearLayout rootView,
      @NonNull ForegroundLinearLayout llAnnoFileRoot, @NonNull TextView tvComment,
      @NonNull ChatFileItemView vChatFile) {
    this.rootView = rootView;
    this.llAnnoFileRoot = llAnnoFileRoot;
    this.tvComment = tvComment;
    this.vChatFile = vChatFile;
  }

  @Override
  @NonNull
  public ForegroundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultipartMessageDetailAnnoFileBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultipartMessageDetailAnnoFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_multipart_message_detail_anno_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultipartMessageDetailAnnoFileBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view in id.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root of the wrong type throws ClassCastException
      // whether the child views are present or missing.
      ForegroundLinearLayout llAnnoFileRoot = (ForegroundLinearLayout) rootView;

      id = R.id.tvComment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.vChatFile;
      // The view carrying this id in the layout must be a ChatFileItemView or a subclass, or the
      // assignment throws ClassCastException.
      ChatFileItemView vChatFile = ViewBindings.findChildViewById(rootView, id);
      if (vChatFile == null) {
        break missingId;
      }

      return new ItemMultipartMessageDetailAnnoFileBinding((ForegroundLinearLayout) rootView,
          llAnnoFileRoot, tvComment, vChatFile);
    }
    // Reached only through break, with id holding tvComment or vChatFile, whichever lookup
    // returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
