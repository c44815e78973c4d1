/*
 * Binds the views of the chat_info_user_list layout to typed final fields: a RelativeLayout root
 * holding two image views, a round avatar, a name label and a removal frame. Callers either
 * inflate the layout through one of the inflate overloads or pass an already inflated root to
 * bind, and both paths end in bind. bind looks up every child by ID and builds the holder only
 * when all of them are present. getRoot returns the same root view that bind received.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;
import com.selnotro.atwork.component.CustomRoundImageView;

public final class ChatInfoUserListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivEmblem;

  @NonNull
  public final ImageView ivPortrait;

  @NonNull
  public final CustomRoundImageView userListAvatar;

  @NonNull
  public final TextView userListName;

  @NonNull
  public final FrameLayout userRemove;

  /**
   * Private, so an instance only comes from bind, which has already checked that every argument is
   * non-null.
   */
  private ChatInfoUserListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivEmblem,
      @NonNull ImageView ivPortrait, @NonNull CustomRoundImageView userListAvatar,
      @NonNull TextView userListName, @NonNull FrameLayout userRemove) {
    this.rootView = rootView;
    this.ivEmblem = ivEmblem;
    this.ivPortrait = ivPortrait;
    this.userListAvatar = userListAvatar;
    this.userListName = userListName;
    this.userRemove = userRemove;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatInfoUserListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatInfoUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the parent only supplies layout parameters and
    // attaching is done explicitly below. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.chat_info_user_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatInfoUserListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id before searching, so breaking out of this block leaves id
    // at the first view not found. For example, if iv_emblem is found but iv_portrait is not, the
    // exception names iv_portrait.
    missingId: {
      id = R.id.iv_emblem;
      ImageView ivEmblem = ViewBindings.findChildViewById(rootView, id);
      if (ivEmblem == null) {
        break missingId;
      }

      id = R.id.iv_portrait;
      ImageView ivPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPortrait == null) {
        break missingId;
      }

      id = R.id.user_list_avatar;
      CustomRoundImageView userListAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userListAvatar == null) {
        break missingId;
      }

      id = R.id.user_list_name;
      TextView userListName = ViewBindings.findChildViewById(rootView, id);
      if (userListName == null) {
        break missingId;
      }

      id = R.id.user_remove;
      FrameLayout userRemove = ViewBindings.findChildViewById(rootView, id);
      if (userRemove == null) {
        break missingId;
      }

      // The root itself is cast, so binding a root that is not a RelativeLayout throws
      // ClassCastException even after every child was found.
      return new ChatInfoUserListBinding((RelativeLayout) rootView, ivEmblem, ivPortrait,
          userListAvatar, userListName, userRemove);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
