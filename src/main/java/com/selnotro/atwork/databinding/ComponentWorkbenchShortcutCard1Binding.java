/*
 * Binds a card whose root RelativeLayout holds a WorkbenchCommonTitleView, a
 * WrapContentHeightViewPager of card items, a LinearLayout llGalleryPoint and a content
 * RelativeLayout. inflate builds the tree from R.layout.component_workbench_shortcut_card_1 and
 * hands the root to bind. bind resolves each child by id in a fixed order and stops at the first
 * one that is missing. The returned object only keeps references and does no work of its own, so
 * filling the pager and the llGalleryPoint container is left to its callers.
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

import com.velbevan.workplus.ui.component.viewPager.WrapContentHeightViewPager;
import com.selnotro.atwork.R;
import com.selnotro.atwork.modules.workbench.component.WorkbenchCommonTitleView;

public final class ComponentWorkbenchShortcutCard1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llGalleryPoint;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final WorkbenchCommonTitleView vWorkbenchCommonTitleView;

  @NonNull
  public final WrapContentHeightViewPager vpCardItems;

  private ComponentWorkbenchShortcutCard1Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llGalleryPoint, @NonNull RelativeLayout rlContent,
      @NonNull RelativeLayout rlRoot,
      @NonNull WorkbenchCommonTitleView vWorkbenchCommonTitleView,
      @NonNull WrapContentHeightViewPager vpCardItems) {
    this.rootView = rootView;
    this.llGalleryPoint = llGalleryPoint;
    this.rlContent = rlContent;
    this.rlRoot = rlRoot;
    this.vWorkbenchCommonTitleView = vWorkbenchCommonTitleView;
    this.vpCardItems = vpCardItems;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentWorkbenchShortcutCard1Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentWorkbenchShortcutCard1Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only, and attaching happens explicitly below. A true
    // attachToParent with a null parent throws.
    View root = inflater.inflate(R.layout.component_workbench_shortcut_card_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentWorkbenchShortcutCard1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The labelled block exits with id naming the first absent child. Its order here is
    // llGalleryPoint, rlContent, title view, pager.
    missingId: {
      id = R.id.llGalleryPoint;
      LinearLayout llGalleryPoint = ViewBindings.findChildViewById(rootView, id);
      if (llGalleryPoint == null) {
        break missingId;
      }

      id = R.id.rlContent;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      // The root stands in for rlRoot because child lookups never return the root itself. The cast
      // runs after the first two checks, so a missing llGalleryPoint is reported before a wrong
      // root type would be.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.vWorkbenchCommonTitleView;
      WorkbenchCommonTitleView vWorkbenchCommonTitleView = ViewBindings.findChildViewById(rootView, id);
      if (vWorkbenchCommonTitleView == null) {
        break missingId;
      }

      id = R.id.vpCardItems;
      WrapContentHeightViewPager vpCardItems = ViewBindings.findChildViewById(rootView, id);
      if (vpCardItems == null) {
        break missingId;
      }

      return new ComponentWorkbenchShortcutCard1Binding((RelativeLayout) rootView, llGalleryPoint,
          rlContent, rlRoot, vWorkbenchCommonTitleView, vpCardItems);
    }
    // Reached only by a break, with id holding the failed lookup's resource id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
