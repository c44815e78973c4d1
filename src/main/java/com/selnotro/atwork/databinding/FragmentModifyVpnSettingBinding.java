/*
 * Binds the fragment_modify_vpn_setting layout: a LinearLayout root containing six EditText
 * fields, two ImageView cancel buttons, six TextView labels, a RelativeLayout and a nested title
 * bar binding. The two inflate overloads inflate that layout and pass its root to bind. bind
 * resolves the sixteen required children in a fixed order and stops at the first absent one with a
 * NullPointerException carrying its resource name. A successful bind yields final, non-null
 * references that all point into the single tree returned by getRoot, so none of them needs a null
 * check.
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

import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;
import com.selnotro.atwork.R;

public final class FragmentModifyVpnSettingBinding implements ViewBinding {
  /**
   * The layout root, typed as LinearLayout because bind casts the view it receives to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etVpnRouteName;

  @NonNull
  public final EditText etVpnRouteType;

  /**
   * Keeps the modify_tel_title ID and the nested TitleBarCommonBinding type. It is a binding
   * object, not a view, so the title bar's own views are reached through it.
   */
  @NonNull
  public final TitleBarCommonBinding modifyTelTitle;

  @NonNull
  public final EditText modifyVpnHostEdit;

  /**
   * This class attaches no listeners to the two cancel images; any click handling is set by
   * whoever holds the binding.
   */
  @NonNull
  public final ImageView modifyVpnPasswordCancelBtn;

  @NonNull
  public final EditText modifyVpnPasswordEdit;

  @NonNull
  public final EditText modifyVpnPortEdit;

  @NonNull
  public final ImageView modifyVpnUsernameCancelBtn;

  @NonNull
  public final EditText modifyVpnUsernameEdit;

  @NonNull
  public final RelativeLayout rlModifyText;

  @NonNull
  public final TextView tvVpnAccount;

  @NonNull
  public final TextView tvVpnAddr;

  @NonNull
  public final TextView tvVpnPassword;

  @NonNull
  public final TextView tvVpnPort;

  @NonNull
  public final TextView tvVpnRouteName;

  @NonNull
  public final TextView tvVpnType;

  private FragmentModifyVpnSettingBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etVpnRouteName, @NonNull EditText etVpnRouteType,
      @NonNull TitleBarCommonBinding modifyTelTitle, @NonNull EditText modifyVpnHostEdit,
      @NonNull ImageView modifyVpnPasswordCancelBtn, @NonNull EditText modifyVpnPasswordEdit,
      @NonNull EditText modifyVpnPortEdit, @NonNull ImageView modifyVpnUsernameCancelBtn,
      @NonNull EditText modifyVpnUsernameEdit, @NonNull RelativeLayout rlModifyText,
      @NonNull TextView tvVpnAccount, @NonNull TextView tvVpnAddr, @NonNull TextView tvVpnPassword,
      @NonNull TextView tvVpnPort, @NonNull TextView tvVpnRouteName, @NonNull TextView tvVpnType) {
    this.rootView = rootView;
    this.etVpnRouteName = etVpnRouteName;
    this.etVpnRouteType = etVpnRouteType;
    this.modifyTelTitle = modifyTelTitle;
    this.modifyVpnHostEdit = modifyVpnHostEdit;
    this.modifyVpnPasswordCancelBtn = modifyVpnPasswordCancelBtn;
    this.modifyVpnPasswordEdit = modifyVpnPasswordEdit;
    this.modifyVpnPortEdit = modifyVpnPortEdit;
    this.modifyVpnUsernameCancelBtn = modifyVpnUsernameCancelBtn;
    this.modifyVpnUsernameEdit = modifyVpnUsernameEdit;
    this.rlModifyText = rlModifyText;
    this.tvVpnAccount = tvVpnAccount;
    this.tvVpnAddr = tvVpnAddr;
    this.tvVpnPassword = tvVpnPassword;
    this.tvVpnPort = tvVpnPort;
    this.tvVpnRouteName = tvVpnRouteName;
    this.tvVpnType = tvVpnType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentModifyVpnSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with a null parent and no attaching; the returned root is detached and must be
    // placed in a view hierarchy by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModifyVpnSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the inflater returns the layout root itself rather than
    // the parent. The root is then added by hand when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_modify_vpn_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentModifyVpnSettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the exception naming its ID.
    int id;
    missingId: {
      id = R.id.et_vpn_route_name;
      EditText etVpnRouteName = ViewBindings.findChildViewById(rootView, id);
      if (etVpnRouteName == null) {
        break missingId;
      }

      id = R.id.et_vpn_route_type;
      EditText etVpnRouteType = ViewBindings.findChildViewById(rootView, id);
      if (etVpnRouteType == null) {
        break missingId;
      }

      id = R.id.modify_tel_title;
      View modifyTelTitle = ViewBindings.findChildViewById(rootView, id);
      if (modifyTelTitle == null) {
        break missingId;
      }
      // The title bar binding is created as soon as its view is found, before the later lookups
      // run. If one of those later lookups fails, the binding is discarded, because it is held
      // only in a local variable.
      TitleBarCommonBinding binding_modifyTelTitle = TitleBarCommonBinding.bind(modifyTelTitle);

      id = R.id.modify_vpn_host_edit;
      EditText modifyVpnHostEdit = ViewBindings.findChildViewById(rootView, id);
      if (modifyVpnHostEdit == null) {
        break missingId;
      }

      id = R.id.modify_vpn_password_cancelBtn;
      ImageView modifyVpnPasswordCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (modifyVpnPasswordCancelBtn == null) {
        break missingId;
      }

      id = R.id.modify_vpn_password_edit;
      EditText modifyVpnPasswordEdit = ViewBindings.findChildViewById(rootView, id);
      if (modifyVpnPasswordEdit == null) {
        break missingId;
      }

      id = R.id.modify_vpn_port_edit;
      EditText modifyVpnPortEdit = ViewBindings.findChildViewById(rootView, id);
      if (modifyVpnPortEdit == null) {
        break missingId;
      }

      id = R.id.modify_vpn_username_cancelBtn;
      ImageView modifyVpnUsernameCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (modifyVpnUsernameCancelBtn == null) {
        break missingId;
      }

      id = R.id.modify_vpn_username_edit;
      EditText modifyVpnUsernameEdit = ViewBindings.findChildViewById(rootView, id);
      if (modifyVpnUsernameEdit == null) {
        break missingId;
      }

      id = R.id.rl_modify_text;
      RelativeLayout rlModifyText = ViewBindings.findChildViewById(rootView, id);
      if (rlModifyText == null) {
        break missingId;
      }

      id = R.id.tv_vpn_account;
      TextView tvVpnAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvVpnAccount == null) {
        break missingId;
      }

      id = R.id.tv_vpn_addr;
      TextView tvVpnAddr = ViewBindings.findChildViewById(rootView, id);
      if (tvVpnAddr == null) {
        break missingId;
      }

      id = R.id.tv_vpn_password;
      TextView tvVpnPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvVpnPassword == null) {
        break missingId;
      }

      id = R.id.tv_vpn_port;
      TextView tvVpnPort = ViewBindings.findChildViewById(rootView, id);
      if (tvVpnPort == null) {
        break missingId;
      }

      id = R.id.tv_vpn_route_name;
      TextView tvVpnRouteName = ViewBindings.findChildViewById(rootView, id);
      if (tvVpnRouteName == null) {
        break missingId;
      }

      id = R.id.tv_vpn_type;
      TextView tvVpnType = ViewBindings.findChildViewById(rootView, id);
      if (tvVpnType == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed. The root is cast to LinearLayout here,
      // which throws ClassCastException if bind was given a different kind of view.
      return new FragmentModifyVpnSettingBinding((LinearLayout) rootView, etVpnRouteName,
          etVpnRouteType, binding_modifyTelTitle, modifyVpnHostEdit, modifyVpnPasswordCancelBtn,
          modifyVpnPasswordEdit, modifyVpnPortEdit, modifyVpnUsernameCancelBtn, modifyVpnUsernameEdit,
          rlModifyText, tvVpnAccount, tvVpnAddr, tvVpnPassword, tvVpnPort, tvVpnRouteName, tvVpnType);
    }
    // Turns the failing ID into its full package:type/entry resource name for the message. The
    // exception is a NullPointerException, so callers that catch lookup failures must catch that
    // type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
