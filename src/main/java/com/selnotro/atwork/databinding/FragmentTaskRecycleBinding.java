/*
 * Binds the fragment_task_recycle layout: a BetterGesturesRecyclerView plus two included layouts,
 * an empty-state layout and a title bar, each wrapped in its own nested binding. Both inflate
 * overloads funnel into bind, which checks the required views in a fixed order and throws on the
 * first one that is missing.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;
import com.selnotro.atwork.R;
import com.selnotro.atwork.modules.task.component.BetterGesturesRecyclerView;

public final class FragmentTaskRecycleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a nested binding for the included layout_no_data, not a View, so its children are
   * reached through it.
   */
  @NonNull
  public final LayoutCommonNothingBinding layoutNoData;

  @NonNull
  public final BetterGesturesRecyclerView rvTaskRecycleView;

  @NonNull
  public final TitleBarCommonBinding vTaskRecycleTitle;

  private FragmentTaskRecycleBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutCommonNothingBinding layoutNoData,
      @NonNull BetterGesturesRecyclerView rvTaskRecycleView,
      @NonNull TitleBarCommonBinding vTaskRecycleTitle) {
    this.rootView = rootView;
    this.layoutNoData = layoutNoData;
    this.rvTaskRecycleView = rvTaskRecycleView;
    this.vTaskRecycleTitle = vTaskRecycleTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskRecycleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskRecycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, and the parent is used only for layout params.
    // When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_task_recycle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskRecycleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_no_data;
      // layout_no_data is checked and bound first, so any failure inside
      // LayoutCommonNothingBinding.bind surfaces before the recycler and title bar lookups here
      // ever run.
      View layoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }
      LayoutCommonNothingBinding binding_layoutNoData = LayoutCommonNothingBinding.bind(layoutNoData);

      // id is updated before every lookup, so a break out of the labeled block reports exactly the
      // view that was not found.
      id = R.id.rvTaskRecycleView;
      BetterGesturesRecyclerView rvTaskRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (rvTaskRecycleView == null) {
        break missingId;
      }

      id = R.id.vTaskRecycleTitle;
      View vTaskRecycleTitle = ViewBindings.findChildViewById(rootView, id);
      if (vTaskRecycleTitle == null) {
        break missingId;
      }
      TitleBarCommonBinding binding_vTaskRecycleTitle = TitleBarCommonBinding.bind(vTaskRecycleTitle);

      // The cast requires the layout root to be a ConstraintLayout, and any other root type throws
      // ClassCastException.
      return new FragmentTaskRecycleBinding((ConstraintLayout) rootView, binding_layoutNoData,
          rvTaskRecycleView, binding_vTaskRecycleTitle);
    }
    // Only reached through a break, and it converts the last assigned id into a readable resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
