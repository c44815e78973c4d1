/*
 * Holds typed references for R.layout.fragment_discussion_set_admin under a ConstraintLayout root:
 * a RecyclerView of admin members, an included title bar and a TextView for the admin member
 * count. inflate creates the layout and passes it to bind, which can also be called alone on an
 * existing view. bind returns only when all three children exist. Otherwise it throws a
 * NullPointerException naming the first missing one.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;
import com.selnotro.atwork.R;

public final class FragmentDiscussionSetAdminBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvAdminMembers;

  /**
   * This is stored as a TitleBarCommonBinding built from the included view, not as the View
   * itself.
   */
  @NonNull
  public final TitleBarCommonBinding tbSetAdmin;

  @NonNull
  public final TextView tvAdminMemberCount;

  private FragmentDiscussionSetAdminBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvAdminMembers, @NonNull TitleBarCommonBinding tbSetAdmin,
      @NonNull TextView tvAdminMemberCount) {
    this.rootView = rootView;
    this.rvAdminMembers = rvAdminMembers;
    this.tbSetAdmin = tbSetAdmin;
    this.tvAdminMemberCount = tvAdminMemberCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscussionSetAdminBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscussionSetAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_discussion_set_admin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscussionSetAdminBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rvAdminMembers;
      RecyclerView rvAdminMembers = ViewBindings.findChildViewById(rootView, id);
      if (rvAdminMembers == null) {
        break missingId;
      }

      id = R.id.tbSetAdmin;
      // The title bar is looked up as a plain View because it is an included layout. It is wrapped
      // only after the null check.
      View tbSetAdmin = ViewBindings.findChildViewById(rootView, id);
      if (tbSetAdmin == null) {
        break missingId;
      }
      TitleBarCommonBinding binding_tbSetAdmin = TitleBarCommonBinding.bind(tbSetAdmin);

      // Example: if the list and title bar are present but this TextView is missing, id holds the
      // tvAdminMemberCount id when control breaks out, and the message names it.
      id = R.id.tvAdminMemberCount;
      TextView tvAdminMemberCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAdminMemberCount == null) {
        break missingId;
      }

      return new FragmentDiscussionSetAdminBinding((ConstraintLayout) rootView, rvAdminMembers,
          binding_tbSetAdmin, tvAdminMemberCount);
    }
    // The id is turned into its full resource name before throwing, so the message shows a
    // readable identifier instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
