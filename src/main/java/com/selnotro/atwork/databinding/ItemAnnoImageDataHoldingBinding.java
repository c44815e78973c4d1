/*
 * Binds the views of the item_anno_image_data_holding layout, a RelativeLayout root with a removal
 * frame and an image, to typed final fields. Callers inflate the layout or pass an existing root,
 * and both paths end in bind. bind looks up fl_remove and then iv_content, and it throws naming
 * the first one absent.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class ItemAnnoImageDataHoldingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flRemove;

  @NonNull
  public final ImageView ivContent;

  private ItemAnnoImageDataHoldingBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flRemove, @NonNull ImageView ivContent) {
    this.rootView = rootView;
    this.flRemove = flRemove;
    this.ivContent = ivContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnnoImageDataHoldingBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnnoImageDataHoldingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A non-null parent only lets the inflater build layout
    // params, and attaching is done by addView just below.
    View root = inflater.inflate(R.layout.item_anno_image_data_holding, parent, false);
    // A true flag with a null parent fails at parent.addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnnoImageDataHoldingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.fl_remove;
      FrameLayout flRemove = ViewBindings.findChildViewById(rootView, id);
      if (flRemove == null) {
        break missingId;
      }

      id = R.id.iv_content;
      // Reached only after fl_remove was found, so a break here always names iv_content.
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException at this cast.
      return new ItemAnnoImageDataHoldingBinding((RelativeLayout) rootView, flRemove, ivContent);
    }
    // id still holds the id of the failed lookup, and getResourceName gives its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
