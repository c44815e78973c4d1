/*
 * Binds the fragment_doc_edit_member_acl layout: a ConstraintLayout root with an included title
 * bar, a RecyclerView and a text view. inflate produces the tree and bind turns it into this
 * object, wrapping the title bar's root in TitleBarCommonBinding. bind throws rather than
 * returning a partly filled instance.
 */
package com.prirator.databinding;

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
import com.prirator.R;

public final class FragmentDocEditMemberAclBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleBarCommonBinding docEditMemberAclTitleBar;

  @NonNull
  public final RecyclerView rvRoleList;

  @NonNull
  public final TextView tvTip;

  private FragmentDocEditMemberAclBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBarCommonBinding docEditMemberAclTitleBar, @NonNull RecyclerView rvRoleList,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.docEditMemberAclTitleBar = docEditMemberAclTitleBar;
    this.rvRoleList = rvRoleList;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocEditMemberAclBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocEditMemberAclBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params but never attached by the inflater, so root is the
    // layout root. Attaching happens only through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_doc_edit_member_acl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocEditMemberAclBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // With three lookups, the message names whichever of doc_edit_member_acl_title_bar,
    // rv_role_list or tv_tip fails first, in that order.
    missingId: {
      id = R.id.doc_edit_member_acl_title_bar;
      View docEditMemberAclTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (docEditMemberAclTitleBar == null) {
        break missingId;
      }
      // Only the title bar's root is found here; its children are resolved by
      // TitleBarCommonBinding.bind, not by this class.
      TitleBarCommonBinding binding_docEditMemberAclTitleBar = TitleBarCommonBinding.bind(docEditMemberAclTitleBar);

      id = R.id.rv_role_list;
      RecyclerView rvRoleList = ViewBindings.findChildViewById(rootView, id);
      if (rvRoleList == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new FragmentDocEditMemberAclBinding((ConstraintLayout) rootView,
          binding_docEditMemberAclTitleBar, rvRoleList, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
