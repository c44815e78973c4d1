/*
 * Holds the callback list view's progress bar, recycler list and empty-state text from one
 * inflated layout. Each inflate overload inflates without attaching, optionally adds the root to
 * the given parent, and passes it to bind. bind checks progressBar, rvCallbackList and tvNoData in
 * that order and throws, naming the first one it cannot find. Otherwise it wraps all three with
 * the root cast to ConstraintLayout.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class ComponentWorkflowCallbackListViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvCallbackList;

  @NonNull
  public final TextView tvNoData;

  private ComponentWorkflowCallbackListViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvCallbackList,
      @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.rvCallbackList = rvCallbackList;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentWorkflowCallbackListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentWorkflowCallbackListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent stays false here, so the addView below is the only attach step. A true flag
    // with a null parent throws at that call.
    View root = inflater.inflate(R.layout.component_workflow_callback_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentWorkflowCallbackListViewBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which id gets reported. If both rvCallbackList and tvNoData are
    // absent, only rvCallbackList is named.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvCallbackList;
      RecyclerView rvCallbackList = ViewBindings.findChildViewById(rootView, id);
      if (rvCallbackList == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      return new ComponentWorkflowCallbackListViewBinding((ConstraintLayout) rootView, progressBar,
          rvCallbackList, tvNoData);
    }
    // Example: a layout lacking tvNoData breaks out with id equal to R.id.tvNoData, giving a
    // message ending in id/tvNoData.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
