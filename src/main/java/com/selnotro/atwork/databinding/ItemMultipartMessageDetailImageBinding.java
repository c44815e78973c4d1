/*
 * Binds an image row whose layout is one ImageView with no children. bind therefore does no
 * lookups and only casts the root. Both fields and getRoot refer to that one view.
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

public final class ItemMultipartMessageDetailImageBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivImageMessage;

  private ItemMultipartMessageDetailImageBinding(@NonNull ImageView rootView,
      @NonNull ImageView ivImageMessage) {
    this.rootView = rootView;
    this.ivImageMessage = ivImageMessage;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultipartMessageDetailImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultipartMessageDetailImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params only; attaching happens through addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_multipart_message_detail_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultipartMessageDetailImageBinding bind(@NonNull View rootView) {
    // The only check here, since there are no child ids to report; the annotation does not itself
    // block a null argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not an ImageView.
    ImageView ivImageMessage = (ImageView) rootView;
    return new ItemMultipartMessageDetailImageBinding((ImageView) rootView, ivImageMessage);
  }
}
