/*
 * Gives typed, non-null access to the children of the fragment_doc_detail layout, whose root is a
 * LinearLayout. Both inflate overloads end in bind, which can also take a tree inflated elsewhere.
 * bind resolves each required child once and fails fast if one is absent, so callers read the
 * public fields directly instead of searching by id.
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

public final class FragmentDocDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final ImageView fileTypeIcon;

  @NonNull
  public final TextView isSupportPreviewOnline;

  @NonNull
  public final TextView previewOnline;

  @NonNull
  public final TextView tvOpenDocByApps;

  private FragmentDocDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView fileName,
      @NonNull ImageView fileTypeIcon, @NonNull TextView isSupportPreviewOnline,
      @NonNull TextView previewOnline, @NonNull TextView tvOpenDocByApps) {
    this.rootView = rootView;
    this.fileName = fileName;
    this.fileTypeIcon = fileTypeIcon;
    this.isSupportPreviewOnline = isSupportPreviewOnline;
    this.previewOnline = previewOnline;
    this.tvOpenDocByApps = tvOpenDocByApps;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated detached and without layout params derived
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below, so root stays the layout's own root; an attaching
    // inflate would return the parent instead. attachToParent true with a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_doc_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // A break leaves id holding the id that just failed, so the message after the block names it.
    // For example, if both file_type_icon and preview_online are absent, file_type_icon is checked
    // first and is the only one reported.
    missingId: {
      id = R.id.file_name;
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.file_type_icon;
      ImageView fileTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (fileTypeIcon == null) {
        break missingId;
      }

      id = R.id.is_support_preview_online;
      TextView isSupportPreviewOnline = ViewBindings.findChildViewById(rootView, id);
      if (isSupportPreviewOnline == null) {
        break missingId;
      }

      id = R.id.preview_online;
      TextView previewOnline = ViewBindings.findChildViewById(rootView, id);
      if (previewOnline == null) {
        break missingId;
      }

      id = R.id.tv_open_doc_by_apps;
      TextView tvOpenDocByApps = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenDocByApps == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; another root type ends in
      // ClassCastException rather than the missing-view error.
      return new FragmentDocDetailBinding((LinearLayout) rootView, fileName, fileTypeIcon,
          isSupportPreviewOnline, previewOnline, tvOpenDocByApps);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
