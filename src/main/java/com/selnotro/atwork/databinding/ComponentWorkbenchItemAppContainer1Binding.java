/*
 * Binds the component_workbench_item_app_container_1 layout to typed fields. Compared with the
 * plain tile layout, it adds a main frame, a title and subtitle, an iconic arrow and a content
 * area, all under a RelativeLayout root. inflate creates the tree without attaching it, optionally
 * adds it to the parent, and hands it to bind. bind resolves twelve ids in sequence and either
 * returns a fully populated holder or throws on the first id it cannot find. No field is ever null
 * in a returned instance.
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

import com.velbevan.workplus.ui.iconfont.component.view.W6sIconicImageView;
import com.selnotro.atwork.R;
import com.selnotro.atwork.modules.common.component.LightNoticeItemView;

public final class ComponentWorkbenchItemAppContainer1Binding implements ViewBinding {
  /**
   * This is the RelativeLayout root; getRoot exposes it, and every public field sits somewhere
   * inside it.
   */
  private final RelativeLayout rootView;

  public final FrameLayout flAppMain;

  public final ImageView ivAppIcon;

  public final ImageView ivAppRemove;

  /**
   * Typed as W6sIconicImageView, so the lookup for ivArrow must find that class or a subclass.
   */
  public final W6sIconicImageView ivArrow;

  public final ImageView ivBioAuthProtected;

  public final RelativeLayout rlAppContainer;

  public final RelativeLayout rlIconBg;

  public final RelativeLayout rlIconLayout;

  /**
   * Despite its name, this field holds a RelativeLayout.
   */
  public final RelativeLayout rvMainContent;

  public final TextView tvSubTitle;

  public final TextView tvTitle;

  public final LightNoticeItemView vAppItemView;

  private ComponentWorkbenchItemAppContainer1Binding(RelativeLayout rootView,
      FrameLayout flAppMain, ImageView ivAppIcon, ImageView ivAppRemove, W6sIconicImageView ivArrow,
      ImageView ivBioAuthProtected, RelativeLayout rlAppContainer, RelativeLayout rlIconBg,
      RelativeLayout rlIconLayout, RelativeLayout rvMainContent, TextView tvSubTitle,
      TextView tvTitle, LightNoticeItemView vAppItemView) {
    this.rootView = rootView;
    this.flAppMain = flAppMain;
    this.ivAppIcon = ivAppIcon;
    this.ivAppRemove = ivAppRemove;
    this.ivArrow = ivArrow;
    this.ivBioAuthProtected = ivBioAuthProtected;
    this.rlAppContainer = rlAppContainer;
    this.rlIconBg = rlIconBg;
    this.rlIconLayout = rlIconLayout;
    this.rvMainContent = rvMainContent;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.vAppItemView = vAppItemView;
  }

  @Override
  public @NonNull RelativeLayout getRoot() {
    return rootView;
  }

  public static @NonNull ComponentWorkbenchItemAppContainer1Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, giving a detached tree whose root has no
    // parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  public static @NonNull ComponentWorkbenchItemAppContainer1Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here means the inflater never attaches. Attaching happens only through the
    // explicit addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.component_workbench_item_app_container_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull ComponentWorkbenchItemAppContainer1Binding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block and report its id.
    int id;
    // Every lookup first stores its id in id, so a break always leaves id pointing at the view
    // that was not found. Example: if flAppMain through ivBioAuthProtected are found but
    // rlAppContainer is missing, the loop exits with id set to rlAppContainer's id.
    missingId: {
      id = R.id.flAppMain;
      FrameLayout flAppMain = ViewBindings.findChildViewById(rootView, id);
      if (flAppMain == null) {
        break missingId;
      }

      id = R.id.ivAppIcon;
      ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.ivAppRemove;
      ImageView ivAppRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivAppRemove == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      // findChildViewById returns its result cast to the declared type, so a view with this id but
      // an unrelated class fails with ClassCastException rather than the missing-view error.
      W6sIconicImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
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

      id = R.id.rvMainContent;
      RelativeLayout rvMainContent = ViewBindings.findChildViewById(rootView, id);
      if (rvMainContent == null) {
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

      id = R.id.vAppItemView;
      LightNoticeItemView vAppItemView = ViewBindings.findChildViewById(rootView, id);
      if (vAppItemView == null) {
        break missingId;
      }

      // Runs only after all twelve lookups return non-null. A root that is not a RelativeLayout
      // throws ClassCastException here.
      return new ComponentWorkbenchItemAppContainer1Binding((RelativeLayout) rootView, flAppMain,
          ivAppIcon, ivAppRemove, ivArrow, ivBioAuthProtected, rlAppContainer, rlIconBg,
          rlIconLayout, rvMainContent, tvSubTitle, tvTitle, vAppItemView);
    }
    // The readable resource name keeps the failure message useful after id values change between
    // builds.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
