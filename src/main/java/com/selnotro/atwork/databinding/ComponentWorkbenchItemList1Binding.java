/*
 * Binds the component_workbench_item_list_1 layout, a list row with icon, title, subtitle and
 * iconic arrow, to typed fields under a RelativeLayout root. inflate creates the tree detached,
 * optionally adds it to the parent, and hands it to bind. bind walks four ids in order and
 * produces a fully populated holder, or throws on the first id it cannot find.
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

import com.velbevan.workplus.ui.iconfont.component.view.W6sIconicImageView;
import com.selnotro.atwork.R;

public final class ComponentWorkbenchItemList1Binding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * Typed as W6sIconicImageView; a view with this id but another class makes bind's cast fail.
   */
  public final W6sIconicImageView ivArrow;

  public final ImageView ivIcon;

  public final TextView tvSubTitle;

  public final TextView tvTitle;

  private ComponentWorkbenchItemList1Binding(RelativeLayout rootView, W6sIconicImageView ivArrow,
      ImageView ivIcon, TextView tvSubTitle, TextView tvTitle) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivIcon = ivIcon;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  public @NonNull RelativeLayout getRoot() {
    return rootView;
  }

  public static @NonNull ComponentWorkbenchItemList1Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root comes back detached and without
    // parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  public static @NonNull ComponentWorkbenchItemList1Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. Attachment is only through the addView below, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.component_workbench_item_list_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull ComponentWorkbenchItemList1Binding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block and report its id.
    int id;
    // Order is ivArrow, ivIcon, tvSubTitle, tvTitle. If ivIcon is absent, the block exits before
    // tvSubTitle is tried, and id holds ivIcon's value.
    missingId: {
      id = R.id.ivArrow;
      W6sIconicImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      // Returns null instead of throwing when the id is not under rootView, which hands control to
      // the throw after the block.
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All four lookups succeeded. The root cast to RelativeLayout is the only step left that can
      // fail.
      return new ComponentWorkbenchItemList1Binding((RelativeLayout) rootView, ivArrow, ivIcon,
          tvSubTitle, tvTitle);
    }
    // The exception names the first missing view by resource name, taken from the id set just
    // before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
