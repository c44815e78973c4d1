/*
 * Binds the views of a contact item layout (a round avatar, a name and a remove label) to typed
 * fields, so callers reach them without repeated lookups. Either inflate overload builds the view
 * tree from R.layout.component_check_select_contact_item and hands its root to bind. bind looks up
 * each required child by id in a fixed order and fails fast on the first one that is absent. The
 * root is kept as a ConstraintLayout and returned by getRoot.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;
import com.tencent.smtt.sdk.ui.dialog.widget.RoundImageView;

public final class ComponentCheckSelectContactItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView ivContactAvatar;

  @NonNull
  public final TextView tvContactName;

  @NonNull
  public final TextView tvRemove;

  private ComponentCheckSelectContactItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView ivContactAvatar, @NonNull TextView tvContactName,
      @NonNull TextView tvRemove) {
    this.rootView = rootView;
    this.ivContactAvatar = ivContactAvatar;
    this.tvContactName = tvContactName;
    this.tvRemove = tvRemove;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentCheckSelectContactItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater drops the layout params declared on the XML root, so the
    // caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentCheckSelectContactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when a parent is given, so parent layout params are
    // still resolved but bind always receives the layout's own root rather than the parent;
    // attaching is then done by hand below.
    View root = inflater.inflate(R.layout.component_check_select_contact_item, parent, false);
    if (attachToParent) {
      // parent is nullable in the signature, but passing true with a null parent makes addView
      // throw a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentCheckSelectContactItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivContactAvatar;
      RoundImageView ivContactAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivContactAvatar == null) {
        break missingId;
      }

      id = R.id.tvContactName;
      TextView tvContactName = ViewBindings.findChildViewById(rootView, id);
      if (tvContactName == null) {
        break missingId;
      }

      id = R.id.tvRemove;
      TextView tvRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvRemove == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; binding any other view type throws
      // ClassCastException.
      return new ComponentCheckSelectContactItemBinding((ConstraintLayout) rootView, ivContactAvatar,
          tvContactName, tvRemove);
    }
    // getResourceName turns the numeric id into its full resource name for the message; for
    // example, the tvRemove entry is reported when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
