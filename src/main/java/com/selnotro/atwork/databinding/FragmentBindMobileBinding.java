/*
 * Binds the views of the fragment_bind_mobile layout, including an included title bar, to typed
 * fields. inflate builds the view tree from the resource and hands its root to bind, which checks
 * each required child in a fixed order and either constructs the holder or throws naming the first
 * ID it could not find. The root must be a LinearLayout, and all fields are set once in the
 * private constructor, so only inflate and bind create instances.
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
import com.selnotro.atwork.component.editText.InputInfoEditText;

public final class FragmentBindMobileBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as the LinearLayout that bind cast the root
   * to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InputInfoEditText etInputMobile;

  @NonNull
  public final EditText etInputSecureCode;

  @NonNull
  public final TextView tvMobileOriginal;

  @NonNull
  public final TextView tvMobileOriginalLabel;

  @NonNull
  public final TextView tvSendSecureCode;

  @NonNull
  public final View vBottomLineSecureCode;

  /**
   * Holds a nested binding, not a raw View, so the included title bar's own children are reached
   * through it.
   */
  @NonNull
  public final TitleBarCommonBinding vTitleBarCommon;

  private FragmentBindMobileBinding(@NonNull LinearLayout rootView,
      @NonNull InputInfoEditText etInputMobile, @NonNull EditText etInputSecureCode,
      @NonNull TextView tvMobileOriginal, @NonNull TextView tvMobileOriginalLabel,
      @NonNull TextView tvSendSecureCode, @NonNull View vBottomLineSecureCode,
      @NonNull TitleBarCommonBinding vTitleBarCommon) {
    this.rootView = rootView;
    this.etInputMobile = etInputMobile;
    this.etInputSecureCode = etInputSecureCode;
    this.tvMobileOriginal = tvMobileOriginal;
    this.tvMobileOriginalLabel = tvMobileOriginalLabel;
    this.tvSendSecureCode = tvSendSecureCode;
    this.vBottomLineSecureCode = vBottomLineSecureCode;
    this.vTitleBarCommon = vTitleBarCommon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBindMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBindMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater resolve the root's layout
    // parameters against that container, while the add itself is left to the explicit addView
    // below.
    View root = inflater.inflate(R.layout.fragment_bind_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBindMobileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order listed, so when several views are absent the exception names the
    // earliest one, such as et_input_mobile if it and tv_send_secure_code are both missing.
    missingId: {
      id = R.id.et_input_mobile;
      InputInfoEditText etInputMobile = ViewBindings.findChildViewById(rootView, id);
      if (etInputMobile == null) {
        break missingId;
      }

      id = R.id.et_input_secure_code;
      EditText etInputSecureCode = ViewBindings.findChildViewById(rootView, id);
      if (etInputSecureCode == null) {
        break missingId;
      }

      id = R.id.tv_mobile_original;
      TextView tvMobileOriginal = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileOriginal == null) {
        break missingId;
      }

      id = R.id.tv_mobile_original_label;
      TextView tvMobileOriginalLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileOriginalLabel == null) {
        break missingId;
      }

      id = R.id.tv_send_secure_code;
      TextView tvSendSecureCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendSecureCode == null) {
        break missingId;
      }

      id = R.id.v_bottom_line_secure_code;
      View vBottomLineSecureCode = ViewBindings.findChildViewById(rootView, id);
      if (vBottomLineSecureCode == null) {
        break missingId;
      }

      id = R.id.v_title_bar_common;
      View vTitleBarCommon = ViewBindings.findChildViewById(rootView, id);
      if (vTitleBarCommon == null) {
        break missingId;
      }
      // The included layout's root is converted into its own binding type here; the raw View is
      // not kept.
      TitleBarCommonBinding binding_vTitleBarCommon = TitleBarCommonBinding.bind(vTitleBarCommon);

      return new FragmentBindMobileBinding((LinearLayout) rootView, etInputMobile, etInputSecureCode,
          tvMobileOriginal, tvMobileOriginalLabel, tvSendSecureCode, vBottomLineSecureCode,
          binding_vTitleBarCommon);
    }
    // getResourceName turns the int ID into its full resource name, so the message shows a
    // readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
