/*
 * Holds typed references to the views of R.layout.fragment_discussion_member_list: a search field,
 * a clear button, a member RecyclerView, an included title bar and an included empty-state layout,
 * all under a ConstraintLayout root. inflate builds the layout and passes the result to bind. bind
 * can also be called alone on a view that already holds this layout. bind resolves every child
 * once, so later code reads the public final fields instead of calling findViewById again, and it
 * either returns a complete instance or throws.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;
import com.selnotro.atwork.R;

public final class FragmentDiscussionMemberListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearchDiscussionMember;

  @NonNull
  public final ImageView ivClearSearch;

  @NonNull
  public final RecyclerView rvMemberList;

  @NonNull
  public final TitleBarCommonBinding tbDiscussionMemberList;

  /**
   * The included empty-state layout is stored as a LayoutCommonNothingBinding made from the
   * included view, not as a raw View.
   */
  @NonNull
  public final LayoutCommonNothingBinding vNoData;

  private FragmentDiscussionMemberListBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etSearchDiscussionMember, @NonNull ImageView ivClearSearch,
      @NonNull RecyclerView rvMemberList, @NonNull TitleBarCommonBinding tbDiscussionMemberList,
      @NonNull LayoutCommonNothingBinding vNoData) {
    this.rootView = rootView;
    this.etSearchDiscussionMember = etSearchDiscussionMember;
    this.ivClearSearch = ivClearSearch;
    this.rvMemberList = rvMemberList;
    this.tbDiscussionMemberList = tbDiscussionMemberList;
    this.vNoData = vNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscussionMemberListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscussionMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater take layout params from it, while false stops it from
    // attaching. Attaching happens in the next step, so bind always gets the inflated root itself.
    // With attachToParent true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_discussion_member_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscussionMemberListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.etSearchDiscussionMember;
      EditText etSearchDiscussionMember = ViewBindings.findChildViewById(rootView, id);
      if (etSearchDiscussionMember == null) {
        break missingId;
      }

      id = R.id.ivClearSearch;
      ImageView ivClearSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivClearSearch == null) {
        break missingId;
      }

      id = R.id.rvMemberList;
      RecyclerView rvMemberList = ViewBindings.findChildViewById(rootView, id);
      if (rvMemberList == null) {
        break missingId;
      }

      id = R.id.tbDiscussionMemberList;
      // The title bar is an included layout, so it is found as a plain View and wrapped by
      // TitleBarCommonBinding.bind only after the null check. The field stores that binding, not
      // the View.
      View tbDiscussionMemberList = ViewBindings.findChildViewById(rootView, id);
      if (tbDiscussionMemberList == null) {
        break missingId;
      }
      TitleBarCommonBinding binding_tbDiscussionMemberList = TitleBarCommonBinding.bind(tbDiscussionMemberList);

      id = R.id.vNoData;
      View vNoData = ViewBindings.findChildViewById(rootView, id);
      if (vNoData == null) {
        break missingId;
      }
      LayoutCommonNothingBinding binding_vNoData = LayoutCommonNothingBinding.bind(vNoData);

      return new FragmentDiscussionMemberListBinding((ConstraintLayout) rootView,
          etSearchDiscussionMember, ivClearSearch, rvMemberList, binding_tbDiscussionMemberList,
          binding_vNoData);
    }
    // Example: if both ivClearSearch and rvMemberList are absent, id still holds the ivClearSearch
    // id because that check comes first. The message therefore names only that view, using the
    // full resource name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
