/*
 * Holds typed references to the rich-text favorite item layout: a selector, a LinearLayout
 * container and a ScrollView, under a RelativeLayout root. The inflate overloads inflate that
 * layout and pass its root to bind, which can also be called on an existing tree. bind checks the
 * three children in order and constructs the instance only if all exist. Otherwise it throws
 * naming the first missing ID.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class ItemFavoriteRichTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewFavoriteSelectorBinding favoriteSelectToggle;

  /**
   * Looked up by R.id.ll_container.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Private, so only bind creates instances, after its null checks.
   */
  private ItemFavoriteRichTextBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewFavoriteSelectorBinding favoriteSelectToggle, @NonNull LinearLayout llContainer,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.favoriteSelectToggle = favoriteSelectToggle;
    this.llContainer = llContainer;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFavoriteRichTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since addView is called on it.
   */
  @NonNull
  public static ItemFavoriteRichTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root itself; parent is used only for
    // layout params and the manual addView.
    View root = inflater.inflate(R.layout.item_favorite_rich_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws a ClassCastException at the final cast if rootView is not a RelativeLayout.
   */
  @NonNull
  public static ItemFavoriteRichTextBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing one can be reported.
    int id;
    // The first failed lookup leaves its ID in id and skips the remaining ones. For example, a
    // missing ll_container means scrollView is never searched.
    missingId: {
      id = R.id.favorite_select_toggle;
      View favoriteSelectToggle = ViewBindings.findChildViewById(rootView, id);
      if (favoriteSelectToggle == null) {
        break missingId;
      }
      ViewFavoriteSelectorBinding binding_favoriteSelectToggle = ViewFavoriteSelectorBinding.bind(favoriteSelectToggle);

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      return new ItemFavoriteRichTextBinding((RelativeLayout) rootView,
          binding_favoriteSelectToggle, llContainer, scrollView);
    }
    // Converts id to its resource name, for example package:id/scrollView, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
