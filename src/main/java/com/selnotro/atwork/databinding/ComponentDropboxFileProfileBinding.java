/*
 * Binds the component_dropbox_file_profile layout, a LinearLayout root with six TextViews, to
 * public fields. Inflating by either inflate overload ends in bind, which finds each TextView by
 * id in a fixed order. bind either returns an instance with all fields set or throws naming the
 * first id it could not find.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class ComponentDropboxFileProfileBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot and the view every lookup in bind searches beneath.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * close is a TextView in this layout, unlike the ImageView field of the same name in the
   * download profile binding, since each binding follows its own layout.
   */
  @NonNull
  public final TextView close;

  @NonNull
  public final TextView creator;

  @NonNull
  public final TextView directoryPath;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final TextView fileSize;

  @NonNull
  public final TextView lastModifyTime;

  /**
   * Private, so every instance has passed the null checks in bind.
   */
  private ComponentDropboxFileProfileBinding(@NonNull LinearLayout rootView,
      @NonNull TextView close, @NonNull TextView creator, @NonNull TextView directoryPath,
      @NonNull TextView fileName, @NonNull TextView fileSize, @NonNull TextView lastModifyTime) {
    this.rootView = rootView;
    this.close = close;
    this.creator = creator;
    this.directoryPath = directoryPath;
    this.fileName = fileName;
    this.fileSize = fileSize;
    this.lastModifyTime = lastModifyTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentDropboxFileProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the layout's root gets no LayoutParams from its XML attributes at this
    // point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentDropboxFileProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself; passing parent still lets
    // layout_ attributes on the root become LayoutParams.
    View root = inflater.inflate(R.layout.component_dropbox_file_profile, parent, false);
    if (attachToParent) {
      // Only with attachToParent true is the root added to parent, and bind still receives the
      // root rather than parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentDropboxFileProfileBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error path can name the id that failed.
    int id;
    missingId: {
      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.creator;
      TextView creator = ViewBindings.findChildViewById(rootView, id);
      if (creator == null) {
        break missingId;
      }

      id = R.id.directory_path;
      TextView directoryPath = ViewBindings.findChildViewById(rootView, id);
      if (directoryPath == null) {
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

      id = R.id.last_modify_time;
      TextView lastModifyTime = ViewBindings.findChildViewById(rootView, id);
      if (lastModifyTime == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ComponentDropboxFileProfileBinding((LinearLayout) rootView, close, creator,
          directoryPath, fileName, fileSize, lastModifyTime);
    }
    // If file_size is missing, the first four TextViews are found, id stays R.id.file_size, and
    // last_modify_time is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
