/*
 * Binds the views of the item_my_account_info_hcbm row. It exposes the same six typed fields,
 * under the same IDs, as ItemMyAccountInfoBinding, so only the inflated layout differs between the
 * two. Inflating always goes through bind, which must find every required child before the private
 * constructor runs. The first absent child stops the search and raises an exception that names it.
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

public final class ItemMyAccountInfoHcbmBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, cast to LinearLayout. Callers reach it only
   * through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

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

  /**
   * Private, so instances come only from bind, which supplies every argument already checked for
   * null.
   */
  private ItemMyAccountInfoHcbmBinding(@NonNull LinearLayout rootView,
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
  public static ItemMyAccountInfoHcbmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the row stays detached and its root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyAccountInfoHcbmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false means the root's layout attributes are read
    // against the parent's type, but the inflater itself never adds the view.
    View root = inflater.inflate(R.layout.item_my_account_info_hcbm, parent, false);
    if (attachToParent) {
      // Adding the view by hand, rather than letting the inflater attach it, keeps the inflated
      // row root as the value handed to bind. With attaching, the inflater would return parent
      // instead.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyAccountInfoHcbmBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.my_account_info_arrow;
      // The result is null when no view with this ID is found under rootView, and the next check
      // turns that into a jump to the throw.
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

      // Reached only when all six lookups returned non-null views.
      return new ItemMyAccountInfoHcbmBinding((LinearLayout) rootView, myAccountInfoArrow,
          myAccountInfoIcon, myAccountInfoKey, myAccountInfoLayout, myAccountInfoValue,
          vCommonDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException carrying the resource name of the first required
    // view that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
