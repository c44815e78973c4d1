package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class FragmentSplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView companyCopyright;

  @NonNull
  public final ImageView copyrightIcon;

  @NonNull
  public final ImageView ivSplash;

  @NonNull
  public final RelativeLayout rlRootBg;

  @NonNull
  public final ImageView splashAppIcon;

  private FragmentSplashBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView companyCopyright, @NonNull ImageView copyrightIcon,
      @NonNull ImageView ivSplash, @NonNull RelativeLayout rlRootBg,
      @NonNull ImageView splashAppIcon) {
    this.rootView = rootView;
    this.companyCopyright = companyCopyright;
    this.copyrightIcon = copyrightIcon;
    this.ivSplash = ivSplash;
    this.rlRootBg = rlRootBg;
    this.splashAppIcon = splashAppIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below, so the binding's root is
    // the inflated layout itself.
    View root = inflater.inflate(R.layout.fragment_splash, parent, false);
    // Callers must pass a non-null parent when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.company_copyright;
      TextView companyCopyright = ViewBindings.findChildViewById(rootView, id);
      if (companyCopyright == null) {
        break missingId;
      }

      id = R.id.copyright_icon;
      ImageView copyrightIcon = ViewBindings.findChildViewById(rootView, id);
      if (copyrightIcon == null) {
        break missingId;
      }

      id = R.id.iv_splash;
      ImageView ivSplash = ViewBindings.findChildViewById(rootView, id);
      if (ivSplash == null) {
        break missingId;
      }

      id = R.id.rl_root_bg;
      // rl_root_bg is a nested RelativeLayout, distinct from rootView; the lookup covers
      // rootView's descendants only, so rootView itself can never match.
      RelativeLayout rlRootBg = ViewBindings.findChildViewById(rootView, id);
      if (rlRootBg == null) {
        break missingId;
      }

      id = R.id.splash_app_icon;
      ImageView splashAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (splashAppIcon == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a RelativeLayout.
      return new FragmentSplashBinding((RelativeLayout) rootView, companyCopyright, copyrightIcon,
          ivSplash, rlRootBg, splashAppIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
