/*
 * Ties the views of R.layout.fragment_task_executor_list_tab to typed fields: a RecyclerView and
 * an included empty-state layout held as a LayoutCommonNothingBinding. bind finds each required id
 * in order and throws a NullPointerException naming the first one that is missing.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class FragmentTaskExecutorListTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutCommonNothingBinding layoutNoData;

  @NonNull
  public final RecyclerView rvTaskExecutorView;

  private FragmentTaskExecutorListTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutCommonNothingBinding layoutNoData,
      @NonNull RecyclerView rvTaskExecutorView) {
    this.rootView = rootView;
    this.layoutNoData = layoutNoData;
    this.rvTaskExecutorView = rvTaskExecutorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskExecutorListTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskExecutorListTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_task_executor_list_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskExecutorListTabBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error
    int id;
    missingId: {
      // The resource name layout_no_data differs from the field name layoutNoData, so search the
      // layout for the underscore form.
      id = R.id.layout_no_data;
      View layoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }
      // The included layout is wrapped in its own binding before rvTaskExecutorView is searched,
      // so a failure inside it surfaces first and passes out of this method uncaught.
      LayoutCommonNothingBinding binding_layoutNoData = LayoutCommonNothingBinding.bind(layoutNoData);

      id = R.id.rvTaskExecutorView;
      RecyclerView rvTaskExecutorView = ViewBindings.findChildViewById(rootView, id);
      if (rvTaskExecutorView == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. The cast to ConstraintLayout throws if rootView
      // is of another class.
      return new FragmentTaskExecutorListTabBinding((ConstraintLayout) rootView, binding_layoutNoData,
          rvTaskExecutorView);
    }
    // id holds the lookup that returned null, which gives the message its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
