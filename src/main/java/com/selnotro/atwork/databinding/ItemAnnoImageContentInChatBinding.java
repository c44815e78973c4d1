/*
 * Binds the views of the item_anno_image_content_in_chat layout, a FrameLayout root with an image
 * and a progress text, to typed final fields. Both inflate overloads hand the inflated root to
 * bind. bind looks up the two children in order and throws with the resource name of whichever is
 * missing first.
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

import com.selnotro.atwork.R;

public final class ItemAnnoImageContentInChatBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final TextView tvProgress;

  private ItemAnnoImageContentInChatBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivContent, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.ivContent = ivContent;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnnoImageContentInChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnnoImageContentInChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only shapes layout params. Attaching is done by the addView below, and
    // only when asked.
    View root = inflater.inflate(R.layout.item_anno_image_content_in_chat, parent, false);
    // A true flag requires a non-null parent, since addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnnoImageContentInChatBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.iv_content;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      // Reached only once iv_content was found, so a failure here always reports tv_progress.
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ItemAnnoImageContentInChatBinding((FrameLayout) rootView, ivContent, tvProgress);
    }
    // id names iv_content or tv_progress, whichever lookup returned null first, in its
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
