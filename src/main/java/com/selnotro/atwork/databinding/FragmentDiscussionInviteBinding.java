/*
 * Binds the discussion invite layout held in a ConstraintLayout: a close icon, an avatar, a name,
 * a join text and a tip text. Both inflate overloads lead into bind, which fetches the five
 * children in declaration order and stops at the first missing one with a NullPointerException
 * that names it. A returned instance therefore has every field non-null, and because all fields
 * are final, each keeps pointing at the same view.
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

import com.velbevan.workplus.ui.component.textview.MediumBoldTextView;
import com.selnotro.atwork.R;

public final class FragmentDiscussionInviteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDiscussionAvatar;

  @NonNull
  public final MediumBoldTextView tvDiscussionName;

  @NonNull
  public final TextView tvJoin;

  @NonNull
  public final TextView tvTip;

  private FragmentDiscussionInviteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivDiscussionAvatar,
      @NonNull MediumBoldTextView tvDiscussionName, @NonNull TextView tvJoin,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivDiscussionAvatar = ivDiscussionAvatar;
    this.tvDiscussionName = tvDiscussionName;
    this.tvJoin = tvJoin;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscussionInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and without attaching, so the inflated root carries no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscussionInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; when attachToParent is true, parent must be non-null
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_discussion_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscussionInviteBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivDiscussionAvatar;
      ImageView ivDiscussionAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivDiscussionAvatar == null) {
        break missingId;
      }

      id = R.id.tvDiscussionName;
      // The type of the local drives the generic lookup, so the view under tvDiscussionName must
      // be a MediumBoldTextView or this assignment throws ClassCastException.
      MediumBoldTextView tvDiscussionName = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscussionName == null) {
        break missingId;
      }

      id = R.id.tvJoin;
      TextView tvJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvJoin == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // This is the only path that returns; every earlier failure breaks to the code after this
      // block, with id set to the lookup that failed.
      return new FragmentDiscussionInviteBinding((ConstraintLayout) rootView, ivClose,
          ivDiscussionAvatar, tvDiscussionName, tvJoin, tvTip);
    }
    // getResourceName turns the int id back into its package:type/name form, so the message names
    // tvJoin, for example, if that was the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
