/*
 * Binds the fragment_task_secret layout, which holds an ImageView and an included title bar.
 * inflate creates the view tree unattached, optionally adds it to the parent, and then delegates
 * to bind. bind resolves ivSecret and then the title bar, and throws with the resource name of the
 * first one it cannot find.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;
import com.selnotro.atwork.R;

public final class FragmentTaskSecretBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSecret;

  /**
   * This is a nested binding for the included title bar, created by TitleBarCommonBinding.bind
   * from the found view.
   */
  @NonNull
  public final TitleBarCommonBinding vTaskSecretTitle;

  private FragmentTaskSecretBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSecret, @NonNull TitleBarCommonBinding vTaskSecretTitle) {
    this.rootView = rootView;
    this.ivSecret = ivSecret;
    this.vTaskSecretTitle = vTaskSecretTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskSecretBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskSecretBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params without attaching it. A true flag
    // with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.fragment_task_secret, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskSecretBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to a single error path, and id still holds
    // the failing resource there.
    missingId: {
      id = R.id.ivSecret;
      ImageView ivSecret = ViewBindings.findChildViewById(rootView, id);
      if (ivSecret == null) {
        break missingId;
      }

      id = R.id.vTaskSecretTitle;
      View vTaskSecretTitle = ViewBindings.findChildViewById(rootView, id);
      if (vTaskSecretTitle == null) {
        break missingId;
      }
      TitleBarCommonBinding binding_vTaskSecretTitle = TitleBarCommonBinding.bind(vTaskSecretTitle);

      // The cast assumes the layout root is a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new FragmentTaskSecretBinding((ConstraintLayout) rootView, ivSecret,
          binding_vTaskSecretTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
