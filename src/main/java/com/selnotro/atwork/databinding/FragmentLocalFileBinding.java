/*
 * Wraps the fragment_local_file layout, whose root is a RelativeLayout holding one ListView.
 * inflate creates the root, optionally adds it to a parent and passes it to bind. bind fails with
 * the resource name when the list view is absent.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class FragmentLocalFileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView localFileFolderListview;

  private FragmentLocalFileBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView localFileFolderListview) {
    this.rootView = rootView;
    this.localFileFolderListview = localFileFolderListview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocalFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocalFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below rather than by the inflater, so true with a null parent
    // fails there.
    View root = inflater.inflate(R.layout.fragment_local_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocalFileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.local_file_folder_listview;
      ListView localFileFolderListview = ViewBindings.findChildViewById(rootView, id);
      if (localFileFolderListview == null) {
        break missingId;
      }

      // Reached only when the lookup succeeded; the cast requires the inflated root to be a
      // RelativeLayout.
      return new FragmentLocalFileBinding((RelativeLayout) rootView, localFileFolderListview);
    }
    // For example, a layout lacking the list view yields a message ending in a name of the form
    // package:id/local_file_folder_listview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
