/*
 * Binds a discussion member row: a TagFlowLayout of user tags, the member avatar, a
 * selection-check image and the member name. inflate creates the layout and passes its
 * ConstraintLayout root to bind. bind finds the four children by id in order and fails with the
 * name of the first one missing.
 */
package com.selnotro.atwork.databinding;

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

import com.selnotro.atwork.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class ViewDiscussionMemberItemBinding implements ViewBinding {
  /**
   * Root of the row, typed as ConstraintLayout; getRoot returns it with that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TagFlowLayout flUserTags;

  @NonNull
  public final ImageView ivMemberAvatar;

  @NonNull
  public final ImageView ivSelectCheck;

  @NonNull
  public final TextView tvMemberName;

  private ViewDiscussionMemberItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TagFlowLayout flUserTags, @NonNull ImageView ivMemberAvatar,
      @NonNull ImageView ivSelectCheck, @NonNull TextView tvMemberName) {
    this.rootView = rootView;
    this.flUserTags = flUserTags;
    this.ivMemberAvatar = ivMemberAvatar;
    this.ivSelectCheck = ivSelectCheck;
    this.tvMemberName = tvMemberName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDiscussionMemberItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDiscussionMemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater builds layout params from parent but does not attach, so the row root itself is
    // what reaches bind. The optional addView needs a non-null parent.
    View root = inflater.inflate(R.layout.view_discussion_member_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDiscussionMemberItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run in declaration order. Each success is a local that only the constructor call at
    // the end of the block consumes.
    missingId: {
      id = R.id.flUserTags;
      TagFlowLayout flUserTags = ViewBindings.findChildViewById(rootView, id);
      if (flUserTags == null) {
        break missingId;
      }

      id = R.id.ivMemberAvatar;
      ImageView ivMemberAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberAvatar == null) {
        break missingId;
      }

      id = R.id.ivSelectCheck;
      ImageView ivSelectCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectCheck == null) {
        break missingId;
      }

      id = R.id.tvMemberName;
      TextView tvMemberName = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberName == null) {
        break missingId;
      }

      // The row root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ViewDiscussionMemberItemBinding((ConstraintLayout) rootView, flUserTags,
          ivMemberAvatar, ivSelectCheck, tvMemberName);
    }
    // For instance, a layout lacking ivSelectCheck passes flUserTags and ivMemberAvatar, breaks on
    // ivSelectCheck and reports that id; tvMemberName is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
