/*
 * Gives typed access to a layout made of a RecyclerView and a shared title view under a
 * LinearLayout root. inflate builds the layout and hands the root to bind. bind finds the list and
 * then the title view, and returns an immutable holder or throws naming the first child it could
 * not find. Nothing here sets the list's adapter or the title content, so callers do that through
 * the public fields.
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

public final class ComponentWorkbenchNewsCard3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final WorkbenchCommonTitleView vWorkbenchCommonTitleView;

  private ComponentWorkbenchNewsCard3Binding(@NonNull LinearLayout rootView,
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
  public static ComponentWorkbenchNewsCard3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentWorkbenchNewsCard3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false, so the parent only contributes layout params. A true
    // attachToParent needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.component_workbench_news_card_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentWorkbenchNewsCard3Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup record its id and jump straight to the shared
    // throw, skipping the lookups after it. If rvList is absent, for instance, the title view is
    // never searched.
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
      // The cast requires the layout's top element to be a LinearLayout; any other root type fails
      // with ClassCastException.
      return new ComponentWorkbenchNewsCard3Binding((LinearLayout) rootView, rvList,
          vWorkbenchCommonTitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
