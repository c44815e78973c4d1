/*
 * Binds the share-space-and-relative layout, a LinearLayout root holding one expandable recycler
 * list. inflate builds the view tree, and bind finds that list under the root. bind returns both
 * in one object with final fields, or throws when the list is absent.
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

public final class FragmentShareSpaceAndRelativeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvExpandableList;

  private FragmentShareSpaceAndRelativeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvExpandableList) {
    this.rootView = rootView;
    this.rvExpandableList = rvExpandableList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareSpaceAndRelativeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareSpaceAndRelativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are resolved against it. Attaching
    // is done below, and only when asked, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_share_space_and_relative, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareSpaceAndRelativeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported below.
    int id;
    missingId: {
      id = R.id.rv_expandable_list;
      RecyclerView rvExpandableList = ViewBindings.findChildViewById(rootView, id);
      if (rvExpandableList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentShareSpaceAndRelativeBinding((LinearLayout) rootView,
          rvExpandableList);
    }
    // Only the list lookup can break out of the block, so the message always names
    // rv_expandable_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
