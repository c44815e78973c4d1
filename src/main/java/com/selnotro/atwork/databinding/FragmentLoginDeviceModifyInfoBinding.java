/*
 * Wraps the fragment_login_device_modify_info layout, a LinearLayout holding an edit field, a
 * cancel image, the row that contains them, and a nested title bar binding. Both inflate overloads
 * pass the inflated root to bind. bind finds the four children in the order etModify,
 * ivModifyCancelBtn, rlModifyText, vTitleBar and stops at the first one that is missing. The
 * private constructor receives only views that have already passed these checks, so every public
 * field is non-null for the life of the instance.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;
import com.selnotro.atwork.R;

public final class FragmentLoginDeviceModifyInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etModify;

  @NonNull
  public final ImageView ivModifyCancelBtn;

  @NonNull
  public final RelativeLayout rlModifyText;

  @NonNull
  public final TitleBarCommonBinding vTitleBar;

  private FragmentLoginDeviceModifyInfoBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etModify, @NonNull ImageView ivModifyCancelBtn,
      @NonNull RelativeLayout rlModifyText, @NonNull TitleBarCommonBinding vTitleBar) {
    this.rootView = rootView;
    this.etModify = etModify;
    this.ivModifyCancelBtn = ivModifyCancelBtn;
    this.rlModifyText = rlModifyText;
    this.vTitleBar = vTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginDeviceModifyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, the only combination that needs no
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginDeviceModifyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attaching is done by addView below so that the
    // method returns the layout root rather than parent.
    View root = inflater.inflate(R.layout.fragment_login_device_modify_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginDeviceModifyInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup writes its id to id first, so a break leaves the id that failed for the message
    // below.
    missingId: {
      id = R.id.etModify;
      EditText etModify = ViewBindings.findChildViewById(rootView, id);
      if (etModify == null) {
        break missingId;
      }

      id = R.id.ivModifyCancelBtn;
      ImageView ivModifyCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivModifyCancelBtn == null) {
        break missingId;
      }

      id = R.id.rlModifyText;
      RelativeLayout rlModifyText = ViewBindings.findChildViewById(rootView, id);
      if (rlModifyText == null) {
        break missingId;
      }

      id = R.id.vTitleBar;
      View vTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (vTitleBar == null) {
        break missingId;
      }
      // Built after all four lookups succeed, so a missing earlier view never leaves a half-built
      // nested binding.
      TitleBarCommonBinding binding_vTitleBar = TitleBarCommonBinding.bind(vTitleBar);

      // A root that is not a LinearLayout throws a ClassCastException here, after every lookup has
      // succeeded.
      return new FragmentLoginDeviceModifyInfoBinding((LinearLayout) rootView, etModify,
          ivModifyCancelBtn, rlModifyText, binding_vTitleBar);
    }
    // For example, when ivModifyCancelBtn is absent, the message ends with a name of the form
    // package:id/ivModifyCancelBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
