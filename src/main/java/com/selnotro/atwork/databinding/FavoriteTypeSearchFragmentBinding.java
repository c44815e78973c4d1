/*
 * Binds the favorite_type_search_fragment layout to typed fields for a list with share and delete
 * buttons. inflate builds the view tree and passes it to bind, which finds each required child by
 * id in a fixed order, wraps the common title bar and the empty-state include in their bindings,
 * and only then constructs the instance. Any absent view aborts binding with an exception instead
 * of producing a partly filled object.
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

import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;
import com.velbevan.workplus.ui.iconfont.component.view.W6sIconicImageView;
import com.selnotro.atwork.R;

public final class FavoriteTypeSearchFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout batchOptLayout;

  @NonNull
  public final W6sIconicImageView deleteFavorites;

  /**
   * Uses TitleBarCommonBinding from another package, so its fields follow that shared title bar
   * layout rather than one defined alongside this fragment.
   */
  @NonNull
  public final TitleBarCommonBinding favoriteSearchByTypeTitlebar;

  @NonNull
  public final LayoutCommonNothingBinding layoutNoFavorite;

  @NonNull
  public final ListView searchedList;

  @NonNull
  public final W6sIconicImageView shareFavorites;

  private FavoriteTypeSearchFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout batchOptLayout, @NonNull W6sIconicImageView deleteFavorites,
      @NonNull TitleBarCommonBinding favoriteSearchByTypeTitlebar,
      @NonNull LayoutCommonNothingBinding layoutNoFavorite, @NonNull ListView searchedList,
      @NonNull W6sIconicImageView shareFavorites) {
    this.rootView = rootView;
    this.batchOptLayout = batchOptLayout;
    this.deleteFavorites = deleteFavorites;
    this.favoriteSearchByTypeTitlebar = favoriteSearchByTypeTitlebar;
    this.layoutNoFavorite = layoutNoFavorite;
    this.searchedList = searchedList;
    this.shareFavorites = shareFavorites;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteTypeSearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach; the caller must add getRoot to
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteTypeSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets a non-null parent supply layout params while the attach is done only
    // by addView; with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.favorite_type_search_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteTypeSearchFragmentBinding bind(@NonNull View rootView) {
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

      id = R.id.favorite_search_by_type_titlebar;
      View favoriteSearchByTypeTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (favoriteSearchByTypeTitlebar == null) {
        break missingId;
      }
      // Wrapping happens right after the lookup, so the included title bar must itself contain
      // every view its binding requires.
      TitleBarCommonBinding binding_favoriteSearchByTypeTitlebar = TitleBarCommonBinding.bind(favoriteSearchByTypeTitlebar);

      id = R.id.layout_no_favorite;
      View layoutNoFavorite = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoFavorite == null) {
        break missingId;
      }
      LayoutCommonNothingBinding binding_layoutNoFavorite = LayoutCommonNothingBinding.bind(layoutNoFavorite);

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

      // Reached only when all six lookups succeeded, so every field of the new binding is
      // non-null.
      return new FavoriteTypeSearchFragmentBinding((RelativeLayout) rootView, batchOptLayout,
          deleteFavorites, binding_favoriteSearchByTypeTitlebar, binding_layoutNoFavorite,
          searchedList, shareFavorites);
    }
    // Only the first missing id is reported: with both layout_no_favorite and searched_list
    // absent, the message names layout_no_favorite because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
