/*
 * Binds the selected-scope item layout, which has a cancel image, a name text and its root
 * LinearLayout. inflate hands the inflated view to bind. bind checks ivCancel and then tvName by
 * id and throws with the first id that is absent. llRoot is not looked up; it is the root view
 * itself, so llRoot and getRoot() return the same object.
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

public final class ComponentWorkbenchItemScopeSelectedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvName;

  /**
   * Reachable only through bind, so none of these references can be null.
   */
  private ComponentWorkbenchItemScopeSelectedBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCancel, @NonNull LinearLayout llRoot, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.llRoot = llRoot;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentWorkbenchItemScopeSelectedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentWorkbenchItemScopeSelectedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches afterwards only on request; passing attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.component_workbench_item_scope_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentWorkbenchItemScopeSelectedBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      // llRoot comes from the root rather than a lookup, so this step can never break out; the
      // cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // rootView and llRoot are the same object here, passed twice.
      return new ComponentWorkbenchItemScopeSelectedBinding((LinearLayout) rootView, ivCancel,
          llRoot, tvName);
    }
    // id is whichever lookup failed, either ivCancel or tvName, since llRoot never sets it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
