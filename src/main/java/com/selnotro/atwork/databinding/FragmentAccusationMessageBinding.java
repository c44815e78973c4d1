/*
 * Holds typed references to three parts of the fragment_accusation_message layout: a
 * SmartRefreshLayout, an InterceptRecyclerView, and an included title bar held as its own binding.
 * inflate builds the tree and passes its root to bind. bind checks each id in turn and wraps the
 * title bar view in a TitleBarCommonBinding before constructing this object.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;
import com.selnotro.atwork.R;
import com.selnotro.atwork.modules.chat.component.InterceptRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentAccusationMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmartRefreshLayout chatDetailListLine;

  @NonNull
  public final InterceptRecyclerView chatDetailListView;

  /**
   * A nested binding rather than a View; bind created it from the view found under title_bar.
   */
  @NonNull
  public final TitleBarCommonBinding titleBar;

  private FragmentAccusationMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmartRefreshLayout chatDetailListLine,
      @NonNull InterceptRecyclerView chatDetailListView, @NonNull TitleBarCommonBinding titleBar) {
    this.rootView = rootView;
    this.chatDetailListLine = chatDetailListLine;
    this.chatDetailListView = chatDetailListView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccusationMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccusationMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; attaching, when asked,
    // happens through addView below.
    View root = inflater.inflate(R.layout.fragment_accusation_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccusationMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.chat_detail_list_Line;
      SmartRefreshLayout chatDetailListLine = ViewBindings.findChildViewById(rootView, id);
      if (chatDetailListLine == null) {
        break missingId;
      }

      id = R.id.chat_detail_list_view;
      InterceptRecyclerView chatDetailListView = ViewBindings.findChildViewById(rootView, id);
      if (chatDetailListView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Found as a plain View because it is only handed on to TitleBarCommonBinding.bind on the
      // next step.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Nothing here catches a failure inside TitleBarCommonBinding.bind, so it propagates
      // unchanged; the message below covers only the three ids checked in this block.
      TitleBarCommonBinding binding__titleBar = TitleBarCommonBinding.bind(titleBar);

      return new FragmentAccusationMessageBinding((ConstraintLayout) rootView, chatDetailListLine,
          chatDetailListView, binding__titleBar);
    }
    // Reached only through a break, with id holding the first of the three lookups that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
