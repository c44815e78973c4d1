/*
 * Binds the views of the photo-check layout to typed, final fields so that callers can use them
 * without repeated id lookups. Both inflate overloads inflate the layout and then hand its root to
 * bind. Callers that already hold an inflated root call bind directly. bind resolves six child
 * views by id in a fixed order and stops at the first one it cannot find.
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

public final class FragmentCheckPhotoBinding implements ViewBinding {
  /**
   * Root of the layout, readable only through getRoot; bind casts the root it is given to
   * RelativeLayout, so any other root type fails with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final RelativeLayout bioCheckPhotoTitlebar;

  @NonNull
  public final FrameLayout photoFrameLayout;

  @NonNull
  public final ImageView photoImage;

  @NonNull
  public final TextView tvRetakePhoto;

  @NonNull
  public final TextView tvUsePhoto;

  /**
   * Private, so bind is the only way to build an instance, and it passes only views whose lookups
   * succeeded.
   */
  private FragmentCheckPhotoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backBtn,
      @NonNull RelativeLayout bioCheckPhotoTitlebar, @NonNull FrameLayout photoFrameLayout,
      @NonNull ImageView photoImage, @NonNull TextView tvRetakePhoto,
      @NonNull TextView tvUsePhoto) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.bioCheckPhotoTitlebar = bioCheckPhotoTitlebar;
    this.photoFrameLayout = photoFrameLayout;
    this.photoImage = photoImage;
    this.tvRetakePhoto = tvRetakePhoto;
    this.tvUsePhoto = tvUsePhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument here is always false, so inflate returns the layout's own root rather
    // than the parent; attaching is done by hand below. When attachToParent is true, parent must
    // be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_check_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckPhotoBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; a failed lookup breaks out with id still set, so the exception
    // below can name the missing view.
    int id;
    // Every break in this block jumps past the return straight to the throw.
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bio_check_photo_titlebar;
      RelativeLayout bioCheckPhotoTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (bioCheckPhotoTitlebar == null) {
        break missingId;
      }

      id = R.id.photo_frame_layout;
      FrameLayout photoFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (photoFrameLayout == null) {
        break missingId;
      }

      id = R.id.photo_image;
      ImageView photoImage = ViewBindings.findChildViewById(rootView, id);
      if (photoImage == null) {
        break missingId;
      }

      id = R.id.tv_retake_photo;
      TextView tvRetakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvRetakePhoto == null) {
        break missingId;
      }

      id = R.id.tv_use_photo;
      TextView tvUsePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvUsePhoto == null) {
        break missingId;
      }

      return new FragmentCheckPhotoBinding((RelativeLayout) rootView, backBtn,
          bioCheckPhotoTitlebar, photoFrameLayout, photoImage, tvRetakePhoto, tvUsePhoto);
    }
    // For example, if photo_image is absent, id is still R.id.photo_image and the message ends
    // with that resource's full name; only the first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
