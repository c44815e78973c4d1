/*
 * Wraps the title bar divider layout, where a single root ImageView is the whole layout, so
 * binding is just a null check and a cast. inflate builds
 * R.layout.view_common_divider_in_title_bar, and bind turns the root into the holder.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnotro.atwork.R;

public final class ViewCommonDividerInTitleBarBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView vCommonDivider;

  private ViewCommonDividerInTitleBarBinding(@NonNull ImageView rootView,
      @NonNull ImageView vCommonDivider) {
    this.rootView = rootView;
    this.vCommonDivider = vCommonDivider;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommonDividerInTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommonDividerInTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the layout resource differs from the plain divider binding; the inflate and attach
    // steps match.
    View root = inflater.inflate(R.layout.view_common_divider_in_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommonDividerInTitleBarBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView rather than later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Cast, not lookup: the divider is the root view itself, so vCommonDivider and getRoot() are
    // the same object.
    ImageView vCommonDivider = (ImageView) rootView;

    return new ViewCommonDividerInTitleBarBinding((ImageView) rootView, vCommonDivider);
  }
}
