/*
 * Binds the views of one inflated layout resource to typed fields so callers can reach them
 * without repeated lookups. Callers either call inflate, which builds the layout and passes its
 * root to bind, or call bind directly on a root built elsewhere. bind looks up the three required
 * children in a fixed order and wraps the refresh child in its own nested binding. It stops at the
 * first absent id, and every field is fixed once by the private constructor.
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

public final class ComponentWorkbenchNews3CardSkeletonBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; its type matches the cast in bind, so the layout's
   * top element must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlSkeleton;

  /**
   * Holds the nested binding built over the refresh child, not the child view itself; the view is
   * reached through that binding's getRoot.
   */
  @NonNull
  public final ComponentWorkbenchCardClickRefreshBtnBinding tvCardRefresh;

  @NonNull
  public final TextView tvNoData;

  private ComponentWorkbenchNews3CardSkeletonBinding(@NonNull RelativeLayout rootView,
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
  public static ComponentWorkbenchNews3CardSkeletonBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent the inflater drops the root's XML layout params, and the view is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentWorkbenchNews3CardSkeletonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the returned root is the inflated view rather
    // than the parent, while a non-null parent still supplies layout params. Passing
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.component_workbench_news3_card_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentWorkbenchNews3CardSkeletonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      RelativeLayout rlSkeleton = ViewBindings.findChildViewById(rootView, R.id.rlSkeleton);
      if (rlSkeleton == null) {
        id = R.id.rlSkeleton;
        break missingId;
      }
      View tvCardRefresh = ViewBindings.findChildViewById(rootView, R.id.tvCardRefresh);
      if (tvCardRefresh == null) {
        id = R.id.tvCardRefresh;
        break missingId;
      }
      // Wrapped before tvNoData is checked, so any failure inside the nested bind surfaces ahead
      // of a missing tvNoData.
      ComponentWorkbenchCardClickRefreshBtnBinding binding_tvCardRefresh = ComponentWorkbenchCardClickRefreshBtnBinding.bind(tvCardRefresh);
      TextView tvNoData = ViewBindings.findChildViewById(rootView, R.id.tvNoData);
      if (tvNoData == null) {
        id = R.id.tvNoData;
        break missingId;
      }
      return new ComponentWorkbenchNews3CardSkeletonBinding((RelativeLayout) rootView, rlSkeleton,
          binding_tvCardRefresh, tvNoData);
    }
    // Reached only through a break, with id holding the first missing view in lookup order; its
    // full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
