/*
 * Binds the history GIF row from item_message_hsitory_gif_view, exposing a FrameLayout, two image
 * views and a time label under a RelativeLayout root. inflate gives the inflated root to bind,
 * which finds flGif, ivGif, ivTagGif and tvTime in that order and throws naming the first one
 * missing. Only after all four are found is the root cast and the binding built. This binding has
 * no vRoot field, so the root is reached only through getRoot().
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class ItemMessageHsitoryGifViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flGif;

  @NonNull
  public final ImageView ivGif;

  @NonNull
  public final ImageView ivTagGif;

  @NonNull
  public final TextView tvTime;

  private ItemMessageHsitoryGifViewBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flGif, @NonNull ImageView ivGif, @NonNull ImageView ivTagGif,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.flGif = flGif;
    this.ivGif = ivGif;
    this.ivTagGif = ivTagGif;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageHsitoryGifViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageHsitoryGifViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. A true attachToParent needs a non-null parent,
    // and attaching after inflation keeps bind working on the root.
    View root = inflater.inflate(R.layout.item_message_hsitory_gif_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageHsitoryGifViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then names the missing view.
    int id;
    missingId: {
      // These ids are camel-case, unlike fl_gif_message and iv_gif in the detail row, so the two
      // layouts do not share id constants.
      id = R.id.flGif;
      FrameLayout flGif = ViewBindings.findChildViewById(rootView, id);
      if (flGif == null) {
        break missingId;
      }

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

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root. Any other root type throws ClassCastException even
      // though every child was found.
      return new ItemMessageHsitoryGifViewBinding((RelativeLayout) rootView, flGif, ivGif,
          ivTagGif, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
