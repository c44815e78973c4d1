/*
 * Binds the item_sorted_image layout, whose root is itself an ImageView. bind therefore needs no
 * child lookup and stores that single view twice: once as the root and once as sortedImageview.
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

public final class ItemSortedImageBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * This is always the same object as rootView, because bind passes the one cast view for both.
   */
  @NonNull
  public final ImageView sortedImageview;

  private ItemSortedImageBinding(@NonNull ImageView rootView, @NonNull ImageView sortedImageview) {
    this.rootView = rootView;
    this.sortedImageview = sortedImageview;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSortedImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSortedImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so the returned view is the ImageView itself and not
    // the parent.
    View root = inflater.inflate(R.layout.item_sorted_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSortedImageBinding bind(@NonNull View rootView) {
    // An explicit null check takes the place of the lookup failure path. The message carries only
    // the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not an ImageView.
    ImageView sortedImageview = (ImageView) rootView;

    return new ItemSortedImageBinding((ImageView) rootView, sortedImageview);
  }
}
