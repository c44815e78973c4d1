/*
 * Wraps the fragment_login_device_detail layout in an object that holds the device name row, a
 * WorkplusSwitchCompat switch, the label and value text views, the delete text and a nested title
 * bar binding. inflate creates the layout, optionally adds it to a parent, and passes the root to
 * bind. bind resolves eleven ids in a fixed order and builds the instance only when all of them
 * are found. The fields are final and public, so a fragment reads the views straight from the
 * binding after one bind call, and nothing is looked up again later.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.WorkplusSwitchCompat;
import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;
import com.selnotro.atwork.R;

public final class FragmentLoginDeviceDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlDeviceName;

  /**
   * Typed as WorkplusSwitchCompat rather than a plain view, so callers can use that class's own
   * methods without casting.
   */
  @NonNull
  public final WorkplusSwitchCompat switchBtn;

  @NonNull
  public final TextView tvDeleteDevice;

  @NonNull
  public final TextView tvDeviceLastLoginTime;

  @NonNull
  public final TextView tvDeviceLastLoginTimeLabel;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceNameLabel;

  @NonNull
  public final TextView tvDeviceStatusLabel;

  @NonNull
  public final TextView tvDeviceType;

  @NonNull
  public final TextView tvDeviceTypeLabel;

  @NonNull
  public final TitleBarCommonBinding vTitleBar;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private FragmentLoginDeviceDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlDeviceName, @NonNull WorkplusSwitchCompat switchBtn,
      @NonNull TextView tvDeleteDevice, @NonNull TextView tvDeviceLastLoginTime,
      @NonNull TextView tvDeviceLastLoginTimeLabel, @NonNull TextView tvDeviceName,
      @NonNull TextView tvDeviceNameLabel, @NonNull TextView tvDeviceStatusLabel,
      @NonNull TextView tvDeviceType, @NonNull TextView tvDeviceTypeLabel,
      @NonNull TitleBarCommonBinding vTitleBar) {
    this.rootView = rootView;
    this.rlDeviceName = rlDeviceName;
    this.switchBtn = switchBtn;
    this.tvDeleteDevice = tvDeleteDevice;
    this.tvDeviceLastLoginTime = tvDeviceLastLoginTime;
    this.tvDeviceLastLoginTimeLabel = tvDeviceLastLoginTimeLabel;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceNameLabel = tvDeviceNameLabel;
    this.tvDeviceStatusLabel = tvDeviceStatusLabel;
    this.tvDeviceType = tvDeviceType;
    this.tvDeviceTypeLabel = tvDeviceTypeLabel;
    this.vTitleBar = vTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginDeviceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching; the root therefore has
    // no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand afterwards, so the View returned here is
    // always the layout root and never parent. A true attachToParent with a null parent throws
    // from addView.
    View root = inflater.inflate(R.layout.fragment_login_device_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginDeviceDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rlDeviceName;
      RelativeLayout rlDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (rlDeviceName == null) {
        break missingId;
      }

      id = R.id.switchBtn;
      // The lookup result is cast to the declared type on assignment, so a view with this id that
      // is not a WorkplusSwitchCompat throws a ClassCastException instead of breaking out.
      WorkplusSwitchCompat switchBtn = ViewBindings.findChildViewById(rootView, id);
      if (switchBtn == null) {
        break missingId;
      }

      id = R.id.tvDeleteDevice;
      TextView tvDeleteDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteDevice == null) {
        break missingId;
      }

      id = R.id.tvDeviceLastLoginTime;
      TextView tvDeviceLastLoginTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceLastLoginTime == null) {
        break missingId;
      }

      id = R.id.tvDeviceLastLoginTimeLabel;
      TextView tvDeviceLastLoginTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceLastLoginTimeLabel == null) {
        break missingId;
      }

      id = R.id.tvDeviceName;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tvDeviceNameLabel;
      TextView tvDeviceNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceNameLabel == null) {
        break missingId;
      }

      id = R.id.tvDeviceStatusLabel;
      TextView tvDeviceStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceStatusLabel == null) {
        break missingId;
      }

      id = R.id.tvDeviceType;
      TextView tvDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceType == null) {
        break missingId;
      }

      id = R.id.tvDeviceTypeLabel;
      TextView tvDeviceTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceTypeLabel == null) {
        break missingId;
      }

      id = R.id.vTitleBar;
      View vTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (vTitleBar == null) {
        break missingId;
      }
      // The title bar is looked up last, so its nested binding is built only after every other
      // view has been found.
      TitleBarCommonBinding binding_vTitleBar = TitleBarCommonBinding.bind(vTitleBar);

      // Casting rootView to LinearLayout means bind accepts only roots of that type, even when a
      // caller passes a view it inflated itself.
      return new FragmentLoginDeviceDetailBinding((LinearLayout) rootView, rlDeviceName, switchBtn,
          tvDeleteDevice, tvDeviceLastLoginTime, tvDeviceLastLoginTimeLabel, tvDeviceName,
          tvDeviceNameLabel, tvDeviceStatusLabel, tvDeviceType, tvDeviceTypeLabel,
          binding_vTitleBar);
    }
    // id still holds the value set just before the failed lookup; for example, a missing
    // tvDeviceType yields a name of the form package:id/tvDeviceType in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
