/*
 * Binds the item_bing_reply_image layout to typed references for its seven required child views,
 * all under a RelativeLayout root. Callers either inflate the layout through one of the inflate
 * overloads, which always end in bind, or pass an already inflated view straight to bind. bind
 * looks up each child by ID in a fixed order. It either builds the holder in one step or throws,
 * naming the first ID it could not find, so a holder never exists with a missing field.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class ItemBingReplyImageBinding implements ViewBinding {
  /**
   * Held as the concrete RelativeLayout so getRoot can return it without a cast; it is the same
   * object that was passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivReplyImage;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final RelativeLayout rlRightPart;

  @NonNull
  public final TextView tvFailedUploadInfo;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvReUpload;

  /**
   * Private, so instances only come from bind, after every view has been found.
   */
  private ItemBingReplyImageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDelete,
      @NonNull ImageView ivReplyImage, @NonNull ProgressBar pbProgress,
      @NonNull RelativeLayout rlRightPart, @NonNull TextView tvFailedUploadInfo,
      @NonNull TextView tvProgress, @NonNull TextView tvReUpload) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivReplyImage = ivReplyImage;
    this.pbProgress = pbProgress;
    this.rlRightPart = rlRightPart;
    this.tvFailedUploadInfo = tvFailedUploadInfo;
    this.tvProgress = tvProgress;
    this.tvReUpload = tvReUpload;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBingReplyImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBingReplyImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. The parent, if given, only supplies
    // layout params, and the returned view is the layout root rather than the parent. The addView
    // below performs the actual attach.
    View root = inflater.inflate(R.layout.item_bing_reply_image, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBingReplyImageBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any failed lookup breaks out with id still holding the ID that failed, and
    // the code after the block turns that ID into the error message.
    missingId: {
      // id is set before each lookup so that a break reports exactly this view. Lookups stop at
      // the first miss, so if both iv_delete and tv_progress were absent, only iv_delete would be
      // named.
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivReplyImage;
      ImageView ivReplyImage = ViewBindings.findChildViewById(rootView, id);
      if (ivReplyImage == null) {
        break missingId;
      }

      id = R.id.pb_progress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.rl_right_part;
      RelativeLayout rlRightPart = ViewBindings.findChildViewById(rootView, id);
      if (rlRightPart == null) {
        break missingId;
      }

      id = R.id.tv_failed_upload_info;
      TextView tvFailedUploadInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFailedUploadInfo == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_re_upload;
      TextView tvReUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvReUpload == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; binding any other view type
      // throws ClassCastException here, after all the children were found.
      return new ItemBingReplyImageBinding((RelativeLayout) rootView, ivDelete, ivReplyImage,
          pbProgress, rlRightPart, tvFailedUploadInfo, tvProgress, tvReUpload);
    }
    // Reached only through a break; getResourceName turns the int ID into its full
    // package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
