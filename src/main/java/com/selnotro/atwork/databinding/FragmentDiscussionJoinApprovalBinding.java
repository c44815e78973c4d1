/*
 * Binds the join-approval layout: a RecyclerView of applications, a title bar and an empty-state
 * block, with the last two exposed as their own binding objects. inflate delegates to bind, which
 * looks up each child under the RelativeLayout root. For the two nested layouts, it passes the
 * found view to that layout's own bind. A missing outer view ends binding with a
 * NullPointerException, and any exception from a nested bind also ends it.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;
import com.selnotro.atwork.R;

public final class FragmentDiscussionJoinApprovalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvApplyJoin;

  /**
   * Typed as a binding, not a view; its root is the view found under tbDiscussionJoinApprove.
   */
  @NonNull
  public final TitleBarCommonBinding tbDiscussionJoinApprove;

  @NonNull
  public final LayoutCommonNothingBinding vNoData;

  private FragmentDiscussionJoinApprovalBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvApplyJoin,
      @NonNull TitleBarCommonBinding tbDiscussionJoinApprove,
      @NonNull LayoutCommonNothingBinding vNoData) {
    this.rootView = rootView;
    this.rvApplyJoin = rvApplyJoin;
    this.tbDiscussionJoinApprove = tbDiscussionJoinApprove;
    this.vNoData = vNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscussionJoinApprovalBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscussionJoinApprovalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_discussion_join_approval, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscussionJoinApprovalBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rvApplyJoin;
      RecyclerView rvApplyJoin = ViewBindings.findChildViewById(rootView, id);
      if (rvApplyJoin == null) {
        break missingId;
      }

      id = R.id.tbDiscussionJoinApprove;
      View tbDiscussionJoinApprove = ViewBindings.findChildViewById(rootView, id);
      if (tbDiscussionJoinApprove == null) {
        break missingId;
      }
      // The nested bind runs right after the null check, so any exception from
      // TitleBarCommonBinding.bind propagates out before vNoData is even looked up.
      TitleBarCommonBinding binding_tbDiscussionJoinApprove = TitleBarCommonBinding.bind(tbDiscussionJoinApprove);

      id = R.id.vNoData;
      View vNoData = ViewBindings.findChildViewById(rootView, id);
      if (vNoData == null) {
        break missingId;
      }
      // vNoData is wrapped the same way, and nothing here catches what
      // LayoutCommonNothingBinding.bind throws.
      LayoutCommonNothingBinding binding_vNoData = LayoutCommonNothingBinding.bind(vNoData);

      return new FragmentDiscussionJoinApprovalBinding((RelativeLayout) rootView, rvApplyJoin,
          binding_tbDiscussionJoinApprove, binding_vNoData);
    }
    // id here is one of the three outer ids; for example, if rvApplyJoin is absent, binding stops
    // before either nested layout is touched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
