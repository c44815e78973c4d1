/*
 * Binds the views of the dialog_record layout to typed fields, so callers reach the recording
 * popup's panels, images, microphone row and label without repeated lookups. Both inflate
 * overloads build the view tree and then pass it to bind. bind is the only place an instance is
 * created, and it resolves every child by id before calling the private constructor. As a result,
 * every public field is non-null once an object exists. The root RelativeLayout is kept private
 * and returned by getRoot, and the same object also fills the recorder-container field.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class DialogRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout itemRecordPopCancelView;

  @NonNull
  public final ImageView itemRecordPopPhoneImg;

  /**
   * This is the very object that getRoot returns. bind takes it from the root itself rather than
   * searching the children for it.
   */
  @NonNull
  public final RelativeLayout itemRecordPopRecoderContainer;

  @NonNull
  public final RelativeLayout itemRecordPopRecodingView;

  @NonNull
  public final RelativeLayout itemRecordPopTooShortView;

  @NonNull
  public final ImageView itemRecordPopVolumeImg;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivIconTooShortRecord;

  @NonNull
  public final LinearLayout llMic;

  @NonNull
  public final TextView tvRecordingLabel;

  /**
   * The constructor is private, so instances come only from bind, after each argument has passed
   * its null check.
   */
  private DialogRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemRecordPopCancelView, @NonNull ImageView itemRecordPopPhoneImg,
      @NonNull RelativeLayout itemRecordPopRecoderContainer,
      @NonNull RelativeLayout itemRecordPopRecodingView,
      @NonNull RelativeLayout itemRecordPopTooShortView, @NonNull ImageView itemRecordPopVolumeImg,
      @NonNull ImageView ivCancel, @NonNull ImageView ivIconTooShortRecord,
      @NonNull LinearLayout llMic, @NonNull TextView tvRecordingLabel) {
    this.rootView = rootView;
    this.itemRecordPopCancelView = itemRecordPopCancelView;
    this.itemRecordPopPhoneImg = itemRecordPopPhoneImg;
    this.itemRecordPopRecoderContainer = itemRecordPopRecoderContainer;
    this.itemRecordPopRecodingView = itemRecordPopRecodingView;
    this.itemRecordPopTooShortView = itemRecordPopTooShortView;
    this.itemRecordPopVolumeImg = itemRecordPopVolumeImg;
    this.ivCancel = ivCancel;
    this.ivIconTooShortRecord = ivIconTooShortRecord;
    this.llMic = llMic;
    this.tvRecordingLabel = tvRecordingLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters can be generated from it.
    // Attaching is always refused here and done below by hand, which keeps both overloads on the
    // same path into bind.
    View root = inflater.inflate(R.layout.dialog_record, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecordBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported.
    int id;
    // A failed lookup breaks out of this labelled block while id still holds the id just tried.
    // That lets the code after the block name the exact view that was absent.
    missingId: {
      id = R.id.item_record_pop_cancel_view;
      RelativeLayout itemRecordPopCancelView = ViewBindings.findChildViewById(rootView, id);
      if (itemRecordPopCancelView == null) {
        break missingId;
      }

      id = R.id.item_record_pop_phone_img;
      ImageView itemRecordPopPhoneImg = ViewBindings.findChildViewById(rootView, id);
      if (itemRecordPopPhoneImg == null) {
        break missingId;
      }

      // This view is cast rather than found, so it is never reported missing. If the root is not a
      // RelativeLayout, the cast throws ClassCastException here instead.
      RelativeLayout itemRecordPopRecoderContainer = (RelativeLayout) rootView;

      id = R.id.item_record_pop_recoding_view;
      RelativeLayout itemRecordPopRecodingView = ViewBindings.findChildViewById(rootView, id);
      if (itemRecordPopRecodingView == null) {
        break missingId;
      }

      id = R.id.item_record_pop_too_short_view;
      RelativeLayout itemRecordPopTooShortView = ViewBindings.findChildViewById(rootView, id);
      if (itemRecordPopTooShortView == null) {
        break missingId;
      }

      id = R.id.item_record_pop_volume_img;
      ImageView itemRecordPopVolumeImg = ViewBindings.findChildViewById(rootView, id);
      if (itemRecordPopVolumeImg == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_icon_too_short_record;
      ImageView ivIconTooShortRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivIconTooShortRecord == null) {
        break missingId;
      }

      id = R.id.ll_mic;
      LinearLayout llMic = ViewBindings.findChildViewById(rootView, id);
      if (llMic == null) {
        break missingId;
      }

      id = R.id.tv_recording_label;
      TextView tvRecordingLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordingLabel == null) {
        break missingId;
      }

      // This line runs only when all nine searched lookups returned a view.
      return new DialogRecordBinding((RelativeLayout) rootView, itemRecordPopCancelView,
          itemRecordPopPhoneImg, itemRecordPopRecoderContainer, itemRecordPopRecodingView,
          itemRecordPopTooShortView, itemRecordPopVolumeImg, ivCancel, ivIconTooShortRecord, llMic,
          tvRecordingLabel);
    }
    // Converts the numeric id into its resource name. For example, if the volume image is missing,
    // the lookups for the cancel view, phone image, recording view and too-short view succeed
    // first. The break then leaves id at R.id.item_record_pop_volume_img, so the message ends with
    // id/item_record_pop_volume_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
