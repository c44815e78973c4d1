/*
 * Binds a GIF row whose FrameLayout root holds the animated image and a tag image. inflate
 * produces the root and passes it to bind, which casts the root and looks up both images. bind
 * then either builds the immutable holder or throws, naming the first absent id. flGifMessage and
 * getRoot share one object.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class ItemMultipartMessageDetailGifBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Alias of rootView, taken by casting because child lookups never return the root itself.
   */
  @NonNull
  public final FrameLayout flGifMessage;

  @NonNull
  public final ImageView ivGif;

  @NonNull
  public final ImageView ivTagGif;

  private ItemMultipartMessageDetailGifBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flGifMessage, @NonNull ImageView ivGif, @NonNull ImageView ivTagGif) {
    this.rootView = rootView;
    this.flGifMessage = flGifMessage;
    this.ivGif = ivGif;
    this.ivTagGif = ivTagGif;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultipartMessageDetailGifBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultipartMessageDetailGifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; a true attachToParent needs a non-null parent for the
    // addView below.
    View root = inflater.inflate(R.layout.item_multipart_message_detail_gif, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultipartMessageDetailGifBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id so that the error can name it.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException instead of the missing-view error.
      FrameLayout flGifMessage = (FrameLayout) rootView;

      id = R.id.ivGif;
      ImageView ivGif = ViewBindings.findChildViewById(rootView, id);
      if (ivGif == null) {
        break missingId;
      }

      id = R.id.ivTagGif;
      ImageView ivTagGif = ViewBindings.findChildViewById(rootView, id);
      if (ivTagGif == null) {
        break missingId;
      }

      return new ItemMultipartMessageDetailGifBinding((FrameLayout) rootView, flGifMessage, ivGif,
          ivTagGif);
    }
    // ivGif is checked before ivTagGif, so when both are missing the message names ivGif.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
