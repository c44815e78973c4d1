/*
 * Binds the item_feedback_attachment layout, giving typed access to an attachment icon, a play
 * image and a remove icon, with the root also exposed as rlItem. inflate builds the tree and
 * passes the root to bind. bind finds the three children in the order attachment, play, remove and
 * stops at the first that is missing. It then returns an instance or throws a NullPointerException
 * carrying that view's resource name.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.iconfont.component.view.W6sIconicImageView;
import com.selnotro.atwork.R;

public final class ItemFeedbackAttachmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final W6sIconicImageView ivAttachment;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final W6sIconicImageView ivRemove;

  /**
   * Always the same object as rootView, because bind passes the cast root for both, so changes
   * made through rlItem and through getRoot() hit one view.
   */
  @NonNull
  public final RelativeLayout rlItem;

  private ItemFeedbackAttachmentBinding(@NonNull RelativeLayout rootView,
      @NonNull W6sIconicImageView ivAttachment, @NonNull ImageView ivPlay,
      @NonNull W6sIconicImageView ivRemove, @NonNull RelativeLayout rlItem) {
    this.rootView = rootView;
    this.ivAttachment = ivAttachment;
    this.ivPlay = ivPlay;
    this.ivRemove = ivRemove;
    this.rlItem = rlItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; when attachToParent is true it must be non-null
    // for the addView below.
    View root = inflater.inflate(R.layout.item_feedback_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackAttachmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before every lookup, so when a check breaks out it names exactly the child that
      // was absent. If ivPlay is the first missing view, the message names iv_play and iv_remove
      // is never looked up.
      id = R.id.iv_attachment;
      W6sIconicImageView ivAttachment = ViewBindings.findChildViewById(rootView, id);
      if (ivAttachment == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_remove;
      W6sIconicImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivRemove == null) {
        break missingId;
      }

      // The root layout itself is the rl_item view
      RelativeLayout rlItem = (RelativeLayout) rootView;

      // Both casts of rootView require a RelativeLayout root and throw ClassCastException
      // otherwise.
      return new ItemFeedbackAttachmentBinding((RelativeLayout) rootView, ivAttachment, ivPlay,
          ivRemove, rlItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
