/*
 * Binds the first list card's skeleton, which has a skeleton area, a no-data text and a refresh
 * button bound through its own nested binding. inflate feeds the inflated view into bind. bind
 * looks up rlSkeleton, then tvCardRefresh, wraps the latter with the refresh button binding, and
 * then looks up tvNoData. If any lookup fails it throws naming that id; the root must be a
 * RelativeLayout.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class ComponentWorkbenchListCard0SkeletonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlSkeleton;

  /**
   * Holds the nested binding for the refresh button rather than the view, so callers reach its
   * parts through it.
   */
  @NonNull
  public final ComponentWorkbenchCardClickRefreshBtnBinding tvCardRefresh;

  @NonNull
  public final TextView tvNoData;

  /**
   * Private; receives only references already resolved by bind.
   */
  private ComponentWorkbenchListCard0SkeletonBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlSkeleton,
      @NonNull ComponentWorkbenchCardClickRefreshBtnBinding tvCardRefresh,
      @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.rlSkeleton = rlSkeleton;
    this.tvCardRefresh = tvCardRefresh;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentWorkbenchListCard0SkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form without a parent or attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentWorkbenchListCard0SkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; attaching, when requested, is done by the addView below.
    View root = inflater.inflate(R.layout.component_workbench_list_card_0_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentWorkbenchListCard0SkeletonBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.rlSkeleton;
      RelativeLayout rlSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (rlSkeleton == null) {
        break missingId;
      }

      id = R.id.tvCardRefresh;
      // Looked up as a plain View first, because the nested binding's bind takes the view that
      // includes the refresh button layout.
      View tvCardRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvCardRefresh == null) {
        break missingId;
      }
      // Runs before tvNoData is checked, so the nested binding is built even if tvNoData is
      // missing and the call then throws; errors raised inside this bind are not routed through
      // missingId.
      ComponentWorkbenchCardClickRefreshBtnBinding binding_tvCardRefresh = ComponentWorkbenchCardClickRefreshBtnBinding.bind(tvCardRefresh);

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root is not a RelativeLayout.
      return new ComponentWorkbenchListCard0SkeletonBinding((RelativeLayout) rootView, rlSkeleton,
          binding_tvCardRefresh, tvNoData);
    }
    // Names whichever of rlSkeleton, tvCardRefresh or tvNoData was not found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
