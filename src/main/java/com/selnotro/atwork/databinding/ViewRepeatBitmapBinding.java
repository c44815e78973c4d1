/*
 * Binds view_repeat_bitmap, a LinearLayout with one required child, repeat_view. inflate builds
 * the tree and delegates to bind, which finds that child beneath the root, wraps both, and throws
 * naming repeat_view when the child is absent.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class ViewRepeatBitmapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so the lookup accepts any widget class under this id.
   */
  @NonNull
  public final View repeatView;

  private ViewRepeatBitmapBinding(@NonNull LinearLayout rootView, @NonNull View repeatView) {
    this.rootView = rootView;
    this.repeatView = repeatView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRepeatBitmapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRepeatBitmapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then attaches only on request, which keeps the parent's layout params
    // while leaving attachment to addView.
    View root = inflater.inflate(R.layout.view_repeat_bitmap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRepeatBitmapBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.repeat_view;
      // No subclass cast happens at this assignment, so only the id's absence can fail here.
      View repeatView = ViewBindings.findChildViewById(rootView, id);
      if (repeatView == null) {
        break missingId;
      }

      return new ViewRepeatBitmapBinding((LinearLayout) rootView, repeatView);
    }
    // With one lookup, the message always ends with the resource name of R.id.repeat_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
