/*
 * Binds the view_app_screenshot_item layout, a RelativeLayout root holding one ImageView,
 * ivShortcut. bind looks up only that child. vRoot is the root view itself and needs no lookup, so
 * the holder carries the same RelativeLayout in two fields: the private rootView and the public
 * vRoot.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class ViewAppScreenshotItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivShortcut;

  /**
   * Same object as rootView and getRoot(); it is exposed as a public field so callers can reach
   * the root under its layout id name.
   */
  @NonNull
  public final RelativeLayout vRoot;

  private ViewAppScreenshotItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivShortcut, @NonNull RelativeLayout vRoot) {
    this.rootView = rootView;
    this.ivShortcut = ivShortcut;
    this.vRoot = vRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAppScreenshotItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAppScreenshotItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params; the root is added to it only when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.view_app_screenshot_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAppScreenshotItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // ivShortcut is the only child that can be missing, so any exception from bind names it.
      id = R.id.ivShortcut;
      ImageView ivShortcut = ViewBindings.findChildViewById(rootView, id);
      if (ivShortcut == null) {
        break missingId;
      }

      // No lookup is needed because the root carries this id, so the cast alone yields vRoot and
      // cannot trigger the missing-view path.
      RelativeLayout vRoot = (RelativeLayout) rootView;

      // The root is cast twice with the same result; a root that is not a RelativeLayout fails at
      // the first cast, above.
      return new ViewAppScreenshotItemBinding((RelativeLayout) rootView, ivShortcut, vRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
