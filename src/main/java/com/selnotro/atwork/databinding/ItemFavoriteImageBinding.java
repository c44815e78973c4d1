/*
 * Gives typed access to the two children of the item_favorite_image layout: a CustomRoundImageView
 * and a selector toggle wrapped in ViewFavoriteSelectorBinding. Inflation always ends in bind,
 * which either returns an instance with both views present or throws naming the missing id.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;
import com.selnotro.atwork.component.CustomRoundImageView;

public final class ItemFavoriteImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomRoundImageView favoriteImg;

  /**
   * Nested binding for the toggle; the toggle's own child views are reached through this object,
   * not through this class.
   */
  @NonNull
  public final ViewFavoriteSelectorBinding favoriteSelectToggle;

  private ItemFavoriteImageBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomRoundImageView favoriteImg,
      @NonNull ViewFavoriteSelectorBinding favoriteSelectToggle) {
    this.rootView = rootView;
    this.favoriteImg = favoriteImg;
    this.favoriteSelectToggle = favoriteSelectToggle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFavoriteImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavoriteImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the root's layout params here; attaching is done separately
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_favorite_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavoriteImageBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.favorite_img;
      CustomRoundImageView favoriteImg = ViewBindings.findChildViewById(rootView, id);
      if (favoriteImg == null) {
        break missingId;
      }

      id = R.id.favorite_select_toggle;
      View favoriteSelectToggle = ViewBindings.findChildViewById(rootView, id);
      if (favoriteSelectToggle == null) {
        break missingId;
      }
      // The toggle is wrapped as soon as it is found; any exception from
      // ViewFavoriteSelectorBinding.bind propagates out of this method unchanged.
      ViewFavoriteSelectorBinding binding_favoriteSelectToggle = ViewFavoriteSelectorBinding.bind(favoriteSelectToggle);

      return new ItemFavoriteImageBinding((RelativeLayout) rootView, favoriteImg,
          binding_favoriteSelectToggle);
    }
    // Only two ids can land here: favorite_img if the first lookup fails, otherwise
    // favorite_select_toggle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
