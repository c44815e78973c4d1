/*
 * Binds one child row of an app entry list, inflated from
 * component_workbench_admin_item_app_entry_child, and exposes its cover and select images and its
 * description and name texts. inflate builds the RelativeLayout row and hands it to bind, and bind
 * alone wraps an existing row. Each of the four children is resolved once and held in a final
 * field.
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
 * 与component_workbench_admin_item_app_entry_child.xml对应的应用入口子项绑定类
 *
 * <p>绑定应用入口子项的各个组件（封面、选择图标、描述、名称）
 */
public final class ComponentWorkbenchAdminItemAppEntryChildBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /** 应用封面图标 */
  @NonNull
  public final ImageView ivAppCover;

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
   * Only bind calls this, after all four lookups return non-null.
   */
  private ComponentWorkbenchAdminItemAppEntryChildBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAppCover, @NonNull ImageView ivSelect, @NonNull TextView tvDesc,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAppCover = ivAppCover;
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
  public static ComponentWorkbenchAdminItemAppEntryChildBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the row root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentWorkbenchAdminItemAppEntryChildBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the row root rather than parent, which is what bind expects.
    View root = inflater.inflate(R.layout.component_workbench_admin_item_app_entry_child, parent, false);
    // parent must be non-null when this is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentWorkbenchAdminItemAppEntryChildBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so the exception below names the view that was not
    // found.
    int id;
    missingId: {
      // Checked in the order cover, select, description, name; the first absent one in that order
      // is reported.
      id = R.id.ivAppCover;
      ImageView ivAppCover = ViewBindings.findChildViewById(rootView, id);
      if (ivAppCover == null) {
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

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ComponentWorkbenchAdminItemAppEntryChildBinding((RelativeLayout) rootView,
          ivAppCover, ivSelect, tvDesc, tvName);
    }
    // Example: a row whose tree lacks ivSelect passes the cover check, breaks at ivSelect, and the
    // message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
