/*
 * Binds the views of the fragment_ocr_take_photo_reco layout to typed final fields under a
 * RelativeLayout root. Both inflate methods build the view tree and pass it to bind; a caller
 * holding an already inflated tree can call bind directly. bind checks each required view in a
 * fixed order and then calls the private constructor, which only stores the references. Because
 * bind throws before the constructor runs, every field of an existing instance is non-null and
 * never changes.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.iconfont.component.view.W6sIconicImageView;
import com.selnotro.atwork.R;

public final class FragmentOcrTakePhotoRecoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PreviewView cameraView;

  /**
   * flRoot is never looked up by id: bind casts the root itself, so flRoot and getRoot() are the
   * same RelativeLayout object.
   */
  @NonNull
  public final RelativeLayout flRoot;

  @NonNull
  public final W6sIconicImageView ivLightUp;

  @NonNull
  public final W6sIconicImageView ivSelectPhoto;

  @NonNull
  public final ImageView ivTakePhoto;

  @NonNull
  public final RelativeLayout takePhotoArea;

  private FragmentOcrTakePhotoRecoBinding(@NonNull RelativeLayout rootView,
      @NonNull PreviewView cameraView, @NonNull RelativeLayout flRoot,
      @NonNull W6sIconicImageView ivLightUp, @NonNull W6sIconicImageView ivSelectPhoto,
      @NonNull ImageView ivTakePhoto, @NonNull RelativeLayout takePhotoArea) {
    this.rootView = rootView;
    this.cameraView = cameraView;
    this.flRoot = flRoot;
    this.ivLightUp = ivLightUp;
    this.ivSelectPhoto = ivSelectPhoto;
    this.ivTakePhoto = ivTakePhoto;
    this.takePhotoArea = takePhotoArea;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOcrTakePhotoRecoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOcrTakePhotoRecoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here, so the parent only supplies layout params, and
    // attaching is done separately below. Passing true with a null parent fails at parent.addView
    // with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_ocr_take_photo_reco, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOcrTakePhotoRecoBinding bind(@NonNull View rootView) {
    // The first required view that is missing breaks out with its id to report it.
    int id;
    missingId: {
      id = R.id.cameraView;
      PreviewView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      // This cast runs after the cameraView check, so a root that is not a RelativeLayout throws
      // ClassCastException rather than the missing-view error.
      RelativeLayout flRoot = (RelativeLayout) rootView;

      id = R.id.ivLightUp;
      W6sIconicImageView ivLightUp = ViewBindings.findChildViewById(rootView, id);
      if (ivLightUp == null) {
        break missingId;
      }

      id = R.id.ivSelectPhoto;
      W6sIconicImageView ivSelectPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectPhoto == null) {
        break missingId;
      }

      id = R.id.ivTakePhoto;
      ImageView ivTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivTakePhoto == null) {
        break missingId;
      }

      id = R.id.take_photo_area;
      RelativeLayout takePhotoArea = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoArea == null) {
        break missingId;
      }

      return new FragmentOcrTakePhotoRecoBinding((RelativeLayout) rootView, cameraView, flRoot,
          ivLightUp, ivSelectPhoto, ivTakePhoto, takePhotoArea);
    }
    // id holds the last id assigned before the break. For example, if cameraView is found but
    // ivLightUp is absent, the message names ivLightUp, and getResourceName gives its full
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
