/*
 * Binds the workbench admin panel inflated from component_workbench_admin: a RelativeLayout
 * holding a title area and a main area with four entries, each made of a LinearLayout, an
 * ImageView and a TextView. inflate creates the tree and passes its root to bind, which resolves
 * all sixteen children in one pass and stores them in final public fields. bind can also wrap a
 * tree the caller already holds. No lookups happen after construction, and the object keeps no
 * other state.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.textview.MediumBoldTextView;
import com.selnotro.atwork.R;

/**
 * 与component_workbench_admin.xml对应的工作台管理员视图绑定类
 *
 * <p>绑定工作台管理员视图的各个组件（标题、组织架构、添加工作台、管理工作台、切换工作台等入口）
 */
public final class ComponentWorkbenchAdminBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object bind received, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /** 添加工作台图标 */
  @NonNull
  public final ImageView ivAdminAddWorkbench;

  /** 管理员工作台图标 */
  @NonNull
  public final ImageView ivAdminAdminWorkbench;

  /** 组织架构图标 */
  @NonNull
  public final ImageView ivAdminOrg;

  /** 切换工作台图标 */
  @NonNull
  public final ImageView ivAdminSwitchWorkbench;

  /** 添加工作台操作布局 */
  @NonNull
  public final LinearLayout llAdminAddWorkbench;

  /** 管理员工作台操作布局 */
  @NonNull
  public final LinearLayout llAdminAdminWorkbench;

  /** 组织架构操作布局 */
  @NonNull
  public final LinearLayout llAdminOrg;

  /** 切换工作台操作布局 */
  @NonNull
  public final LinearLayout llAdminSwitchWorkbench;

  /** 主内容区域布局 */
  @NonNull
  public final LinearLayout llMainArea;

  /** 标题区域布局 */
  @NonNull
  public final RelativeLayout rlTitle;

  /** 添加工作台文本标签 */
  @NonNull
  public final TextView tvAdminAddWorkbench;

  /** 管理员工作台文本标签 */
  @NonNull
  public final TextView tvAdminAdminWorkbench;

  /** 组织架构文本标签 */
  @NonNull
  public final TextView tvAdminOrg;

  /** 切换工作台文本标签 */
  @NonNull
  public final TextView tvAdminSwitchWorkbench;

  /** 标题文本视图 */
  @NonNull
  public final MediumBoldTextView tvTitle;

  /** 标题提示文本视图 */
  @NonNull
  public final MediumBoldTextView tvTitleTip;

  /**
   * Takes the sixteen views in the same order bind finds them; only bind calls it, once every
   * lookup has succeeded, so no field is null.
   */
  private ComponentWorkbenchAdminBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAdminAddWorkbench, @NonNull ImageView ivAdminAdminWorkbench,
      @NonNull ImageView ivAdminOrg, @NonNull ImageView ivAdminSwitchWorkbench,
      @NonNull LinearLayout llAdminAddWorkbench, @NonNull LinearLayout llAdminAdminWorkbench,
      @NonNull LinearLayout llAdminOrg, @NonNull LinearLayout llAdminSwitchWorkbench,
      @NonNull LinearLayout llMainArea, @NonNull RelativeLayout rlTitle,
      @NonNull TextView tvAdminAddWorkbench, @NonNull TextView tvAdminAdminWorkbench,
      @NonNull TextView tvAdminOrg, @NonNull TextView tvAdminSwitchWorkbench,
      @NonNull MediumBoldTextView tvTitle, @NonNull MediumBoldTextView tvTitleTip) {
    this.rootView = rootView;
    this.ivAdminAddWorkbench = ivAdminAddWorkbench;
    this.ivAdminAdminWorkbench = ivAdminAdminWorkbench;
    this.ivAdminOrg = ivAdminOrg;
    this.ivAdminSwitchWorkbench = ivAdminSwitchWorkbench;
    this.llAdminAddWorkbench = llAdminAddWorkbench;
    this.llAdminAdminWorkbench = llAdminAdminWorkbench;
    this.llAdminOrg = llAdminOrg;
    this.llAdminSwitchWorkbench = llAdminSwitchWorkbench;
    this.llMainArea = llMainArea;
    this.rlTitle = rlTitle;
    this.tvAdminAddWorkbench = tvAdminAddWorkbench;
    this.tvAdminAdminWorkbench = tvAdminAdminWorkbench;
    this.tvAdminOrg = tvAdminOrg;
    this.tvAdminSwitchWorkbench = tvAdminSwitchWorkbench;
    this.tvTitle = tvTitle;
    this.tvTitleTip = tvTitleTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentWorkbenchAdminBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes in the XML get no parent to build layout
    // params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentWorkbenchAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the panel root rather than parent; parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.component_workbench_admin, parent, false);
    // parent must be non-null when this is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentWorkbenchAdminBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so after a break it is the first absent view in lookup order.
    int id;
    // A break from any of the sixteen checks skips the return and reaches the throw.
    missingId: {
      // Lookups run icons first, then the four entry layouts, the main area, the title area, the
      // entry labels and the title texts; this order decides which id is reported when several are
      // absent.
      id = R.id.ivAdminAddWorkbench;
      ImageView ivAdminAddWorkbench = ViewBindings.findChildViewById(rootView, id);
      if (ivAdminAddWorkbench == null) {
        break missingId;
      }

      id = R.id.ivAdminAdminWorkbench;
      ImageView ivAdminAdminWorkbench = ViewBindings.findChildViewById(rootView, id);
      if (ivAdminAdminWorkbench == null) {
        break missingId;
      }

      id = R.id.ivAdminOrg;
      ImageView ivAdminOrg = ViewBindings.findChildViewById(rootView, id);
      if (ivAdminOrg == null) {
        break missingId;
      }

      id = R.id.ivAdminSwitchWorkbench;
      ImageView ivAdminSwitchWorkbench = ViewBindings.findChildViewById(rootView, id);
      if (ivAdminSwitchWorkbench == null) {
        break missingId;
      }

      id = R.id.llAdminAddWorkbench;
      LinearLayout llAdminAddWorkbench = ViewBindings.findChildViewById(rootView, id);
      if (llAdminAddWorkbench == null) {
        break missingId;
      }

      id = R.id.llAdminAdminWorkbench;
      LinearLayout llAdminAdminWorkbench = ViewBindings.findChildViewById(rootView, id);
      if (llAdminAdminWorkbench == null) {
        break missingId;
      }

      id = R.id.llAdminOrg;
      LinearLayout llAdminOrg = ViewBindings.findChildViewById(rootView, id);
      if (llAdminOrg == null) {
        break missingId;
      }

      id = R.id.llAdminSwitchWorkbench;
      LinearLayout llAdminSwitchWorkbench = ViewBindings.findChildViewById(rootView, id);
      if (llAdminSwitchWorkbench == null) {
        break missingId;
      }

      // The main area and title area are found as descendants like every other view, so their
      // nesting in the XML does not change the lookup.
      id = R.id.llMainArea;
      LinearLayout llMainArea = ViewBindings.findChildViewById(rootView, id);
      if (llMainArea == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tvAdminAddWorkbench;
      TextView tvAdminAddWorkbench = ViewBindings.findChildViewById(rootView, id);
      if (tvAdminAddWorkbench == null) {
        break missingId;
      }

      id = R.id.tvAdminAdminWorkbench;
      TextView tvAdminAdminWorkbench = ViewBindings.findChildViewById(rootView, id);
      if (tvAdminAdminWorkbench == null) {
        break missingId;
      }

      id = R.id.tvAdminOrg;
      TextView tvAdminOrg = ViewBindings.findChildViewById(rootView, id);
      if (tvAdminOrg == null) {
        break missingId;
      }

      id = R.id.tvAdminSwitchWorkbench;
      TextView tvAdminSwitchWorkbench = ViewBindings.findChildViewById(rootView, id);
      if (tvAdminSwitchWorkbench == null) {
        break missingId;
      }

      // The generic lookup result is cast to the variable's type, so a view with this id that is
      // not a MediumBoldTextView throws ClassCastException at this assignment.
      id = R.id.tvTitle;
      MediumBoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleTip;
      MediumBoldTextView tvTitleTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTip == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a RelativeLayout.
      return new ComponentWorkbenchAdminBinding((RelativeLayout) rootView, ivAdminAddWorkbench,
          ivAdminAdminWorkbench, ivAdminOrg, ivAdminSwitchWorkbench, llAdminAddWorkbench,
          llAdminAdminWorkbench, llAdminOrg, llAdminSwitchWorkbench, llMainArea, rlTitle,
          tvAdminAddWorkbench, tvAdminAdminWorkbench, tvAdminOrg, tvAdminSwitchWorkbench, tvTitle,
          tvTitleTip);
    }
    // Example: if tvTitle and tvTitleTip are both absent, every earlier check passes, the break
    // happens at tvTitle, and only that id's name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
