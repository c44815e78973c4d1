/*
 * Wraps the view_app_apply_list_pager_view layout: a ConstraintLayout root holding the
 * RecyclerView rvAppApply, the TextView tvApproveAll and the ConstraintLayout vAppApplyOps. Both
 * inflate overloads end in bind, which looks up each child by id once and passes all four views to
 * the private constructor, so every field is set and final afterwards. A missing child stops
 * construction with a NullPointerException that names the resource.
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

public final class ViewAppApplyListPagerViewBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it typed as ConstraintLayout
   * rather than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvAppApply;

  @NonNull
  public final TextView tvApproveAll;

  @NonNull
  public final ConstraintLayout vAppApplyOps;

  private ViewAppApplyListPagerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvAppApply, @NonNull TextView tvApproveAll,
      @NonNull ConstraintLayout vAppApplyOps) {
    this.rootView = rootView;
    this.rvAppApply = rvAppApply;
    this.tvApproveAll = tvApproveAll;
    this.vAppApplyOps = vAppApplyOps;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAppApplyListPagerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAppApplyListPagerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the parent only supplies layout params, so
    // bind always receives the inflated root rather than the parent. Attaching is done by hand
    // below, which means parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_app_apply_list_pager_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAppApplyListPagerViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each step assigns id before its lookup, so a break leaves id on the view that failed. If
    // rvAppApply is present but tvApproveAll is absent, the message ends in id/tvApproveAll.
    missingId: {
      id = R.id.rvAppApply;
      RecyclerView rvAppApply = ViewBindings.findChildViewById(rootView, id);
      if (rvAppApply == null) {
        break missingId;
      }

      id = R.id.tvApproveAll;
      TextView tvApproveAll = ViewBindings.findChildViewById(rootView, id);
      if (tvApproveAll == null) {
        break missingId;
      }

      id = R.id.vAppApplyOps;
      ConstraintLayout vAppApplyOps = ViewBindings.findChildViewById(rootView, id);
      if (vAppApplyOps == null) {
        break missingId;
      }

      // The cast assumes the bound view is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ViewAppApplyListPagerViewBinding((ConstraintLayout) rootView, rvAppApply,
          tvApproveAll, vAppApplyOps);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
