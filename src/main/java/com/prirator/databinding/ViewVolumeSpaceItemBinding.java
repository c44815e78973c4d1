/*
 * Binds view_volume_space_item: a LinearLayout root with a ProgressBar, pbSize, and two TextViews,
 * tvVolumeName and tvVolumeSize. inflate builds the tree from the layout and passes its root to
 * bind. bind finds the three children by id and throws on the first one absent; otherwise it
 * returns a binding whose fields and getRoot refer to that tree.
 */
package com.prirator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirator.R;

public final class ViewVolumeSpaceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar pbSize;

  @NonNull
  public final TextView tvVolumeName;

  @NonNull
  public final TextView tvVolumeSize;

  private ViewVolumeSpaceItemBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar pbSize,
      @NonNull TextView tvVolumeName, @NonNull TextView tvVolumeSize) {
    this.rootView = rootView;
    this.pbSize = pbSize;
    this.tvVolumeName = tvVolumeName;
    this.tvVolumeSize = tvVolumeSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVolumeSpaceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVolumeSpaceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached. When attachToParent is true, addView places the root after the
    // parent's existing children, and that call requires a non-null parent.
    View root = inflater.inflate(R.layout.view_volume_space_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVolumeSpaceItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.pb_size;
      // findChildViewById takes its ProgressBar type from this assignment, so a view of another
      // class under pb_size fails with ClassCastException.
      ProgressBar pbSize = ViewBindings.findChildViewById(rootView, id);
      if (pbSize == null) {
        break missingId;
      }

      id = R.id.tv_volume_name;
      TextView tvVolumeName = ViewBindings.findChildViewById(rootView, id);
      if (tvVolumeName == null) {
        break missingId;
      }

      id = R.id.tv_volume_size;
      TextView tvVolumeSize = ViewBindings.findChildViewById(rootView, id);
      if (tvVolumeSize == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ViewVolumeSpaceItemBinding((LinearLayout) rootView, pbSize, tvVolumeName,
          tvVolumeSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
