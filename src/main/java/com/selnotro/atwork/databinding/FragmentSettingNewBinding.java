/*
 * Wraps the settings screen layout, a LinearLayout root holding a RecyclerView and the common
 * title bar, in typed references so callers avoid repeated ID lookups. Callers either inflate,
 * which creates the view tree and then delegates to bind, or call bind on an existing tree. bind
 * resolves every required child once and either returns a fully populated instance or throws
 * naming the first absent ID.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;
import com.selnotro.atwork.R;

public final class FragmentSettingNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSettings;

  @NonNull
  public final TitleBarCommonBinding vSettingTitle;

  private FragmentSettingNewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvSettings, @NonNull TitleBarCommonBinding vSettingTitle) {
    this.rootView = rootView;
    this.rvSettings = rvSettings;
    this.vSettingTitle = vSettingTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout parameters; attaching is
    // done separately below, which means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_setting_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingNewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception below.
    int id;
    // Any failed lookup breaks out of this block with id still holding that lookup's ID, so the
    // error names the first missing view in lookup order, rvSettings before vSettingTitle.
    missingId: {
      id = R.id.rvSettings;
      RecyclerView rvSettings = ViewBindings.findChildViewById(rootView, id);
      if (rvSettings == null) {
        break missingId;
      }

      id = R.id.vSettingTitle;
      View vSettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (vSettingTitle == null) {
        break missingId;
      }
      TitleBarCommonBinding binding_vSettingTitle = TitleBarCommonBinding.bind(vSettingTitle);

      return new FragmentSettingNewBinding((LinearLayout) rootView, rvSettings,
          binding_vSettingTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
