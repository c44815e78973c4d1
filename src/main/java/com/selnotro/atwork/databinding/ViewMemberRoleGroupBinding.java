/*
 * Wraps the view_member_role_group layout, which has no bound children, so the binding carries
 * only the RelativeLayout root. bind checks that the view is non-null and casts it. The only
 * failures are therefore a null argument or a root of another type.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnotro.atwork.R;

public final class ViewMemberRoleGroupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ViewMemberRoleGroupBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMemberRoleGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMemberRoleGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_member_role_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMemberRoleGroupBinding bind(@NonNull View rootView) {
    // The annotation alone does not stop null at run time, so this explicit check reports it with
    // the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewMemberRoleGroupBinding((RelativeLayout) rootView);
  }
}
