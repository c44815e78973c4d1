/*
 * Gives typed access to the item_friends_approval layout: an avatar image view and text views for
 * intro, status and user name on a ConstraintLayout root. inflate creates the views and delegates
 * to bind. bind looks each child up by its ID, in the order avatar, intro, status, name. It
 * returns an instance once all four are found, or throws naming the first ID whose lookup failed.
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

public final class ItemFriendsApprovalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvUserName;

  private ItemFriendsApprovalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivUserAvatar, @NonNull TextView tvIntro, @NonNull TextView tvStatus,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivUserAvatar = ivUserAvatar;
    this.tvIntro = tvIntro;
    this.tvStatus = tvStatus;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFriendsApprovalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root has no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFriendsApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only supplies layout params; with attachToParent true a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.item_friends_approval, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFriendsApprovalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // These IDs are written in camelCase, unlike the snake_case IDs the sibling layouts look up,
      // so they must be referenced exactly as they stand. id holds whichever ID is being checked
      // when the block is left.
      id = R.id.ivUserAvatar;
      ImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.tvIntro;
      TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // tvUserName is checked last; it is reported missing only when the avatar, intro and status
      // views were all found.
      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new ItemFriendsApprovalBinding((ConstraintLayout) rootView, ivUserAvatar, tvIntro,
          tvStatus, tvUserName);
    }
    // getResourceName turns the failing numeric ID into its resource name, so the message reads as
    // the ID name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
