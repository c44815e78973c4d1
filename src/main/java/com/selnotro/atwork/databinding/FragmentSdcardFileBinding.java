/*
 * Connects the fragment_sdcard_file layout to typed references to its LinearLayout root and four
 * children: a path TextView, an empty-state TextView, a HorizontalScrollView and a ListView.
 * inflate creates the view tree and passes it to bind, which either returns a binding with every
 * field set or throws.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class FragmentSdcardFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView directoryPath;

  @NonNull
  public final TextView empty;

  @NonNull
  public final HorizontalScrollView horizontalScroll;

  @NonNull
  public final ListView sdcardFileListView;

  /**
   * Only bind calls this, after all four lookups succeed. The two TextView parameters sit next to
   * each other, so their order must match the call in bind.
   */
  private FragmentSdcardFileBinding(@NonNull LinearLayout rootView,
      @NonNull TextView directoryPath, @NonNull TextView empty,
      @NonNull HorizontalScrollView horizontalScroll, @NonNull ListView sdcardFileListView) {
    this.rootView = rootView;
    this.directoryPath = directoryPath;
    this.empty = empty;
    this.horizontalScroll = horizontalScroll;
    this.sdcardFileListView = sdcardFileListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSdcardFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it by hand
   * after inflating with attachToRoot set to false.
   */
  @NonNull
  public static FragmentSdcardFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sdcard_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks directory_path, empty, horizontal_scroll and then sdcard_file_list_view. If one is
   * missing, id still holds it, and the throw below names it.
   */
  @NonNull
  public static FragmentSdcardFileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.directory_path;
      TextView directoryPath = ViewBindings.findChildViewById(rootView, id);
      if (directoryPath == null) {
        break missingId;
      }

      id = R.id.empty;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.horizontal_scroll;
      HorizontalScrollView horizontalScroll = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScroll == null) {
        break missingId;
      }

      id = R.id.sdcard_file_list_view;
      ListView sdcardFileListView = ViewBindings.findChildViewById(rootView, id);
      if (sdcardFileListView == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; any other root type throws a ClassCastException
      // here.
      return new FragmentSdcardFileBinding((LinearLayout) rootView, directoryPath, empty,
          horizontalScroll, sdcardFileListView);
    }
    // getResourceName gives the full package:type/entry name of the missing id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
