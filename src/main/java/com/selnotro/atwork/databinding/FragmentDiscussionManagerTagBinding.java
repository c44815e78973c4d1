/*
 * Binds the manager tag layout: a RecyclerView of tags under a shared title bar on a LinearLayout
 * root. Both inflate overloads end in bind, which resolves rvTagList and then vTitleBarCommon,
 * wrapping the title bar as TitleBarCommonBinding. A missing id throws an exception that names it.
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

public final class FragmentDiscussionManagerTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvTagList;

  @NonNull
  public final TitleBarCommonBinding vTitleBarCommon;

  /**
   * Private, so instances come only from bind after both children were found, which means the
   * fields are never null.
   */
  private FragmentDiscussionManagerTagBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvTagList, @NonNull TitleBarCommonBinding vTitleBarCommon) {
    this.rootView = rootView;
    this.rvTagList = rvTagList;
    this.vTitleBarCommon = vTitleBarCommon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscussionManagerTagBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscussionManagerTagBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so parent only informs layout params here;
    // attachToParent true with a null parent fails on that call.
    View root = inflater.inflate(R.layout.fragment_discussion_manager_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscussionManagerTagBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rvTagList;
      // Found first; when it is absent, id stays rvTagList and the title bar is never searched.
      RecyclerView rvTagList = ViewBindings.findChildViewById(rootView, id);
      if (rvTagList == null) {
        break missingId;
      }

      id = R.id.vTitleBarCommon;
      View vTitleBarCommon = ViewBindings.findChildViewById(rootView, id);
      if (vTitleBarCommon == null) {
        break missingId;
      }
      // Binds the title bar's own children; failures there escape directly rather than through the
      // missing-id message below.
      TitleBarCommonBinding binding_vTitleBarCommon = TitleBarCommonBinding.bind(vTitleBarCommon);

      return new FragmentDiscussionManagerTagBinding((LinearLayout) rootView, rvTagList,
          binding_vTitleBarCommon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
