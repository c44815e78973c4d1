/*
 * Binds the list-style app container card: a LinearLayout root holding a common title view and a
 * RecyclerView list. inflate hands the inflated view to bind, which checks rvList and then the
 * title view, and builds the binding only when both exist. llRoot and getRoot refer to the same
 * LinearLayout object.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;
import com.selnotro.atwork.modules.workbench.component.WorkbenchCommonTitleView;

public final class ComponentWorkbenchAppContainerCard1Binding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout llRoot;

  public final RecyclerView rvList;

  public final WorkbenchCommonTitleView vWorkbenchCommonTitleView;

  private ComponentWorkbenchAppContainerCard1Binding(LinearLayout rootView, LinearLayout llRoot,
      RecyclerView rvList, WorkbenchCommonTitleView vWorkbenchCommonTitleView) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.rvList = rvList;
    this.vWorkbenchCommonTitleView = vWorkbenchCommonTitleView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ComponentWorkbenchAppContainerCard1Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ComponentWorkbenchAppContainerCard1Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // When given, parent only supplies layout parameters here; passing attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.component_workbench_app_container_card_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ComponentWorkbenchAppContainerCard1Binding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Assigned before any id is set. Because this is a cast and not a lookup, it cannot take the
      // break path; a root that is not a LinearLayout throws ClassCastException instead.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.vWorkbenchCommonTitleView;
      WorkbenchCommonTitleView vWorkbenchCommonTitleView = ViewBindings.findChildViewById(rootView, id);
      if (vWorkbenchCommonTitleView == null) {
        break missingId;
      }

      return new ComponentWorkbenchAppContainerCard1Binding((LinearLayout) rootView, llRoot, rvList,
          vWorkbenchCommonTitleView);
    }
    // id holds the last ID tried: R.id.rvList when the list is missing, otherwise
    // R.id.vWorkbenchCommonTitleView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
