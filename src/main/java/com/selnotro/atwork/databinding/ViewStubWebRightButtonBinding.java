/*
 * Binds the view_stub_web_right_button layout, a FrameLayout root carrying an ImageView and a
 * TextView for one title bar button. Besides inflating its own copy, bind is called by
 * ViewWebTitlebarRightBinding on each already-inflated button container. That path never goes
 * through inflate, so the two child ids must exist inside each of those containers.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class ViewStubWebRightButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * buttonGroupImage and buttonGroupText are both required, so a constructed instance always holds
   * non-null references to each.
   */
  @NonNull
  public final ImageView buttonGroupImage;

  @NonNull
  public final TextView buttonGroupText;

  private ViewStubWebRightButtonBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView buttonGroupImage, @NonNull TextView buttonGroupText) {
    this.rootView = rootView;
    this.buttonGroupImage = buttonGroupImage;
    this.buttonGroupText = buttonGroupText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStubWebRightButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStubWebRightButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_stub_web_right_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStubWebRightButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_group_image;
      ImageView buttonGroupImage = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroupImage == null) {
        break missingId;
      }

      id = R.id.button_group_text;
      TextView buttonGroupText = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroupText == null) {
        break missingId;
      }

      return new ViewStubWebRightButtonBinding((FrameLayout) rootView, buttonGroupImage,
          buttonGroupText);
    }
    // Reached only through a break, with id still set to the lookup that returned null, so the
    // message names button_group_image or button_group_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
