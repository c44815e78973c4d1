/*
 * Binds the item_dropbox_file row, a LinearLayout holding twenty child views: text fields, icons,
 * a RadioButton, a ProgressBar and nested layouts. inflate produces the tree and passes it to
 * bind, which looks up every child in a fixed order, stops at the first one absent, and otherwise
 * builds a holder whose public final fields point straight at those views. Callers then change
 * those fields' contents and visibility without further lookups.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class ItemDropboxFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All twenty public views are required: bind throws if any one is missing, so each field is
   * non-null for the life of the binding.
   */
  @NonNull
  public final TextView cancelUpload;

  @NonNull
  public final ImageView cancelUploadBtn;

  @NonNull
  public final TextView expiredTime;

  @NonNull
  public final ImageView fileExpandIcon;

  @NonNull
  public final TextView fileFrom;

  @NonNull
  public final ImageView fileIcon;

  @NonNull
  public final LinearLayout fileItemRight;

  @NonNull
  public final TextView fileModifyTime;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final LinearLayout fileNameLayout;

  @NonNull
  public final RadioButton fileSelect;

  @NonNull
  public final TextView fileSize;

  @NonNull
  public final ProgressBar fileUploadProgress;

  @NonNull
  public final LinearLayout fromView;

  @NonNull
  public final LinearLayout itemRightViewGroup;

  @NonNull
  public final ImageView reupload;

  @NonNull
  public final RelativeLayout rightLayout;

  @NonNull
  public final TextView transBreak;

  @NonNull
  public final LinearLayout uploadFailLayout;

  @NonNull
  public final ImageView vLine;

  /**
   * Parameters follow the alphabetical order of the field names; adding a view means inserting it
   * at the same place here, in the assignments and in the call inside bind, or arguments of the
   * same type would land in the wrong fields without a compile error.
   */
  private ItemDropboxFileBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelUpload,
      @NonNull ImageView cancelUploadBtn, @NonNull TextView expiredTime,
      @NonNull ImageView fileExpandIcon, @NonNull TextView fileFrom, @NonNull ImageView fileIcon,
      @NonNull LinearLayout fileItemRight, @NonNull TextView fileModifyTime,
      @NonNull TextView fileName, @NonNull LinearLayout fileNameLayout,
      @NonNull RadioButton fileSelect, @NonNull TextView fileSize,
      @NonNull ProgressBar fileUploadProgress, @NonNull LinearLayout fromView,
      @NonNull LinearLayout itemRightViewGroup, @NonNull ImageView reupload,
      @NonNull RelativeLayout rightLayout, @NonNull TextView transBreak,
      @NonNull LinearLayout uploadFailLayout, @NonNull ImageView vLine) {
    this.rootView = rootView;
    this.cancelUpload = cancelUpload;
    this.cancelUploadBtn = cancelUploadBtn;
    this.expiredTime = expiredTime;
    this.fileExpandIcon = fileExpandIcon;
    this.fileFrom = fileFrom;
    this.fileIcon = fileIcon;
    this.fileItemRight = fileItemRight;
    this.fileModifyTime = fileModifyTime;
    this.fileName = fileName;
    this.fileNameLayout = fileNameLayout;
    this.fileSelect = fileSelect;
    this.fileSize = fileSize;
    this.fileUploadProgress = fileUploadProgress;
    this.fromView = fromView;
    this.itemRightViewGroup = itemRightViewGroup;
    this.reupload = reupload;
    this.rightLayout = rightLayout;
    this.transBreak = transBreak;
    this.uploadFailLayout = uploadFailLayout;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDropboxFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDropboxFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent passed here only supplies layout parameters; attaching happens below, and only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_dropbox_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDropboxFileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // findChildViewById returns a generic type, so each result is cast to the variable's declared
    // type; if the view with cancel_upload is not a TextView, the assignment throws
    // ClassCastException instead of the missing-view exception.
    missingId: {
      id = R.id.cancel_upload;
      TextView cancelUpload = ViewBindings.findChildViewById(rootView, id);
      if (cancelUpload == null) {
        break missingId;
      }

      id = R.id.cancel_upload_btn;
      ImageView cancelUploadBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelUploadBtn == null) {
        break missingId;
      }

      id = R.id.expired_time;
      TextView expiredTime = ViewBindings.findChildViewById(rootView, id);
      if (expiredTime == null) {
        break missingId;
      }

      id = R.id.file_expand_icon;
      ImageView fileExpandIcon = ViewBindings.findChildViewById(rootView, id);
      if (fileExpandIcon == null) {
        break missingId;
      }

      id = R.id.file_from;
      TextView fileFrom = ViewBindings.findChildViewById(rootView, id);
      if (fileFrom == null) {
        break missingId;
      }

      id = R.id.file_icon;
      ImageView fileIcon = ViewBindings.findChildViewById(rootView, id);
      if (fileIcon == null) {
        break missingId;
      }

      id = R.id.file_item_right;
      LinearLayout fileItemRight = ViewBindings.findChildViewById(rootView, id);
      if (fileItemRight == null) {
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

      id = R.id.file_name_layout;
      LinearLayout fileNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (fileNameLayout == null) {
        break missingId;
      }

      // file_select must be a RadioButton in the layout; a plain CompoundButton or CheckBox there
      // fails the implicit cast.
      id = R.id.file_select;
      RadioButton fileSelect = ViewBindings.findChildViewById(rootView, id);
      if (fileSelect == null) {
        break missingId;
      }

      id = R.id.file_size;
      TextView fileSize = ViewBindings.findChildViewById(rootView, id);
      if (fileSize == null) {
        break missingId;
      }

      // The ProgressBar is bound like any other view; bind only checks that it exists and sets no
      // progress or range.
      id = R.id.file_upload_progress;
      ProgressBar fileUploadProgress = ViewBindings.findChildViewById(rootView, id);
      if (fileUploadProgress == null) {
        break missingId;
      }

      id = R.id.from_view;
      LinearLayout fromView = ViewBindings.findChildViewById(rootView, id);
      if (fromView == null) {
        break missingId;
      }

      id = R.id.item_right_view_group;
      LinearLayout itemRightViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (itemRightViewGroup == null) {
        break missingId;
      }

      id = R.id.reupload;
      ImageView reupload = ViewBindings.findChildViewById(rootView, id);
      if (reupload == null) {
        break missingId;
      }

      id = R.id.right_layout;
      // right_layout is a RelativeLayout nested inside the LinearLayout root, so the declared
      // types of children need not match the root's type.
      RelativeLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.trans_break;
      TextView transBreak = ViewBindings.findChildViewById(rootView, id);
      if (transBreak == null) {
        break missingId;
      }

      id = R.id.upload_fail_layout;
      LinearLayout uploadFailLayout = ViewBindings.findChildViewById(rootView, id);
      if (uploadFailLayout == null) {
        break missingId;
      }

      // v_line and file_icon also appear in other rows; the lookup is confined to this rootView,
      // so the same id elsewhere does not interfere.
      id = R.id.v_line;
      ImageView vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed; the cast of the root to LinearLayout is the
      // last check and throws ClassCastException for any other root type.
      return new ItemDropboxFileBinding((LinearLayout) rootView, cancelUpload, cancelUploadBtn,
          expiredTime, fileExpandIcon, fileFrom, fileIcon, fileItemRight, fileModifyTime, fileName,
          fileNameLayout, fileSelect, fileSize, fileUploadProgress, fromView, itemRightViewGroup,
          reupload, rightLayout, transBreak, uploadFailLayout, vLine);
    }
    // e.g. a layout lacking trans_break passes the first seventeen lookups, breaks with id =
    // R.id.trans_break, and the message ends with id/trans_break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
