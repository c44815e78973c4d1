/*
 * Binds item_view_bot_column_img, a layout made of a single CustomRoundImageView with no children.
 * The root is the only view, so bind needs no id lookups, and ivBot and the private rootView are
 * the same object.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnotro.atwork.R;
import com.selnotro.atwork.component.CustomRoundImageView;

public final class ItemViewBotColumnImgBinding implements ViewBinding {
  @NonNull
  private final CustomRoundImageView rootView;

  @NonNull
  public final CustomRoundImageView ivBot;

  private ItemViewBotColumnImgBinding(@NonNull CustomRoundImageView rootView,
      @NonNull CustomRoundImageView ivBot) {
    this.rootView = rootView;
    this.ivBot = ivBot;
  }

  @Override
  @NonNull
  public CustomRoundImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewBotColumnImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewBotColumnImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_bot_column_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewBotColumnImgBinding bind(@NonNull View rootView) {
    // A cast of null succeeds in Java, so without this check a null rootView would yield a binding
    // whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Passing a view of any other class throws ClassCastException.
    CustomRoundImageView ivBot = (CustomRoundImageView) rootView;
    return new ItemViewBotColumnImgBinding((CustomRoundImageView) rootView, ivBot);
  }
}
