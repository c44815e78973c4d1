/*
 * Inflates or wraps the popup_device_online layout and exposes its LinearLayout root and seven
 * children, among them a WorkplusSwitchCompat and a RelativeLayout. The inflate overloads delegate
 * to bind, which looks up the seven ids in a fixed order beneath the root and constructs the
 * binding only when every one is found. A missing id ends bind with a NullPointerException naming
 * the first id not found, so callers never receive a binding with a null field.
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

public final class PopupDeviceOnlineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mobileMuteImg;

  @NonNull
  public final ImageView mobileTransferFileImg;

  @NonNull
  public final TextView muteTitle;

  @NonNull
  public final TextView onlineMuteTip;

  @NonNull
  public final WorkplusSwitchCompat switcherMobileMute;

  @NonNull
  public final RelativeLayout transferFileItem;

  @NonNull
  public final TextView tvLogoutPc;

  /**
   * Private and only called from bind, so every argument has already passed its null check.
   */
  private PopupDeviceOnlineBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView mobileMuteImg, @NonNull ImageView mobileTransferFileImg,
      @NonNull TextView muteTitle, @NonNull TextView onlineMuteTip,
      @NonNull WorkplusSwitchCompat switcherMobileMute, @NonNull RelativeLayout transferFileItem,
      @NonNull TextView tvLogoutPc) {
    this.rootView = rootView;
    this.mobileMuteImg = mobileMuteImg;
    this.mobileTransferFileImg = mobileTransferFileImg;
    this.muteTitle = muteTitle;
    this.onlineMuteTip = onlineMuteTip;
    this.switcherMobileMute = switcherMobileMute;
    this.transferFileItem = transferFileItem;
    this.tvLogoutPc = tvLogoutPc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupDeviceOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupDeviceOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true; the manual addView below does
    // the attach and fails with a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.popup_device_online, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupDeviceOnlineBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // Seven lookups run in order; e.g. with online_mute_tip and tv_logout_pc both absent, the
    // fourth check breaks out first, so the message names online_mute_tip and the later lookups
    // never run.
    missingId: {
      id = R.id.mobile_mute_img;
      ImageView mobileMuteImg = ViewBindings.findChildViewById(rootView, id);
      if (mobileMuteImg == null) {
        break missingId;
      }

      id = R.id.mobile_transfer_file_img;
      ImageView mobileTransferFileImg = ViewBindings.findChildViewById(rootView, id);
      if (mobileTransferFileImg == null) {
        break missingId;
      }

      id = R.id.mute_title;
      TextView muteTitle = ViewBindings.findChildViewById(rootView, id);
      if (muteTitle == null) {
        break missingId;
      }

      id = R.id.online_mute_tip;
      TextView onlineMuteTip = ViewBindings.findChildViewById(rootView, id);
      if (onlineMuteTip == null) {
        break missingId;
      }

      id = R.id.switcher_mobile_mute;
      // The generic lookup takes this variable's type, so a view with this id that is not a
      // WorkplusSwitchCompat throws ClassCastException instead of the missing-view error.
      WorkplusSwitchCompat switcherMobileMute = ViewBindings.findChildViewById(rootView, id);
      if (switcherMobileMute == null) {
        break missingId;
      }

      id = R.id.transfer_file_item;
      RelativeLayout transferFileItem = ViewBindings.findChildViewById(rootView, id);
      if (transferFileItem == null) {
        break missingId;
      }

      id = R.id.tv_logout_pc;
      TextView tvLogoutPc = ViewBindings.findChildViewById(rootView, id);
      if (tvLogoutPc == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all seven children are found; another root
      // type throws ClassCastException.
      return new PopupDeviceOnlineBinding((LinearLayout) rootView, mobileMuteImg,
          mobileTransferFileImg, muteTitle, onlineMuteTip, switcherMobileMute, transferFileItem,
          tvLogoutPc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
