/*
 * Binds the fragment_bio_camera layout, which holds a CameraKitView, a RelativeLayout title bar,
 * two image views, two text views and a plain View under a FrameLayout root. inflate builds the
 * tree, bind finds the seven children in a fixed order, and the private constructor stores them.
 * No included layout is wrapped, so every field is a view taken straight from the tree. The first
 * absent child ends binding with a NullPointerException naming its id.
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

import com.camerakit.CameraKitView;
import com.selnotro.atwork.R;

public final class FragmentBioCameraBinding implements ViewBinding {
  /**
   * The root is a FrameLayout, so getRoot returns a FrameLayout and the final cast in bind
   * requires one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final RelativeLayout bioCameraTitlebar;

  @NonNull
  public final CameraKitView bioCameraView;

  @NonNull
  public final ImageView ivTakePhoto;

  @NonNull
  public final TextView scan;

  @NonNull
  public final TextView timeTv;

  /**
   * Typed as a plain View, so any widget class under this id passes the lookup without a cast
   * failure.
   */
  @NonNull
  public final View vFakeStatusbar;

  private FragmentBioCameraBinding(@NonNull FrameLayout rootView, @NonNull ImageView backBtn,
      @NonNull RelativeLayout bioCameraTitlebar, @NonNull CameraKitView bioCameraView,
      @NonNull ImageView ivTakePhoto, @NonNull TextView scan, @NonNull TextView timeTv,
      @NonNull View vFakeStatusbar) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.bioCameraTitlebar = bioCameraTitlebar;
    this.bioCameraView = bioCameraView;
    this.ivTakePhoto = ivTakePhoto;
    this.scan = scan;
    this.timeTv = timeTv;
    this.vFakeStatusbar = vFakeStatusbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBioCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBioCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bio_camera, parent, false);
    // Attaching requires a non-null parent; otherwise addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBioCameraBinding bind(@NonNull View rootView) {
    int id;
    // Ids use snake_case, such as back_btn, while fields use camelCase, such as backBtn. The
    // label's break keeps id at whichever lookup failed, e.g. R.id.iv_take_photo if only that view
    // is absent.
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bio_camera_titlebar;
      RelativeLayout bioCameraTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (bioCameraTitlebar == null) {
        break missingId;
      }

      id = R.id.bio_camera_view;
      // The preview is looked up like any other view; a different class under bio_camera_view
      // fails with ClassCastException at this assignment.
      CameraKitView bioCameraView = ViewBindings.findChildViewById(rootView, id);
      if (bioCameraView == null) {
        break missingId;
      }

      id = R.id.iv_take_photo;
      ImageView ivTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivTakePhoto == null) {
        break missingId;
      }

      id = R.id.scan;
      TextView scan = ViewBindings.findChildViewById(rootView, id);
      if (scan == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.v_fake_statusbar;
      View vFakeStatusbar = ViewBindings.findChildViewById(rootView, id);
      if (vFakeStatusbar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type fails here.
      return new FragmentBioCameraBinding((FrameLayout) rootView, backBtn, bioCameraTitlebar,
          bioCameraView, ivTakePhoto, scan, timeTv, vFakeStatusbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
