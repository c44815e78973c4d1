/*
 * Holds typed references to the views of the fragment_workbench layout, so callers don't look them
 * up by id. A caller either calls inflate, which inflates the layout and hands its root to bind,
 * or passes an existing root straight to bind. bind finds every required child first and builds
 * the binding only when all of them are present. The root must be a RelativeLayout and is returned
 * both by getRoot and as rlRoot. A missing child makes bind throw a NullPointerException that
 * names the first missing resource.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.pullToRefresh.smartRefreshLayout.CustomHeader;
import com.selnotro.atwork.R;
import com.selnotro.atwork.modules.workbench.component.WorkbenchCustomTextOrIconView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentWorkbenchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivWorkbenchGuide;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RecyclerView rvCards;

  @NonNull
  public final SmartRefreshLayout swipeLayout;

  @NonNull
  public final CustomHeader vCustomHeader;

  @NonNull
  public final View vFakeStatusbar;

  @NonNull
  public final WorkbenchCustomTextOrIconView vWorkbenchCustomTextOrIconViewRight1;

  @NonNull
  public final WorkbenchCustomTextOrIconView vWorkbenchCustomTextOrIconViewRight2;

  /**
   * Private, so instances come only from bind, which passes views it has already checked against
   * null; every public field is therefore non-null for the life of the binding.
   */
  private FragmentWorkbenchBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivWorkbenchGuide, @NonNull RelativeLayout rlRoot,
      @NonNull RelativeLayout rlTop, @NonNull RecyclerView rvCards,
      @NonNull SmartRefreshLayout swipeLayout, @NonNull CustomHeader vCustomHeader,
      @NonNull View vFakeStatusbar, @NonNull WorkbenchCustomTextOrIconView vWorkbenchCustomTextOrIconViewRight1,
      @NonNull WorkbenchCustomTextOrIconView vWorkbenchCustomTextOrIconViewRight2) {
    this.rootView = rootView;
    this.ivWorkbenchGuide = ivWorkbenchGuide;
    this.rlRoot = rlRoot;
    this.rlTop = rlTop;
    this.rvCards = rvCards;
    this.swipeLayout = swipeLayout;
    this.vCustomHeader = vCustomHeader;
    this.vFakeStatusbar = vFakeStatusbar;
    this.vWorkbenchCustomTextOrIconViewRight1 = vWorkbenchCustomTextOrIconViewRight1;
    this.vWorkbenchCustomTextOrIconViewRight2 = vWorkbenchCustomTextOrIconViewRight2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkbenchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the returned root has no parent yet and the
    // caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkbenchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the parent only supplies layout params for the root
    // and is not attached to. Attaching is done separately below so that bind always gets the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_workbench, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkbenchBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its resource id in id before searching. A failed lookup breaks out of
    // this labeled block with id still holding that value, so the one shared throw below can name
    // the view. When several views are missing, only the first in this order is reported.
    missingId: {
      id = R.id.ivWorkbenchGuide;
      ImageView ivWorkbenchGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivWorkbenchGuide == null) {
        break missingId;
      }

      // Not looked up: rlRoot is the root view itself, so it and getRoot return the same object.
      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.rlTop;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rvCards;
      RecyclerView rvCards = ViewBindings.findChildViewById(rootView, id);
      if (rvCards == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SmartRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.vCustomHeader;
      CustomHeader vCustomHeader = ViewBindings.findChildViewById(rootView, id);
      if (vCustomHeader == null) {
        break missingId;
      }

      id = R.id.vFakeStatusbar;
      View vFakeStatusbar = ViewBindings.findChildViewById(rootView, id);
      if (vFakeStatusbar == null) {
        break missingId;
      }

      id = R.id.vWorkbenchCustomTextOrIconViewRight1;
      WorkbenchCustomTextOrIconView vWorkbenchCustomTextOrIconViewRight1 = ViewBindings.findChildViewById(rootView, id);
      if (vWorkbenchCustomTextOrIconViewRight1 == null) {
        break missingId;
      }

      id = R.id.vWorkbenchCustomTextOrIconViewRight2;
      WorkbenchCustomTextOrIconView vWorkbenchCustomTextOrIconViewRight2 = ViewBindings.findChildViewById(rootView, id);
      if (vWorkbenchCustomTextOrIconViewRight2 == null) {
        break missingId;
      }

      return new FragmentWorkbenchBinding((RelativeLayout) rootView, ivWorkbenchGuide, rlRoot,
          rlTop, rvCards, swipeLayout, vCustomHeader, vFakeStatusbar,
          vWorkbenchCustomTextOrIconViewRight1, vWorkbenchCustomTextOrIconViewRight2);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
