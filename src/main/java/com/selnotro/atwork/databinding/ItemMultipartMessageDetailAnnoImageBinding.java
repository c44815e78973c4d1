/*
 * Binds the annotated-image item of the multipart message detail: a ForegroundLinearLayout root
 * with a RecyclerView for the images and a comment label. inflate creates the layout, adds it to a
 * parent when asked, then calls bind. bind reads the root as llAnnoFileRoot and looks up
 * rvImageContent and tvComment in that order. Any missing child ends in a NullPointerException
 * naming its id, so a returned binding has no null fields.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.foregroundview.ForegroundLinearLayout;
import com.selnotro.atwork.R;

public final class ItemMultipartMessageDetailAnnoImageBinding implements ViewBinding {
  @NonNull
  private final ForegroundLinearLayout rootView;

  /**
   * Not looked up: bind sets it by casting the root view, so it is the same object rootView holds.
   */
  @NonNull
  public final ForegroundLinearLayout llAnnoFileRoot;

  @NonNull
  public final RecyclerView rvImageContent;

  @NonNull
  public final TextView tvComment;

  private ItemMultipartMessageDetailAnnoImageBinding(@NonNull ForegroundLinearLayout rootView,
      @NonNull ForegroundLinearLayout llAnnoFileRoot, @NonNull RecyclerView rvImageContent,
      @NonNull TextView tvComment) {
    this.rootView = rootView;
    this.llAnnoFileRoot = llAnnoFileRoot;
    this.rvImageContent = rvImageContent;
    this.tvComment = tvComment;
  }

  @Override
  @NonNull
  public ForegroundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultipartMessageDetailAnnoImageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultipartMessageDetailAnnoImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false even when attachToParent is true; addView below
    // does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_multipart_message_detail_anno_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultipartMessageDetailAnnoImageBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view in id.
    int id;
    missingId: {
      // Casting first means a root of the wrong type throws ClassCastException before either child
      // is searched for.
      ForegroundLinearLayout llAnnoFileRoot = (ForegroundLinearLayout) rootView;

      id = R.id.rvImageContent;
      // bind only finds the RecyclerView and sets nothing on it.
      RecyclerView rvImageContent = ViewBindings.findChildViewById(rootView, id);
      if (rvImageContent == null) {
        break missingId;
      }

      // Checked after rvImageContent, so when both are absent the error names rvImageContent.
      id = R.id.tvComment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      return new ItemMultipartMessageDetailAnnoImageBinding((ForegroundLinearLayout) rootView,
          llAnnoFileRoot, rvImageContent, tvComment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
