/*
 * Gives typed, ready-made references to the views of the fragment_qrcode_scan_v2 layout: the
 * camera preview, the viewfinder overlay, the tab bar and its items, and the buttons and labels
 * around them. A caller either calls inflate, which builds the view tree and hands its root to
 * bind, or calls bind on a tree it already has. bind finds each required child by id and throws as
 * soon as one is absent, so a binding exists only when every field is filled. After construction
 * an instance just holds these references and never changes them.
 */
package com.velbevan.qrcode.api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.qrcode.api.R;
import com.velbevan.qrcode.viewfinderview.ViewfinderView;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

public final class FragmentQrcodeScanV2Binding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, so the binding's type promises a
   * ConstraintLayout root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and non-null once an instance exists, because bind refuses to
   * construct one when any lookup returns null.
   */
  @NonNull
  public final RelativeLayout backBtn;

  @NonNull
  public final TabItem item1;

  @NonNull
  public final TabItem item4;

  @NonNull
  public final TabItem itemQr;

  @NonNull
  public final TabItem itemTake;

  @NonNull
  public final TextView ivFlashlight;

  @NonNull
  public final ImageView ivResult;

  @NonNull
  public final ImageView ivTakePhoto;

  @NonNull
  public final TextView photoAlbum;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvTakeTip;

  @NonNull
  public final View vFakeStatusbar;

  @NonNull
  public final LinearLayout vOcrModeZone;

  @NonNull
  public final ViewfinderView viewfinderView;

  /**
   * Private so that instances come only from bind, which has already null-checked every argument;
   * the parameter order must match the argument order of the call at the end of bind.
   */
  private FragmentQrcodeScanV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout backBtn, @NonNull TabItem item1, @NonNull TabItem item4,
      @NonNull TabItem itemQr, @NonNull TabItem itemTake, @NonNull TextView ivFlashlight,
      @NonNull ImageView ivResult, @NonNull ImageView ivTakePhoto, @NonNull TextView photoAlbum,
      @NonNull PreviewView previewView, @NonNull TabLayout tabLayout, @NonNull TextView tvTakeTip,
      @NonNull View vFakeStatusbar, @NonNull LinearLayout vOcrModeZone,
      @NonNull ViewfinderView viewfinderView) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.item1 = item1;
    this.item4 = item4;
    this.itemQr = itemQr;
    this.itemTake = itemTake;
    this.ivFlashlight = ivFlashlight;
    this.ivResult = ivResult;
    this.ivTakePhoto = ivTakePhoto;
    this.photoAlbum = photoAlbum;
    this.previewView = previewView;
    this.tabLayout = tabLayout;
    this.tvTakeTip = tvTakeTip;
    this.vFakeStatusbar = vFakeStatusbar;
    this.vOcrModeZone = vOcrModeZone;
    this.viewfinderView = viewfinderView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and the caller
   * must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentQrcodeScanV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQrcodeScanV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here so the inflater returns the inflated root rather than the parent; a
    // non-null parent still supplies the layout params.
    View root = inflater.inflate(R.layout.fragment_qrcode_scan_v2, parent, false);
    // Attaching is done by hand instead, so a true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up all 15 required children in a fixed order inside the labeled block. Each step stores
   * its id before the lookup, so a null result breaks out with id naming exactly that view, and
   * the first missing view in this order is the one reported. Only when every lookup succeeds does
   * the block return a new binding.
   */
  @NonNull
  public static FragmentQrcodeScanV2Binding bind(@NonNull View rootView) {
    // Declared outside the block so the failure path after it can still read the last id tried.
    int id;
    missingId: {
      id = R.id.back_btn;
      // The generic lookup casts to the declared type, so a view of another class under this id
      // throws ClassCastException at the assignment instead of reaching the missing-id path.
      RelativeLayout backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.item1;
      TabItem item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.item4;
      TabItem item4 = ViewBindings.findChildViewById(rootView, id);
      if (item4 == null) {
        break missingId;
      }

      id = R.id.item_qr;
      TabItem itemQr = ViewBindings.findChildViewById(rootView, id);
      if (itemQr == null) {
        break missingId;
      }

      id = R.id.item_take;
      TabItem itemTake = ViewBindings.findChildViewById(rootView, id);
      if (itemTake == null) {
        break missingId;
      }

      id = R.id.ivFlashlight;
      TextView ivFlashlight = ViewBindings.findChildViewById(rootView, id);
      if (ivFlashlight == null) {
        break missingId;
      }

      id = R.id.ivResult;
      ImageView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.ivTakePhoto;
      ImageView ivTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivTakePhoto == null) {
        break missingId;
      }

      id = R.id.photo_album;
      TextView photoAlbum = ViewBindings.findChildViewById(rootView, id);
      if (photoAlbum == null) {
        break missingId;
      }

      id = R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvTakeTip;
      TextView tvTakeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeTip == null) {
        break missingId;
      }

      id = R.id.v_fake_statusbar;
      View vFakeStatusbar = ViewBindings.findChildViewById(rootView, id);
      if (vFakeStatusbar == null) {
        break missingId;
      }

      id = R.id.vOcrModeZone;
      LinearLayout vOcrModeZone = ViewBindings.findChildViewById(rootView, id);
      if (vOcrModeZone == null) {
        break missingId;
      }

      id = R.id.viewfinderView;
      ViewfinderView viewfinderView = ViewBindings.findChildViewById(rootView, id);
      if (viewfinderView == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast requires the view passed to bind to be a
      // ConstraintLayout.
      return new FragmentQrcodeScanV2Binding((ConstraintLayout) rootView, backBtn, item1, item4,
          itemQr, itemTake, ivFlashlight, ivResult, ivTakePhoto, photoAlbum, previewView, tabLayout,
          tvTakeTip, vFakeStatusbar, vOcrModeZone, viewfinderView);
    }
    // Turns the numeric id into its resource name (package:id/name form) so the message names the
    // absent view; the exception is a NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
