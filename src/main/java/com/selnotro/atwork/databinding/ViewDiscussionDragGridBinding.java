/*
 * Binds the discussion drag-grid layout, whose only required child is the RecyclerView
 * rvDiscussionGrid. inflate builds the layout and calls bind, which fails with a
 * NullPointerException naming the id if the list is absent.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class ViewDiscussionDragGridBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvDiscussionGrid;

  private ViewDiscussionDragGridBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvDiscussionGrid) {
    this.rootView = rootView;
    this.rvDiscussionGrid = rvDiscussionGrid;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDiscussionDragGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDiscussionDragGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the result is the layout root, not the parent. Attachment
    // follows only when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.view_discussion_drag_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDiscussionDragGridBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.rv_discussion_grid;
      RecyclerView rvDiscussionGrid = ViewBindings.findChildViewById(rootView, id);
      if (rvDiscussionGrid == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise this cast throws ClassCastException.
      return new ViewDiscussionDragGridBinding((RelativeLayout) rootView, rvDiscussionGrid);
    }
    // There is only one lookup, so id here is always rv_discussion_grid.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
