/*
 * Holds typed references to the views of the view_doc_note_content layout: a LinearLayout root
 * with a file-type icon, a file-name label, a note-summary label and an inner LinearLayout. Both
 * inflate overloads end in bind, and callers can also pass an already inflated root to bind
 * directly. bind builds an instance only once all four children are found, so every public field
 * is non-null for the life of the binding.
 */
package com.selnotro.atwork.databinding;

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

import com.selnotro.atwork.R;

public final class ViewDocNoteContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDocFileType;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvNoteSummary;

  @NonNull
  public final LinearLayout viewDocInfo;

  private ViewDocNoteContentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDocFileType, @NonNull TextView tvFileName,
      @NonNull TextView tvNoteSummary, @NonNull LinearLayout viewDocInfo) {
    this.rootView = rootView;
    this.ivDocFileType = ivDocFileType;
    this.tvFileName = tvFileName;
    this.tvNoteSummary = tvNoteSummary;
    this.viewDocInfo = viewDocInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDocNoteContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDocNoteContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so the parent only supplies layout params
    // and the explicit addView below does the attaching; when attachToParent is true the parent
    // must be non-null.
    View root = inflater.inflate(R.layout.view_doc_note_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDocNoteContentBinding bind(@NonNull View rootView) {
    // Tracks the ID of each required view so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.iv_doc_file_type;
      ImageView ivDocFileType = ViewBindings.findChildViewById(rootView, id);
      if (ivDocFileType == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_note_summary;
      TextView tvNoteSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteSummary == null) {
        break missingId;
      }

      id = R.id.view_doc_info;
      LinearLayout viewDocInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewDocInfo == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type throws ClassCastException even
      // after all four children were found.
      return new ViewDocNoteContentBinding((LinearLayout) rootView, ivDocFileType, tvFileName,
          tvNoteSummary, viewDocInfo);
    }
    // Reached only through a break, with id still on the lookup that failed. For example, if
    // tv_file_name is absent, id is R.id.tv_file_name, the message ends with that resource's
    // full name, and the icon already found is dropped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
