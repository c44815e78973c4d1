/*
 * Binds the pay-password change layout to typed view references. inflate builds the view tree and
 * hands its root to bind. bind looks up each required child by id and either returns an instance
 * holding all of them or throws, naming the first id it could not find. The three
 * InputInfoEditText inputs, their three TextView labels and the nested title-bar binding are
 * public final fields, fixed once bind succeeds, and getRoot returns the LinearLayout under which
 * they were found.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;
import com.selnotro.atwork.R;
import com.selnotro.atwork.component.editText.InputInfoEditText;

public final class FragmentChangePayPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InputInfoEditText etInputOriginalPassword;

  @NonNull
  public final InputInfoEditText etInputPassword;

  @NonNull
  public final InputInfoEditText etInputPasswordAgain;

  @NonNull
  public final TextView tvNewAgainPwdLabel;

  @NonNull
  public final TextView tvNewPwdLabel;

  @NonNull
  public final TextView tvOriginalPwdLabel;

  @NonNull
  public final TitleBarCommonBinding vTitleBarCommon;

  /**
   * Private, so bind is the only way an instance is made, and bind passes only views it has
   * already checked for null; every field is therefore non-null for the object's whole life.
   */
  private FragmentChangePayPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull InputInfoEditText etInputOriginalPassword,
      @NonNull InputInfoEditText etInputPassword, @NonNull InputInfoEditText etInputPasswordAgain,
      @NonNull TextView tvNewAgainPwdLabel, @NonNull TextView tvNewPwdLabel,
      @NonNull TextView tvOriginalPwdLabel, @NonNull TitleBarCommonBinding vTitleBarCommon) {
    this.rootView = rootView;
    this.etInputOriginalPassword = etInputOriginalPassword;
    this.etInputPassword = etInputPassword;
    this.etInputPasswordAgain = etInputPasswordAgain;
    this.tvNewAgainPwdLabel = tvNewAgainPwdLabel;
    this.tvNewPwdLabel = tvNewPwdLabel;
    this.tvOriginalPwdLabel = tvOriginalPwdLabel;
    this.vTitleBarCommon = vTitleBarCommon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePayPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePayPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always giving false lets the inflater build layout params for that
    // container without adding the view yet; adding happens separately below, so the root is
    // attached at most once.
    View root = inflater.inflate(R.layout.fragment_change_pay_password, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePayPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup writes id before searching, so breaking out of this labeled block leaves id
    // holding the first required view that was missing, in field order; e.g. if et_input_password
    // is absent, id still holds it when the block exits and that name is reported below.
    missingId: {
      id = R.id.et_input_original_password;
      InputInfoEditText etInputOriginalPassword = ViewBindings.findChildViewById(rootView, id);
      if (etInputOriginalPassword == null) {
        break missingId;
      }

      id = R.id.et_input_password;
      InputInfoEditText etInputPassword = ViewBindings.findChildViewById(rootView, id);
      if (etInputPassword == null) {
        break missingId;
      }

      id = R.id.et_input_password_again;
      InputInfoEditText etInputPasswordAgain = ViewBindings.findChildViewById(rootView, id);
      if (etInputPasswordAgain == null) {
        break missingId;
      }

      id = R.id.tv_new_again_pwd_label;
      TextView tvNewAgainPwdLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNewAgainPwdLabel == null) {
        break missingId;
      }

      id = R.id.tv_new_pwd_label;
      TextView tvNewPwdLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNewPwdLabel == null) {
        break missingId;
      }

      id = R.id.tv_original_pwd_label;
      TextView tvOriginalPwdLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPwdLabel == null) {
        break missingId;
      }

      id = R.id.v_title_bar_common;
      View vTitleBarCommon = ViewBindings.findChildViewById(rootView, id);
      if (vTitleBarCommon == null) {
        break missingId;
      }
      // The title bar is found as a plain View and becomes the root handed to its own binding
      // class, which is what the field stores.
      TitleBarCommonBinding binding_vTitleBarCommon = TitleBarCommonBinding.bind(vTitleBarCommon);

      // The root is cast to LinearLayout, so binding a view of another class fails here with a
      // ClassCastException even when every id was found.
      return new FragmentChangePayPasswordBinding((LinearLayout) rootView, etInputOriginalPassword,
          etInputPassword, etInputPasswordAgain, tvNewAgainPwdLabel, tvNewPwdLabel,
          tvOriginalPwdLabel, binding_vTitleBarCommon);
    }
    // getResourceName turns the numeric id into its readable package:type/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
