/*
 * Holds typed references to the views of a shortcut card layout with four numbered item slots plus
 * a "more" slot and its divider. Both inflate overloads build the tree from
 * R.layout.component_workbench_shortcut_card_0 and pass its root to bind. bind looks up every
 * required child by id and either returns a filled binding or throws. Callers then reach children
 * through the final fields and put getRoot() on screen. Every field is set once in the private
 * constructor and never changes, so a binding is only as current as the view tree it was bound to.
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
import com.selnotro.atwork.modules.workbench.component.WorkbenchShortcutCardItemView;

public final class ComponentWorkbenchShortcutCard0Binding implements ViewBinding {
  /**
   * The same object as llRoot, since both come from casting the bound root; kept apart so getRoot
   * can return it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RelativeLayout rlWorkbenchShortcutCardItemViewMore;

  @NonNull
  public final WorkbenchShortcutCardItemView vWorkbenchShortcutCardItemView0;

  @NonNull
  public final WorkbenchShortcutCardItemView vWorkbenchShortcutCardItemView1;

  @NonNull
  public final WorkbenchShortcutCardItemView vWorkbenchShortcutCardItemView2;

  @NonNull
  public final WorkbenchShortcutCardItemView vWorkbenchShortcutCardItemView3;

  @NonNull
  public final WorkbenchShortcutCardItemView vWorkbenchShortcutCardItemViewMore;

  @NonNull
  public final View vWorkbenchShortcutCardItemViewMoreDivider;

  /**
   * Private, so instances come only from bind, which passes a non-null value for every argument.
   */
  private ComponentWorkbenchShortcutCard0Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llRoot,
      @NonNull RelativeLayout rlWorkbenchShortcutCardItemViewMore,
      @NonNull WorkbenchShortcutCardItemView vWorkbenchShortcutCardItemView0,
      @NonNull WorkbenchShortcutCardItemView vWorkbenchShortcutCardItemView1,
      @NonNull WorkbenchShortcutCardItemView vWorkbenchShortcutCardItemView2,
      @NonNull WorkbenchShortcutCardItemView vWorkbenchShortcutCardItemView3,
      @NonNull WorkbenchShortcutCardItemView vWorkbenchShortcutCardItemViewMore,
      @NonNull View vWorkbenchShortcutCardItemViewMoreDivider) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.llRoot = llRoot;
    this.rlWorkbenchShortcutCardItemViewMore = rlWorkbenchShortcutCardItemViewMore;
    this.vWorkbenchShortcutCardItemView0 = vWorkbenchShortcutCardItemView0;
    this.vWorkbenchShortcutCardItemView1 = vWorkbenchShortcutCardItemView1;
    this.vWorkbenchShortcutCardItemView2 = vWorkbenchShortcutCardItemView2;
    this.vWorkbenchShortcutCardItemView3 = vWorkbenchShortcutCardItemView3;
    this.vWorkbenchShortcutCardItemViewMore = vWorkbenchShortcutCardItemViewMore;
    this.vWorkbenchShortcutCardItemViewMoreDivider = vWorkbenchShortcutCardItemViewMoreDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentWorkbenchShortcutCard0Binding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a container until some caller adds it to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentWorkbenchShortcutCard0Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the inflater only uses parent to build LayoutParams for
    // the root, and the addView below does the attaching. If attachToParent is true, parent must
    // be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.component_workbench_shortcut_card_0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentWorkbenchShortcutCard0Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Children are checked in field order, and id is set before each lookup. For example, if
    // llContent is found but rlWorkbenchShortcutCardItemViewMore is not, id still holds
    // R.id.rlWorkbenchShortcutCardItemViewMore when the block is left, and that name is
    // reported.
    missingId: {
      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so llRoot is the root itself, cast. A root
      // that is not a LinearLayout throws ClassCastException here rather than the missing-view
      // error.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.rlWorkbenchShortcutCardItemViewMore;
      RelativeLayout rlWorkbenchShortcutCardItemViewMore = ViewBindings.findChildViewById(rootView, id);
      if (rlWorkbenchShortcutCardItemViewMore == null) {
        break missingId;
      }

      id = R.id.vWorkbenchShortcutCardItemView0;
      WorkbenchShortcutCardItemView vWorkbenchShortcutCardItemView0 = ViewBindings.findChildViewById(rootView, id);
      if (vWorkbenchShortcutCardItemView0 == null) {
        break missingId;
      }

      id = R.id.vWorkbenchShortcutCardItemView1;
      WorkbenchShortcutCardItemView vWorkbenchShortcutCardItemView1 = ViewBindings.findChildViewById(rootView, id);
      if (vWorkbenchShortcutCardItemView1 == null) {
        break missingId;
      }

      id = R.id.vWorkbenchShortcutCardItemView2;
      WorkbenchShortcutCardItemView vWorkbenchShortcutCardItemView2 = ViewBindings.findChildViewById(rootView, id);
      if (vWorkbenchShortcutCardItemView2 == null) {
        break missingId;
      }

      id = R.id.vWorkbenchShortcutCardItemView3;
      WorkbenchShortcutCardItemView vWorkbenchShortcutCardItemView3 = ViewBindings.findChildViewById(rootView, id);
      if (vWorkbenchShortcutCardItemView3 == null) {
        break missingId;
      }

      id = R.id.vWorkbenchShortcutCardItemViewMore;
      WorkbenchShortcutCardItemView vWorkbenchShortcutCardItemViewMore = ViewBindings.findChildViewById(rootView, id);
      if (vWorkbenchShortcutCardItemViewMore == null) {
        break missingId;
      }

      id = R.id.vWorkbenchShortcutCardItemViewMoreDivider;
      View vWorkbenchShortcutCardItemViewMoreDivider = ViewBindings.findChildViewById(rootView, id);
      if (vWorkbenchShortcutCardItemViewMoreDivider == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded, so no field of the result is ever null.
      return new ComponentWorkbenchShortcutCard0Binding((LinearLayout) rootView, llContent, llRoot,
          rlWorkbenchShortcutCardItemViewMore, vWorkbenchShortcutCardItemView0,
          vWorkbenchShortcutCardItemView1, vWorkbenchShortcutCardItemView2,
          vWorkbenchShortcutCardItemView3, vWorkbenchShortcutCardItemViewMore,
          vWorkbenchShortcutCardItemViewMoreDivider);
    }
    // getResourceName turns the numeric id back into its full resource name for the message. The
    // failure surfaces as NullPointerException, so callers catching by type must expect that
    // class.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
