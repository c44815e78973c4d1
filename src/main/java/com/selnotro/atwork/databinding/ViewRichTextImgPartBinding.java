/*
 * Wraps one inflated image-part layout and gives typed references to its root and four child
 * views, so callers never look them up by id. Both inflate overloads end in bind, which looks each
 * child up once in a fixed order and either builds the binding or throws naming the first absent
 * id. The root is a ConstraintLayout that also serves as clImg.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;
import com.selnotro.atwork.utils.img.round.RoundedImageView;

public final class ViewRichTextImgPartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView: bind takes it by casting the root rather than searching the
   * children, so the two fields never differ.
   */
  @NonNull
  public final ConstraintLayout clImg;

  @NonNull
  public final ImageView ivGif;

  @NonNull
  public final RoundedImageView ivImg;

  @NonNull
  public final ImageView ivTagGif;

  @NonNull
  public final TextView tvGifOrLongImageMark;

  private ViewRichTextImgPartBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clImg, @NonNull ImageView ivGif, @NonNull RoundedImageView ivImg,
      @NonNull ImageView ivTagGif, @NonNull TextView tvGifOrLongImageMark) {
    this.rootView = rootView;
    this.clImg = clImg;
    this.ivGif = ivGif;
    this.ivImg = ivImg;
    this.ivTagGif = ivTagGif;
    this.tvGifOrLongImageMark = tvGifOrLongImageMark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRichTextImgPartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRichTextImgPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only so the root gets layout parameters that suit it;
    // attaching is done by hand below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_rich_text_img_part, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRichTextImgPartBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Fails with ClassCastException if the given view is not a ConstraintLayout, and does so
      // before any child is checked.
      ConstraintLayout clImg = (ConstraintLayout) rootView;

      id = R.id.ivGif;
      ImageView ivGif = ViewBindings.findChildViewById(rootView, id);
      if (ivGif == null) {
        break missingId;
      }

      id = R.id.ivImg;
      RoundedImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_tag_gif;
      ImageView ivTagGif = ViewBindings.findChildViewById(rootView, id);
      if (ivTagGif == null) {
        break missingId;
      }

      id = R.id.tvGifOrLongImageMark;
      TextView tvGifOrLongImageMark = ViewBindings.findChildViewById(rootView, id);
      if (tvGifOrLongImageMark == null) {
        break missingId;
      }

      return new ViewRichTextImgPartBinding((ConstraintLayout) rootView, clImg, ivGif, ivImg,
          ivTagGif, tvGifOrLongImageMark);
    }
    // id still holds the lookup that failed, e.g. R.id.ivImg when ivGif was found but ivImg was
    // not; views after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
