/*
 * Holds typed references into the workbench common-app card layout, whose RelativeLayout root
 * contains an AppGroupItemView, a LinearLayout no-data view and a WorkbenchCommonTitleView.
 * inflate produces the root and passes it to bind. bind collects the children and throws if any is
 * absent, so a returned binding always has every field set. Nothing here changes visibility or
 * content.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;
import com.selnotro.atwork.modules.app.component.AppGroupItemView;
import com.selnotro.atwork.modules.workbench.component.WorkbenchCommonTitleView;

public final class ComponentWorkbenchCommonAppCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bind fills this with the root itself rather than a lookup, so rvRoot and rootView are one
   * object.
   */
  @NonNull
  public final RelativeLayout rvRoot;

  @NonNull
  public final AppGroupItemView vCommonApps;

  @NonNull
  public final LinearLayout vNoData;

  @NonNull
  public final WorkbenchCommonTitleView vWorkbenchCommonTitleView;

  private ComponentWorkbenchCommonAppCardBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rvRoot, @NonNull AppGroupItemView vCommonApps,
      @NonNull LinearLayout vNoData, @NonNull WorkbenchCommonTitleView vWorkbenchCommonTitleView) {
    this.rootView = rootView;
    this.rvRoot = rvRoot;
    this.vCommonApps = vCommonApps;
    this.vNoData = vNoData;
    this.vWorkbenchCommonTitleView = vWorkbenchCommonTitleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentWorkbenchCommonAppCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentWorkbenchCommonAppCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_workbench_common_app_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentWorkbenchCommonAppCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root directly, so this entry can never reach the missing-view path. A root
      // that is not a RelativeLayout throws ClassCastException here, before any id is looked up.
      RelativeLayout rvRoot = (RelativeLayout) rootView;

      id = R.id.vCommonApps;
      AppGroupItemView vCommonApps = ViewBindings.findChildViewById(rootView, id);
      if (vCommonApps == null) {
        break missingId;
      }

      id = R.id.vNoData;
      LinearLayout vNoData = ViewBindings.findChildViewById(rootView, id);
      if (vNoData == null) {
        break missingId;
      }

      id = R.id.vWorkbenchCommonTitleView;
      WorkbenchCommonTitleView vWorkbenchCommonTitleView = ViewBindings.findChildViewById(rootView, id);
      if (vWorkbenchCommonTitleView == null) {
        break missingId;
      }

      return new ComponentWorkbenchCommonAppCardBinding((RelativeLayout) rootView, rvRoot,
          vCommonApps, vNoData, vWorkbenchCommonTitleView);
    }
    // Reached only through a break. getResourceName turns the saved id into a readable resource
    // name for the message, so the error names the view and not a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
