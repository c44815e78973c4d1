/*
 * Binds the fragment_video_record layout, a FrameLayout root with six required children including
 * a CameraView, to final typed fields. inflate creates the tree and bind resolves every child by
 * id in one labelled block. The holder is therefore built only when all six are present; otherwise
 * bind throws, naming the first id it could not find.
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
import com.otaliastudios.cameraview.CameraView;

public final class FragmentVideoRecordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTakePhoto;

  @NonNull
  public final RelativeLayout rlBioCameraTitlebar;

  @NonNull
  public final TextView tvRecordTip;

  @NonNull
  public final CameraView vCameraViewKit;

  /**
   * Declared only as View, so any widget carrying this id satisfies the lookup.
   */
  @NonNull
  public final View vFakeStatusbar;

  private FragmentVideoRecordBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivTakePhoto, @NonNull RelativeLayout rlBioCameraTitlebar,
      @NonNull TextView tvRecordTip, @NonNull CameraView vCameraViewKit,
      @NonNull View vFakeStatusbar) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivTakePhoto = ivTakePhoto;
    this.rlBioCameraTitlebar = rlBioCameraTitlebar;
    this.tvRecordTip = tvRecordTip;
    this.vCameraViewKit = vCameraViewKit;
    this.vFakeStatusbar = vFakeStatusbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_video_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoRecordBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // All six lookups share one exit. The first null result breaks out with id still set, and the
    // remaining searches are skipped. For example, a layout lacking ivTakePhoto fails on the
    // second lookup and is reported even if later views are also absent.
    missingId: {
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

      id = R.id.tvRecordTip;
      TextView tvRecordTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTip == null) {
        break missingId;
      }

      id = R.id.vCameraViewKit;
      // The CameraView is bound like any other child; nothing here starts or configures the
      // camera.
      CameraView vCameraViewKit = ViewBindings.findChildViewById(rootView, id);
      if (vCameraViewKit == null) {
        break missingId;
      }

      id = R.id.vFakeStatusbar;
      View vFakeStatusbar = ViewBindings.findChildViewById(rootView, id);
      if (vFakeStatusbar == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed; the root cast assumes the layout's root is a
      // FrameLayout.
      return new FragmentVideoRecordBinding((FrameLayout) rootView, ivBack, ivTakePhoto,
          rlBioCameraTitlebar, tvRecordTip, vCameraViewKit, vFakeStatusbar);
    }
    // The resource name makes the exception readable; an id missing from the app's resources would
    // make getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
