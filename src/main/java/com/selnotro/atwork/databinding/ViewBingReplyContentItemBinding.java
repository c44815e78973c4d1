/*
 * Binds the reply item layout, a ConstraintLayout root that holds tvReplyContent and tvReplyDate.
 * A caller either inflates a fresh tree, optionally adding it to a parent, or passes an existing
 * view to bind. Either way, bind must find both TextViews or it throws; it never returns a partial
 * binding.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class ViewBingReplyContentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvReplyContent;

  @NonNull
  public final TextView tvReplyDate;

  private ViewBingReplyContentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvReplyContent, @NonNull TextView tvReplyDate) {
    this.rootView = rootView;
    this.tvReplyContent = tvReplyContent;
    this.tvReplyDate = tvReplyDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBingReplyContentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's XML layout attributes cannot be turned into layout params
    // at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBingReplyContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_bing_reply_content_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBingReplyContentItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tvReplyContent;
      // Missing views are reported in lookup order. If tvReplyContent is absent, the break fires
      // with id still set to R.id.tvReplyContent, and tvReplyDate is never searched.
      TextView tvReplyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyContent == null) {
        break missingId;
      }

      id = R.id.tvReplyDate;
      TextView tvReplyDate = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyDate == null) {
        break missingId;
      }

      // A root other than ConstraintLayout fails this cast with a ClassCastException, even after
      // both children are found.
      return new ViewBingReplyContentItemBinding((ConstraintLayout) rootView, tvReplyContent,
          tvReplyDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
