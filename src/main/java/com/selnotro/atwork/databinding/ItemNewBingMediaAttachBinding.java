/*
 * Binds a media-attachment row laid out under a RelativeLayout root: cover and delete images, a
 * divider, a progress bar with its text, and text views for title, content, download status,
 * upload failure and re-upload. inflate builds the tree from item_new_bing_media_attach and passes
 * it to bind. bind resolves eleven children by ID and takes the root itself as rlRoot. Any missing
 * child stops bind with an exception naming its ID, and a root of the wrong class fails at a cast
 * partway through.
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

public final class ItemNewBingMediaAttachBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so getRoot returns that type and bind depends on the layout's top
   * element being one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivDelete;

  /**
   * Declared as a plain View, so any view class under the lineDiver ID matches this lookup.
   */
  @NonNull
  public final View lineDiver;

  /**
   * Must be a ProgressBar or subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final RelativeLayout rlRightPart;

  /**
   * This is the same object as rootView, not a separately found child, so changing one changes the
   * other.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDownloadStatus;

  @NonNull
  public final TextView tvFailedUploadInfo;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvReUpload;

  @NonNull
  public final TextView tvTitle;

  /**
   * Receives the root twice, once as rootView and once as rlRoot. Both always refer to the same
   * view.
   */
  private ItemNewBingMediaAttachBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCover, @NonNull ImageView ivDelete, @NonNull View lineDiver,
      @NonNull ProgressBar pbProgress, @NonNull RelativeLayout rlRightPart,
      @NonNull RelativeLayout rlRoot, @NonNull TextView tvContent,
      @NonNull TextView tvDownloadStatus, @NonNull TextView tvFailedUploadInfo,
      @NonNull TextView tvProgress, @NonNull TextView tvReUpload, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivDelete = ivDelete;
    this.lineDiver = lineDiver;
    this.pbProgress = pbProgress;
    this.rlRightPart = rlRightPart;
    this.rlRoot = rlRoot;
    this.tvContent = tvContent;
    this.tvDownloadStatus = tvDownloadStatus;
    this.tvFailedUploadInfo = tvFailedUploadInfo;
    this.tvProgress = tvProgress;
    this.tvReUpload = tvReUpload;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewBingMediaAttachBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row's layout attributes are not resolved and it is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewBingMediaAttachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the return value is the row root that bind expects, not the
    // parent.
    View root = inflater.inflate(R.layout.item_new_bing_media_attach, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewBingMediaAttachBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be named in the exception.
    int id;
    // Five lookups run before the root cast and six after it. A failure in either group reaches
    // the throw with that lookup's ID.
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.lineDiver;
      View lineDiver = ViewBindings.findChildViewById(rootView, id);
      if (lineDiver == null) {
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

      // The root fills rlRoot directly, so id is not updated and no null check is needed. This
      // cast runs before the remaining six lookups, so a root of the wrong class fails here with
      // ClassCastException and not with the missing-view message.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDownloadStatus;
      TextView tvDownloadStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadStatus == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This cast repeats the one above on the same object, so the rootView and rlRoot fields end
      // up identical.
      return new ItemNewBingMediaAttachBinding((RelativeLayout) rootView, ivCover, ivDelete,
          lineDiver, pbProgress, rlRightPart, rlRoot, tvContent, tvDownloadStatus,
          tvFailedUploadInfo, tvProgress, tvReUpload, tvTitle);
    }
    // Example: if only tv_re_upload is missing, ten lookups pass, id ends at that ID, and the
    // message names it. rlRoot never appears in such a message, because it is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
