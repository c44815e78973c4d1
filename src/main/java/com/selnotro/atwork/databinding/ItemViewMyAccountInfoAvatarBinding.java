/*
 * Holds typed references to the item_view_my_account_info_avatar tree, whose RelativeLayout root
 * also serves as the container field. inflate builds the tree and hands it to bind. bind looks up
 * only the avatar ImageView by id, so that is the only child whose absence raises the missing-view
 * error.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class ItemViewMyAccountInfoAvatarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView myAccountInfoAvatar;

  /**
   * Refers to the same object as rootView, so getRoot and this field return the identical view.
   */
  @NonNull
  public final RelativeLayout myAccountInfoAvatarLayout;

  private ItemViewMyAccountInfoAvatarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView myAccountInfoAvatar,
      @NonNull RelativeLayout myAccountInfoAvatarLayout) {
    this.rootView = rootView;
    this.myAccountInfoAvatar = myAccountInfoAvatar;
    this.myAccountInfoAvatarLayout = myAccountInfoAvatarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewMyAccountInfoAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewMyAccountInfoAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater still uses the parent for layout params. Attaching
    // happens only through addView, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_view_my_account_info_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewMyAccountInfoAvatarBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.my_account_info_avatar;
      // If this single lookup fails, id already holds my_account_info_avatar, and the break
      // reports it.
      ImageView myAccountInfoAvatar = ViewBindings.findChildViewById(rootView, id);
      if (myAccountInfoAvatar == null) {
        break missingId;
      }

      // The root is reused rather than searched for, so this step cannot hit the missing-id path.
      // It throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout myAccountInfoAvatarLayout = (RelativeLayout) rootView;

      return new ItemViewMyAccountInfoAvatarBinding((RelativeLayout) rootView, myAccountInfoAvatar,
          myAccountInfoAvatarLayout);
    }
    // Reached only when the avatar ImageView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
