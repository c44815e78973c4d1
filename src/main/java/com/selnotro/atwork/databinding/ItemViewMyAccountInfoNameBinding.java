/*
 * Binds item_view_my_account_info_name, a RelativeLayout row with two TextViews and an arrow
 * ImageView, into typed fields. inflate creates the tree and always routes through bind. bind
 * resolves the three children by id and fails with the first missing id. The layout field is the
 * root, obtained by cast, so constructing the holder requires both a RelativeLayout root and all
 * three children.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class ItemViewMyAccountInfoNameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView myAccountInfoIconUsername;

  @NonNull
  public final TextView myAccountInfoUsername;

  @NonNull
  public final ImageView myAccountInfoUsernameArrow;

  /**
   * The same object returned by getRoot; it is not a separate child view.
   */
  @NonNull
  public final RelativeLayout myAccountInfoUsernameLayout;

  private ItemViewMyAccountInfoNameBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView myAccountInfoIconUsername, @NonNull TextView myAccountInfoUsername,
      @NonNull ImageView myAccountInfoUsernameArrow,
      @NonNull RelativeLayout myAccountInfoUsernameLayout) {
    this.rootView = rootView;
    this.myAccountInfoIconUsername = myAccountInfoIconUsername;
    this.myAccountInfoUsername = myAccountInfoUsername;
    this.myAccountInfoUsernameArrow = myAccountInfoUsernameArrow;
    this.myAccountInfoUsernameLayout = myAccountInfoUsernameLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewMyAccountInfoNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with null and false, so nothing is attached and no container layout params are
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewMyAccountInfoNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the inflated root as the returned view. addView below is
    // the only attach step and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_view_my_account_info_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewMyAccountInfoNameBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id tracks the current lookup so the break below leaves the failing id for the report.
      id = R.id.my_account_info_icon_username;
      TextView myAccountInfoIconUsername = ViewBindings.findChildViewById(rootView, id);
      if (myAccountInfoIconUsername == null) {
        break missingId;
      }

      id = R.id.my_account_info_username;
      TextView myAccountInfoUsername = ViewBindings.findChildViewById(rootView, id);
      if (myAccountInfoUsername == null) {
        break missingId;
      }

      // Reached only after both TextViews resolve. A null here reports
      // my_account_info_username_arrow and skips the root cast.
      id = R.id.my_account_info_username_arrow;
      ImageView myAccountInfoUsernameArrow = ViewBindings.findChildViewById(rootView, id);
      if (myAccountInfoUsernameArrow == null) {
        break missingId;
      }

      // The root itself becomes the layout field. Like the cast in the constructor call, it throws
      // ClassCastException unless the root is a RelativeLayout.
      RelativeLayout myAccountInfoUsernameLayout = (RelativeLayout) rootView;

      return new ItemViewMyAccountInfoNameBinding((RelativeLayout) rootView,
          myAccountInfoIconUsername, myAccountInfoUsername, myAccountInfoUsernameArrow,
          myAccountInfoUsernameLayout);
    }
    // Only one id is ever reported, even if later children were also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
