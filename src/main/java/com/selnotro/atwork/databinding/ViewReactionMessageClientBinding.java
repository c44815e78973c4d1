/*
 * Binds view_reaction_message_client, a ConstraintLayout that holds a single RecyclerView. Callers
 * reach it through inflate, which builds the tree and delegates, or through bind on an existing
 * tree. bind resolves the one child from the root's descendants, builds the binding and returns
 * it. If the child is absent it throws with the resource name, so the public field is always
 * non-null once an instance exists.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class ViewReactionMessageClientBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvReactionMessageUser;

  private ViewReactionMessageClientBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvReactionMessageUser) {
    this.rootView = rootView;
    this.rvReactionMessageUser = rvReactionMessageUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReactionMessageClientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReactionMessageClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent only contributes layout params. addView attaches the view
    // when the flag is set, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.view_reaction_message_client, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReactionMessageClientBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, any failure always names R.id.rvReactionMessageUser in the
      // exception.
      id = R.id.rvReactionMessageUser;
      RecyclerView rvReactionMessageUser = ViewBindings.findChildViewById(rootView, id);
      if (rvReactionMessageUser == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a root of any other class fails with
      // ClassCastException after the child has been found.
      return new ViewReactionMessageClientBinding((ConstraintLayout) rootView,
          rvReactionMessageUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
