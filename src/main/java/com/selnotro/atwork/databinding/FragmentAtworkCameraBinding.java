/*
 * Binds the fragment_atwork_camera layout: a FrameLayout root holding a SurfaceView, a SeekBar and
 * a Button. inflate creates the tree and hands it to bind. bind reuses the root as cameraLayout,
 * looks up the three children, and throws with the name of the first missing ID.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class FragmentAtworkCameraBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same FrameLayout as the private rootView. bind assigns both from the root passed in.
   */
  @NonNull
  public final FrameLayout cameraLayout;

  @NonNull
  public final SeekBar photoZoom;

  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final Button takePhoto;

  private FragmentAtworkCameraBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout cameraLayout, @NonNull SeekBar photoZoom,
      @NonNull SurfaceView surfaceView, @NonNull Button takePhoto) {
    this.rootView = rootView;
    this.cameraLayout = cameraLayout;
    this.photoZoom = photoZoom;
    this.surfaceView = surfaceView;
    this.takePhoto = takePhoto;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAtworkCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAtworkCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_atwork_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAtworkCameraBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Taken from the root by a cast rather than a lookup, because findChildViewById searches
      // only the root's descendants. This step sets no id, since it cannot break out of the block.
      FrameLayout cameraLayout = (FrameLayout) rootView;

      id = R.id.photo_zoom;
      SeekBar photoZoom = ViewBindings.findChildViewById(rootView, id);
      if (photoZoom == null) {
        break missingId;
      }

      id = R.id.surfaceView;
      SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.take_photo;
      Button takePhoto = ViewBindings.findChildViewById(rootView, id);
      if (takePhoto == null) {
        break missingId;
      }

      // rootView is cast a second time for the private field. Both casts act on the same object.
      return new FragmentAtworkCameraBinding((FrameLayout) rootView, cameraLayout, photoZoom,
          surfaceView, takePhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
