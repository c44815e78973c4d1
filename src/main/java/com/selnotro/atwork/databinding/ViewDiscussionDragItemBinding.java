/*
 * Wraps the discussion drag-item layout and its one required text view, tvExpandDragItem. inflate
 * creates the layout and delegates to bind, which looks the text view up by id and throws if it is
 * missing.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class ViewDiscussionDragItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvExpandDragItem;

  private ViewDiscussionDragItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvExpandDragItem) {
    this.rootView = rootView;
    this.tvExpandDragItem = tvExpandDragItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDiscussionDragItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDiscussionDragItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but never attaches, so bind receives the item
    // root. When attachToParent is true, the root is added to parent here, so parent must be
    // non-null.
    View root = inflater.inflate(R.layout.view_discussion_drag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDiscussionDragItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.tv_expand_drag_item;
      TextView tvExpandDragItem = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandDragItem == null) {
        break missingId;
      }

      // Casting requires the item's root to be a RelativeLayout.
      return new ViewDiscussionDragItemBinding((RelativeLayout) rootView, tvExpandDragItem);
    }
    // With a single lookup, id is always tv_expand_drag_item at this point, so the message always
    // names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
