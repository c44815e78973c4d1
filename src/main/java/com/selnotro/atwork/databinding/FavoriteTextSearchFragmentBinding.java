/*
 * Binds the favorite_text_search_fragment layout to typed fields. inflate creates the view tree
 * and hands it to bind, which looks up each required child by id, wraps the three included layouts
 * in their own binding classes, and builds the instance only when every view is present. The
 * fields are final and set once, so a binding always reflects the tree it was built from. getRoot
 * returns the RelativeLayout at the top of that tree.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.iconfont.component.view.W6sIconicImageView;
import com.selnotro.atwork.R;

public final class FavoriteTextSearchFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout batchOptLayout;

  @NonNull
  public final W6sIconicImageView deleteFavorites;

  /**
   * Holds a binding for an included layout rather than a raw view; that binding's own fields reach
   * the children inside the include.
   */
  @NonNull
  public final TitlebarFavoriteSearchBinding favoriteTextSearchTitlebar;

  @NonNull
  public final LayoutCommonNothingBinding layoutSearchFavoriteNothing;

  @NonNull
  public final ComponentFavoriteAllTagsBinding myTagLayout;

  @NonNull
  public final ListView searchedList;

  @NonNull
  public final W6sIconicImageView shareFavorites;

  private FavoriteTextSearchFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout batchOptLayout, @NonNull W6sIconicImageView deleteFavorites,
      @NonNull TitlebarFavoriteSearchBinding favoriteTextSearchTitlebar,
      @NonNull LayoutCommonNothingBinding layoutSearchFavoriteNothing,
      @NonNull ComponentFavoriteAllTagsBinding myTagLayout, @NonNull ListView searchedList,
      @NonNull W6sIconicImageView shareFavorites) {
    this.rootView = rootView;
    this.batchOptLayout = batchOptLayout;
    this.deleteFavorites = deleteFavorites;
    this.favoriteTextSearchTitlebar = favoriteTextSearchTitlebar;
    this.layoutSearchFavoriteNothing = layoutSearchFavoriteNothing;
    this.myTagLayout = myTagLayout;
    this.searchedList = searchedList;
    this.shareFavorites = shareFavorites;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteTextSearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteTextSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so the parent still supplies layout params
    // but the attach is done by addView below; attachToParent true therefore requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.favorite_text_search_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteTextSearchFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.batch_opt_layout;
      LinearLayout batchOptLayout = ViewBindings.findChildViewById(rootView, id);
      if (batchOptLayout == null) {
        break missingId;
      }

      id = R.id.delete_favorites;
      W6sIconicImageView deleteFavorites = ViewBindings.findChildViewById(rootView, id);
      if (deleteFavorites == null) {
        break missingId;
      }

      id = R.id.favorite_text_search_titlebar;
      View favoriteTextSearchTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (favoriteTextSearchTitlebar == null) {
        break missingId;
      }
      // The nested bind runs before the later lookups, so a view missing inside the title bar
      // include fails there, ahead of any missing view further down this list.
      TitlebarFavoriteSearchBinding binding_favoriteTextSearchTitlebar = TitlebarFavoriteSearchBinding.bind(favoriteTextSearchTitlebar);

      id = R.id.layout_search_favorite_nothing;
      View layoutSearchFavoriteNothing = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchFavoriteNothing == null) {
        break missingId;
      }
      LayoutCommonNothingBinding binding_layoutSearchFavoriteNothing = LayoutCommonNothingBinding.bind(layoutSearchFavoriteNothing);

      id = R.id.my_tag_layout;
      View myTagLayout = ViewBindings.findChildViewById(rootView, id);
      if (myTagLayout == null) {
        break missingId;
      }
      ComponentFavoriteAllTagsBinding binding_myTagLayout = ComponentFavoriteAllTagsBinding.bind(myTagLayout);

      id = R.id.searched_list;
      ListView searchedList = ViewBindings.findChildViewById(rootView, id);
      if (searchedList == null) {
        break missingId;
      }

      id = R.id.share_favorites;
      W6sIconicImageView shareFavorites = ViewBindings.findChildViewById(rootView, id);
      if (shareFavorites == null) {
        break missingId;
      }

      // Casts the root, so bind expects the layout's own top view; another view type fails with
      // ClassCastException.
      return new FavoriteTextSearchFragmentBinding((RelativeLayout) rootView, batchOptLayout,
          deleteFavorites, binding_favoriteTextSearchTitlebar, binding_layoutSearchFavoriteNothing,
          binding_myTagLayout, searchedList, shareFavorites);
    }
    // Example: if delete_favorites is absent, id still holds R.id.delete_favorites and the message
    // ends with its full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
