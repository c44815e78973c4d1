/*
 * Binds a sticker view with one ImageView child under a RelativeLayout root. inflate and bind
 * follow the same flow as the other bindings, and bind builds an instance only once that child is
 * found.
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

import com.selnotro.atwork.R;

public final class ViewPinStickerChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView stickerContent;

  private ViewPinStickerChatBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView stickerContent) {
    this.rootView = rootView;
    this.stickerContent = stickerContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPinStickerChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout parameters only. The root joins it through addView afterwards when
   * attachToParent is true, which fails on a null parent.
   */
  @NonNull
  public static ViewPinStickerChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_pin_sticker_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPinStickerChatBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.sticker_content;
      ImageView stickerContent = ViewBindings.findChildViewById(rootView, id);
      if (stickerContent == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if rootView is not a RelativeLayout, even though
      // sticker_content was found.
      return new ViewPinStickerChatBinding((RelativeLayout) rootView, stickerContent);
    }
    // Only sticker_content can be named here, because it is the single lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
