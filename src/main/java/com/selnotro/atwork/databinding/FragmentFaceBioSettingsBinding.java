/*
 * Gives typed access to the fragment_face_bio_settings layout: a RelativeLayout root holding a
 * RecyclerView and an included title bar. inflate builds the tree and hands its root to bind. bind
 * finds the RecyclerView, then the include, wraps the include in a TitleBarCommonBinding, and
 * constructs the binding. If either id is absent, bind throws naming the first one missing.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;
import com.selnotro.atwork.R;

public final class FragmentFaceBioSettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvSettingList;

  /**
   * A nested binding over the included title bar rather than the View itself; the title bar's
   * children are reached through it.
   */
  @NonNull
  public final TitleBarCommonBinding titleBiometricAuthentication;

  private FragmentFaceBioSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvSettingList,
      @NonNull TitleBarCommonBinding titleBiometricAuthentication) {
    this.rootView = rootView;
    this.rvSettingList = rvSettingList;
    this.titleBiometricAuthentication = titleBiometricAuthentication;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaceBioSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFaceBioSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_face_bio_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaceBioSettingsBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // A failed lookup breaks out here with id still naming that view. For example, if
    // rvSettingList is missing, the title bar is never looked up.
    missingId: {
      id = R.id.rvSettingList;
      RecyclerView rvSettingList = ViewBindings.findChildViewById(rootView, id);
      if (rvSettingList == null) {
        break missingId;
      }

      id = R.id.titleBiometricAuthentication;
      // Looked up as a plain View, then wrapped in its own binding on the next line.
      View titleBiometricAuthentication = ViewBindings.findChildViewById(rootView, id);
      if (titleBiometricAuthentication == null) {
        break missingId;
      }
      TitleBarCommonBinding binding_titleBiometricAuthentication = TitleBarCommonBinding.bind(titleBiometricAuthentication);

      return new FragmentFaceBioSettingsBinding((RelativeLayout) rootView, rvSettingList,
          binding_titleBiometricAuthentication);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
