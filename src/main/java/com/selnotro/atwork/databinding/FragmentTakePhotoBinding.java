/*
 * Holds typed references to the views of the fragment_take_photo layout: a camera PreviewView, a
 * PreMaskView, the ivTakePhoto and ivSelectPhoto icons with their enclosing area, and a common
 * title bar. Both inflate overloads end in bind, which checks each child in a fixed order, wraps
 * the title bar in TitleBarCommonBinding, and only then builds the instance through the private
 * constructor. The first child not found stops binding with an exception, so a created instance
 * never holds a null field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.module.plugin.component.PreMaskView;
import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;
import com.velbevan.workplus.ui.iconfont.component.view.W6sIconicImageView;
import com.selnotro.atwork.R;

public final class FragmentTakePhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleBarCommonBinding cameraTitleBar;

  @NonNull
  public final PreviewView cameraView;

  /**
   * Not a child view: bind sets this to the same root object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout flRoot;

  @NonNull
  public final W6sIconicImageView ivSelectPhoto;

  @NonNull
  public final ImageView ivTakePhoto;

  @NonNull
  public final PreMaskView preMaskView;

  @NonNull
  public final RelativeLayout takePhotoArea;

  private FragmentTakePhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBarCommonBinding cameraTitleBar, @NonNull PreviewView cameraView,
      @NonNull ConstraintLayout flRoot, @NonNull W6sIconicImageView ivSelectPhoto,
      @NonNull ImageView ivTakePhoto, @NonNull PreMaskView preMaskView,
      @NonNull RelativeLayout takePhotoArea) {
    this.rootView = rootView;
    this.cameraTitleBar = cameraTitleBar;
    this.cameraView = cameraView;
    this.flRoot = flRoot;
    this.ivSelectPhoto = ivSelectPhoto;
    this.ivTakePhoto = ivTakePhoto;
    this.preMaskView = preMaskView;
    this.takePhotoArea = takePhotoArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTakePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTakePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout root itself, then attaches by hand when
    // asked; bind needs the root, not the parent.
    View root = inflater.inflate(R.layout.fragment_take_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTakePhotoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each failed lookup breaks out of this block to the throw, with id left on the view that was
    // absent; the checks run top to bottom, so only the first absent view is ever reported.
    missingId: {
      id = R.id.cameraTitleBar;
      View cameraTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (cameraTitleBar == null) {
        break missingId;
      }
      // The title bar is wrapped right after its null check, before the camera view is looked up.
      TitleBarCommonBinding binding_cameraTitleBar = TitleBarCommonBinding.bind(cameraTitleBar);

      id = R.id.cameraView;
      PreviewView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      // No lookup is needed because flRoot is the root itself; the cast assumes the layout root is
      // a ConstraintLayout and otherwise throws ClassCastException.
      ConstraintLayout flRoot = (ConstraintLayout) rootView;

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

      id = R.id.pre_mask_view;
      PreMaskView preMaskView = ViewBindings.findChildViewById(rootView, id);
      if (preMaskView == null) {
        break missingId;
      }

      id = R.id.take_photo_area;
      RelativeLayout takePhotoArea = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoArea == null) {
        break missingId;
      }

      return new FragmentTakePhotoBinding((ConstraintLayout) rootView, binding_cameraTitleBar,
          cameraView, flRoot, ivSelectPhoto, ivTakePhoto, preMaskView, takePhotoArea);
    }
    // Converts the int id into its resource name so the message identifies the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
