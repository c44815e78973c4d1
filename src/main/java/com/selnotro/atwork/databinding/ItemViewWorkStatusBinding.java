/*
 * Binds the item_view_work_status layout's eight views to typed fields, including a
 * ConstraintLayout Group and a MediumBoldTextView. The inflate method places the layout's views
 * directly into the given parent and then binds that parent. The parent itself therefore becomes
 * the root and must be supplied. bind checks each required ID in a fixed order and stops at the
 * first one missing.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.textview.MediumBoldTextView;
import com.selnotro.atwork.R;

public final class ItemViewWorkStatusBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever container the layout was inflated into, not a
   * view with a fixed class.
   */
  @NonNull
  private final View rootView;

  /**
   * A ConstraintLayout Group ties together the visibility of the widgets it references; it is
   * found by ID like any other child.
   */
  @NonNull
  public final Group groupWorkStatusSelecting;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivIconWorkStatus;

  @NonNull
  public final TextView tvMessageNotificationStatus;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final MediumBoldTextView tvTitleWorkStatus;

  @NonNull
  public final View vDivider;

  private ItemViewWorkStatusBinding(@NonNull View rootView,
      @NonNull Group groupWorkStatusSelecting, @NonNull ImageView ivDelete,
      @NonNull ImageView ivIconWorkStatus, @NonNull TextView tvMessageNotificationStatus,
      @NonNull TextView tvReply, @NonNull TextView tvSetting,
      @NonNull MediumBoldTextView tvTitleWorkStatus, @NonNull View vDivider) {
    this.rootView = rootView;
    this.groupWorkStatusSelecting = groupWorkStatusSelecting;
    this.ivDelete = ivDelete;
    this.ivIconWorkStatus = ivIconWorkStatus;
    this.tvMessageNotificationStatus = tvMessageNotificationStatus;
    this.tvReply = tvReply;
    this.tvSetting = tvSetting;
    this.tvTitleWorkStatus = tvTitleWorkStatus;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * No single-argument or attach-flag overload exists: the layout is always attached to parent.
   */
  @NonNull
  public static ItemViewWorkStatusBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the argument name before any inflation happens, since the parent doubles as
    // the binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this two-argument inflate attaches the layout's views to parent, so
    // bind searches parent rather than a separate new root.
    inflater.inflate(R.layout.item_view_work_status, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemViewWorkStatusBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order. If both iv_delete and tv_reply were missing, only
    // iv_delete would be reported, since the first break ends the search.
    missingId: {
      id = R.id.group_work_status_selecting;
      Group groupWorkStatusSelecting = ViewBindings.findChildViewById(rootView, id);
      if (groupWorkStatusSelecting == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_icon_work_status;
      ImageView ivIconWorkStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivIconWorkStatus == null) {
        break missingId;
      }

      id = R.id.tv_message_notification_status;
      TextView tvMessageNotificationStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageNotificationStatus == null) {
        break missingId;
      }

      id = R.id.tv_reply;
      TextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tv_title_work_status;
      MediumBoldTextView tvTitleWorkStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleWorkStatus == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // No cast is needed because the root is kept as View, so any container type is accepted.
      return new ItemViewWorkStatusBinding(rootView, groupWorkStatusSelecting, ivDelete,
          ivIconWorkStatus, tvMessageNotificationStatus, tvReply, tvSetting, tvTitleWorkStatus,
          vDivider);
    }
    // The id left from the failed step names the missing view in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
