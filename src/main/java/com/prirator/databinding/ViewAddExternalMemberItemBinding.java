/*
 * Holds direct references to the children of the view_add_external_member_item layout: an EditText
 * and a delete ImageView under a ConstraintLayout root. Both inflate overloads end in bind, which
 * looks each child up by id. bind returns a holder only when every child is present, so callers
 * never see a null field.
 */
package com.prirator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirator.R;

public final class ViewAddExternalMemberItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edMemberId;

  @NonNull
  public final ImageView ivDeleteMember;

  private ViewAddExternalMemberItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edMemberId, @NonNull ImageView ivDeleteMember) {
    this.rootView = rootView;
    this.edMemberId = edMemberId;
    this.ivDeleteMember = ivDeleteMember;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAddExternalMemberItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAddExternalMemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false defers
    // attaching to the step below. If attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_add_external_member_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAddExternalMemberItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching. Breaking out of the block therefore leaves
    // id at the first missing view, and the exception below names that view.
    missingId: {
      id = R.id.ed_member_id;
      EditText edMemberId = ViewBindings.findChildViewById(rootView, id);
      if (edMemberId == null) {
        break missingId;
      }
      id = R.id.iv_delete_member;
      ImageView ivDeleteMember = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteMember == null) {
        break missingId;
      }
      return new ViewAddExternalMemberItemBinding((ConstraintLayout) rootView, edMemberId,
          ivDeleteMember);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
