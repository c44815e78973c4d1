/*
 * Binds the file-selection layout, whose root is a LinearLayout. inflate builds
 * R.layout.fragment_select_file, and bind looks up seven children by snake_case ids, mapping each
 * one to a camel-case field. All lookups must succeed. The first missing id ends bind with a
 * NullPointerException naming it, and no included layouts are involved.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class FragmentSelectFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView currentFileTv;

  @NonNull
  public final ImageView iconDocCenter;

  @NonNull
  public final ImageView iconPhone;

  /**
   * Plain View, so any widget type under lineview_up is accepted.
   */
  @NonNull
  public final View lineviewUp;

  @NonNull
  public final ListView recentFilesListview;

  /**
   * Declared as LinearLayout. The view under rl_select_doc_center must be one, or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rlSelectDocCenter;

  @NonNull
  public final RelativeLayout selectLocalFileLayout;

  private FragmentSelectFileBinding(@NonNull LinearLayout rootView,
      @NonNull TextView currentFileTv, @NonNull ImageView iconDocCenter,
      @NonNull ImageView iconPhone, @NonNull View lineviewUp, @NonNull ListView recentFilesListview,
      @NonNull LinearLayout rlSelectDocCenter, @NonNull RelativeLayout selectLocalFileLayout) {
    this.rootView = rootView;
    this.currentFileTv = currentFileTv;
    this.iconDocCenter = iconDocCenter;
    this.iconPhone = iconPhone;
    this.lineviewUp = lineviewUp;
    this.recentFilesListview = recentFilesListview;
    this.rlSelectDocCenter = rlSelectDocCenter;
    this.selectLocalFileLayout = selectLocalFileLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false, so the returned view is the layout root. addView is the
    // only way it gets attached, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_select_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectFileBinding bind(@NonNull View rootView) {
    int id;
    // Ids are tried in declaration order. id always holds the one being searched, so a break
    // leaves it naming the first absent view.
    missingId: {
      id = R.id.current_file_tv;
      TextView currentFileTv = ViewBindings.findChildViewById(rootView, id);
      if (currentFileTv == null) {
        break missingId;
      }

      id = R.id.icon_doc_center;
      ImageView iconDocCenter = ViewBindings.findChildViewById(rootView, id);
      if (iconDocCenter == null) {
        break missingId;
      }

      id = R.id.icon_phone;
      ImageView iconPhone = ViewBindings.findChildViewById(rootView, id);
      if (iconPhone == null) {
        break missingId;
      }

      id = R.id.lineview_up;
      View lineviewUp = ViewBindings.findChildViewById(rootView, id);
      if (lineviewUp == null) {
        break missingId;
      }

      id = R.id.recent_files_listview;
      ListView recentFilesListview = ViewBindings.findChildViewById(rootView, id);
      if (recentFilesListview == null) {
        break missingId;
      }

      id = R.id.rl_select_doc_center;
      LinearLayout rlSelectDocCenter = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectDocCenter == null) {
        break missingId;
      }

      id = R.id.select_local_file_layout;
      RelativeLayout selectLocalFileLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectLocalFileLayout == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, matching getRoot's declared return type.
      return new FragmentSelectFileBinding((LinearLayout) rootView, currentFileTv, iconDocCenter,
          iconPhone, lineviewUp, recentFilesListview, rlSelectDocCenter, selectLocalFileLayout);
    }
    // Builds the message from the resource name of the failing id; for example, it ends in
    // current_file_tv if that view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
