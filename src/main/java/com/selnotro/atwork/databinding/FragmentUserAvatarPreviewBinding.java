/*
 * Gives typed access to the fragment_user_avatar_preview layout, whose LinearLayout root holds one
 * required ImageView. inflate builds the tree, and bind checks that single child before building
 * the holder.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class FragmentUserAvatarPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imagePreviewViewpager;

  /**
   * Refers to the same object as the root; it is not looked up, only the root cast again.
   */
  @NonNull
  public final LinearLayout previewAvatarViewLayout;

  private FragmentUserAvatarPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imagePreviewViewpager,
      @NonNull LinearLayout previewAvatarViewLayout) {
    this.rootView = rootView;
    this.imagePreviewViewpager = imagePreviewViewpager;
    this.previewAvatarViewLayout = previewAvatarViewLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserAvatarPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserAvatarPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout parameters here; attaching happens in the addView call, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_user_avatar_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserAvatarPreviewBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    missingId: {
      // The only id searched, so a failure here always reports image_preview_viewpager.
      id = R.id.image_preview_viewpager;
      ImageView imagePreviewViewpager = ViewBindings.findChildViewById(rootView, id);
      if (imagePreviewViewpager == null) {
        break missingId;
      }

      // No lookup or null check applies here. This cast, like the one below, throws
      // ClassCastException instead of the missing-view error when the root is not a LinearLayout.
      LinearLayout previewAvatarViewLayout = (LinearLayout) rootView;

      return new FragmentUserAvatarPreviewBinding((LinearLayout) rootView, imagePreviewViewpager,
          previewAvatarViewLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
