/*
 * Binds the paged app container card: a common title view, a content layout, a wrap-content-height
 * pager of card items and a row for page indicator points. bind resolves the four children in a
 * fixed order and builds the binding only when all of them exist, so a caller holding an instance
 * can use every field without null checks. rlRoot is not looked up; it is the root itself, cast to
 * RelativeLayout.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.viewPager.WrapContentHeightViewPager;
import com.selnotro.atwork.R;
import com.selnotro.atwork.modules.workbench.component.WorkbenchCommonTitleView;

public final class ComponentWorkbenchAppContainerCard0Binding implements ViewBinding {
  private final RelativeLayout rootView;

  public final LinearLayout llGalleryPoint;

  public final RelativeLayout rlContent;

  public final RelativeLayout rlRoot;

  public final WorkbenchCommonTitleView vWorkbenchCommonTitleView;

  public final WrapContentHeightViewPager vpCardItems;

  private ComponentWorkbenchAppContainerCard0Binding(RelativeLayout rootView,
      LinearLayout llGalleryPoint, RelativeLayout rlContent, RelativeLayout rlRoot,
      WorkbenchCommonTitleView vWorkbenchCommonTitleView, WrapContentHeightViewPager vpCardItems) {
    this.rootView = rootView;
    this.llGalleryPoint = llGalleryPoint;
    this.rlContent = rlContent;
    this.rlRoot = rlRoot;
    this.vWorkbenchCommonTitleView = vWorkbenchCommonTitleView;
    this.vpCardItems = vpCardItems;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ComponentWorkbenchAppContainerCard0Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ComponentWorkbenchAppContainerCard0Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with false, so whether the view is attached is decided in one place, by the
    // check below.
    View root = inflater.inflate(R.layout.component_workbench_app_container_card_0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ComponentWorkbenchAppContainerCard0Binding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each lookup first records its ID in id, so after a break the message names the view that
      // failed. With llGalleryPoint and rlContent found but vWorkbenchCommonTitleView missing, the
      // name of that third ID is reported.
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

      // The root gets no lookup because findChildViewById searches only beneath rootView. It is
      // cast directly instead, so a wrong root type throws ClassCastException here, before the
      // remaining checks run.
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

      return new ComponentWorkbenchAppContainerCard0Binding((RelativeLayout) rootView, llGalleryPoint,
          rlContent, rlRoot, vWorkbenchCommonTitleView, vpCardItems);
    }
    // Runs only after a break, since the successful path returns from inside the labelled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
