/*
 * Binds the expand drag-header layout to its single text view, stored in the field
 * tvExpandeDragHeader to match its id. Both inflate overloads funnel into bind, which requires
 * that text view and a RelativeLayout root.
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

public final class ViewDiscussionExpandDragHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvExpandeDragHeader;

  private ViewDiscussionExpandDragHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvExpandeDragHeader) {
    this.rootView = rootView;
    this.tvExpandeDragHeader = tvExpandeDragHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDiscussionExpandDragHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDiscussionExpandDragHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back from the inflater unattached even when parent is given. The optional
    // addView keeps the return value pointing at the header, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.view_discussion_expand_drag_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDiscussionExpandDragHeaderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.tv_expande_drag_header;
      TextView tvExpandeDragHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandeDragHeader == null) {
        break missingId;
      }

      // Reached only when the text view was found. A root that is not a RelativeLayout makes this
      // cast throw.
      return new ViewDiscussionExpandDragHeaderBinding((RelativeLayout) rootView,
          tvExpandeDragHeader);
    }
    // Only tv_expande_drag_header is looked up, so it is always the id named in this error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
