/*
 * Gives typed access to the views of the item_favorite_file layout: an image, a size text, a
 * MediumBoldTextView title, a LinearLayout container and a selector toggle. Both inflate overloads
 * funnel into bind, which is the only route to the private constructor, so an instance exists only
 * when every required child was found. bind checks the children in a fixed order and wraps the
 * toggle in its own ViewFavoriteSelectorBinding. If a child is missing, it throws with the name of
 * the first id it could not find.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.textview.MediumBoldTextView;
import com.selnotro.atwork.R;

public final class ItemFavoriteFileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView favoriteFileImg;

  @NonNull
  public final TextView favoriteFileSize;

  @NonNull
  public final MediumBoldTextView favoriteFileTitle;

  /**
   * Holds the nested binding rather than the raw toggle view, so the toggle's own children are
   * reached through it.
   */
  @NonNull
  public final ViewFavoriteSelectorBinding favoriteSelectToggle;

  @NonNull
  public final LinearLayout fileLayout;

  private ItemFavoriteFileBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView favoriteFileImg, @NonNull TextView favoriteFileSize,
      @NonNull MediumBoldTextView favoriteFileTitle,
      @NonNull ViewFavoriteSelectorBinding favoriteSelectToggle,
      @NonNull LinearLayout fileLayout) {
    this.rootView = rootView;
    this.favoriteFileImg = favoriteFileImg;
    this.favoriteFileSize = favoriteFileSize;
    this.favoriteFileTitle = favoriteFileTitle;
    this.favoriteSelectToggle = favoriteSelectToggle;
    this.fileLayout = fileLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFavoriteFileBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavoriteFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false whatever attachToParent says: parent only supplies layout params,
    // and the addView below does any attaching. Passing true with a null parent therefore throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.item_favorite_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavoriteFileBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.favorite_file_img;
      ImageView favoriteFileImg = ViewBindings.findChildViewById(rootView, id);
      if (favoriteFileImg == null) {
        break missingId;
      }

      id = R.id.favorite_file_size;
      TextView favoriteFileSize = ViewBindings.findChildViewById(rootView, id);
      if (favoriteFileSize == null) {
        break missingId;
      }

      id = R.id.favorite_file_title;
      MediumBoldTextView favoriteFileTitle = ViewBindings.findChildViewById(rootView, id);
      if (favoriteFileTitle == null) {
        break missingId;
      }

      id = R.id.favorite_select_toggle;
      View favoriteSelectToggle = ViewBindings.findChildViewById(rootView, id);
      if (favoriteSelectToggle == null) {
        break missingId;
      }
      ViewFavoriteSelectorBinding binding_favoriteSelectToggle = ViewFavoriteSelectorBinding.bind(favoriteSelectToggle);

      id = R.id.file_layout;
      LinearLayout fileLayout = ViewBindings.findChildViewById(rootView, id);
      if (fileLayout == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout gets past every lookup and then fails here with
      // ClassCastException.
      return new ItemFavoriteFileBinding((RelativeLayout) rootView, favoriteFileImg,
          favoriteFileSize, favoriteFileTitle, binding_favoriteSelectToggle, fileLayout);
    }
    // If favorite_file_size is absent, id still holds that value at the break, so the message
    // names favorite_file_size, not favorite_file_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
