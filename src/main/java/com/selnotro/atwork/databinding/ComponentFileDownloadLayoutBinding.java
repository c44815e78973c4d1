/*
 * Gives typed access to the component_file_download_layout resource: a RelativeLayout root and two
 * TextViews. Callers either inflate the layout, which hands the new tree to bind, or pass an
 * existing view straight to bind. bind finds both children and either returns a holder or throws
 * before one is built, so a returned instance always has every field set.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class ComponentFileDownloadLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView downloadPause;

  @NonNull
  public final TextView downloadProgress;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after both lookups
   * succeed.
   */
  private ComponentFileDownloadLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView downloadPause, @NonNull TextView downloadProgress) {
    this.rootView = rootView;
    this.downloadPause = downloadPause;
    this.downloadProgress = downloadProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentFileDownloadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentFileDownloadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, so the parent only supplies layout
    // parameters; attaching happens below, and when attachToParent is true the parent must not be
    // null or addView throws.
    View root = inflater.inflate(R.layout.component_file_download_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentFileDownloadLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    missingId: {
      id = R.id.download_pause;
      TextView downloadPause = ViewBindings.findChildViewById(rootView, id);
      if (downloadPause == null) {
        break missingId;
      }

      id = R.id.download_progress;
      TextView downloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgress == null) {
        break missingId;
      }

      return new ComponentFileDownloadLayoutBinding((RelativeLayout) rootView, downloadPause,
          downloadProgress);
    }
    // id still holds the last value set before the break: with download_pause present and
    // download_progress absent, the message names download_progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
