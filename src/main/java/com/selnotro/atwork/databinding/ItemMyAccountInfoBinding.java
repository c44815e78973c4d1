/*
 * Gives typed access to the six views of one account-info row, so each view is looked up once
 * instead of on every use. Both inflate methods build the tree from item_my_account_info and pass
 * its root to bind. bind can also take a tree inflated elsewhere. bind checks the required
 * children in a fixed order and calls the private constructor only when all of them exist, so no
 * field of an instance is ever null.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.iconfont.component.view.W6sIconicImageView;
import com.selnotro.atwork.R;

public final class ItemMyAccountInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to LinearLayout only after every child lookup has
   * passed, so a layout whose top element is another type fails at that cast with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view found under my_account_info_arrow must be a W6sIconicImageView, because bind assigns
   * the lookup result to this type and a different class fails at that assignment.
   */
  @NonNull
  public final W6sIconicImageView myAccountInfoArrow;

  @NonNull
  public final ImageView myAccountInfoIcon;

  @NonNull
  public final TextView myAccountInfoKey;

  @NonNull
  public final RelativeLayout myAccountInfoLayout;

  @NonNull
  public final TextView myAccountInfoValue;

  @NonNull
  public final ImageView vCommonDivider;

  private ItemMyAccountInfoBinding(@NonNull LinearLayout rootView,
      @NonNull W6sIconicImageView myAccountInfoArrow, @NonNull ImageView myAccountInfoIcon,
      @NonNull TextView myAccountInfoKey, @NonNull RelativeLayout myAccountInfoLayout,
      @NonNull TextView myAccountInfoValue, @NonNull ImageView vCommonDivider) {
    this.rootView = rootView;
    this.myAccountInfoArrow = myAccountInfoArrow;
    this.myAccountInfoIcon = myAccountInfoIcon;
    this.myAccountInfoKey = myAccountInfoKey;
    this.myAccountInfoLayout = myAccountInfoLayout;
    this.myAccountInfoValue = myAccountInfoValue;
    this.vCommonDivider = vCommonDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the row's own layout attributes have no parent to be
    // resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only lets the inflater build layout params for
    // the root, and attaching happens separately below.
    View root = inflater.inflate(R.layout.item_my_account_info, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyAccountInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be named in the exception.
    int id;
    // Any break in this labeled block skips the return and falls through to the throw below, with
    // id still holding the ID of the lookup that failed.
    missingId: {
      id = R.id.my_account_info_arrow;
      W6sIconicImageView myAccountInfoArrow = ViewBindings.findChildViewById(rootView, id);
      if (myAccountInfoArrow == null) {
        break missingId;
      }

      id = R.id.my_account_info_icon;
      ImageView myAccountInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (myAccountInfoIcon == null) {
        break missingId;
      }

      id = R.id.my_account_info_key;
      TextView myAccountInfoKey = ViewBindings.findChildViewById(rootView, id);
      if (myAccountInfoKey == null) {
        break missingId;
      }

      id = R.id.my_account_info_layout;
      RelativeLayout myAccountInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (myAccountInfoLayout == null) {
        break missingId;
      }

      id = R.id.my_account_info_value;
      TextView myAccountInfoValue = ViewBindings.findChildViewById(rootView, id);
      if (myAccountInfoValue == null) {
        break missingId;
      }

      id = R.id.v_common_divider;
      ImageView vCommonDivider = ViewBindings.findChildViewById(rootView, id);
      if (vCommonDivider == null) {
        break missingId;
      }

      return new ItemMyAccountInfoBinding((LinearLayout) rootView, myAccountInfoArrow,
          myAccountInfoIcon, myAccountInfoKey, myAccountInfoLayout, myAccountInfoValue,
          vCommonDivider);
    }
    // Example: if only my_account_info_key is missing, the arrow and icon lookups pass and id
    // stays at that key's ID. The message then ends with the full resource name in the form
    // package:id/my_account_info_key.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
