/*
 * Binds the news2 card skeleton layout, which has the same shape as the other card skeletons: a
 * skeleton RelativeLayout, a no-data TextView and a refresh button wrapped in
 * ComponentWorkbenchCardClickRefreshBtnBinding. Inflation always goes through bind, which searches
 * the root for each id in turn and builds the nested binding from the refresh view. If an id
 * cannot be found, bind throws a NullPointerException with the resource name of the first missing
 * one.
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

public final class ComponentWorkbenchNews2CardSkeletonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlSkeleton;

  @NonNull
  public final ComponentWorkbenchCardClickRefreshBtnBinding tvCardRefresh;

  @NonNull
  public final TextView tvNoData;

  private ComponentWorkbenchNews2CardSkeletonBinding(@NonNull RelativeLayout rootView,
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
  public static ComponentWorkbenchNews2CardSkeletonBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentWorkbenchNews2CardSkeletonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for its layout params; addView below attaches the root when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.component_workbench_news2_card_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentWorkbenchNews2CardSkeletonBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // rlSkeleton is checked first, so a layout missing several views reports rlSkeleton before
      // tvCardRefresh or tvNoData.
      id = R.id.rlSkeleton;
      RelativeLayout rlSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (rlSkeleton == null) {
        break missingId;
      }

      id = R.id.tvCardRefresh;
      View tvCardRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvCardRefresh == null) {
        break missingId;
      }
      // The field stores this nested binding, so callers reach the button's views through
      // tvCardRefresh rather than through a raw View.
      ComponentWorkbenchCardClickRefreshBtnBinding binding_tvCardRefresh = ComponentWorkbenchCardClickRefreshBtnBinding.bind(tvCardRefresh);

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      return new ComponentWorkbenchNews2CardSkeletonBinding((RelativeLayout) rootView, rlSkeleton,
          binding_tvCardRefresh, tvNoData);
    }
    // The message joins a fixed prefix with the resource name of the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
