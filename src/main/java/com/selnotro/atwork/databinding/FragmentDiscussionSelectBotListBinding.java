/*
 * Binds R.layout.fragment_discussion_select_bot_list, a LinearLayout root with a single
 * RecyclerView, to a typed field. inflate builds the layout and forwards it to bind. bind resolves
 * the RecyclerView once and either returns the binding or throws.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class FragmentDiscussionSelectBotListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSelectBot;

  private FragmentDiscussionSelectBotListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvSelectBot) {
    this.rootView = rootView;
    this.rvSelectBot = rvSelectBot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscussionSelectBotListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscussionSelectBotListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view. When attachToParent is true, the root is added afterwards
    // with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_discussion_select_bot_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscussionSelectBotListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rvSelectBot;
      // With only one required child, the only id the exception below can ever report is
      // rvSelectBot.
      RecyclerView rvSelectBot = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectBot == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the view passed in is not a LinearLayout.
      return new FragmentDiscussionSelectBotListBinding((LinearLayout) rootView, rvSelectBot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
