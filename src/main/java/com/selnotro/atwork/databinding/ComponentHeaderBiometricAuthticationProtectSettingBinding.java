/*
 * Wraps one inflated layout tree whose root is a LinearLayout and keeps direct references to ten
 * views inside it: four ImageViews, three nested LinearLayouts and three TextViews. Both inflate
 * overloads end in bind, which finds every view by id once and passes them all to the private
 * constructor. The fields are final, so the binding stays tied to that single tree with no later
 * lookups.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class ComponentHeaderBiometricAuthticationProtectSettingBinding implements ViewBinding {
  /**
   * The same tree passed to bind, cast to LinearLayout there; getRoot hands back this exact
   * instance.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNeedProtect;

  @NonNull
  public final ImageView ivNeedProtectSelect;

  @NonNull
  public final ImageView ivNoNeedProtect;

  @NonNull
  public final ImageView ivNoNeedProtectSelect;

  @NonNull
  public final LinearLayout llNeedProtect;

  @NonNull
  public final LinearLayout llNoNeedProtect;

  /**
   * Assigning a lookup result to a LinearLayout field casts it, so if the layout declares a
   * different view type for this id, bind fails with ClassCastException rather than
   * NullPointerException.
   */
  @NonNull
  public final LinearLayout llNoNeedProtectSelect;

  @NonNull
  public final TextView tvNeedProtect;

  @NonNull
  public final TextView tvNeedProtectTip;

  @NonNull
  public final TextView tvNoNeedProtect;

  /**
   * Only bind calls this, and only after every lookup returned non-null, so every field is
   * guaranteed set.
   */
  private ComponentHeaderBiometricAuthticationProtectSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivNeedProtect, @NonNull ImageView ivNeedProtectSelect,
      @NonNull ImageView ivNoNeedProtect, @NonNull ImageView ivNoNeedProtectSelect,
      @NonNull LinearLayout llNeedProtect, @NonNull LinearLayout llNoNeedProtect,
      @NonNull LinearLayout llNoNeedProtectSelect, @NonNull TextView tvNeedProtect,
      @NonNull TextView tvNeedProtectTip, @NonNull TextView tvNoNeedProtect) {
    this.rootView = rootView;
    this.ivNeedProtect = ivNeedProtect;
    this.ivNeedProtectSelect = ivNeedProtectSelect;
    this.ivNoNeedProtect = ivNoNeedProtect;
    this.ivNoNeedProtectSelect = ivNoNeedProtectSelect;
    this.llNeedProtect = llNeedProtect;
    this.llNoNeedProtect = llNoNeedProtect;
    this.llNoNeedProtectSelect = llNoNeedProtectSelect;
    this.tvNeedProtect = tvNeedProtect;
    this.tvNeedProtectTip = tvNeedProtectTip;
    this.tvNoNeedProtect = tvNoNeedProtect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentHeaderBiometricAuthticationProtectSettingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentHeaderBiometricAuthticationProtectSettingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the new root rather than parent; parent, if given, only
    // supplies layout params, and attaching is done explicitly below.
    View root = inflater.inflate(R.layout.component_header_biometric_authtication_protect_setting, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after addView, so if a required view is missing the exception comes with the
    // root already attached to parent.
    return bind(root);
  }

  /**
   * Looks the ten views up in a fixed order and stops at the first absent one, so the order
   * decides which id is reported when several are missing.
   */
  @NonNull
  public static ComponentHeaderBiometricAuthticationProtectSettingBinding bind(
      @NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.ivNeedProtect;
      ImageView ivNeedProtect = ViewBindings.findChildViewById(rootView, id);
      if (ivNeedProtect == null) {
        break missingId;
      }

      id = R.id.ivNeedProtectSelect;
      ImageView ivNeedProtectSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivNeedProtectSelect == null) {
        break missingId;
      }

      id = R.id.ivNoNeedProtect;
      ImageView ivNoNeedProtect = ViewBindings.findChildViewById(rootView, id);
      if (ivNoNeedProtect == null) {
        break missingId;
      }

      id = R.id.ivNoNeedProtectSelect;
      ImageView ivNoNeedProtectSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivNoNeedProtectSelect == null) {
        break missingId;
      }

      id = R.id.llNeedProtect;
      LinearLayout llNeedProtect = ViewBindings.findChildViewById(rootView, id);
      if (llNeedProtect == null) {
        break missingId;
      }

      id = R.id.llNoNeedProtect;
      LinearLayout llNoNeedProtect = ViewBindings.findChildViewById(rootView, id);
      if (llNoNeedProtect == null) {
        break missingId;
      }

      id = R.id.llNoNeedProtectSelect;
      LinearLayout llNoNeedProtectSelect = ViewBindings.findChildViewById(rootView, id);
      if (llNoNeedProtectSelect == null) {
        break missingId;
      }

      id = R.id.tvNeedProtect;
      TextView tvNeedProtect = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedProtect == null) {
        break missingId;
      }

      id = R.id.tvNeedProtectTip;
      TextView tvNeedProtectTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedProtectTip == null) {
        break missingId;
      }

      id = R.id.tvNoNeedProtect;
      TextView tvNoNeedProtect = ViewBindings.findChildViewById(rootView, id);
      if (tvNoNeedProtect == null) {
        break missingId;
      }

      return new ComponentHeaderBiometricAuthticationProtectSettingBinding((LinearLayout) rootView,
          ivNeedProtect, ivNeedProtectSelect, ivNoNeedProtect, ivNoNeedProtectSelect, llNeedProtect,
          llNoNeedProtect, llNoNeedProtectSelect, tvNeedProtect, tvNeedProtectTip, tvNoNeedProtect);
    }
    // Example: if only tvNeedProtectTip is absent, the first eight lookups succeed, id still holds
    // R.id.tvNeedProtectTip, and its package:type/entry name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
