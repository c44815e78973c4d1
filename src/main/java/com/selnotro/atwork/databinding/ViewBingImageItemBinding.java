/*
 * Inflates a gallery item layout and exposes its ConstraintLayout root, its two RoundImageView
 * children and its count TextView. inflate creates the tree and hands it to bind, which resolves
 * the three children in a fixed order and stops at the first one that is absent. The resulting
 * binding cannot change, because the private constructor sets all four fields once.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;
import com.tencent.smtt.sdk.ui.dialog.widget.RoundImageView;

public final class ViewBingImageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView ivBingImageItem;

  @NonNull
  public final TextView tvBingImageGalleryNum;

  @NonNull
  public final RoundImageView vCover;

  private ViewBingImageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView ivBingImageItem, @NonNull TextView tvBingImageGalleryNum,
      @NonNull RoundImageView vCover) {
    this.rootView = rootView;
    this.ivBingImageItem = ivBingImageItem;
    this.tvBingImageGalleryNum = tvBingImageGalleryNum;
    this.vCover = vCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBingImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBingImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to supply layout params. Attachment happens on the next line,
    // and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_bing_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBingImageItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order, so the reported id is the first one that is absent. For example,
    // if the image exists but the count text is missing, id holds R.id.tvBingImageGalleryNum when
    // the break jumps to the throw, and vCover is never searched.
    missingId: {
      id = R.id.ivBingImageItem;
      RoundImageView ivBingImageItem = ViewBindings.findChildViewById(rootView, id);
      if (ivBingImageItem == null) {
        break missingId;
      }

      id = R.id.tvBingImageGalleryNum;
      TextView tvBingImageGalleryNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBingImageGalleryNum == null) {
        break missingId;
      }

      id = R.id.vCover;
      RoundImageView vCover = ViewBindings.findChildViewById(rootView, id);
      if (vCover == null) {
        break missingId;
      }

      return new ViewBingImageItemBinding((ConstraintLayout) rootView, ivBingImageItem,
          tvBingImageGalleryNum, vCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
