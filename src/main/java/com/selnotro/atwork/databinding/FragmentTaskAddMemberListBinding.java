/*
 * Holds typed references to the fragment_task_add_member_list layout: a RecyclerView, a
 * placeholder layout and a common title bar. Both inflate overloads finish in bind, which looks
 * each child up by id and wraps the placeholder and title bar in their own bindings,
 * LayoutCommonNothingBinding and TitleBarCommonBinding, so their inner views are reached through
 * those objects. An instance is only built once every child is found.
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

import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;
import com.selnotro.atwork.R;

public final class FragmentTaskAddMemberListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutCommonNothingBinding layoutNoData;

  @NonNull
  public final RecyclerView rvTaskRecycleView;

  @NonNull
  public final TitleBarCommonBinding vTaskAddMemberTitle;

  private FragmentTaskAddMemberListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutCommonNothingBinding layoutNoData,
      @NonNull RecyclerView rvTaskRecycleView,
      @NonNull TitleBarCommonBinding vTaskAddMemberTitle) {
    this.rootView = rootView;
    this.layoutNoData = layoutNoData;
    this.rvTaskRecycleView = rvTaskRecycleView;
    this.vTaskAddMemberTitle = vTaskAddMemberTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskAddMemberListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskAddMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the returned view is the layout root; attaching to
    // parent happens separately afterwards.
    View root = inflater.inflate(R.layout.fragment_task_add_member_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskAddMemberListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // A failed lookup breaks to the throw at the end, with id still holding the view that was not
    // found.
    missingId: {
      id = R.id.layout_no_data;
      View layoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }
      // Nested bindings are created as soon as their container is confirmed present, never with
      // null.
      LayoutCommonNothingBinding binding_layoutNoData = LayoutCommonNothingBinding.bind(layoutNoData);

      id = R.id.rvTaskRecycleView;
      RecyclerView rvTaskRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (rvTaskRecycleView == null) {
        break missingId;
      }

      id = R.id.vTaskAddMemberTitle;
      View vTaskAddMemberTitle = ViewBindings.findChildViewById(rootView, id);
      if (vTaskAddMemberTitle == null) {
        break missingId;
      }
      TitleBarCommonBinding binding_vTaskAddMemberTitle = TitleBarCommonBinding.bind(vTaskAddMemberTitle);

      // The cast requires the layout's root to be a ConstraintLayout.
      return new FragmentTaskAddMemberListBinding((ConstraintLayout) rootView, binding_layoutNoData,
          rvTaskRecycleView, binding_vTaskAddMemberTitle);
    }
    // Builds an error naming the absent view by resource name rather than by its raw int value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
