/*
 * Wraps the item_organization_node layout, whose ConstraintLayout root holds a CheckBox and two
 * TextViews exposed as final fields. Both inflate overloads funnel into bind. bind checks
 * ivSelect, tvExpand and tvOrgNodeName in that order and either builds the binding or throws,
 * naming the first id not found.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class ItemOrganizationNodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind requires the view under the ivSelect id to be a CheckBox; a view of another type throws
   * ClassCastException during bind.
   */
  @NonNull
  public final CheckBox ivSelect;

  @NonNull
  public final TextView tvExpand;

  @NonNull
  public final TextView tvOrgNodeName;

  private ItemOrganizationNodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox ivSelect, @NonNull TextView tvExpand, @NonNull TextView tvOrgNodeName) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.tvExpand = tvExpand;
    this.tvOrgNodeName = tvOrgNodeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrganizationNodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrganizationNodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the ConstraintLayout root that bind casts.
    // Attaching happens only when asked, and a null parent then throws at addView.
    View root = inflater.inflate(R.layout.item_organization_node, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrganizationNodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivSelect;
      CheckBox ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tvExpand;
      TextView tvExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvExpand == null) {
        break missingId;
      }

      id = R.id.tvOrgNodeName;
      TextView tvOrgNodeName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgNodeName == null) {
        break missingId;
      }

      return new ItemOrganizationNodeBinding((ConstraintLayout) rootView, ivSelect, tvExpand,
          tvOrgNodeName);
    }
    // id still holds the failing lookup's id here; for example, a layout without tvExpand passes
    // the ivSelect check, and the message ends with id/tvExpand.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
