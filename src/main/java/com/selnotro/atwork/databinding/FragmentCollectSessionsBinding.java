/*
 * Binds the collect-sessions layout, which holds a RecyclerView and an included title bar that
 * gets its own TitleBarCommonBinding. inflate inflates the layout and delegates to bind. bind
 * looks up rv_session_list, then v_title_bar, and throws on the first one missing.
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

import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;
import com.selnotro.atwork.R;

public final class FragmentCollectSessionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSessionList;

  /**
   * Holds a nested binding instead of the raw view, so the title bar's own children are reached
   * through it.
   */
  @NonNull
  public final TitleBarCommonBinding vTitleBar;

  private FragmentCollectSessionsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvSessionList, @NonNull TitleBarCommonBinding vTitleBar) {
    this.rootView = rootView;
    this.rvSessionList = rvSessionList;
    this.vTitleBar = vTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectSessionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectSessionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is false, so root is the layout's root; parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_collect_sessions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectSessionsBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so that the exception names whichever view is missing.
    int id;
    missingId: {
      id = R.id.rv_session_list;
      RecyclerView rvSessionList = ViewBindings.findChildViewById(rootView, id);
      if (rvSessionList == null) {
        break missingId;
      }

      id = R.id.v_title_bar;
      // Looked up as a plain View because it is passed to TitleBarCommonBinding.bind, which
      // resolves the title bar's inner views and can throw on its own if one of them is absent.
      View vTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (vTitleBar == null) {
        break missingId;
      }
      TitleBarCommonBinding binding_vTitleBar = TitleBarCommonBinding.bind(vTitleBar);

      // The cast requires the layout's root to be a LinearLayout.
      return new FragmentCollectSessionsBinding((LinearLayout) rootView, rvSessionList,
          binding_vTitleBar);
    }
    // Reached only through a break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
