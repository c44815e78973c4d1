/*
 * Binds the role-views layout, whose root is a LinearLayout holding one recycler list. inflate
 * builds the tree from the layout resource and passes the root to bind. bind finds the list
 * beneath the root and returns both in one object with final fields.
 */
package com.prirator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirator.R;

public final class FragmentRoleViewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvRoleViews;

  private FragmentRoleViewsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvRoleViews) {
    this.rootView = rootView;
    this.rvRoleViews = rvRoleViews;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoleViewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoleViewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the parent only shapes layout parameters. The addView below does the
    // attaching and fails if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.fragment_role_views, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoleViewsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported below.
    int id;
    missingId: {
      id = R.id.rv_role_views;
      RecyclerView rvRoleViews = ViewBindings.findChildViewById(rootView, id);
      if (rvRoleViews == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentRoleViewsBinding((LinearLayout) rootView, rvRoleViews);
    }
    // With a single lookup, the message can only name the role list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
