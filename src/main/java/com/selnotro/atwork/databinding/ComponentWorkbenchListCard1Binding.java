/*
 * Binds the second list card layout, a RecyclerView plus a workbench title view under a
 * LinearLayout root, with the same ids as the first list card. inflate creates the view, attaches
 * it on request, and calls bind. bind resolves rvList and then the title view. It returns a
 * binding with both set, or throws naming the first id not found.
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

public final class ComponentWorkbenchListCard1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final WorkbenchCommonTitleView vWorkbenchCommonTitleView;

  /**
   * Private; bind is the only path, and it has already verified both children.
   */
  private ComponentWorkbenchListCard1Binding(@NonNull LinearLayout rootView,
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
  public static ComponentWorkbenchListCard1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container-derived layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentWorkbenchListCard1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false so the card root is what gets returned, with attachment handled
    // next.
    View root = inflater.inflate(R.layout.component_workbench_list_card_1, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent makes this throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentWorkbenchListCard1Binding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.rvList;
      // Checked first, so if both children are absent the message names rvList.
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.vWorkbenchCommonTitleView;
      // The assignment fixes the expected type; a non-matching view with this id causes
      // ClassCastException rather than the missing-id message.
      WorkbenchCommonTitleView vWorkbenchCommonTitleView = ViewBindings.findChildViewById(rootView, id);
      if (vWorkbenchCommonTitleView == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout, or the cast throws.
      return new ComponentWorkbenchListCard1Binding((LinearLayout) rootView, rvList,
          vWorkbenchCommonTitleView);
    }
    // Turns the id that failed into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
