/*
 * Binds the views of the activity_file_select layout into one object with a final typed field per
 * child, so callers skip their own id lookups. Both inflate methods build the tree and pass its
 * root to bind. bind finds each required child by id, wraps the included title bar in its own
 * binding, and throws a NullPointerException naming the first id it cannot find.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;
import com.selnotro.atwork.R;

public final class ActivityFileSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView fileSelectedSize;

  @NonNull
  public final FrameLayout fragmentFiles;

  @NonNull
  public final RelativeLayout selectFileStatisticsLayout;

  /**
   * A binding for the included title bar rather than a View, so the title bar's children are
   * reached through this field.
   */
  @NonNull
  public final TitleBarCommonBinding titleBar;

  @NonNull
  public final TextView tvSend;

  private ActivityFileSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView fileSelectedSize, @NonNull FrameLayout fragmentFiles,
      @NonNull RelativeLayout selectFileStatisticsLayout,
      @NonNull TitleBarCommonBinding titleBar, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.fileSelectedSize = fileSelectedSize;
    this.fragmentFiles = fragmentFiles;
    this.selectFileStatisticsLayout = selectFileStatisticsLayout;
    this.titleBar = titleBar;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFileSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFileSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached: the parent only supplies layout params, and attaching is done
    // below so bind sees the same root in both cases.
    View root = inflater.inflate(R.layout.activity_file_select, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFileSelectBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // Lookups run in a fixed order and the first null breaks out of the block, so only one id is
    // ever reported: if both fragment_files and tv_send are absent, the error names
    // fragment_files.
    missingId: {
      id = R.id.file_selected_size;
      TextView fileSelectedSize = ViewBindings.findChildViewById(rootView, id);
      if (fileSelectedSize == null) {
        break missingId;
      }

      id = R.id.fragment_files;
      FrameLayout fragmentFiles = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFiles == null) {
        break missingId;
      }

      id = R.id.select_file_statistics_layout;
      RelativeLayout selectFileStatisticsLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectFileStatisticsLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      TitleBarCommonBinding binding_titleBar = TitleBarCommonBinding.bind(titleBar);

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, even after every
      // child was found.
      return new ActivityFileSelectBinding((RelativeLayout) rootView, fileSelectedSize,
          fragmentFiles, selectFileStatisticsLayout, binding_titleBar, tvSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
