/*
 * Binds the views of the fragment_camera_ocr layout, including a CameraView and an
 * OcrViewfinderView, into typed, non-null fields. The inflate methods inflate the layout and pass
 * its root to bind, which checks each child id in order and builds the object only when every one
 * is present. The root itself doubles as the flRoot field.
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
import com.selnotro.atwork.modules.ocr.component.OcrViewfinderView;
import com.otaliastudios.cameraview.CameraView;

public final class FragmentCameraOcrBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView: bind assigns the root here by cast rather than by a child lookup.
   */
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTakePhoto;

  @NonNull
  public final RelativeLayout rlBioCameraTitlebar;

  @NonNull
  public final TextView scan;

  /**
   * Found by id and cast to the library CameraView type; a view of another class under this id
   * makes bind throw ClassCastException.
   */
  @NonNull
  public final CameraView vCameraKit;

  @NonNull
  public final View vFakeStatusbar;

  @NonNull
  public final OcrViewfinderView vViewfinder;

  private FragmentCameraOcrBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flRoot,
      @NonNull ImageView ivBack, @NonNull ImageView ivTakePhoto,
      @NonNull RelativeLayout rlBioCameraTitlebar, @NonNull TextView scan,
      @NonNull CameraView vCameraKit, @NonNull View vFakeStatusbar,
      @NonNull OcrViewfinderView vViewfinder) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.ivBack = ivBack;
    this.ivTakePhoto = ivTakePhoto;
    this.rlBioCameraTitlebar = rlBioCameraTitlebar;
    this.scan = scan;
    this.vCameraKit = vCameraKit;
    this.vFakeStatusbar = vFakeStatusbar;
    this.vViewfinder = vViewfinder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraOcrBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraOcrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached; a non-null parent only supplies layout parameters,
    // and attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_camera_ocr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraOcrBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // flRoot is the root itself, not a child, so it is taken by cast with no id and no null
      // check; the root must be a FrameLayout.
      FrameLayout flRoot = (FrameLayout) rootView;

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivTakePhoto;
      ImageView ivTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivTakePhoto == null) {
        break missingId;
      }

      id = R.id.rlBioCameraTitlebar;
      RelativeLayout rlBioCameraTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (rlBioCameraTitlebar == null) {
        break missingId;
      }

      id = R.id.scan;
      TextView scan = ViewBindings.findChildViewById(rootView, id);
      if (scan == null) {
        break missingId;
      }

      id = R.id.vCameraKit;
      CameraView vCameraKit = ViewBindings.findChildViewById(rootView, id);
      if (vCameraKit == null) {
        break missingId;
      }

      id = R.id.vFakeStatusbar;
      View vFakeStatusbar = ViewBindings.findChildViewById(rootView, id);
      if (vFakeStatusbar == null) {
        break missingId;
      }

      id = R.id.vViewfinder;
      OcrViewfinderView vViewfinder = ViewBindings.findChildViewById(rootView, id);
      if (vViewfinder == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as flRoot, so getRoot() and flRoot
      // return the same FrameLayout.
      return new FragmentCameraOcrBinding((FrameLayout) rootView, flRoot, ivBack, ivTakePhoto,
          rlBioCameraTitlebar, scan, vCameraKit, vFakeStatusbar, vViewfinder);
    }
    // id holds the last id tried, which is the one that failed, because every break directly
    // follows its own assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
