/*
 * Binds one page of the app container card: a FrameLayout holding a RecyclerView of entries.
 * inflate loads the page layout and passes it to bind, which requires rvEntries under the root and
 * otherwise throws with that ID's resource name.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class ComponentWorkbenchAppContainerCard0PerPageBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final RecyclerView rvEntries;

  private ComponentWorkbenchAppContainerCard0PerPageBinding(FrameLayout rootView,
      RecyclerView rvEntries) {
    this.rootView = rootView;
    this.rvEntries = rvEntries;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ComponentWorkbenchAppContainerCard0PerPageBinding inflate(LayoutInflater inflater) {
    // Leaves the page detached and without a parent for layout parameters; use the three-argument
    // form when the container is known.
    return inflate(inflater, null, false);
  }

  public static ComponentWorkbenchAppContainerCard0PerPageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_workbench_app_container_card_0_per_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ComponentWorkbenchAppContainerCard0PerPageBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.rvEntries;
      RecyclerView rvEntries = ViewBindings.findChildViewById(rootView, id);
      if (rvEntries == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so bind accepts only views whose top element is a
      // FrameLayout and throws ClassCastException for any other.
      return new ComponentWorkbenchAppContainerCard0PerPageBinding((FrameLayout) rootView, rvEntries);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
