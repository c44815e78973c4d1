/*
 * Wraps the item_organization_child layout, exposing eleven child views of a LinearLayout root as
 * typed final fields. inflate inflates the layout detached, attaches it only on request, then
 * calls bind. bind looks up each child by id in a fixed order and either builds the binding
 * through the private constructor or throws, naming the first id it could not find. The
 * constructor runs only after every lookup succeeds, so no field of a returned binding is null.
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

public final class ItemOrganizationChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout employeeContactGroup;

  @NonNull
  public final TextView employeeLevel;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView loadMore;

  @NonNull
  public final ImageView makeCall;

  @NonNull
  public final ImageView makeEmail;

  @NonNull
  public final ImageView makeSms;

  @NonNull
  public final ImageView orgContactSelect;

  /**
   * Found by the rl_root id among the root's descendants, so rlRoot is a different view from the
   * LinearLayout returned by getRoot.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvName;

  private ItemOrganizationChildBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout employeeContactGroup, @NonNull TextView employeeLevel,
      @NonNull ImageView ivAvatar, @NonNull TextView loadMore, @NonNull ImageView makeCall,
      @NonNull ImageView makeEmail, @NonNull ImageView makeSms,
      @NonNull ImageView orgContactSelect, @NonNull RelativeLayout rlRoot,
      @NonNull TextView tvMobile, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.employeeContactGroup = employeeContactGroup;
    this.employeeLevel = employeeLevel;
    this.ivAvatar = ivAvatar;
    this.loadMore = loadMore;
    this.makeCall = makeCall;
    this.makeEmail = makeEmail;
    this.makeSms = makeSms;
    this.orgContactSelect = orgContactSelect;
    this.rlRoot = rlRoot;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrganizationChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrganizationChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the layout root itself rather than the parent,
    // which keeps the cast in bind valid; a non-null parent still lends its layout params.
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_organization_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrganizationChildBinding bind(@NonNull View rootView) {
    int id;
    // One id variable is reused for all eleven lookups and reassigned just before each, so on
    // break it always holds the id that failed.
    missingId: {
      id = R.id.employee_contact_group;
      LinearLayout employeeContactGroup = ViewBindings.findChildViewById(rootView, id);
      if (employeeContactGroup == null) {
        break missingId;
      }

      id = R.id.employee_level;
      TextView employeeLevel = ViewBindings.findChildViewById(rootView, id);
      if (employeeLevel == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.load_more;
      // load_more must be a TextView here; findChildViewById returns through an unchecked generic
      // cast, so a view of another type under this id throws ClassCastException at this assignment
      // rather than reaching the missing-view error.
      TextView loadMore = ViewBindings.findChildViewById(rootView, id);
      if (loadMore == null) {
        break missingId;
      }

      id = R.id.make_call;
      ImageView makeCall = ViewBindings.findChildViewById(rootView, id);
      if (makeCall == null) {
        break missingId;
      }

      id = R.id.make_email;
      ImageView makeEmail = ViewBindings.findChildViewById(rootView, id);
      if (makeEmail == null) {
        break missingId;
      }

      id = R.id.make_sms;
      ImageView makeSms = ViewBindings.findChildViewById(rootView, id);
      if (makeSms == null) {
        break missingId;
      }

      id = R.id.org_contact_select;
      ImageView orgContactSelect = ViewBindings.findChildViewById(rootView, id);
      if (orgContactSelect == null) {
        break missingId;
      }

      id = R.id.rl_root;
      RelativeLayout rlRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlRoot == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemOrganizationChildBinding((LinearLayout) rootView, employeeContactGroup,
          employeeLevel, ivAvatar, loadMore, makeCall, makeEmail, makeSms, orgContactSelect, rlRoot,
          tvMobile, tvName);
    }
    // For example, a layout lacking only tv_name passes ten lookups and reaches here with id set
    // to tv_name; getResourceName yields its package:id/tv_name form, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
