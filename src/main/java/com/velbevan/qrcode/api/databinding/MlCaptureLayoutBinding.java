/*
 * Gives typed references to the camera preview, the viewfinder overlay and the flashlight control
 * of the ml_capture_layout layout under a FrameLayout root. inflate builds the tree and passes its
 * root to bind; bind resolves each child by id and throws if one is absent. A caller therefore
 * gets either a fully populated binding or an exception naming the first missing view.
 */
package com.velbevan.qrcode.api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.qrcode.api.R;
import com.velbevan.qrcode.viewfinderview.ViewfinderView;

public final class MlCaptureLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * An ImageView in this layout, while the fragment_qrcode_scan_v2 binding types a view with the
   * same id name as a TextView; each binding follows the classes in its own layout.
   */
  @NonNull
  public final ImageView ivFlashlight;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final ViewfinderView viewfinderView;

  private MlCaptureLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivFlashlight,
      @NonNull PreviewView previewView, @NonNull ViewfinderView viewfinderView) {
    this.rootView = rootView;
    this.ivFlashlight = ivFlashlight;
    this.previewView = previewView;
    this.viewfinderView = viewfinderView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MlCaptureLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MlCaptureLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; attaching happens below so the root
    // is what gets returned.
    View root = inflater.inflate(R.layout.ml_capture_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MlCaptureLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order ivFlashlight, previewView, viewfinderView decides which id the exception
      // names when several are missing.
      id = R.id.ivFlashlight;
      ImageView ivFlashlight = ViewBindings.findChildViewById(rootView, id);
      if (ivFlashlight == null) {
        break missingId;
      }

      id = R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.viewfinderView;
      ViewfinderView viewfinderView = ViewBindings.findChildViewById(rootView, id);
      if (viewfinderView == null) {
        break missingId;
      }

      // Reached only after all three lookups succeeded; the cast requires the view passed to bind
      // to be a FrameLayout.
      return new MlCaptureLayoutBinding((FrameLayout) rootView, ivFlashlight, previewView,
          viewfinderView);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
