/*
 * Binds the item_task_attachment layout, which has five required children under a RelativeLayout
 * root: cancel and cover images plus download, size and title texts. Either inflate overload
 * creates the tree and calls bind. bind looks up the children in declaration order and returns a
 * fully populated binding. If any child is missing, bind throws with that child's resource name,
 * so callers never see a null field. The fields are final and point at views inside one inflated
 * row.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class ItemTaskAttachmentBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, so this field requires that root type in the layout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvTitle;

  private ItemTaskAttachmentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCancel,
      @NonNull ImageView ivCover, @NonNull TextView tvDownload, @NonNull TextView tvSize,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.ivCover = ivCover;
    this.tvDownload = tvDownload;
    this.tvSize = tvSize;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind always receives the layout root. The flag is applied
    // through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_task_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskAttachmentBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id recorded.
    int id;
    // The lookups run ivCancel, ivCover, tvDownload, tvSize, tvTitle and stop at the first miss.
    // For example, if the first three are found but tvSize is not, id is R.id.tvSize and tvTitle
    // is skipped.
    missingId: {
      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tvDownload;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tvSize;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five views are found. The cast throws ClassCastException for a
      // non-RelativeLayout root.
      return new ItemTaskAttachmentBinding((RelativeLayout) rootView, ivCancel, ivCover,
          tvDownload, tvSize, tvTitle);
    }
    // Turns the recorded id into a resource name, so the exception shows exactly which child the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
