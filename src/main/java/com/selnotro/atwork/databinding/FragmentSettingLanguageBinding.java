/*
 * Binds the fragment_setting_language layout, a RelativeLayout that holds a RecyclerView and an
 * included title bar. inflate loads the layout and hands the root to bind. bind finds the list,
 * finds the title bar's root by id and binds it with TitleBarCommonBinding, then constructs this
 * object. Calling bind directly on a view that is already inflated skips inflation but applies the
 * same checks.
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

public final class FragmentSettingLanguageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rwLanguageSetting;

  /**
   * A nested binding for the included title bar. Its views are reached through it, not through
   * this class.
   */
  @NonNull
  public final TitleBarCommonBinding vLanguageSettingTitle;

  private FragmentSettingLanguageBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rwLanguageSetting,
      @NonNull TitleBarCommonBinding vLanguageSettingTitle) {
    this.rootView = rootView;
    this.rwLanguageSetting = rwLanguageSetting;
    this.vLanguageSettingTitle = vLanguageSettingTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the caller must place getRoot into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater makes it return the layout root. Attaching happens afterwards
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_setting_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingLanguageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // rw_language_setting is checked first, so if both views are missing the error names it.
    missingId: {
      id = R.id.rw_language_setting;
      RecyclerView rwLanguageSetting = ViewBindings.findChildViewById(rootView, id);
      if (rwLanguageSetting == null) {
        break missingId;
      }

      id = R.id.v_language_setting_title;
      View vLanguageSettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (vLanguageSettingTitle == null) {
        break missingId;
      }
      // Bound only after its root is confirmed non-null. Exceptions thrown inside this call
      // propagate directly instead of going through the missingId path.
      TitleBarCommonBinding binding_vLanguageSettingTitle = TitleBarCommonBinding.bind(vLanguageSettingTitle);

      // The root must be a RelativeLayout for this cast to succeed.
      return new FragmentSettingLanguageBinding((RelativeLayout) rootView, rwLanguageSetting,
          binding_vLanguageSettingTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
