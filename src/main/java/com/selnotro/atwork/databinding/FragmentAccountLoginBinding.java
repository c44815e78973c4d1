/*
 * Binds the fragment_account_login layout to typed fields, so callers reach its twenty views
 * without repeated id lookups. The inflate methods build the view tree from the layout resource
 * and pass its root to bind. bind looks up each required descendant by id and stops at the first
 * one that is absent; otherwise it passes all of them to the private constructor. The resulting
 * object holds only references, and every field is fixed once construction finishes.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;
import com.selnotro.atwork.component.relativeLayout.FixedRelativeLayout;
import com.selnotro.atwork.layout.KeyboardRelativeLayout;

/**
 * Implementing ViewBinding lets generic code obtain the root through getRoot without knowing this
 * layout's concrete type.
 */
public final class FragmentAccountLoginBinding implements ViewBinding {
  /**
   * The top of the inflated tree, kept private and exposed only through getRoot, which returns it
   * with its FixedRelativeLayout type.
   */
  @NonNull
  private final FixedRelativeLayout rootView;

  @NonNull
  public final TextView btNext;

  @NonNull
  public final RelativeLayout copyrightLayout;

  @NonNull
  public final EditText etLoginUsername;

  @NonNull
  public final ImageView ivFakeHeaderBg;

  @NonNull
  public final ImageView ivHeaderBg;

  @NonNull
  public final ImageView ivLoginUserAvatar;

  @NonNull
  public final ImageView ivLoginUsernameCancelBtn;

  @NonNull
  public final ImageView ivSyncMessagesSetting;

  @NonNull
  public final ImageView loginCopyrightIcon;

  @NonNull
  public final KeyboardRelativeLayout loginLayout;

  @NonNull
  public final ScrollView loginScroll;

  @NonNull
  public final RelativeLayout loginUsernameView;

  @NonNull
  public final RelativeLayout rlBottomArea;

  @NonNull
  public final TextView tvApiSetting;

  @NonNull
  public final TextView tvLoginRegister;

  @NonNull
  public final TextView tvLoginWithSmsCode;

  @NonNull
  public final TextView tvSwitchAccount;

  @NonNull
  public final TextView tvUserName;

  /**
   * Declared as plain View, so bind accepts any view class under this id, and only View methods
   * are available without a cast.
   */
  @NonNull
  public final View vFakeStatusbar;

  @NonNull
  public final ImageView vUsernameInputLine;

  /**
   * Called only from bind after every lookup has succeeded, so no field is ever null.
   */
  private FragmentAccountLoginBinding(@NonNull FixedRelativeLayout rootView, @NonNull TextView btNext,
      @NonNull RelativeLayout copyrightLayout, @NonNull EditText etLoginUsername,
      @NonNull ImageView ivFakeHeaderBg, @NonNull ImageView ivHeaderBg,
      @NonNull ImageView ivLoginUserAvatar, @NonNull ImageView ivLoginUsernameCancelBtn,
      @NonNull ImageView ivSyncMessagesSetting, @NonNull ImageView loginCopyrightIcon,
      @NonNull KeyboardRelativeLayout loginLayout, @NonNull ScrollView loginScroll,
      @NonNull RelativeLayout loginUsernameView, @NonNull RelativeLayout rlBottomArea,
      @NonNull TextView tvApiSetting, @NonNull TextView tvLoginRegister,
      @NonNull TextView tvLoginWithSmsCode, @NonNull TextView tvSwitchAccount,
      @NonNull TextView tvUserName, @NonNull View vFakeStatusbar,
      @NonNull ImageView vUsernameInputLine) {
    this.rootView = rootView;
    this.btNext = btNext;
    this.copyrightLayout = copyrightLayout;
    this.etLoginUsername = etLoginUsername;
    this.ivFakeHeaderBg = ivFakeHeaderBg;
    this.ivHeaderBg = ivHeaderBg;
    this.ivLoginUserAvatar = ivLoginUserAvatar;
    this.ivLoginUsernameCancelBtn = ivLoginUsernameCancelBtn;
    this.ivSyncMessagesSetting = ivSyncMessagesSetting;
    this.loginCopyrightIcon = loginCopyrightIcon;
    this.loginLayout = loginLayout;
    this.loginScroll = loginScroll;
    this.loginUsernameView = loginUsernameView;
    this.rlBottomArea = rlBottomArea;
    this.tvApiSetting = tvApiSetting;
    this.tvLoginRegister = tvLoginRegister;
    this.tvLoginWithSmsCode = tvLoginWithSmsCode;
    this.tvSwitchAccount = tvSwitchAccount;
    this.tvUserName = tvUserName;
    this.vFakeStatusbar = vFakeStatusbar;
    this.vUsernameInputLine = vUsernameInputLine;
  }

  /**
   * Returns the very object passed to bind, so detaching or re-parenting it affects the live tree
   * the fields point into.
   */
  @Override
  @NonNull
  public FixedRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is not attached; the
   * caller must add getRoot() to a hierarchy.
   */
  @NonNull
  public static FragmentAccountLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is then called on it
   * directly.
   */
  @NonNull
  public static FragmentAccountLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: parent, when given, only supplies layout params for the
    // root, and the returned view is the layout root that bind expects rather than the parent.
    View root = inflater.inflate(R.layout.fragment_account_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a required view is absent the exception leaves the root
    // already added to parent.
    return bind(root);
  }

  /**
   * rootView must be the layout root, a ViewGroup whose descendants carry the ids below; lookups
   * search only those descendants, never the root itself.
   */
  @NonNull
  public static FragmentAccountLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The steps run in field order, which decides the reported id when several views are absent:
    // with both bt_next and tv_user_name gone, the message names bt_next.
    missingId: {
      id = R.id.bt_next;
      // findChildViewById returns null when no descendant has the id; its result is cast to the
      // declared type at this assignment, so an element of another class fails here with
      // ClassCastException.
      TextView btNext = ViewBindings.findChildViewById(rootView, id);
      if (btNext == null) {
        break missingId;
      }

      id = R.id.copyright_layout;
      RelativeLayout copyrightLayout = ViewBindings.findChildViewById(rootView, id);
      if (copyrightLayout == null) {
        break missingId;
      }

      id = R.id.et_login_username;
      EditText etLoginUsername = ViewBindings.findChildViewById(rootView, id);
      if (etLoginUsername == null) {
        break missingId;
      }

      id = R.id.iv_fake_header_bg;
      ImageView ivFakeHeaderBg = ViewBindings.findChildViewById(rootView, id);
      if (ivFakeHeaderBg == null) {
        break missingId;
      }

      id = R.id.iv_header_bg;
      ImageView ivHeaderBg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderBg == null) {
        break missingId;
      }

      id = R.id.iv_login_user_avatar;
      ImageView ivLoginUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginUserAvatar == null) {
        break missingId;
      }

      id = R.id.iv_login_username_cancel_btn;
      ImageView ivLoginUsernameCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginUsernameCancelBtn == null) {
        break missingId;
      }

      id = R.id.iv_sync_messages_setting;
      ImageView ivSyncMessagesSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSyncMessagesSetting == null) {
        break missingId;
      }

      id = R.id.login_copyright_icon;
      ImageView loginCopyrightIcon = ViewBindings.findChildViewById(rootView, id);
      if (loginCopyrightIcon == null) {
        break missingId;
      }

      id = R.id.login_layout;
      KeyboardRelativeLayout loginLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginLayout == null) {
        break missingId;
      }

      id = R.id.login_scroll;
      ScrollView loginScroll = ViewBindings.findChildViewById(rootView, id);
      if (loginScroll == null) {
        break missingId;
      }

      id = R.id.login_username_view;
      RelativeLayout loginUsernameView = ViewBindings.findChildViewById(rootView, id);
      if (loginUsernameView == null) {
        break missingId;
      }

      id = R.id.rl_bottom_area;
      RelativeLayout rlBottomArea = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomArea == null) {
        break missingId;
      }

      id = R.id.tv_api_setting;
      TextView tvApiSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvApiSetting == null) {
        break missingId;
      }

      id = R.id.tv_login_register;
      TextView tvLoginRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginRegister == null) {
        break missingId;
      }

      id = R.id.tv_login_with_sms_code;
      TextView tvLoginWithSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginWithSmsCode == null) {
        break missingId;
      }

      id = R.id.tv_switch_account;
      TextView tvSwitchAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchAccount == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.v_fake_statusbar;
      View vFakeStatusbar = ViewBindings.findChildViewById(rootView, id);
      if (vFakeStatusbar == null) {
        break missingId;
      }

      id = R.id.v_username_input_line;
      ImageView vUsernameInputLine = ViewBindings.findChildViewById(rootView, id);
      if (vUsernameInputLine == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null; the cast throws ClassCastException
      // if the root is not a FixedRelativeLayout.
      return new FragmentAccountLoginBinding((FixedRelativeLayout) rootView, btNext, copyrightLayout,
          etLoginUsername, ivFakeHeaderBg, ivHeaderBg, ivLoginUserAvatar, ivLoginUsernameCancelBtn,
          ivSyncMessagesSetting, loginCopyrightIcon, loginLayout, loginScroll, loginUsernameView,
          rlBottomArea, tvApiSetting, tvLoginRegister, tvLoginWithSmsCode, tvSwitchAccount,
          tvUserName, vFakeStatusbar, vUsernameInputLine);
    }
    // Reached only after a break; getResourceName turns the numeric id into its package:type/entry
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a layout whose ids differ from those looked up is caught at bind time,
    // before any caller touches a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
