/*
 * Binds the views of the component_workbench_item_app_container_0 layout, an app tile with icon,
 * remove badge, protection badge, name and notice view, to typed fields under a FrameLayout root.
 * Callers either inflate, which creates the tree and then calls bind, or call bind on a view they
 * already have. bind checks eight ids in a fixed order and fails on the first one absent, so a
 * holder always has every field set. The fields are final and never reassigned, so the holder
 * stays tied to the one tree it was built from.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;
import com.selnotro.atwork.modules.common.component.LightNoticeItemView;

public final class ComponentWorkbenchItemAppContainer0Binding implements ViewBinding {
  /**
   * This is the top of the tree; all eight public fields are looked up beneath it.
   */
  private final FrameLayout rootView;

  public final ImageView ivAppIcon;

  public final ImageView ivAppRemove;

  public final ImageView ivBioAuthProtected;

  public final RelativeLayout rlAppContainer;

  public final RelativeLayout rlIconBg;

  public final RelativeLayout rlIconLayout;

  public final TextView tvAppName;

  public final LightNoticeItemView vAppItemView;

  private ComponentWorkbenchItemAppContainer0Binding(FrameLayout rootView, ImageView ivAppIcon,
      ImageView ivAppRemove, ImageView ivBioAuthProtected, RelativeLayout rlAppContainer,
      RelativeLayout rlIconBg, RelativeLayout rlIconLayout, TextView tvAppName,
      LightNoticeItemView vAppItemView) {
    this.rootView = rootView;
    this.ivAppIcon = ivAppIcon;
    this.ivAppRemove = ivAppRemove;
    this.ivBioAuthProtected = ivBioAuthProtected;
    this.rlAppContainer = rlAppContainer;
    this.rlIconBg = rlIconBg;
    this.rlIconLayout = rlIconLayout;
    this.tvAppName = tvAppName;
    this.vAppItemView = vAppItemView;
  }

  @Override
  public @NonNull FrameLayout getRoot() {
    return rootView;
  }

  public static @NonNull ComponentWorkbenchItemAppContainer0Binding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes yield no LayoutParams, so whoever later
    // adds the view must supply them.
    return inflate(inflater, null, false);
  }

  public static @NonNull ComponentWorkbenchItemAppContainer0Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_workbench_item_app_container_0, parent, false);
    // Attaching needs a non-null parent. The view goes to the end of the parent's children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull ComponentWorkbenchItemAppContainer0Binding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block and report its id.
    int id;
    // Lookups run in field order. If both ivAppIcon and tvAppName are missing, the first check
    // exits and only ivAppIcon is reported.
    missingId: {
      id = R.id.ivAppIcon;
      // Searches the views below the root and yields null when the id is absent, which routes
      // control to the throw after the block.
      ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.ivAppRemove;
      ImageView ivAppRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivAppRemove == null) {
        break missingId;
      }

      id = R.id.ivBioAuthProtected;
      ImageView ivBioAuthProtected = ViewBindings.findChildViewById(rootView, id);
      if (ivBioAuthProtected == null) {
        break missingId;
      }

      id = R.id.rlAppContainer;
      RelativeLayout rlAppContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlAppContainer == null) {
        break missingId;
      }

      id = R.id.rlIconBg;
      RelativeLayout rlIconBg = ViewBindings.findChildViewById(rootView, id);
      if (rlIconBg == null) {
        break missingId;
      }

      id = R.id.rlIconLayout;
      RelativeLayout rlIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlIconLayout == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.vAppItemView;
      LightNoticeItemView vAppItemView = ViewBindings.findChildViewById(rootView, id);
      if (vAppItemView == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The cast to FrameLayout throws
      // ClassCastException if the layout's root type differs.
      return new ComponentWorkbenchItemAppContainer0Binding((FrameLayout) rootView, ivAppIcon,
          ivAppRemove, ivBioAuthProtected, rlAppContainer, rlIconBg, rlIconLayout, tvAppName,
          vAppItemView);
    }
    // Because id was assigned just before each lookup, it identifies exactly the failed view, and
    // getResourceName gives its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
