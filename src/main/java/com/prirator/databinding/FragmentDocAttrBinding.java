/*
 * Binds the fragment_doc_attr layout: a LinearLayout root with an ImageView and five TextViews
 * located by id. inflate creates the tree and hands it to bind, which finds the six children in a
 * fixed order and builds the binding only once all of them are present. The first missing child
 * ends the search, and its resource name is reported in a NullPointerException.
 */
package com.prirator.databinding;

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

import com.prirator.R;

public final class FragmentDocAttrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFileType;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvDownloadTimes;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvReadTimes;

  @NonNull
  public final TextView tvUsername;

  /**
   * Fields are set once here and are final, so the binding always refers to the views found at
   * bind time.
   */
  private FragmentDocAttrBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFileType,
      @NonNull TextView tvCreateTime, @NonNull TextView tvDownloadTimes,
      @NonNull TextView tvFileName, @NonNull TextView tvReadTimes, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.ivFileType = ivFileType;
    this.tvCreateTime = tvCreateTime;
    this.tvDownloadTimes = tvDownloadTimes;
    this.tvFileName = tvFileName;
    this.tvReadTimes = tvReadTimes;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocAttrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocAttrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent throws at addView; otherwise the parent only shapes
    // layout params.
    View root = inflater.inflate(R.layout.fragment_doc_attr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocAttrBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id and report it below.
    int id;
    missingId: {
      // The order of lookups decides which id is reported when several are absent: if tv_file_name
      // and tv_username are both missing, the message names tv_file_name because it is checked
      // first.
      id = R.id.iv_file_type;
      ImageView ivFileType = ViewBindings.findChildViewById(rootView, id);
      if (ivFileType == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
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

      id = R.id.tv_read_times;
      TextView tvReadTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvReadTimes == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; the children have already been checked, so the only
      // failure left here is a ClassCastException for a different root type.
      return new FragmentDocAttrBinding((LinearLayout) rootView, ivFileType, tvCreateTime,
          tvDownloadTimes, tvFileName, tvReadTimes, tvUsername);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
