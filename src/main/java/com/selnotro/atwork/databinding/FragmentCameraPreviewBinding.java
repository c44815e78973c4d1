/*
 * Binds the views of the fragment_camera_preview layout, including a SurfaceView, into typed,
 * non-null fields. The inflate methods pass the inflated root to bind, which checks each child id
 * in order and throws a NullPointerException naming the first one missing. The root FrameLayout is
 * also exposed as panelCameraPreview.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class FragmentCameraPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout btnLayout;

  @NonNull
  public final ImageView buttonTakePhoto;

  @NonNull
  public final TextView cameraLighterStatus;

  @NonNull
  public final LinearLayout cameraLighterSwitcher;

  @NonNull
  public final ImageView cameraSwitcher;

  @NonNull
  public final TextView closeCamera;

  /**
   * Not a child view: bind assigns the root FrameLayout here, so it is the same object getRoot()
   * returns.
   */
  @NonNull
  public final FrameLayout panelCameraPreview;

  @NonNull
  public final SurfaceView sv;

  @NonNull
  public final RelativeLayout topBtnLayout;

  private FragmentCameraPreviewBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout btnLayout, @NonNull ImageView buttonTakePhoto,
      @NonNull TextView cameraLighterStatus, @NonNull LinearLayout cameraLighterSwitcher,
      @NonNull ImageView cameraSwitcher, @NonNull TextView closeCamera,
      @NonNull FrameLayout panelCameraPreview, @NonNull SurfaceView sv,
      @NonNull RelativeLayout topBtnLayout) {
    this.rootView = rootView;
    this.btnLayout = btnLayout;
    this.buttonTakePhoto = buttonTakePhoto;
    this.cameraLighterStatus = cameraLighterStatus;
    this.cameraLighterSwitcher = cameraLighterSwitcher;
    this.cameraSwitcher = cameraSwitcher;
    this.closeCamera = closeCamera;
    this.panelCameraPreview = panelCameraPreview;
    this.sv = sv;
    this.topBtnLayout = topBtnLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the root is added below only when asked, and attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_camera_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraPreviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    // Each lookup sets id before searching, so a break leaves id on the view that failed; the
    // lookup order decides which missing view gets reported.
    missingId: {
      id = R.id.btnLayout;
      RelativeLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      // Layout ids are in snake case, for example button_take_photo, while the fields are camel
      // case, so renaming an id means changing it here too.
      id = R.id.button_take_photo;
      ImageView buttonTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (buttonTakePhoto == null) {
        break missingId;
      }

      id = R.id.camera_lighter_status;
      TextView cameraLighterStatus = ViewBindings.findChildViewById(rootView, id);
      if (cameraLighterStatus == null) {
        break missingId;
      }

      id = R.id.camera_lighter_switcher;
      LinearLayout cameraLighterSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (cameraLighterSwitcher == null) {
        break missingId;
      }

      id = R.id.camera_switcher;
      ImageView cameraSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (cameraSwitcher == null) {
        break missingId;
      }

      id = R.id.close_camera;
      TextView closeCamera = ViewBindings.findChildViewById(rootView, id);
      if (closeCamera == null) {
        break missingId;
      }

      // The root is taken as panelCameraPreview by cast. id is not updated here and still holds
      // close_camera's id, but nothing can break out at this step, so the reported id stays
      // correct.
      FrameLayout panelCameraPreview = (FrameLayout) rootView;

      id = R.id.sv;
      SurfaceView sv = ViewBindings.findChildViewById(rootView, id);
      if (sv == null) {
        break missingId;
      }

      id = R.id.top_btn_layout;
      RelativeLayout topBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (topBtnLayout == null) {
        break missingId;
      }

      // Every checked view was found. The root must be a FrameLayout; a root of any other class
      // already threw ClassCastException at the earlier cast.
      return new FragmentCameraPreviewBinding((FrameLayout) rootView, btnLayout, buttonTakePhoto,
          cameraLighterStatus, cameraLighterSwitcher, cameraSwitcher, closeCamera, panelCameraPreview, sv,
          topBtnLayout);
    }
    // Converts the failed numeric id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
