/*
 * Wraps the view_add_internal_member_item layout: a ConstraintLayout root with two ImageViews and
 * three TextViews, exposed as public final fields. inflate builds the layout and optionally
 * attaches it. bind then resolves all five children in a fixed order and either returns a holder
 * with every field set or throws on the first child it cannot find.
 */
package com.prirator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirator.R;

public final class ViewAddInternalMemberItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDeleteMember;

  @NonNull
  public final ImageView ivMemberAvatar;

  /**
   * The view is assigned to a TextView. The layout's iv_member_path view must therefore be a
   * TextView or a subclass, or bind throws ClassCastException at this assignment.
   */
  @NonNull
  public final TextView ivMemberPath;

  @NonNull
  public final TextView tvMemberName;

  @NonNull
  public final TextView tvMemeberExtend;

  private ViewAddInternalMemberItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDeleteMember, @NonNull ImageView ivMemberAvatar,
      @NonNull TextView ivMemberPath, @NonNull TextView tvMemberName,
      @NonNull TextView tvMemeberExtend) {
    this.rootView = rootView;
    this.ivDeleteMember = ivDeleteMember;
    this.ivMemberAvatar = ivMemberAvatar;
    this.ivMemberPath = ivMemberPath;
    this.tvMemberName = tvMemberName;
    this.tvMemeberExtend = tvMemeberExtend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAddInternalMemberItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater cannot build layout params for the root. The root's own width
    // and height attributes take effect only once it is added to a container that supplies params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAddInternalMemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_add_internal_member_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAddInternalMemberItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order: delete button, avatar, path, name, extend. If both
    // iv_member_avatar and tv_member_name are absent, id still holds iv_member_avatar at the
    // break, so only the avatar is reported.
    missingId: {
      id = R.id.iv_delete_member;
      ImageView ivDeleteMember = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteMember == null) {
        break missingId;
      }
      id = R.id.iv_member_avatar;
      ImageView ivMemberAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberAvatar == null) {
        break missingId;
      }
      id = R.id.iv_member_path;
      TextView ivMemberPath = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberPath == null) {
        break missingId;
      }
      id = R.id.tv_member_name;
      TextView tvMemberName = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberName == null) {
        break missingId;
      }
      id = R.id.tv_memeber_extend;
      TextView tvMemeberExtend = ViewBindings.findChildViewById(rootView, id);
      if (tvMemeberExtend == null) {
        break missingId;
      }
      return new ViewAddInternalMemberItemBinding((ConstraintLayout) rootView, ivDeleteMember,
          ivMemberAvatar, ivMemberPath, tvMemberName, tvMemeberExtend);
    }
    // getResourceName turns the int id into its package:type/entry form, so the message ends with
    // an entry such as id/tv_memeber_extend rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
