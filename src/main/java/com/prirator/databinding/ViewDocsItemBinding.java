/*
 * Gives typed access to the child views of one document row in view_docs_item, including its
 * checkboxes, icons, text lines and the layouts that group them. A row is created with inflate,
 * which always finishes through bind, or an existing row view is passed straight to bind. bind
 * resolves all fourteen ids before constructing, so a returned instance never holds a null field.
 * Its fields then point at the same views for as long as the binding is kept.
 */
package com.prirator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirator.R;

/**
 * One instance belongs to one row view. Holding it with the row means the fourteen lookups run
 * once, not every time the row's contents are set.
 */
public final class ViewDocsItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox ckDocsFlag;

  @NonNull
  public final CheckBox ckDocsSelect;

  @NonNull
  public final LinearLayout flDocOtherTipLayout;

  @NonNull
  public final FrameLayout flSelectModeLayout;

  @NonNull
  public final ImageView ivDocsMore;

  @NonNull
  public final ImageView ivDocsSharedIndicate;

  @NonNull
  public final ImageView ivDocsType;

  @NonNull
  public final LinearLayout llDocsRight;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDocsName;

  @NonNull
  public final TextView tvDocsPath;

  @NonNull
  public final TextView tvOverdueTip;

  @NonNull
  public final LinearLayout viewDocsInfoLayout;

  @NonNull
  public final RelativeLayout viewLeftComponent;

  /**
   * Only bind calls this, after every lookup has succeeded, so each field is non-null from the
   * start.
   */
  private ViewDocsItemBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox ckDocsFlag,
      @NonNull CheckBox ckDocsSelect, @NonNull LinearLayout flDocOtherTipLayout,
      @NonNull FrameLayout flSelectModeLayout, @NonNull ImageView ivDocsMore,
      @NonNull ImageView ivDocsSharedIndicate, @NonNull ImageView ivDocsType,
      @NonNull LinearLayout llDocsRight, @NonNull TextView tvDesc, @NonNull TextView tvDocsName,
      @NonNull TextView tvDocsPath, @NonNull TextView tvOverdueTip,
      @NonNull LinearLayout viewDocsInfoLayout, @NonNull RelativeLayout viewLeftComponent) {
    this.rootView = rootView;
    this.ckDocsFlag = ckDocsFlag;
    this.ckDocsSelect = ckDocsSelect;
    this.flDocOtherTipLayout = flDocOtherTipLayout;
    this.flSelectModeLayout = flSelectModeLayout;
    this.ivDocsMore = ivDocsMore;
    this.ivDocsSharedIndicate = ivDocsSharedIndicate;
    this.ivDocsType = ivDocsType;
    this.llDocsRight = llDocsRight;
    this.tvDesc = tvDesc;
    this.tvDocsName = tvDocsName;
    this.tvDocsPath = tvDocsPath;
    this.tvOverdueTip = tvOverdueTip;
    this.viewDocsInfoLayout = viewDocsInfoLayout;
    this.viewLeftComponent = viewLeftComponent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDocsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The row is neither given a parent's layout params nor attached to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDocsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using parent with false gives the row layout params that fit its container, such as a list,
    // without adding it yet.
    View root = inflater.inflate(R.layout.view_docs_item, parent, false);
    // When true, parent must not be null. The row is appended as the last child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDocsItemBinding bind(@NonNull View rootView) {
    // The first child view that is not found leaves the block with its id kept for the error.
    int id;
    // The order of checks decides which id is reported when several are absent. For example, if
    // tv_desc and tv_docs_path are both missing, the first eight lookups succeed, the block is
    // left at tv_desc, and tv_docs_path is never checked.
    missingId: {
      id = R.id.ck_docs_flag;
      // The local's declared type is the expected class. A view with this id but of another class
      // throws ClassCastException at this assignment rather than producing the missing-id error.
      CheckBox ckDocsFlag = ViewBindings.findChildViewById(rootView, id);
      if (ckDocsFlag == null) {
        break missingId;
      }

      id = R.id.ck_docs_select;
      CheckBox ckDocsSelect = ViewBindings.findChildViewById(rootView, id);
      if (ckDocsSelect == null) {
        break missingId;
      }

      id = R.id.fl_doc_other_tip_layout;
      LinearLayout flDocOtherTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (flDocOtherTipLayout == null) {
        break missingId;
      }

      id = R.id.fl_select_mode_layout;
      FrameLayout flSelectModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (flSelectModeLayout == null) {
        break missingId;
      }

      id = R.id.iv_docs_more;
      ImageView ivDocsMore = ViewBindings.findChildViewById(rootView, id);
      if (ivDocsMore == null) {
        break missingId;
      }

      id = R.id.iv_docs_shared_indicate;
      ImageView ivDocsSharedIndicate = ViewBindings.findChildViewById(rootView, id);
      if (ivDocsSharedIndicate == null) {
        break missingId;
      }

      id = R.id.iv_docs_type;
      ImageView ivDocsType = ViewBindings.findChildViewById(rootView, id);
      if (ivDocsType == null) {
        break missingId;
      }

      id = R.id.ll_docs_right;
      LinearLayout llDocsRight = ViewBindings.findChildViewById(rootView, id);
      if (llDocsRight == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_docs_name;
      TextView tvDocsName = ViewBindings.findChildViewById(rootView, id);
      if (tvDocsName == null) {
        break missingId;
      }

      id = R.id.tv_docs_path;
      TextView tvDocsPath = ViewBindings.findChildViewById(rootView, id);
      if (tvDocsPath == null) {
        break missingId;
      }

      id = R.id.tv_overdue_tip;
      TextView tvOverdueTip = ViewBindings.findChildViewById(rootView, id);
      if (tvOverdueTip == null) {
        break missingId;
      }

      id = R.id.view_docs_info_layout;
      LinearLayout viewDocsInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewDocsInfoLayout == null) {
        break missingId;
      }

      id = R.id.view_left_component;
      RelativeLayout viewLeftComponent = ViewBindings.findChildViewById(rootView, id);
      if (viewLeftComponent == null) {
        break missingId;
      }

      // The root passed to bind must be a RelativeLayout, or this cast throws ClassCastException.
      return new ViewDocsItemBinding((RelativeLayout) rootView, ckDocsFlag, ckDocsSelect,
          flDocOtherTipLayout, flSelectModeLayout, ivDocsMore, ivDocsSharedIndicate, ivDocsType,
          llDocsRight, tvDesc, tvDocsName, tvDocsPath, tvOverdueTip, viewDocsInfoLayout,
          viewLeftComponent);
    }
    // Runs only when a lookup failed, using the id left in place by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
