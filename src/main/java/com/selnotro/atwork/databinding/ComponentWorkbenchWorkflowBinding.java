/*
 * Binds the workflow card: a ConstraintLayout root holding a TabLayout tlWorkflow, a
 * WorkbenchCommonTitleView and a WrapContentHeightViewPager vpWorkflow. inflate builds the tree
 * from R.layout.component_workbench_workflow and passes the root to bind. bind finds the three
 * children by id in order and returns them with the root, or throws naming the first missing one.
 * Linking the tabs to the pager is left to the callers that use these references.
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

import com.velbevan.workplus.ui.component.viewPager.WrapContentHeightViewPager;
import com.selnotro.atwork.R;
import com.selnotro.atwork.modules.workbench.component.WorkbenchCommonTitleView;
import com.google.android.material.tabs.TabLayout;

/**
 * Unlike the card bindings above, there is no field for the root under its own id; use getRoot for
 * the ConstraintLayout.
 */
public final class ComponentWorkbenchWorkflowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tlWorkflow;

  @NonNull
  public final WorkbenchCommonTitleView vWorkbenchCommonTitleView;

  @NonNull
  public final WrapContentHeightViewPager vpWorkflow;

  private ComponentWorkbenchWorkflowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tlWorkflow,
      @NonNull WorkbenchCommonTitleView vWorkbenchCommonTitleView,
      @NonNull WrapContentHeightViewPager vpWorkflow) {
    this.rootView = rootView;
    this.tlWorkflow = tlWorkflow;
    this.vWorkbenchCommonTitleView = vWorkbenchCommonTitleView;
    this.vpWorkflow = vpWorkflow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentWorkbenchWorkflowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentWorkbenchWorkflowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attaching to the addView below, so the parent only contributes LayoutParams; it
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.component_workbench_workflow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentWorkbenchWorkflowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Order of checks: tlWorkflow, title view, vpWorkflow. If both the tabs and the pager are
    // absent, only tlWorkflow is reported.
    missingId: {
      id = R.id.tlWorkflow;
      TabLayout tlWorkflow = ViewBindings.findChildViewById(rootView, id);
      if (tlWorkflow == null) {
        break missingId;
      }

      id = R.id.vWorkbenchCommonTitleView;
      WorkbenchCommonTitleView vWorkbenchCommonTitleView = ViewBindings.findChildViewById(rootView, id);
      if (vWorkbenchCommonTitleView == null) {
        break missingId;
      }

      id = R.id.vpWorkflow;
      WrapContentHeightViewPager vpWorkflow = ViewBindings.findChildViewById(rootView, id);
      if (vpWorkflow == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The root cast can still throw
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new ComponentWorkbenchWorkflowBinding((ConstraintLayout) rootView, tlWorkflow,
          vWorkbenchCommonTitleView, vpWorkflow);
    }
    // Turns the id left by the failed step into its resource name, so the message identifies the
    // layout entry rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
