/*
 * Binds one parent row of an app entry list, inflated from
 * component_workbench_admin_item_app_entry_parent; it carries the same cover, select, description
 * and name views as the child row, plus a root node arrow. inflate creates the RelativeLayout and
 * calls bind, and bind alone can wrap an existing row. All five children are found once and held
 * in final fields.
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

/**
 * 与component_workbench_admin_item_app_entry_parent.xml对应的应用入口父项绑定类
 *
 * <p>绑定应用入口父项的各个组件（封面、根节点箭头、选择图标、描述、名称）
 */
public final class ComponentWorkbenchAdminItemAppEntryParentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /** 应用封面图标 */
  @NonNull
  public final ImageView ivAppCover;

  /** 根节点箭头图标 */
  @NonNull
  public final ImageView ivRootNodeArrow;

  /** 选择状态图标 */
  @NonNull
  public final ImageView ivSelect;

  /** 应用描述文本视图 */
  @NonNull
  public final TextView tvDesc;

  /** 应用名称文本视图 */
  @NonNull
  public final TextView tvName;

  /**
   * Reached only from bind once all five children are found, so no field is null.
   */
  private ComponentWorkbenchAdminItemAppEntryParentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAppCover, @NonNull ImageView ivRootNodeArrow,
      @NonNull ImageView ivSelect, @NonNull TextView tvDesc, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAppCover = ivAppCover;
    this.ivRootNodeArrow = ivRootNodeArrow;
    this.ivSelect = ivSelect;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentWorkbenchAdminItemAppEntryParentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the row root's layout_ attributes get no parent to build layout params
    // from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentWorkbenchAdminItemAppEntryParentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so the inflater returns the row root; parent only supplies the layout
    // params.
    View root = inflater.inflate(R.layout.component_workbench_admin_item_app_entry_parent, parent, false);
    // Requires a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentWorkbenchAdminItemAppEntryParentBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.ivAppCover;
      ImageView ivAppCover = ViewBindings.findChildViewById(rootView, id);
      if (ivAppCover == null) {
        break missingId;
      }

      // The arrow is the one view this row has beyond the child row's set; it is checked second,
      // so it is reported before ivSelect, tvDesc or tvName if several are absent.
      id = R.id.ivRootNodeArrow;
      ImageView ivRootNodeArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRootNodeArrow == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a RelativeLayout.
      return new ComponentWorkbenchAdminItemAppEntryParentBinding((RelativeLayout) rootView,
          ivAppCover, ivRootNodeArrow, ivSelect, tvDesc, tvName);
    }
    // getResourceName gives the full resource name of the first absent id, which becomes the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
