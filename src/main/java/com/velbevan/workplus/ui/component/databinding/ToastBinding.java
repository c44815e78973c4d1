/*
 * Gives typed access to the toast layout R.layout.toast: its RelativeLayout root and the single
 * text view toast_desc. Both inflate overloads pass the root to bind, which throws a
 * NullPointerException naming the id if toast_desc is absent.
 */
package com.velbevan.workplus.ui.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.R;

public final class ToastBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView toastDesc;

  private ToastBinding(@NonNull RelativeLayout rootView, @NonNull TextView toastDesc) {
    this.rootView = rootView;
    this.toastDesc = toastDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastBinding bind(@NonNull View rootView) {
    // With only one child, the labeled-block pattern is not needed, and the failure is thrown
    // inline.
    int id = R.id.toast_desc;
    TextView toastDesc = ViewBindings.findChildViewById(rootView, id);
    if (toastDesc == null) {
      throw new NullPointerException(
      "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // Reached only when toast_desc was found; the root must be a RelativeLayout or the cast
    // throws.
    return new ToastBinding((RelativeLayout) rootView, toastDesc);
  }
}
