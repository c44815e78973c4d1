/*
 * Binds the placeholder state of the shortcut card. It has a FrameLayout root with an inner
 * FrameLayout, a RecyclerView, a TextView tvNoData and a refresh button that is itself bound
 * through ComponentWorkbenchCardClickRefreshBtnBinding. inflate builds the tree from
 * R.layout.component_workbench_shortcut_card_skeleton and calls bind. bind resolves the children
 * in order and binds the nested layout as part of the same pass.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class ComponentWorkbenchShortcutCardSkeletonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flSkeleton;

  @NonNull
  public final RecyclerView rvShortcutSkeleton;

  /**
   * A nested binding rather than a View. Reach the included view through tvCardRefresh.getRoot()
   * and its children through its own fields.
   */
  @NonNull
  public final ComponentWorkbenchCardClickRefreshBtnBinding tvCardRefresh;

  @NonNull
  public final TextView tvNoData;

  private ComponentWorkbenchShortcutCardSkeletonBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flSkeleton, @NonNull RecyclerView rvShortcutSkeleton,
      @NonNull ComponentWorkbenchCardClickRefreshBtnBinding tvCardRefresh,
      @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.flSkeleton = flSkeleton;
    this.rvShortcutSkeleton = rvShortcutSkeleton;
    this.tvCardRefresh = tvCardRefresh;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentWorkbenchShortcutCardSkeletonBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentWorkbenchShortcutCardSkeletonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the addView below is the only attach; a null
    // parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.component_workbench_shortcut_card_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentWorkbenchShortcutCardSkeletonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Order of checks: flSkeleton, rvShortcutSkeleton, tvCardRefresh, tvNoData. The first absent
    // one is named in the exception.
    missingId: {
      id = R.id.flSkeleton;
      FrameLayout flSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (flSkeleton == null) {
        break missingId;
      }

      id = R.id.rvShortcutSkeleton;
      RecyclerView rvShortcutSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (rvShortcutSkeleton == null) {
        break missingId;
      }

      id = R.id.tvCardRefresh;
      // Looked up as a plain View because it is only handed to the nested binding's bind, which
      // works out its own child types.
      View tvCardRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvCardRefresh == null) {
        break missingId;
      }
      // Runs before tvNoData is checked, and nothing here catches an exception from the nested
      // bind. Such a failure leaves this method directly instead of going through the missing-id
      // message below.
      ComponentWorkbenchCardClickRefreshBtnBinding binding_tvCardRefresh = ComponentWorkbenchCardClickRefreshBtnBinding.bind(tvCardRefresh);

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      return new ComponentWorkbenchShortcutCardSkeletonBinding((FrameLayout) rootView, flSkeleton,
          rvShortcutSkeleton, binding_tvCardRefresh, tvNoData);
    }
    // id still holds the value set just before the failed lookup, for example R.id.tvNoData when
    // only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
