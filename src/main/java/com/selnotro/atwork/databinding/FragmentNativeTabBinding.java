/*
 * Binds the fragment_native_tab layout, whose root is a ScrollView holding an included main title
 * bar and a LinearLayout. bind checks both ids and wraps the title bar's view in its own
 * TitleBarMainBinding. It builds the binding only if both are found; otherwise it throws with the
 * missing id's name.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class FragmentNativeTabBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * A nested binding for the included layout, obtained in bind from the view with id
   * about_me_title_bar.
   */
  @NonNull
  public final TitleBarMainBinding aboutMeTitleBar;

  @NonNull
  public final LinearLayout nativeViewLayout;

  private FragmentNativeTabBinding(@NonNull ScrollView rootView,
      @NonNull TitleBarMainBinding aboutMeTitleBar, @NonNull LinearLayout nativeViewLayout) {
    this.rootView = rootView;
    this.aboutMeTitleBar = aboutMeTitleBar;
    this.nativeViewLayout = nativeViewLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNativeTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNativeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_native_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNativeTabBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.about_me_title_bar;
      // The include is null-checked before TitleBarMainBinding.bind runs, so a missing include is
      // reported under about_me_title_bar.
      View aboutMeTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (aboutMeTitleBar == null) {
        break missingId;
      }
      TitleBarMainBinding binding_aboutMeTitleBar = TitleBarMainBinding.bind(aboutMeTitleBar);

      id = R.id.native_view_layout;
      LinearLayout nativeViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeViewLayout == null) {
        break missingId;
      }

      // Casting to ScrollView ties this binding to a layout whose root is a ScrollView. Other root
      // types throw ClassCastException.
      return new FragmentNativeTabBinding((ScrollView) rootView, binding_aboutMeTitleBar,
          nativeViewLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
