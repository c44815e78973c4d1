/*
 * Wraps the reply pager layout: a ConstraintLayout root with a RecyclerView and a TextView named
 * vNotReplyData. inflate builds the tree from R.layout.view_bing_reply_content_pager and passes it
 * to bind, which is also the entry point for a view inflated elsewhere. bind requires both
 * children and throws, naming the first one it cannot find.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class ViewBingReplyContentPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvBingReplyContent;

  @NonNull
  public final TextView vNotReplyData;

  private ViewBingReplyContentPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvBingReplyContent, @NonNull TextView vNotReplyData) {
    this.rootView = rootView;
    this.rvBingReplyContent = rvBingReplyContent;
    this.vNotReplyData = vNotReplyData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBingReplyContentPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBingReplyContentPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_bing_reply_content_pager, parent, false);
    // Attachment is done here rather than by the inflater because inflating with attach set to
    // true would return the parent. This way bind always receives the inflated root itself. With a
    // null parent and attachToParent true, addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBingReplyContentPagerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rvBingReplyContent;
      RecyclerView rvBingReplyContent = ViewBindings.findChildViewById(rootView, id);
      if (rvBingReplyContent == null) {
        break missingId;
      }

      id = R.id.vNotReplyData;
      // This lookup is reached only when the RecyclerView was found. If it fails, id now holds
      // R.id.vNotReplyData, so that name appears in the exception.
      TextView vNotReplyData = ViewBindings.findChildViewById(rootView, id);
      if (vNotReplyData == null) {
        break missingId;
      }

      return new ViewBingReplyContentPagerBinding((ConstraintLayout) rootView, rvBingReplyContent,
          vNotReplyData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
