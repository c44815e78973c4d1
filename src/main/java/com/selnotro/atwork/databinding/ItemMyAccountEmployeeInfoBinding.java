/*
 * Binds the employee-info row of the account screen, a LinearLayout root holding ten required
 * children. Among them are a key/value pair of texts, an icon, an arrow, copy and SMS icons, an
 * action area and a divider. The inflate methods load the layout and pass its root to bind. bind
 * looks up each child by id in a fixed order and builds the binding only if all are present.
 * Otherwise it throws and names the first missing id. Unlike the message layouts, no field here is
 * the root itself; getRoot is the only way to reach the root LinearLayout.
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

public final class ItemMyAccountEmployeeInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout contactInfoLayout;

  @NonNull
  public final LinearLayout iconActionArea;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final W6sIconicImageView myAccountInfoArrow;

  @NonNull
  public final ImageView myAccountInfoIcon;

  @NonNull
  public final TextView myAccountInfoKey;

  @NonNull
  public final TextView myAccountInfoValue;

  /**
   * tvCopy is held as an ImageView. A layout that gives this id to a view that is not an ImageView
   * would fail with ClassCastException on assignment in bind.
   */
  @NonNull
  public final ImageView tvCopy;

  @NonNull
  public final W6sIconicImageView tvSendSmsTo;

  /**
   * vCommonDivider is typed as an ImageView, so the layout must declare it as an ImageView or a
   * subclass.
   */
  @NonNull
  public final ImageView vCommonDivider;

  private ItemMyAccountEmployeeInfoBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout contactInfoLayout, @NonNull LinearLayout iconActionArea,
      @NonNull LinearLayout llContent, @NonNull W6sIconicImageView myAccountInfoArrow,
      @NonNull ImageView myAccountInfoIcon, @NonNull TextView myAccountInfoKey,
      @NonNull TextView myAccountInfoValue, @NonNull ImageView tvCopy,
      @NonNull W6sIconicImageView tvSendSmsTo, @NonNull ImageView vCommonDivider) {
    this.rootView = rootView;
    this.contactInfoLayout = contactInfoLayout;
    this.iconActionArea = iconActionArea;
    this.llContent = llContent;
    this.myAccountInfoArrow = myAccountInfoArrow;
    this.myAccountInfoIcon = myAccountInfoIcon;
    this.myAccountInfoKey = myAccountInfoKey;
    this.myAccountInfoValue = myAccountInfoValue;
    this.tvCopy = tvCopy;
    this.tvSendSmsTo = tvSendSmsTo;
    this.vCommonDivider = vCommonDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyAccountEmployeeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the row has no container layout params until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyAccountEmployeeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the layout params be resolved against it, while attaching stays a
    // separate step. That way bind always receives this row's root and never the parent.
    View root = inflater.inflate(R.layout.item_my_account_employee_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyAccountEmployeeInfoBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id so it can be reported.
    int id;
    missingId: {
      // Lookups follow the field order: contact_info_layout, icon_action_area, llContent, then the
      // my_account_info views, tv_copy, tv_send_sms_to and v_common_divider. id is updated before
      // each one so that a break reports the view that failed.
      id = R.id.contact_info_layout;
      RelativeLayout contactInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactInfoLayout == null) {
        break missingId;
      }

      id = R.id.icon_action_area;
      LinearLayout iconActionArea = ViewBindings.findChildViewById(rootView, id);
      if (iconActionArea == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.my_account_info_arrow;
      // findChildViewById is generic, so the found view is cast to W6sIconicImageView on
      // assignment. An id given to a plain view in the layout would throw ClassCastException here
      // rather than the missing-view error.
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

      id = R.id.my_account_info_value;
      TextView myAccountInfoValue = ViewBindings.findChildViewById(rootView, id);
      if (myAccountInfoValue == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      ImageView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_send_sms_to;
      W6sIconicImageView tvSendSmsTo = ViewBindings.findChildViewById(rootView, id);
      if (tvSendSmsTo == null) {
        break missingId;
      }

      // The last check; if the divider alone is absent, the report names v_common_divider even
      // though the nine views before it were found.
      id = R.id.v_common_divider;
      ImageView vCommonDivider = ViewBindings.findChildViewById(rootView, id);
      if (vCommonDivider == null) {
        break missingId;
      }

      // The root is cast only here, after every child was found. A root that is not a LinearLayout
      // therefore throws ClassCastException only in a layout that has all ten children.
      return new ItemMyAccountEmployeeInfoBinding((LinearLayout) rootView, contactInfoLayout,
          iconActionArea, llContent, myAccountInfoArrow, myAccountInfoIcon, myAccountInfoKey,
          myAccountInfoValue, tvCopy, tvSendSmsTo, vCommonDivider);
    }
    // For example, a layout without the SMS icon produces "Missing required view with ID:
    // <package>:id/tv_send_sms_to".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
