/*
 * Holds typed references to the views of the w6s_progress_dialog_fragment layout: the root
 * LinearLayout, exposed both as getRoot and as llRoot, an inner LinearLayout and a progress
 * TextView. inflate creates the layout without attaching it and hands the root to bind. bind finds
 * the two children by id and throws a NullPointerException naming the first missing one, so a
 * constructed binding never holds null fields.
 */
package com.velbevan.workplus.ui.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.R;

public final class W6sProgressDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llWhiteProgress;

  @NonNull
  public final TextView tvProgress;

  private W6sProgressDialogFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRoot, @NonNull LinearLayout llWhiteProgress,
      @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.llWhiteProgress = llWhiteProgress;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W6sProgressDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W6sProgressDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; when requested it happens once through addView,
    // while the parent still supplies layout params.
    View root = inflater.inflate(R.layout.w6s_progress_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W6sProgressDialogFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // id is set before each lookup, so a break leaves it pointing at the view that was not found.
    missingId: {
      // llRoot is the root itself, not a child lookup, so it can never be missing. The cast throws
      // ClassCastException if bind receives a root of another type.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.ll_white_progress;
      LinearLayout llWhiteProgress = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llWhiteProgress == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      return new W6sProgressDialogFragmentBinding((LinearLayout) rootView, llRoot, llWhiteProgress,
          tvProgress);
    }
    // Reached only through a break. The failed id is reported by its resource name instead of its
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
