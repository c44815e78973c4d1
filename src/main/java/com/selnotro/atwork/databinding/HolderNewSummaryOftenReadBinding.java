/*
 * Binds a RelativeLayout row that holds a title text and a RecyclerView. inflate produces the
 * tree, and bind checks that both children exist before it builds the immutable holder.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class HolderNewSummaryOftenReadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvOftenRead;

  @NonNull
  public final TextView tvTitle;

  private HolderNewSummaryOftenReadBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvOftenRead, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvOftenRead = rvOftenRead;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderNewSummaryOftenReadBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is created detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderNewSummaryOftenReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.holder_new_summary_often_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderNewSummaryOftenReadBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a missing rvOftenRead or tvTitle leaves its own ID here
    // when the block is exited.
    missingId: {
      id = R.id.rvOftenRead;
      RecyclerView rvOftenRead = ViewBindings.findChildViewById(rootView, id);
      if (rvOftenRead == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new HolderNewSummaryOftenReadBinding((RelativeLayout) rootView, rvOftenRead, tvTitle);
    }
    // The numeric ID becomes a package:type/entry name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
