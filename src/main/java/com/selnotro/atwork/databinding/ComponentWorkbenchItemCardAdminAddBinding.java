/*
 * Binds the component_workbench_item_card_admin_add layout, a card row with preview image, name
 * text and a selection image, to typed fields under a RelativeLayout root. inflate creates the
 * tree and calls bind, which verifies the three children in order and throws on the first one
 * absent. Holders exist only through bind, with each field set once.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class ComponentWorkbenchItemCardAdminAddBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView ivPreview;

  public final TextView tvCardName;

  /**
   * Despite its prefix, this holds an ImageView, and the lookup in bind is typed to match.
   */
  public final ImageView tvSelect;

  private ComponentWorkbenchItemCardAdminAddBinding(RelativeLayout rootView, ImageView ivPreview,
      TextView tvCardName, ImageView tvSelect) {
    this.rootView = rootView;
    this.ivPreview = ivPreview;
    this.tvCardName = tvCardName;
    this.tvSelect = tvSelect;
  }

  @Override
  public @NonNull RelativeLayout getRoot() {
    return rootView;
  }

  public static @NonNull ComponentWorkbenchItemCardAdminAddBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent, so the returned root stays detached and its layout_ attributes are not
    // turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  public static @NonNull ComponentWorkbenchItemCardAdminAddBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies LayoutParams here. Attachment is left to the optional
    // addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.component_workbench_item_card_admin_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull ComponentWorkbenchItemCardAdminAddBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block and report its id.
    int id;
    // The three lookups run in field order, ivPreview then tvCardName then tvSelect, and the first
    // null breaks out of the block.
    missingId: {
      id = R.id.ivPreview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.tvCardName;
      TextView tvCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvCardName == null) {
        break missingId;
      }

      id = R.id.tvSelect;
      ImageView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      // Only reached once every child is found. The root cast throws ClassCastException if the
      // layout's top view is not a RelativeLayout.
      return new ComponentWorkbenchItemCardAdminAddBinding((RelativeLayout) rootView, ivPreview,
          tvCardName, tvSelect);
    }
    // id holds the id whose lookup failed, so the exception names that exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
