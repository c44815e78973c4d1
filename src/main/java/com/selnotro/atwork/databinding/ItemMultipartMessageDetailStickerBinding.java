/*
 * Binds the sticker item layout, whose root is a single ImageView with no children. inflate loads
 * the layout and passes the root to bind. bind only checks for null and casts, so nothing can be
 * reported missing. getRoot and ivStickerMessage return the same ImageView.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnotro.atwork.R;

public final class ItemMultipartMessageDetailStickerBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivStickerMessage;

  private ItemMultipartMessageDetailStickerBinding(@NonNull ImageView rootView,
      @NonNull ImageView ivStickerMessage) {
    this.rootView = rootView;
    this.ivStickerMessage = ivStickerMessage;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultipartMessageDetailStickerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultipartMessageDetailStickerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_multipart_message_detail_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultipartMessageDetailStickerBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced when the code runs, so a null root is rejected here with an
    // exception named "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The sticker image is the root itself. The cast throws ClassCastException if the layout's
    // root is not an ImageView.
    ImageView ivStickerMessage = (ImageView) rootView;

    return new ItemMultipartMessageDetailStickerBinding((ImageView) rootView, ivStickerMessage);
  }
}
