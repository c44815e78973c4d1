/*
 * Binds the views of the fragment_group_name_modify layout into typed final references, reached
 * through the two inflate methods or directly through bind. bind checks each required child in a
 * fixed order and throws a NullPointerException naming the first missing id, so an instance always
 * holds all its views. The root must be a LinearLayout, and it serves both as getRoot() and as
 * rlRoot.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.selnotro.atwork.component.CustomRoundImageView;

public final class FragmentGroupNameModifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etGroupName;

  @NonNull
  public final CustomRoundImageView ivAvatar;

  @NonNull
  public final ImageView ivClearEdit;

  /**
   * Same object as the private root, because bind supplies the cast root view for both.
   */
  @NonNull
  public final LinearLayout rlRoot;

  @NonNull
  public final ImageView titleBarGroupInfoBack;

  @NonNull
  public final MediumBoldTextView titleBarGroupInfoName;

  @NonNull
  public final TextView titleBarGroupInfoNameTip;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final RelativeLayout viewTitle;

  /**
   * Only bind calls this, after every lookup has returned a non-null view.
   */
  private FragmentGroupNameModifyBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etGroupName, @NonNull CustomRoundImageView ivAvatar,
      @NonNull ImageView ivClearEdit, @NonNull LinearLayout rlRoot,
      @NonNull ImageView titleBarGroupInfoBack, @NonNull MediumBoldTextView titleBarGroupInfoName,
      @NonNull TextView titleBarGroupInfoNameTip, @NonNull TextView tvConfirm,
      @NonNull RelativeLayout viewTitle) {
    this.rootView = rootView;
    this.etGroupName = etGroupName;
    this.ivAvatar = ivAvatar;
    this.ivClearEdit = ivClearEdit;
    this.rlRoot = rlRoot;
    this.titleBarGroupInfoBack = titleBarGroupInfoBack;
    this.titleBarGroupInfoName = titleBarGroupInfoName;
    this.titleBarGroupInfoNameTip = titleBarGroupInfoNameTip;
    this.tvConfirm = tvConfirm;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupNameModifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupNameModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The root is attached by addView below when asked,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_group_name_modify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Writes each id to id before its lookup, so a null result breaks out with id naming the missing
   * view. For example, if et_group_name and iv_avatar resolve but iv_clear_edit does not, the
   * message names iv_clear_edit and no later view is looked up.
   */
  @NonNull
  public static FragmentGroupNameModifyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.et_group_name;
      EditText etGroupName = ViewBindings.findChildViewById(rootView, id);
      if (etGroupName == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      // The found view must be a CustomRoundImageView. Because the result is cast to this typed
      // local, a view of another class fails with ClassCastException instead of being reported as
      // missing.
      CustomRoundImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_clear_edit;
      ImageView ivClearEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivClearEdit == null) {
        break missingId;
      }

      // Taken by cast, not by lookup, because the root itself fills this role. id keeps its
      // previous value, and a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout rlRoot = (LinearLayout) rootView;

      id = R.id.title_bar_group_info_back;
      ImageView titleBarGroupInfoBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBarGroupInfoBack == null) {
        break missingId;
      }

      id = R.id.title_bar_group_info_name;
      MediumBoldTextView titleBarGroupInfoName = ViewBindings.findChildViewById(rootView, id);
      if (titleBarGroupInfoName == null) {
        break missingId;
      }

      id = R.id.title_bar_group_info_name_tip;
      TextView titleBarGroupInfoNameTip = ViewBindings.findChildViewById(rootView, id);
      if (titleBarGroupInfoNameTip == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.view_title;
      RelativeLayout viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      return new FragmentGroupNameModifyBinding((LinearLayout) rootView, etGroupName, ivAvatar,
          ivClearEdit, rlRoot, titleBarGroupInfoBack, titleBarGroupInfoName,
          titleBarGroupInfoNameTip, tvConfirm, viewTitle);
    }
    // Reached only by a break. The resource name of the failing id goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
