/*
 * Wraps the document-link content layout: a function-bar container, a file-type icon, a divider
 * line, edit-online and open-directory texts, file name and path texts, and an info container.
 * inflate creates the layout and forwards its LinearLayout root to bind, which resolves all eight
 * children by id in a fixed order. A missing child aborts binding with a NullPointerException
 * naming it, so every public field of a built instance refers to a view found in this layout.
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

public final class ViewDocLinkContentBinding implements ViewBinding {
  /**
   * Outer LinearLayout of the content, returned by getRoot with that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout docFunctionView;

  @NonNull
  public final ImageView ivDocFileType;

  @NonNull
  public final View lineDiver;

  @NonNull
  public final TextView tvEditOnline;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFilePath;

  @NonNull
  public final TextView tvOpenDir;

  @NonNull
  public final LinearLayout viewDocInfo;

  private ViewDocLinkContentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout docFunctionView, @NonNull ImageView ivDocFileType,
      @NonNull View lineDiver, @NonNull TextView tvEditOnline, @NonNull TextView tvFileName,
      @NonNull TextView tvFilePath, @NonNull TextView tvOpenDir,
      @NonNull LinearLayout viewDocInfo) {
    this.rootView = rootView;
    this.docFunctionView = docFunctionView;
    this.ivDocFileType = ivDocFileType;
    this.lineDiver = lineDiver;
    this.tvEditOnline = tvEditOnline;
    this.tvFileName = tvFileName;
    this.tvFilePath = tvFilePath;
    this.tvOpenDir = tvOpenDir;
    this.viewDocInfo = viewDocInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDocLinkContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDocLinkContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the content root rather than the parent, which bind
    // needs for its cast and lookups. The parent still shapes the layout params, and the addView
    // branch requires it to be non-null.
    View root = inflater.inflate(R.layout.view_doc_link_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDocLinkContentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Eight lookups run in sequence. A break from any of them skips the constructor, and the views
    // after it are never looked up.
    missingId: {
      id = R.id.doc_function_view;
      LinearLayout docFunctionView = ViewBindings.findChildViewById(rootView, id);
      if (docFunctionView == null) {
        break missingId;
      }

      id = R.id.iv_doc_file_type;
      ImageView ivDocFileType = ViewBindings.findChildViewById(rootView, id);
      if (ivDocFileType == null) {
        break missingId;
      }

      id = R.id.line_diver;
      View lineDiver = ViewBindings.findChildViewById(rootView, id);
      if (lineDiver == null) {
        break missingId;
      }

      id = R.id.tv_edit_online;
      TextView tvEditOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvEditOnline == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_file_path;
      TextView tvFilePath = ViewBindings.findChildViewById(rootView, id);
      if (tvFilePath == null) {
        break missingId;
      }

      id = R.id.tv_open_dir;
      TextView tvOpenDir = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenDir == null) {
        break missingId;
      }

      id = R.id.view_doc_info;
      LinearLayout viewDocInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewDocInfo == null) {
        break missingId;
      }

      // Reached with all eight views found. The cast requires the content root to be a
      // LinearLayout.
      return new ViewDocLinkContentBinding((LinearLayout) rootView, docFunctionView, ivDocFileType,
          lineDiver, tvEditOnline, tvFileName, tvFilePath, tvOpenDir, viewDocInfo);
    }
    // For example, with line_diver absent, doc_function_view and iv_doc_file_type are found, id
    // becomes line_diver, and the break lands here. The message then carries line_diver's full
    // resource name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
