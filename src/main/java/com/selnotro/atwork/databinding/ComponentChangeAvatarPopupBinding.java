/*
 * Binds the three text options of the change-avatar popup to final fields under a LinearLayout
 * root. inflate creates the tree, and bind checks each option by id. bind returns the binding only
 * when all three exist; otherwise it throws with the name of the first one missing.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class ComponentChangeAvatarPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView selectFromCamera;

  @NonNull
  public final TextView selectFromPhotoLibs;

  /**
   * Private, so instances come only from bind's fully checked lookups.
   */
  private ComponentChangeAvatarPopupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancel, @NonNull TextView selectFromCamera,
      @NonNull TextView selectFromPhotoLibs) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.selectFromCamera = selectFromCamera;
    this.selectFromPhotoLibs = selectFromPhotoLibs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentChangeAvatarPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a tree with no parent and no LayoutParams taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentChangeAvatarPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Any parent only supplies LayoutParams here. Attaching happens through addView, which throws
    // when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.component_change_avatar_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentChangeAvatarPopupBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block early carries the failing id out in id. For example, a layout lacking
    // select_from_camera exits at the second check and never queries select_from_photo_libs.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.select_from_camera;
      TextView selectFromCamera = ViewBindings.findChildViewById(rootView, id);
      if (selectFromCamera == null) {
        break missingId;
      }

      id = R.id.select_from_photo_libs;
      TextView selectFromPhotoLibs = ViewBindings.findChildViewById(rootView, id);
      if (selectFromPhotoLibs == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only at this point, so a root of the wrong type shows up
      // as ClassCastException after all children were found.
      return new ComponentChangeAvatarPopupBinding((LinearLayout) rootView, cancel,
          selectFromCamera, selectFromPhotoLibs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
