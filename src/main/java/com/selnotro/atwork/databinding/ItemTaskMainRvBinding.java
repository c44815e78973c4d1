/*
 * Binds the item_task_main_rv layout: a ConstraintLayout root containing a title ConstraintLayout,
 * an ImageView, a BetterGesturesRecyclerView, a TextView, a NewMessageView and a divider View.
 * Both inflate overloads end in bind. bind checks the six children in order and builds an instance
 * only when every one is present, so each public field is a live, non-null view.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;
import com.selnotro.atwork.component.NewMessageView;
import com.selnotro.atwork.modules.task.component.BetterGesturesRecyclerView;

public final class ItemTaskMainRvBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout found among the root's descendants; it is separate from the root.
   */
  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivExtend;

  /**
   * Declared with the custom recycler type, so the element with this id in the layout must be that
   * class or a subclass.
   */
  @NonNull
  public final BetterGesturesRecyclerView rvTaskSubListView;

  @NonNull
  public final TextView tvTaskLabel;

  /**
   * The custom NewMessageView type also constrains the layout element with this id.
   */
  @NonNull
  public final NewMessageView vUnreadTip;

  /**
   * Plain View type, so the element's class is not checked beyond being a View.
   */
  @NonNull
  public final View viewLine;

  private ItemTaskMainRvBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull ImageView ivExtend,
      @NonNull BetterGesturesRecyclerView rvTaskSubListView, @NonNull TextView tvTaskLabel,
      @NonNull NewMessageView vUnreadTip, @NonNull View viewLine) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.ivExtend = ivExtend;
    this.rvTaskSubListView = rvTaskSubListView;
    this.tvTaskLabel = tvTaskLabel;
    this.vUnreadTip = vUnreadTip;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskMainRvBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, so no container LayoutParams are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskMainRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the call returns the item root itself; the optional attach below
    // adds that root to parent.
    View root = inflater.inflate(R.layout.item_task_main_rv, parent, false);
    // When this flag is true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskMainRvBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A missing child breaks out to the throw below with id left at that child; for example, an
    // absent rvTaskSubListView stops the lookups before tvTaskLabel is checked.
    missingId: {
      id = R.id.clTitle;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.ivExtend;
      ImageView ivExtend = ViewBindings.findChildViewById(rootView, id);
      if (ivExtend == null) {
        break missingId;
      }

      id = R.id.rvTaskSubListView;
      BetterGesturesRecyclerView rvTaskSubListView = ViewBindings.findChildViewById(rootView, id);
      if (rvTaskSubListView == null) {
        break missingId;
      }

      id = R.id.tvTaskLabel;
      TextView tvTaskLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskLabel == null) {
        break missingId;
      }

      id = R.id.vUnreadTip;
      NewMessageView vUnreadTip = ViewBindings.findChildViewById(rootView, id);
      if (vUnreadTip == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout, or a
      // ClassCastException is thrown.
      return new ItemTaskMainRvBinding((ConstraintLayout) rootView, clTitle, ivExtend,
          rvTaskSubListView, tvTaskLabel, vUnreadTip, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
