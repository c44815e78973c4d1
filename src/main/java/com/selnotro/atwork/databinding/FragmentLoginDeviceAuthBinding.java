/*
 * Wraps the fragment_login_device_auth layout, whose root is a LinearLayout, in an object that
 * holds the secure-code input, the text views, a bottom line view and a nested title bar binding
 * as final fields. Callers either inflate the layout through one of the two inflate methods or
 * pass an already inflated root to bind, and both paths end in bind. bind looks up every required
 * child by id before it calls the private constructor, so an instance never has a missing child. A
 * layout that lacks one of the ids fails at once with a NullPointerException that names the first
 * missing id.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;
import com.selnotro.atwork.R;

public final class FragmentLoginDeviceAuthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInputSecureCode;

  @NonNull
  public final TextView tvAuth;

  @NonNull
  public final TextView tvLoginBindTip;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvMobileLabel;

  @NonNull
  public final TextView tvSendSecureCode;

  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final TextView tvTip2;

  @NonNull
  public final View vBottomLineSecureCode;

  /**
   * Binding for the included title bar, built from the child found under the vTitleBar id rather
   * than holding the raw view.
   */
  @NonNull
  public final TitleBarCommonBinding vTitleBar;

  /**
   * Private so that every instance comes from bind, which has already checked that each argument
   * is non-null.
   */
  private FragmentLoginDeviceAuthBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etInputSecureCode, @NonNull TextView tvAuth,
      @NonNull TextView tvLoginBindTip, @NonNull TextView tvMobile,
      @NonNull TextView tvMobileLabel, @NonNull TextView tvSendSecureCode,
      @NonNull TextView tvTip1, @NonNull TextView tvTip2, @NonNull View vBottomLineSecureCode,
      @NonNull TitleBarCommonBinding vTitleBar) {
    this.rootView = rootView;
    this.etInputSecureCode = etInputSecureCode;
    this.tvAuth = tvAuth;
    this.tvLoginBindTip = tvLoginBindTip;
    this.tvMobile = tvMobile;
    this.tvMobileLabel = tvMobileLabel;
    this.tvSendSecureCode = tvSendSecureCode;
    this.tvTip1 = tvTip1;
    this.tvTip2 = tvTip2;
    this.vBottomLineSecureCode = vBottomLineSecureCode;
    this.vTitleBar = vTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginDeviceAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginDeviceAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout params from parent and
    // still return the inflated root, which bind needs; attaching here would return parent
    // instead. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_login_device_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginDeviceAuthBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.etInputSecureCode;
      EditText etInputSecureCode = ViewBindings.findChildViewById(rootView, id);
      if (etInputSecureCode == null) {
        break missingId;
      }

      id = R.id.tvAuth;
      TextView tvAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvAuth == null) {
        break missingId;
      }

      id = R.id.tvLoginBindTip;
      TextView tvLoginBindTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginBindTip == null) {
        break missingId;
      }

      id = R.id.tvMobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tvMobileLabel;
      TextView tvMobileLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileLabel == null) {
        break missingId;
      }

      id = R.id.tvSendSecureCode;
      TextView tvSendSecureCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendSecureCode == null) {
        break missingId;
      }

      id = R.id.tvTip1;
      TextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip1 == null) {
        break missingId;
      }

      id = R.id.tvTip2;
      TextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip2 == null) {
        break missingId;
      }

      id = R.id.vBottomLineSecureCode;
      View vBottomLineSecureCode = ViewBindings.findChildViewById(rootView, id);
      if (vBottomLineSecureCode == null) {
        break missingId;
      }

      id = R.id.vTitleBar;
      View vTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (vTitleBar == null) {
        break missingId;
      }
      // Runs only after the title bar view has been found, so the nested binding always wraps a
      // real view.
      TitleBarCommonBinding binding_vTitleBar = TitleBarCommonBinding.bind(vTitleBar);

      // The cast assumes the root is a LinearLayout; any other root type fails here with a
      // ClassCastException.
      return new FragmentLoginDeviceAuthBinding((LinearLayout) rootView, etInputSecureCode, tvAuth,
          tvLoginBindTip, tvMobile, tvMobileLabel, tvSendSecureCode, tvTip1, tvTip2,
          vBottomLineSecureCode, binding_vTitleBar);
    }
    // Reached only through a break, so id still holds the last id looked up. For example, if
    // tvTip2 is absent, id is R.id.tvTip2 and the message ends with a name of the form
    // package:id/tvTip2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
