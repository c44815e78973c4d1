/*
 * Binds view_vpn_setting_dialog, a LinearLayout root holding a save Button and two EditText
 * fields, vpnAccountName and vpnPassword. inflate creates the layout and passes its root to bind.
 * bind resolves save, vpn_account_name and vpn_password in that order and returns a binding only
 * when all three exist. The binding only holds the views; reading the entered text and handling
 * the save click happen outside it.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class ViewVpnSettingDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button save;

  @NonNull
  public final EditText vpnAccountName;

  @NonNull
  public final EditText vpnPassword;

  private ViewVpnSettingDialogBinding(@NonNull LinearLayout rootView, @NonNull Button save,
      @NonNull EditText vpnAccountName, @NonNull EditText vpnPassword) {
    this.rootView = rootView;
    this.save = save;
    this.vpnAccountName = vpnAccountName;
    this.vpnPassword = vpnPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVpnSettingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVpnSettingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_vpn_setting_dialog, parent, false);
    // When attachToParent is true, addView places the root after parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVpnSettingDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A missing save button stops the lookups immediately, so the message names save even if the
      // two EditText ids are also absent.
      id = R.id.save;
      Button save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.vpn_account_name;
      EditText vpnAccountName = ViewBindings.findChildViewById(rootView, id);
      if (vpnAccountName == null) {
        break missingId;
      }

      id = R.id.vpn_password;
      EditText vpnPassword = ViewBindings.findChildViewById(rootView, id);
      if (vpnPassword == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null, which is why the constructor can
      // take every view as @NonNull.
      return new ViewVpnSettingDialogBinding((LinearLayout) rootView, save, vpnAccountName,
          vpnPassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
