/*
 * Binds the manager entry layout: a RecyclerView of entries with a shared title bar on a
 * LinearLayout root, the same shape as the manager and tag layouts. Both inflate overloads end in
 * bind, which fetches rvEntryList and then vTitleBarCommon, wraps the second in
 * TitleBarCommonBinding, and throws naming the first id absent.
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

public final class FragmentDiscussionManagerEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvEntryList;

  @NonNull
  public final TitleBarCommonBinding vTitleBarCommon;

  private FragmentDiscussionManagerEntryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvEntryList, @NonNull TitleBarCommonBinding vTitleBarCommon) {
    this.rootView = rootView;
    this.rvEntryList = rvEntryList;
    this.vTitleBarCommon = vTitleBarCommon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscussionManagerEntryBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means no container layout params are applied to the root and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscussionManagerEntryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_discussion_manager_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscussionManagerEntryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rvEntryList;
      // The expected type of this list is RecyclerView; a view of another type under this id
      // throws ClassCastException here.
      RecyclerView rvEntryList = ViewBindings.findChildViewById(rootView, id);
      if (rvEntryList == null) {
        break missingId;
      }

      id = R.id.vTitleBarCommon;
      View vTitleBarCommon = ViewBindings.findChildViewById(rootView, id);
      if (vTitleBarCommon == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates straight out and skips the missing-id
      // message below.
      TitleBarCommonBinding binding_vTitleBarCommon = TitleBarCommonBinding.bind(vTitleBarCommon);

      return new FragmentDiscussionManagerEntryBinding((LinearLayout) rootView, rvEntryList,
          binding_vTitleBarCommon);
    }
    // With only two lookups, id here is either rvEntryList or vTitleBarCommon, which
    // getResourceName turns into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
