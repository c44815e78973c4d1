/*
 * Binds the item_favorite_anno_image layout, a favorite-list row with an included selector, a
 * foreground layout, a RecyclerView of images and a comment text. inflate builds the row and calls
 * bind. bind checks each child in order, nests the selector in its own
 * ViewFavoriteSelectorBinding, and either returns a complete binding or throws, naming the first
 * absent view.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.foregroundview.ForegroundLinearLayout;
import com.selnotro.atwork.R;

public final class ItemFavoriteAnnoImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewFavoriteSelectorBinding favoriteSelectToggle;

  @NonNull
  public final ForegroundLinearLayout llAnnoFileRoot;

  /**
   * Only the RecyclerView itself is bound here; this class sets no adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView rvImageContent;

  @NonNull
  public final TextView tvComment;

  private ItemFavoriteAnnoImageBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewFavoriteSelectorBinding favoriteSelectToggle,
      @NonNull ForegroundLinearLayout llAnnoFileRoot, @NonNull RecyclerView rvImageContent,
      @NonNull TextView tvComment) {
    this.rootView = rootView;
    this.favoriteSelectToggle = favoriteSelectToggle;
    this.llAnnoFileRoot = llAnnoFileRoot;
    this.rvImageContent = rvImageContent;
    this.tvComment = tvComment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFavoriteAnnoImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavoriteAnnoImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attachment is done afterwards through addView. A null
    // parent is therefore valid only when attachToParent is false.
    View root = inflater.inflate(R.layout.item_favorite_anno_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavoriteAnnoImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The selector is the first view checked, so a row without it fails before the image list or
      // the comment are looked up.
      id = R.id.favorite_select_toggle;
      View favoriteSelectToggle = ViewBindings.findChildViewById(rootView, id);
      if (favoriteSelectToggle == null) {
        break missingId;
      }
      ViewFavoriteSelectorBinding binding_favoriteSelectToggle = ViewFavoriteSelectorBinding.bind(favoriteSelectToggle);

      id = R.id.llAnnoFileRoot;
      ForegroundLinearLayout llAnnoFileRoot = ViewBindings.findChildViewById(rootView, id);
      if (llAnnoFileRoot == null) {
        break missingId;
      }

      // For example, if rvImageContent is missing, id equals R.id.rvImageContent at the break,
      // and the message names that view even though tvComment was never checked.
      id = R.id.rvImageContent;
      RecyclerView rvImageContent = ViewBindings.findChildViewById(rootView, id);
      if (rvImageContent == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      return new ItemFavoriteAnnoImageBinding((RelativeLayout) rootView,
          binding_favoriteSelectToggle, llAnnoFileRoot, rvImageContent, tvComment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
