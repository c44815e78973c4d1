/*
 * Binds the views of the component_workbench_empty_cards layout to typed fields, so callers avoid
 * repeated id lookups. Both inflate overloads end in bind, which checks that each required child
 * exists before it builds the holder. getRoot then returns the LinearLayout at the top of the
 * tree. An instance can only be made through bind, and each field is set once in the private
 * constructor.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;
import com.selnotro.atwork.modules.workbench.component.WorkbenchMoreSolutionsView;

public final class ComponentWorkbenchEmptyCardsBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivEmptyCards;

  /**
   * This is the root LinearLayout itself, the same object getRoot returns, and not a separate
   * child.
   */
  public final LinearLayout llRoot;

  public final WorkbenchMoreSolutionsView vWorkbenchCardMoreSolutions;

  private ComponentWorkbenchEmptyCardsBinding(LinearLayout rootView, ImageView ivEmptyCards,
      LinearLayout llRoot, WorkbenchMoreSolutionsView vWorkbenchCardMoreSolutions) {
    this.rootView = rootView;
    this.ivEmptyCards = ivEmptyCards;
    this.llRoot = llRoot;
    this.vWorkbenchCardMoreSolutions = vWorkbenchCardMoreSolutions;
  }

  @Override
  public @NonNull LinearLayout getRoot() {
    return rootView;
  }

  public static @NonNull ComponentWorkbenchEmptyCardsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static @NonNull ComponentWorkbenchEmptyCardsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout attributes resolve against it. Passing false leaves
    // attaching to the addView below, which runs only on request, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.component_workbench_empty_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull ComponentWorkbenchEmptyCardsBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block and report its id.
    int id;
    missingId: {
      id = R.id.ivEmptyCards;
      // Returns null rather than throwing when no view under the root has this id; the check below
      // turns that into the error path.
      ImageView ivEmptyCards = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyCards == null) {
        break missingId;
      }

      // This is a cast, not a lookup. If the layout's root is not a LinearLayout, this throws
      // ClassCastException instead of the missing-view error.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.vWorkbenchCardMoreSolutions;
      WorkbenchMoreSolutionsView vWorkbenchCardMoreSolutions = ViewBindings.findChildViewById(rootView, id);
      if (vWorkbenchCardMoreSolutions == null) {
        break missingId;
      }

      return new ComponentWorkbenchEmptyCardsBinding((LinearLayout) rootView, ivEmptyCards, llRoot,
          vWorkbenchCardMoreSolutions);
    }
    // id still holds the last id tried, so the message names the first view not found, in the
    // package:type/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
