/*
 * Holds typed references to the six views of a file row: two images, plus text views for group
 * time, modify time, name and size. inflate builds the tree from item_my_download_file and hands
 * it to bind. bind resolves each child by ID in field order and builds the binding only when every
 * child is present.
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

public final class ItemMyDownloadFileBinding implements ViewBinding {
  /**
   * The root must be a LinearLayout. bind casts to it only after all six child lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * fileExpandIcon and fileIcon are plain ImageView fields, so any ImageView subclass with the
   * matching ID satisfies them.
   */
  @NonNull
  public final ImageView fileExpandIcon;

  @NonNull
  public final TextView fileGroupTime;

  @NonNull
  public final ImageView fileIcon;

  @NonNull
  public final TextView fileModifyTime;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final TextView fileSize;

  /**
   * Private, so a binding exists only once bind has confirmed every view.
   */
  private ItemMyDownloadFileBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView fileExpandIcon, @NonNull TextView fileGroupTime,
      @NonNull ImageView fileIcon, @NonNull TextView fileModifyTime, @NonNull TextView fileName,
      @NonNull TextView fileSize) {
    this.rootView = rootView;
    this.fileExpandIcon = fileExpandIcon;
    this.fileGroupTime = fileGroupTime;
    this.fileIcon = fileIcon;
    this.fileModifyTime = fileModifyTime;
    this.fileName = fileName;
    this.fileSize = fileSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyDownloadFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyDownloadFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_download_file, parent, false);
    // parent may be null only while attachToParent is false; otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyDownloadFileBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be named in the exception.
    int id;
    // The lookups are independent, so the first missing view in this order is the one reported,
    // even if later views are missing too.
    missingId: {
      id = R.id.file_expand_icon;
      ImageView fileExpandIcon = ViewBindings.findChildViewById(rootView, id);
      if (fileExpandIcon == null) {
        break missingId;
      }

      id = R.id.file_group_time;
      TextView fileGroupTime = ViewBindings.findChildViewById(rootView, id);
      if (fileGroupTime == null) {
        break missingId;
      }

      id = R.id.file_icon;
      ImageView fileIcon = ViewBindings.findChildViewById(rootView, id);
      if (fileIcon == null) {
        break missingId;
      }

      id = R.id.file_modify_time;
      TextView fileModifyTime = ViewBindings.findChildViewById(rootView, id);
      if (fileModifyTime == null) {
        break missingId;
      }

      id = R.id.file_name;
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.file_size;
      TextView fileSize = ViewBindings.findChildViewById(rootView, id);
      if (fileSize == null) {
        break missingId;
      }

      // All six references are non-null here, and rootView is stored as the LinearLayout returned
      // by getRoot.
      return new ItemMyDownloadFileBinding((LinearLayout) rootView, fileExpandIcon, fileGroupTime,
          fileIcon, fileModifyTime, fileName, fileSize);
    }
    // Example: if file_size is the only missing view, five lookups pass, id ends at file_size, and
    // the message names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
