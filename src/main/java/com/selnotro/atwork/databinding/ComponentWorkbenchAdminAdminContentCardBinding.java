/*
 * Binds a RelativeLayout card inflated from component_workbench_admin_admin_content_card and
 * exposes its FrameLayout content area and its action ImageView. inflate produces the tree and
 * hands its root to bind, which finds both children once and keeps them in final fields. bind can
 * also wrap an existing card view.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

/**
 * 与component_workbench_admin_admin_content_card.xml对应的管理员内容卡片绑定类
 *
 * <p>绑定管理员卡片的各个组件（内容区域、操作图标）
 */
public final class ComponentWorkbenchAdminAdminContentCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /** 卡片内容区域 */
  @NonNull
  public final FrameLayout flContent;

  /** 管理员操作图标 */
  @NonNull
  public final ImageView ivAdminAction;

  /**
   * Called only from bind after both lookups succeed, so neither field is null.
   */
  private ComponentWorkbenchAdminAdminContentCardBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flContent, @NonNull ImageView ivAdminAction) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.ivAdminAction = ivAdminAction;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentWorkbenchAdminAdminContentCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the card root's layout_ attributes get no parent to build layout params
    // from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentWorkbenchAdminAdminContentCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so the inflater returns the card root; parent still sets the layout
    // params.
    View root = inflater.inflate(R.layout.component_workbench_admin_admin_content_card, parent, false);
    // Requires a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentWorkbenchAdminAdminContentCardBinding bind(@NonNull View rootView) {
    // Holds flContent's id, then ivAdminAction's; whichever is current at a break is the one
    // reported.
    int id;
    missingId: {
      id = R.id.flContent;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.ivAdminAction;
      ImageView ivAdminAction = ViewBindings.findChildViewById(rootView, id);
      if (ivAdminAction == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ComponentWorkbenchAdminAdminContentCardBinding((RelativeLayout) rootView, flContent,
          ivAdminAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
