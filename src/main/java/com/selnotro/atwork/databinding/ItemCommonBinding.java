/*
 * Gives typed access to the views of the item_common layout, a RelativeLayout root holding icons,
 * texts, a switch and version-update widgets. Both inflate overloads produce the tree and hand it
 * to bind, which can also wrap a tree inflated elsewhere. bind looks up twelve required children
 * in a fixed order and throws at the first absent one, so a binding it returns has all fourteen
 * fields set. rlRoot and the private rootView hold the same view.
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

import com.velbevan.workplus.ui.component.WorkplusSwitchCompat;
import com.selnotro.atwork.R;

public final class ItemCommonBinding implements ViewBinding {
  /**
   * Same object as rlRoot; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowRight;

  @NonNull
  public final ImageView commonIcon;

  @NonNull
  public final TextView commonName;

  @NonNull
  public final ImageView commonRightImg;

  @NonNull
  public final ImageView commonTip;

  @NonNull
  public final ImageView ivLineItemCommon;

  @NonNull
  public final LinearLayout llRightArea;

  @NonNull
  public final RelativeLayout rlLeftArea;

  @NonNull
  public final RelativeLayout rlRoot;

  /**
   * Declared with the WorkplusSwitchCompat type, so the view found under switch_btn must be of
   * that class.
   */
  @NonNull
  public final WorkplusSwitchCompat switchBtn;

  @NonNull
  public final TextView tvRightest;

  @NonNull
  public final TextView versionCodeTv;

  @NonNull
  public final LinearLayout versionUpdateLayout;

  /**
   * Private; bind is its only caller and passes it fourteen views that were all found.
   */
  private ItemCommonBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrowRight,
      @NonNull ImageView commonIcon, @NonNull TextView commonName,
      @NonNull ImageView commonRightImg, @NonNull ImageView commonTip,
      @NonNull ImageView ivLineItemCommon, @NonNull LinearLayout llRightArea,
      @NonNull RelativeLayout rlLeftArea, @NonNull RelativeLayout rlRoot,
      @NonNull WorkplusSwitchCompat switchBtn, @NonNull TextView tvRightest,
      @NonNull TextView versionCodeTv, @NonNull LinearLayout versionUpdateLayout) {
    this.rootView = rootView;
    this.arrowRight = arrowRight;
    this.commonIcon = commonIcon;
    this.commonName = commonName;
    this.commonRightImg = commonRightImg;
    this.commonTip = commonTip;
    this.ivLineItemCommon = ivLineItemCommon;
    this.llRightArea = llRightArea;
    this.rlLeftArea = rlLeftArea;
    this.rlRoot = rlRoot;
    this.switchBtn = switchBtn;
    this.tvRightest = tvRightest;
    this.versionCodeTv = versionCodeTv;
    this.versionUpdateLayout = versionUpdateLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the result detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach always false and attaches through addView. attachToParent true with a
    // null parent therefore throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.arrow_right;
      // Lookups run in the order of the fields and stop at the first miss. If arrow_right is
      // present but common_icon is not, the block is left with id set to common_icon, and nothing
      // after it is checked.
      ImageView arrowRight = ViewBindings.findChildViewById(rootView, id);
      if (arrowRight == null) {
        break missingId;
      }

      id = R.id.common_icon;
      ImageView commonIcon = ViewBindings.findChildViewById(rootView, id);
      if (commonIcon == null) {
        break missingId;
      }

      id = R.id.common_name;
      TextView commonName = ViewBindings.findChildViewById(rootView, id);
      if (commonName == null) {
        break missingId;
      }

      id = R.id.common_right_img;
      ImageView commonRightImg = ViewBindings.findChildViewById(rootView, id);
      if (commonRightImg == null) {
        break missingId;
      }

      id = R.id.common_tip;
      ImageView commonTip = ViewBindings.findChildViewById(rootView, id);
      if (commonTip == null) {
        break missingId;
      }

      id = R.id.iv_line_item_common;
      ImageView ivLineItemCommon = ViewBindings.findChildViewById(rootView, id);
      if (ivLineItemCommon == null) {
        break missingId;
      }

      id = R.id.ll_right_area;
      // The assignment to a LinearLayout variable casts the found view, so a view of another class
      // under ll_right_area throws a ClassCastException rather than being reported as missing.
      LinearLayout llRightArea = ViewBindings.findChildViewById(rootView, id);
      if (llRightArea == null) {
        break missingId;
      }

      id = R.id.rl_left_area;
      RelativeLayout rlLeftArea = ViewBindings.findChildViewById(rootView, id);
      if (rlLeftArea == null) {
        break missingId;
      }

      // The root itself is rlRoot. A root that is not a RelativeLayout fails with a
      // ClassCastException here, after the first eight lookups and before switch_btn is checked.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.switch_btn;
      // The returned view is cast to WorkplusSwitchCompat on assignment, so a view of another
      // class with this id throws a ClassCastException.
      WorkplusSwitchCompat switchBtn = ViewBindings.findChildViewById(rootView, id);
      if (switchBtn == null) {
        break missingId;
      }

      id = R.id.tv_rightest;
      TextView tvRightest = ViewBindings.findChildViewById(rootView, id);
      if (tvRightest == null) {
        break missingId;
      }

      id = R.id.version_code_tv;
      TextView versionCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (versionCodeTv == null) {
        break missingId;
      }

      id = R.id.version_update_layout;
      // Last of the twelve lookups. Only when this one succeeds does control reach the
      // constructor.
      LinearLayout versionUpdateLayout = ViewBindings.findChildViewById(rootView, id);
      if (versionUpdateLayout == null) {
        break missingId;
      }

      return new ItemCommonBinding((RelativeLayout) rootView, arrowRight, commonIcon, commonName,
          commonRightImg, commonTip, ivLineItemCommon, llRightArea, rlLeftArea, rlRoot, switchBtn,
          tvRightest, versionCodeTv, versionUpdateLayout);
    }
    // Reached only via break, so id identifies the failed lookup and its resource name is added to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
