/*
 * Binds the fragment_emblem_list layout to two fields: an empty-state RelativeLayout and a
 * RecyclerView, under a ConstraintLayout root. inflate builds the tree and calls bind on its root.
 * bind finds both views by ID, in that order, and returns a binding only when both exist;
 * otherwise it throws naming the missing ID.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class FragmentEmblemListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both views are required; bind never yields a binding with either one absent.
   */
  @NonNull
  public final RelativeLayout rlEmblemEmpty;

  @NonNull
  public final RecyclerView rvEmblemList;

  private FragmentEmblemListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout rlEmblemEmpty, @NonNull RecyclerView rvEmblemList) {
    this.rootView = rootView;
    this.rlEmblemEmpty = rlEmblemEmpty;
    this.rvEmblemList = rvEmblemList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmblemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmblemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own ConstraintLayout; when
    // attachToParent is true, parent must be non-null for the addView that follows.
    View root = inflater.inflate(R.layout.fragment_emblem_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmblemListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be reported by name.
    int id;
    // If rlEmblemEmpty is missing, the block exits at once and rvEmblemList is never looked up.
    missingId: {
      id = R.id.rlEmblemEmpty;
      RelativeLayout rlEmblemEmpty = ViewBindings.findChildViewById(rootView, id);
      if (rlEmblemEmpty == null) {
        break missingId;
      }

      id = R.id.rvEmblemList;
      RecyclerView rvEmblemList = ViewBindings.findChildViewById(rootView, id);
      if (rvEmblemList == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout.
      return new FragmentEmblemListBinding((ConstraintLayout) rootView, rlEmblemEmpty,
          rvEmblemList);
    }
    // Converts the failed numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
