/*
 * Wraps a list-card layout whose LinearLayout root holds a RecyclerView and a common title view,
 * and exposes both as final fields. Callers build it through inflate, which inflates the layout
 * resource and calls bind, or through bind on a view tree built elsewhere. Lookups run rvList
 * first and then the title view. The first absent one aborts binding with a NullPointerException
 * carrying its resource name.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;
import com.selnotro.atwork.modules.workbench.component.WorkbenchCommonTitleView;

public final class ComponentWorkbenchNewsCardListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final WorkbenchCommonTitleView vWorkbenchCommonTitleView;

  private ComponentWorkbenchNewsCardListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvList,
      @NonNull WorkbenchCommonTitleView vWorkbenchCommonTitleView) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.vWorkbenchCommonTitleView = vWorkbenchCommonTitleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentWorkbenchNewsCardListBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout without a parent, so no parent layout params are applied; the caller adds
    // the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentWorkbenchNewsCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_workbench_news_card_list, parent, false);
    // With attachToParent true the parent must be non-null, otherwise this call throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentWorkbenchNewsCardListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, R.id.rvList);
      if (rvList == null) {
        id = R.id.rvList;
        break missingId;
      }
      WorkbenchCommonTitleView vWorkbenchCommonTitleView = ViewBindings.findChildViewById(rootView, R.id.vWorkbenchCommonTitleView);
      if (vWorkbenchCommonTitleView == null) {
        id = R.id.vWorkbenchCommonTitleView;
        break missingId;
      }
      // Reached only when both lookups succeeded, so every field is non-null; the root must be a
      // LinearLayout or the cast fails.
      return new ComponentWorkbenchNewsCardListBinding((LinearLayout) rootView, rvList,
          vWorkbenchCommonTitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the missing id: a tree lacking rvList, for example, yields the fixed
    // prefix followed by getResourceName for R.id.rvList.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
