/*
 * Binds the member role setting layout, whose only required descendant is a RecyclerView, and
 * keeps it with the RelativeLayout root. Both inflate forms finish in bind, which returns the
 * binding or throws a NullPointerException naming rv_discussion_member_role when that view is
 * absent.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class FragmentMemberRoleSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  public final RecyclerView rvDiscussionMemberRole;

  private FragmentMemberRoleSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvDiscussionMemberRole) {
    this.rootView = rootView;
    this.rvDiscussionMemberRole = rvDiscussionMemberRole;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemberRoleSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberRoleSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so the layout root is returned; it is added by hand
    // only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_member_role_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemberRoleSettingBinding bind(@NonNull View rootView) {
    int id;
    // The single lookup either reaches the return inside this block or breaks out to the error
    // path below it.
    missingId: {
      id = R.id.rv_discussion_member_role;
      RecyclerView rvDiscussionMemberRole = ViewBindings.findChildViewById(rootView, R.id.rv_discussion_member_role);
      if (rvDiscussionMemberRole == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after the lookup
      // has succeeded.
      return new FragmentMemberRoleSettingBinding((RelativeLayout) rootView, rvDiscussionMemberRole);
    }
    // Reached only when the RecyclerView is missing; getResourceName turns its numeric id into the
    // readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
