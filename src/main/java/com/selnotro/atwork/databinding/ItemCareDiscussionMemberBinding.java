/*
 * Binds the item_care_discussion_member layout, a RelativeLayout root with a RoundImageView
 * avatar, a MediumBoldTextView name, a TextView and a View. rlRoot is not looked up but is the
 * root itself, so rlRoot and getRoot() are the same object. The inflate overloads build the tree
 * and pass it to bind. bind resolves the four looked-up children in order and throws on the first
 * one it cannot find.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.textview.MediumBoldTextView;
import com.selnotro.atwork.R;
import com.tencent.smtt.sdk.ui.dialog.widget.RoundImageView;

public final class ItemCareDiscussionMemberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundImageView ivAvatar;

  /**
   * Same object as rootView, taken from the root by a cast in bind.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final MediumBoldTextView tvName;

  @NonNull
  public final TextView tvRemove;

  @NonNull
  public final View vDiver;

  private ItemCareDiscussionMemberBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundImageView ivAvatar, @NonNull RelativeLayout rlRoot,
      @NonNull MediumBoldTextView tvName, @NonNull TextView tvRemove, @NonNull View vDiver) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.rlRoot = rlRoot;
    this.tvName = tvName;
    this.tvRemove = tvRemove;
    this.vDiver = vDiver;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCareDiscussionMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCareDiscussionMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params during inflation; adding the root to it is left to the
    // attachToParent check below.
    View root = inflater.inflate(R.layout.item_care_discussion_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCareDiscussionMemberBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    missingId: {
      // The avatar is checked first, so it is the view named whenever it and a later child are
      // both missing.
      id = R.id.iv_avatar;
      RoundImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // No lookup is needed for the root, so this step cannot break out; it sits between the
      // avatar and name lookups, and a non-RelativeLayout root fails here with a
      // ClassCastException.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tvName;
      MediumBoldTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRemove;
      TextView tvRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvRemove == null) {
        break missingId;
      }

      id = R.id.vDiver;
      View vDiver = ViewBindings.findChildViewById(rootView, id);
      if (vDiver == null) {
        break missingId;
      }

      // rootView appears twice, as the private root and as rlRoot, since both refer to the same
      // RelativeLayout.
      return new ItemCareDiscussionMemberBinding((RelativeLayout) rootView, ivAvatar, rlRoot, tvName,
          tvRemove, vDiver);
    }
    // Only the four id lookups can lead here, so the reported name is iv_avatar, tvName, tvRemove
    // or vDiver.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
