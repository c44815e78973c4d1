/*
 * Binds the views of the fragment_bing_denoise_setting layout, among them a WorkplusSwitchCompat,
 * a nested ConstraintLayout and an included title bar, to typed fields. inflate builds the tree
 * and passes its root to bind, which resolves each child by ID and either constructs the holder or
 * throws naming the first ID not found. The root must itself be a ConstraintLayout, since bind
 * casts it.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.WorkplusSwitchCompat;
import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;
import com.selnotro.atwork.R;

public final class FragmentBingDenoiseSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WorkplusSwitchCompat denoiseSwitcher;

  @NonNull
  public final TextView tvDenoiseLabel;

  /**
   * A child ConstraintLayout found by ID, separate from the root even though both have the same
   * type.
   */
  @NonNull
  public final ConstraintLayout vBingSettingLayout;

  @NonNull
  public final TitleBarCommonBinding vBingSettingTitle;

  private FragmentBingDenoiseSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull WorkplusSwitchCompat denoiseSwitcher, @NonNull TextView tvDenoiseLabel,
      @NonNull ConstraintLayout vBingSettingLayout,
      @NonNull TitleBarCommonBinding vBingSettingTitle) {
    this.rootView = rootView;
    this.denoiseSwitcher = denoiseSwitcher;
    this.tvDenoiseLabel = tvDenoiseLabel;
    this.vBingSettingLayout = vBingSettingLayout;
    this.vBingSettingTitle = vBingSettingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBingDenoiseSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBingDenoiseSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching is done by addView below when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_bing_denoise_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBingDenoiseSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each ID must match the layout resource exactly, in camelCase here; a failed lookup breaks
    // out with id naming that view, e.g. R.id.vBingSettingTitle if the title bar is missing.
    missingId: {
      id = R.id.denoiseSwitcher;
      WorkplusSwitchCompat denoiseSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (denoiseSwitcher == null) {
        break missingId;
      }

      id = R.id.tvDenoiseLabel;
      TextView tvDenoiseLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDenoiseLabel == null) {
        break missingId;
      }

      id = R.id.vBingSettingLayout;
      ConstraintLayout vBingSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (vBingSettingLayout == null) {
        break missingId;
      }

      id = R.id.vBingSettingTitle;
      View vBingSettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (vBingSettingTitle == null) {
        break missingId;
      }
      // The title bar is stored as its own binding, so callers reach its children through
      // vBingSettingTitle rather than through a View.
      TitleBarCommonBinding binding_vBingSettingTitle = TitleBarCommonBinding.bind(vBingSettingTitle);

      return new FragmentBingDenoiseSettingBinding((ConstraintLayout) rootView, denoiseSwitcher,
          tvDenoiseLabel, vBingSettingLayout, binding_vBingSettingTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
