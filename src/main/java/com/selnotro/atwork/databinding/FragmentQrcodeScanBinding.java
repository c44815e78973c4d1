/*
 * Gives typed access to a scanning screen with a RelativeLayout root. The screen holds a
 * SurfaceView, a ViewfinderView, a back icon, two ImageViews, several TextViews, a nested
 * RelativeLayout and a plain View. inflate builds the tree from R.layout.fragment_qrcode_scan and
 * passes it to bind. bind checks thirteen ids in alphabetical order of field name and stops at the
 * first absent one. The root itself fills qrCameraView, so a returned binding holds fourteen
 * non-null references plus the root, and it changes none of them afterwards.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.iconfont.component.view.W6sIconicImageView;
import com.selnotro.atwork.R;
import com.selnotro.atwork.component.qrcode.view.ViewfinderView;

public final class FragmentQrcodeScanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final W6sIconicImageView backBtn;

  @NonNull
  public final TextView barcode;

  @NonNull
  public final ImageView barcodeVerticalLight;

  @NonNull
  public final ImageView barcodeVerticalTip;

  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final TextView photoAlbum;

  @NonNull
  public final SurfaceView previewView;

  @NonNull
  public final TextView qAndB;

  @NonNull
  public final RelativeLayout qrCameraView;

  @NonNull
  public final TextView scan;

  @NonNull
  public final TextView turnLight;

  @NonNull
  public final TextView tvScanTip;

  @NonNull
  public final View vFakeStatusbar;

  @NonNull
  public final ViewfinderView viewfinderView;

  private FragmentQrcodeScanBinding(@NonNull RelativeLayout rootView,
      @NonNull W6sIconicImageView backBtn, @NonNull TextView barcode,
      @NonNull ImageView barcodeVerticalLight, @NonNull ImageView barcodeVerticalTip,
      @NonNull RelativeLayout layoutMain, @NonNull TextView photoAlbum,
      @NonNull SurfaceView previewView, @NonNull TextView qAndB,
      @NonNull RelativeLayout qrCameraView, @NonNull TextView scan, @NonNull TextView turnLight,
      @NonNull TextView tvScanTip, @NonNull View vFakeStatusbar,
      @NonNull ViewfinderView viewfinderView) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.barcode = barcode;
    this.barcodeVerticalLight = barcodeVerticalLight;
    this.barcodeVerticalTip = barcodeVerticalTip;
    this.layoutMain = layoutMain;
    this.photoAlbum = photoAlbum;
    this.previewView = previewView;
    this.qAndB = qAndB;
    this.qrCameraView = qrCameraView;
    this.scan = scan;
    this.turnLight = turnLight;
    this.tvScanTip = tvScanTip;
    this.vFakeStatusbar = vFakeStatusbar;
    this.viewfinderView = viewfinderView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQrcodeScanBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no layout parameters and stays detached until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQrcodeScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the root is added below only on request. If
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_qrcode_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQrcodeScanBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.back_btn;
      // The generic lookup infers its type from the variable, so a view of another class under
      // back_btn throws ClassCastException here instead of breaking out.
      W6sIconicImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.barcode;
      TextView barcode = ViewBindings.findChildViewById(rootView, id);
      if (barcode == null) {
        break missingId;
      }

      id = R.id.barcode_vertical_light;
      ImageView barcodeVerticalLight = ViewBindings.findChildViewById(rootView, id);
      if (barcodeVerticalLight == null) {
        break missingId;
      }

      id = R.id.barcode_vertical_tip;
      ImageView barcodeVerticalTip = ViewBindings.findChildViewById(rootView, id);
      if (barcodeVerticalTip == null) {
        break missingId;
      }

      id = R.id.layout_main;
      RelativeLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.photo_album;
      TextView photoAlbum = ViewBindings.findChildViewById(rootView, id);
      if (photoAlbum == null) {
        break missingId;
      }

      id = R.id.preview_view;
      SurfaceView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.q_and_b;
      TextView qAndB = ViewBindings.findChildViewById(rootView, id);
      if (qAndB == null) {
        break missingId;
      }

      // The root is taken directly, not searched for, in the middle of the sequence. If the root
      // is not a RelativeLayout, the cast fails only after the eight lookups above have succeeded,
      // and the remaining ids are never checked.
      RelativeLayout qrCameraView = (RelativeLayout) rootView;

      id = R.id.scan;
      TextView scan = ViewBindings.findChildViewById(rootView, id);
      if (scan == null) {
        break missingId;
      }

      id = R.id.turn_light;
      TextView turnLight = ViewBindings.findChildViewById(rootView, id);
      if (turnLight == null) {
        break missingId;
      }

      id = R.id.tv_scan_tip;
      TextView tvScanTip = ViewBindings.findChildViewById(rootView, id);
      if (tvScanTip == null) {
        break missingId;
      }

      id = R.id.v_fake_statusbar;
      View vFakeStatusbar = ViewBindings.findChildViewById(rootView, id);
      if (vFakeStatusbar == null) {
        break missingId;
      }

      id = R.id.viewfinder_view;
      ViewfinderView viewfinderView = ViewBindings.findChildViewById(rootView, id);
      if (viewfinderView == null) {
        break missingId;
      }

      // Arguments must follow the private constructor's parameter order exactly. Several
      // parameters share the types TextView or ImageView, so a swap would still compile but bind
      // the wrong views.
      return new FragmentQrcodeScanBinding((RelativeLayout) rootView, backBtn, barcode,
          barcodeVerticalLight, barcodeVerticalTip, layoutMain, photoAlbum, previewView, qAndB,
          qrCameraView, scan, turnLight, tvScanTip, vFakeStatusbar, viewfinderView);
    }
    // The label block is left only through break, so id always holds the id that failed. For
    // example, if back_btn through layout_main are found and photo_album is not, the message ends
    // in id/photo_album.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
