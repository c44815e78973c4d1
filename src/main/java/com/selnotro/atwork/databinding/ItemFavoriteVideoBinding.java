/*
 * Binds the item_favorite_video layout, exposing its selector toggle as a nested binding, a
 * preview image view and the frame that holds the video area. inflate builds the layout and
 * forwards the root to bind. bind checks the toggle, image and frame in that order and stops at
 * the first one absent. Callers either get an instance holding all three or a NullPointerException
 * naming the missing ID.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class ItemFavoriteVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewFavoriteSelectorBinding favoriteSelectToggle;

  @NonNull
  public final ImageView favoriteVideoImg;

  @NonNull
  public final FrameLayout videoLayout;

  private ItemFavoriteVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewFavoriteSelectorBinding favoriteSelectToggle,
      @NonNull ImageView favoriteVideoImg, @NonNull FrameLayout videoLayout) {
    this.rootView = rootView;
    this.favoriteSelectToggle = favoriteSelectToggle;
    this.favoriteVideoImg = favoriteVideoImg;
    this.videoLayout = videoLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFavoriteVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params; use the three-argument overload to size
    // the root against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavoriteVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the view is added by the explicit addView below; when attachToParent
    // is true the parent must not be null.
    View root = inflater.inflate(R.layout.item_favorite_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavoriteVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup sets id first, so whichever check fails leaves the matching ID in place for
      // the error message built after the block.
      id = R.id.favorite_select_toggle;
      View favoriteSelectToggle = ViewBindings.findChildViewById(rootView, id);
      // When the toggle is missing, control reaches the end of the labelled block with id still on
      // favorite_select_toggle, so no explicit break is needed for that case.
      if (favoriteSelectToggle != null) {
        ViewFavoriteSelectorBinding binding_favoriteSelectToggle = ViewFavoriteSelectorBinding.bind(favoriteSelectToggle);
        id = R.id.favorite_video_img;
        ImageView favoriteVideoImg = ViewBindings.findChildViewById(rootView, id);
        if (favoriteVideoImg == null) {
          // Leaving here reports favorite_video_img, even though video_layout has not yet been
          // checked.
          break missingId;
        }

        id = R.id.video_layout;
        FrameLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
        if (videoLayout == null) {
          break missingId;
        }

        // The cast needs a RelativeLayout root; all three children are non-null by this point.
        return new ItemFavoriteVideoBinding((RelativeLayout) rootView,
            binding_favoriteSelectToggle, favoriteVideoImg, videoLayout);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
