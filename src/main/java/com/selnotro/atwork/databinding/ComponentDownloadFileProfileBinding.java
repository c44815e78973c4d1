/*
 * Binds the views of the component_download_file_profile layout to typed fields: a RelativeLayout
 * root, one ImageView named close and nine TextViews. Both inflate overloads inflate the layout
 * and then hand the resulting root to bind. Code that already holds an inflated root can call bind
 * directly. bind resolves every child once, in a fixed order, and either returns a fully populated
 * instance or throws, so the public fields are never null once an instance exists.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class ComponentDownloadFileProfileBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; every public field is a view found beneath
   * it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * close is the only ImageView; the other nine fields are TextViews, and each is assigned from
   * the generic lookup in bind, so a widget of the wrong class there fails with ClassCastException
   * rather than the missing-view message.
   */
  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView creator;

  @NonNull
  public final TextView creatorValue;

  @NonNull
  public final TextView directoryPath;

  @NonNull
  public final TextView directoryPathValue;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final TextView fileSize;

  @NonNull
  public final TextView fileSizeValue;

  @NonNull
  public final TextView lastModifyTime;

  @NonNull
  public final TextView lastModifyTimeValue;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private ComponentDownloadFileProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView close, @NonNull TextView creator, @NonNull TextView creatorValue,
      @NonNull TextView directoryPath, @NonNull TextView directoryPathValue,
      @NonNull TextView fileName, @NonNull TextView fileSize, @NonNull TextView fileSizeValue,
      @NonNull TextView lastModifyTime, @NonNull TextView lastModifyTimeValue) {
    this.rootView = rootView;
    this.close = close;
    this.creator = creator;
    this.creatorValue = creatorValue;
    this.directoryPath = directoryPath;
    this.directoryPathValue = directoryPathValue;
    this.fileName = fileName;
    this.fileSize = fileSize;
    this.fileSizeValue = fileSizeValue;
    this.lastModifyTime = lastModifyTime;
    this.lastModifyTimeValue = lastModifyTimeValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so layout_ attributes on the layout's root produce no LayoutParams; the
   * caller must add the returned root to a container itself.
   */
  @NonNull
  public static ComponentDownloadFileProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentDownloadFileProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, which makes inflate return the layout's own root rather
    // than parent; bind casts that root to RelativeLayout, and the cast would fail on a parent of
    // another type.
    View root = inflater.inflate(R.layout.component_download_file_profile, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflating has the same effect as attachToRoot true while keeping
      // the returned view the layout root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentDownloadFileProfileBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below; only when all ten
    // views are found does the code reach the return.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.creator;
      TextView creator = ViewBindings.findChildViewById(rootView, id);
      if (creator == null) {
        break missingId;
      }

      id = R.id.creatorValue;
      TextView creatorValue = ViewBindings.findChildViewById(rootView, id);
      if (creatorValue == null) {
        break missingId;
      }

      id = R.id.directory_path;
      TextView directoryPath = ViewBindings.findChildViewById(rootView, id);
      if (directoryPath == null) {
        break missingId;
      }

      id = R.id.directory_path_value;
      TextView directoryPathValue = ViewBindings.findChildViewById(rootView, id);
      if (directoryPathValue == null) {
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

      id = R.id.file_size_value;
      TextView fileSizeValue = ViewBindings.findChildViewById(rootView, id);
      if (fileSizeValue == null) {
        break missingId;
      }

      id = R.id.last_modify_time;
      TextView lastModifyTime = ViewBindings.findChildViewById(rootView, id);
      if (lastModifyTime == null) {
        break missingId;
      }

      id = R.id.last_modify_time_value;
      TextView lastModifyTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (lastModifyTimeValue == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout, matching the type getRoot
      // declares.
      return new ComponentDownloadFileProfileBinding((RelativeLayout) rootView, close, creator,
          creatorValue, directoryPath, directoryPathValue, fileName, fileSize, fileSizeValue,
          lastModifyTime, lastModifyTimeValue);
    }
    // getResourceName gives the full name in package:type/entry form, so if creator is absent the
    // message ends in something like <package>:id/creator, and lookups after it are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
