/*
 * Binds the item_selected_contact layout, whose ConstraintLayout root holds a single required
 * avatar ImageView. inflate builds the layout and passes it to bind. bind returns a binding once
 * the avatar is found and otherwise throws with the avatar's resource name.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class ItemSelectedContactBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, and bind casts to it, so the layout's root element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivContactAvatar;

  private ItemSelectedContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivContactAvatar) {
    this.rootView = rootView;
    this.ivContactAvatar = ivContactAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectedContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectedContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, which keeps the returned view as the layout root. The
    // flag is applied by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_selected_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectedContactBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id recorded.
    int id;
    // There is only one lookup, so on failure id always names ivContactAvatar.
    missingId: {
      id = R.id.ivContactAvatar;
      ImageView ivContactAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivContactAvatar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemSelectedContactBinding((ConstraintLayout) rootView, ivContactAvatar);
    }
    // Reached only when the avatar lookup returns null. It reports the avatar's resource name in
    // the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
