/*
 * Binds a layout rooted at a RelativeLayout with one LinearLayout child, pop_view_container, kept
 * in a final public field. Both inflate overloads end in bind, which fails with the missing id if
 * that child is absent. An instance therefore always holds the container.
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

public final class ComponentPopviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout popViewContainer;

  private ComponentPopviewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout popViewContainer) {
    this.rootView = rootView;
    this.popViewContainer = popViewContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root detached and without parent layout params.
   */
  @NonNull
  public static ComponentPopviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentPopviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params only; it receives the root below, and only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.component_popview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentPopviewBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.pop_view_container;
      LinearLayout popViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (popViewContainer == null) {
        break missingId;
      }

      return new ComponentPopviewBinding((RelativeLayout) rootView, popViewContainer);
    }
    // There is only one lookup, so id here is always pop_view_container's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
