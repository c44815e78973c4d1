/*
 * Gives typed access to the app icon setting layout: a RecyclerView and an included title bar
 * wrapped in its own TitleBarCommonBinding. inflate inflates R.layout.fragment_app_icon_setting
 * and passes the root to bind. bind looks up both children and throws with the missing id's
 * resource name if either is absent; otherwise it builds the object around the ConstraintLayout
 * root.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;
import com.selnotro.atwork.R;

public final class FragmentAppIconSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvAppIcons;

  @NonNull
  public final TitleBarCommonBinding titleBarAppIconSetting;

  private FragmentAppIconSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvAppIcons, @NonNull TitleBarCommonBinding titleBarAppIconSetting) {
    this.rootView = rootView;
    this.rvAppIcons = rvAppIcons;
    this.titleBarAppIconSetting = titleBarAppIconSetting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppIconSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppIconSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; attaching is done by addView below. So the
    // result is always the layout root, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_app_icon_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppIconSettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // rvAppIcons is checked first, so when both views are absent the error names rvAppIcons.
      id = R.id.rvAppIcons;
      RecyclerView rvAppIcons = ViewBindings.findChildViewById(rootView, id);
      if (rvAppIcons == null) {
        break missingId;
      }

      id = R.id.titleBarAppIconSetting;
      View titleBarAppIconSetting = ViewBindings.findChildViewById(rootView, id);
      if (titleBarAppIconSetting == null) {
        break missingId;
      }
      // Converted only after the null check; the nested binding then resolves the title bar's own
      // views.
      TitleBarCommonBinding binding_titleBarAppIconSetting = TitleBarCommonBinding.bind(titleBarAppIconSetting);

      // The cast requires the layout's root to be a ConstraintLayout.
      return new FragmentAppIconSettingBinding((ConstraintLayout) rootView, rvAppIcons,
          binding_titleBarAppIconSetting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
