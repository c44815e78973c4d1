/*
 * Binds the second list card's skeleton: a skeleton area, a no-data text and a refresh button
 * wrapped in its own nested binding, under a RelativeLayout root. inflate passes the new view to
 * bind. bind looks up rlSkeleton, then tvCardRefresh, which it wraps immediately, and then
 * tvNoData. It throws with the first id that is absent. Its ids and fields match the first list
 * card's skeleton.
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

public final class ComponentWorkbenchListCard1SkeletonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlSkeleton;

  /**
   * Exposes the refresh button through its nested binding, not as a bare view.
   */
  @NonNull
  public final ComponentWorkbenchCardClickRefreshBtnBinding tvCardRefresh;

  @NonNull
  public final TextView tvNoData;

  /**
   * Private; only bind supplies these already-resolved references.
   */
  private ComponentWorkbenchListCard1SkeletonBinding(@NonNull RelativeLayout rootView,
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
  public static ComponentWorkbenchListCard1SkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentWorkbenchListCard1SkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the skeleton root can be returned; the parent only shapes its layout
    // params.
    View root = inflater.inflate(R.layout.component_workbench_list_card_1_skeleton, parent, false);
    if (attachToParent) {
      // parent must be non-null here, or this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentWorkbenchListCard1SkeletonBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.rlSkeleton;
      RelativeLayout rlSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (rlSkeleton == null) {
        break missingId;
      }

      id = R.id.tvCardRefresh;
      // Fetched as a plain View so it can be handed to the nested binding's bind.
      View tvCardRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvCardRefresh == null) {
        break missingId;
      }
      // Happens before the tvNoData check, so a missing tvNoData still throws after this nested
      // bind has run; failures inside it bypass missingId.
      ComponentWorkbenchCardClickRefreshBtnBinding binding_tvCardRefresh = ComponentWorkbenchCardClickRefreshBtnBinding.bind(tvCardRefresh);

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // Throws ClassCastException if the skeleton root is not a RelativeLayout.
      return new ComponentWorkbenchListCard1SkeletonBinding((RelativeLayout) rootView, rlSkeleton,
          binding_tvCardRefresh, tvNoData);
    }
    // The message names the first of rlSkeleton, tvCardRefresh or tvNoData that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
