/*
 * Binds the discussion manager layout: a RecyclerView of manager items under a shared title bar,
 * rooted in a LinearLayout. inflate delegates to bind, which finds the list first and the title
 * bar second, wrapping the title bar in TitleBarCommonBinding. It throws naming the first id it
 * cannot find.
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

public final class FragmentDiscussionManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvManagerItemList;

  /**
   * Nested binding whose root is the view found under vTitleBarCommon.
   */
  @NonNull
  public final TitleBarCommonBinding vTitleBarCommon;

  private FragmentDiscussionManagerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvManagerItemList,
      @NonNull TitleBarCommonBinding vTitleBarCommon) {
    this.rootView = rootView;
    this.rvManagerItemList = rvManagerItemList;
    this.vTitleBarCommon = vTitleBarCommon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscussionManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscussionManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches with addView only on request, which needs a non-null parent
    // in that case.
    View root = inflater.inflate(R.layout.fragment_discussion_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscussionManagerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rvManagerItemList;
      // If this list is missing, the title bar is never looked up and the message names
      // rvManagerItemList.
      RecyclerView rvManagerItemList = ViewBindings.findChildViewById(rootView, id);
      if (rvManagerItemList == null) {
        break missingId;
      }

      id = R.id.vTitleBarCommon;
      View vTitleBarCommon = ViewBindings.findChildViewById(rootView, id);
      if (vTitleBarCommon == null) {
        break missingId;
      }
      TitleBarCommonBinding binding_vTitleBarCommon = TitleBarCommonBinding.bind(vTitleBarCommon);

      // Casting the root to LinearLayout is the last step; a root of another type throws
      // ClassCastException even though both children were found.
      return new FragmentDiscussionManagerBinding((LinearLayout) rootView, rvManagerItemList,
          binding_vTitleBarCommon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
