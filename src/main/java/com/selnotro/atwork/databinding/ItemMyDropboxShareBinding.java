/*
 * Provides typed access to a share row made of two images and six text views, covering download
 * limit, download count, file name, size, share date and validity status. inflate turns
 * item_my_dropbox_share into a view tree and always passes it to bind. bind resolves the eight
 * children in a fixed order and builds the binding only when all are present. Otherwise it throws,
 * naming the first ID it could not find.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class ItemMyDropboxShareBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as LinearLayout because bind casts the root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * ivArrow and ivFileTypeIcon accept any ImageView, including subclasses, found under their IDs.
   */
  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivFileTypeIcon;

  /**
   * All six text fields are plain TextView references. Their content is set by whoever holds the
   * binding, not here.
   */
  @NonNull
  public final TextView tvDownloadLimit;

  @NonNull
  public final TextView tvDownloadTimes;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvShareDate;

  @NonNull
  public final TextView tvValidStatus;

  /**
   * Private, so the only route to an instance is bind with all eight views found.
   */
  private ItemMyDropboxShareBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrow,
      @NonNull ImageView ivFileTypeIcon, @NonNull TextView tvDownloadLimit,
      @NonNull TextView tvDownloadTimes, @NonNull TextView tvFileName, @NonNull TextView tvFileSize,
      @NonNull TextView tvShareDate, @NonNull TextView tvValidStatus) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivFileTypeIcon = ivFileTypeIcon;
    this.tvDownloadLimit = tvDownloadLimit;
    this.tvDownloadTimes = tvDownloadTimes;
    this.tvFileName = tvFileName;
    this.tvFileSize = tvFileSize;
    this.tvShareDate = tvShareDate;
    this.tvValidStatus = tvValidStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyDropboxShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyDropboxShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, so the inflater returns the row
    // root and not the parent.
    View root = inflater.inflate(R.layout.item_my_dropbox_share, parent, false);
    if (attachToParent) {
      // This requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyDropboxShareBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be named in the exception.
    int id;
    // Eight lookups run in order from iv_arrow to tv_valid_status. The cast of the root to
    // LinearLayout is deferred to the return, so it happens only after all of them succeed.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_file_type_icon;
      ImageView ivFileTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFileTypeIcon == null) {
        break missingId;
      }

      id = R.id.tv_download_limit;
      TextView tvDownloadLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadLimit == null) {
        break missingId;
      }

      id = R.id.tv_download_times;
      TextView tvDownloadTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadTimes == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_file_size;
      TextView tvFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSize == null) {
        break missingId;
      }

      id = R.id.tv_share_date;
      TextView tvShareDate = ViewBindings.findChildViewById(rootView, id);
      if (tvShareDate == null) {
        break missingId;
      }

      id = R.id.tv_valid_status;
      TextView tvValidStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvValidStatus == null) {
        break missingId;
      }

      // Only reached once all eight lookups returned views, so every constructor argument is
      // non-null.
      return new ItemMyDropboxShareBinding((LinearLayout) rootView, ivArrow, ivFileTypeIcon,
          tvDownloadLimit, tvDownloadTimes, tvFileName, tvFileSize, tvShareDate, tvValidStatus);
    }
    // Example: if tv_download_times and tv_share_date are both missing, the search stops at
    // tv_download_times and only that ID appears in the message. Once it is added, the next bind
    // reports tv_share_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
