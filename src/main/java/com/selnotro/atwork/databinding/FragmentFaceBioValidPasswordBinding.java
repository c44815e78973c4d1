/*
 * Gives typed access to a password-entry layout: its LinearLayout root, one EditText and a nested
 * title bar binding. Callers either inflate the layout with one of the inflate overloads or pass
 * an already inflated view to bind. Both paths end in bind, which looks up each required child by
 * ID and then builds the instance through the private constructor. If a child is missing, binding
 * stops with a NullPointerException that names the first absent ID, so no public field is ever
 * left null.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;
import com.selnotro.atwork.R;

public final class FragmentFaceBioValidPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInputPassword;

  @NonNull
  public final TitleBarCommonBinding titleBiometricAuthentication;

  private FragmentFaceBioValidPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etInputPassword, @NonNull TitleBarCommonBinding titleBiometricAuthentication) {
    this.rootView = rootView;
    this.etInputPassword = etInputPassword;
    this.titleBiometricAuthentication = titleBiometricAuthentication;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaceBioValidPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFaceBioValidPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root and not the parent.
    // Attaching, when asked for, is done by addView below, and in that case parent must be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_face_bio_valid_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaceBioValidPasswordBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.et_input_password;
      EditText etInputPassword = ViewBindings.findChildViewById(rootView, id);
      if (etInputPassword == null) {
        break missingId;
      }

      id = R.id.titleBiometricAuthentication;
      View titleBiometricAuthentication = ViewBindings.findChildViewById(rootView, id);
      if (titleBiometricAuthentication == null) {
        break missingId;
      }
      // Only the title bar's root view is found here; building its typed fields is left to
      // TitleBarCommonBinding.bind.
      TitleBarCommonBinding binding_titleBiometricAuthentication = TitleBarCommonBinding.bind(titleBiometricAuthentication);

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new FragmentFaceBioValidPasswordBinding((LinearLayout) rootView, etInputPassword,
          binding_titleBiometricAuthentication);
    }
    // Reached only through a break, with id still holding the failed lookup. For example, if
    // et_input_password is absent, the message ends with that ID's name in the package:type/entry
    // form returned by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
