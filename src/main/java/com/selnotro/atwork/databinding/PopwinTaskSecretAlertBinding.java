/*
 * Wraps the root of the task-secret alert layout, which has no child views bound, so an instance
 * holds only its LinearLayout root. inflate builds the layout and passes it to bind, which checks
 * for null and casts.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnotro.atwork.R;

public final class PopwinTaskSecretAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PopwinTaskSecretAlertBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwinTaskSecretAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwinTaskSecretAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below; when attachToParent is true the parent must be non-null.
    View root = inflater.inflate(R.layout.popwin_task_secret_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwinTaskSecretAlertBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only failure bind reports as a
    // NullPointerException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new PopwinTaskSecretAlertBinding((LinearLayout) rootView);
  }
}
