/*
 * Binds item_view_my_integral, a RelativeLayout root holding an icon ImageView, a LinearLayout and
 * a TextView. The inflate overloads build the tree and call bind, which looks up the three
 * children by id in order, takes the layout field from the root, and throws naming the first child
 * not found.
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

import com.selnotro.atwork.R;

public final class ItemViewMyIntegralBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIconItemIntegral;

  @NonNull
  public final LinearLayout llItemMyIntegral;

  /**
   * Despite its name, this field is the root of this layout, the same object as rootView, and not
   * a looked-up child.
   */
  @NonNull
  public final RelativeLayout myAccountInfoBirthdayLayout;

  @NonNull
  public final TextView tvItemMyIntegral;

  private ItemViewMyIntegralBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivIconItemIntegral, @NonNull LinearLayout llItemMyIntegral,
      @NonNull RelativeLayout myAccountInfoBirthdayLayout, @NonNull TextView tvItemMyIntegral) {
    this.rootView = rootView;
    this.ivIconItemIntegral = ivIconItemIntegral;
    this.llItemMyIntegral = llItemMyIntegral;
    this.myAccountInfoBirthdayLayout = myAccountInfoBirthdayLayout;
    this.tvItemMyIntegral = tvItemMyIntegral;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewMyIntegralBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is left unattached and receives no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewMyIntegralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false yields parent-derived layout params, while the
    // explicit addView does the attaching. attachToParent true requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_view_my_integral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewMyIntegralBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.iv_icon_item_integral;
      ImageView ivIconItemIntegral = ViewBindings.findChildViewById(rootView, id);
      if (ivIconItemIntegral == null) {
        break missingId;
      }

      // If the icon resolved but this LinearLayout did not, id now holds ll_item_my_integral and
      // that is the name reported.
      id = R.id.ll_item_my_integral;
      LinearLayout llItemMyIntegral = ViewBindings.findChildViewById(rootView, id);
      if (llItemMyIntegral == null) {
        break missingId;
      }

      // This sits between lookups without changing id, so a later failure on tv_item_my_integral
      // still reports the right id.
      RelativeLayout myAccountInfoBirthdayLayout = (RelativeLayout) rootView;

      id = R.id.tv_item_my_integral;
      TextView tvItemMyIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMyIntegral == null) {
        break missingId;
      }

      return new ItemViewMyIntegralBinding((RelativeLayout) rootView, ivIconItemIntegral,
          llItemMyIntegral, myAccountInfoBirthdayLayout, tvItemMyIntegral);
    }
    // getResourceName maps the failing id back to its name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
