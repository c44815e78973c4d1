/*
 * Binds a login screen with a RelativeLayout root to typed fields: an ImageView, a Button, two
 * TextViews and a nested TitleBarCommonBinding. inflate builds the tree from
 * R.layout.fragment_qr_login and calls bind. bind finds each child by id in a fixed order and
 * throws on the first one that is absent, so a returned binding always has every field set.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;
import com.selnotro.atwork.R;

public final class FragmentQrLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLoginIcon;

  @NonNull
  public final Button qrLoginPc;

  @NonNull
  public final TextView qrLoginText;

  @NonNull
  public final TitleBarCommonBinding titleBarCommon;

  @NonNull
  public final TextView tvCancelLogin;

  private FragmentQrLoginBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLoginIcon,
      @NonNull Button qrLoginPc, @NonNull TextView qrLoginText,
      @NonNull TitleBarCommonBinding titleBarCommon, @NonNull TextView tvCancelLogin) {
    this.rootView = rootView;
    this.ivLoginIcon = ivLoginIcon;
    this.qrLoginPc = qrLoginPc;
    this.qrLoginText = qrLoginText;
    this.titleBarCommon = titleBarCommon;
    this.tvCancelLogin = tvCancelLogin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQrLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQrLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true and parent is null, addView throws. If parent is given with false,
    // it only lends layout parameters and the root stays unattached.
    View root = inflater.inflate(R.layout.fragment_qr_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQrLoginBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.iv_login_icon;
      ImageView ivLoginIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginIcon == null) {
        break missingId;
      }

      id = R.id.qr_login_pc;
      Button qrLoginPc = ViewBindings.findChildViewById(rootView, id);
      if (qrLoginPc == null) {
        break missingId;
      }

      id = R.id.qr_login_text;
      TextView qrLoginText = ViewBindings.findChildViewById(rootView, id);
      if (qrLoginText == null) {
        break missingId;
      }

      id = R.id.title_bar_common;
      // This child is fetched as a plain View, so any view class under title_bar_common passes the
      // null check. It is then handed to TitleBarCommonBinding.bind on the next line.
      View titleBarCommon = ViewBindings.findChildViewById(rootView, id);
      if (titleBarCommon == null) {
        break missingId;
      }
      TitleBarCommonBinding binding_titleBarCommon = TitleBarCommonBinding.bind(titleBarCommon);

      id = R.id.tv_cancel_login;
      TextView tvCancelLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelLogin == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has succeeded. A root that is not a
      // RelativeLayout therefore fails with ClassCastException, not the missing-view error.
      return new FragmentQrLoginBinding((RelativeLayout) rootView, ivLoginIcon, qrLoginPc,
          qrLoginText, binding_titleBarCommon, tvCancelLogin);
    }
    // getResourceName turns the numeric id into a package:type/name string. For example, if the
    // icon and the button are found but qr_login_text is not, the name ends in id/qr_login_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
