/*
 * Gives typed access to a list screen's layout: a RelativeLayout root, a ListView, a LinearLayout
 * and two RelativeLayouts, plus two nested bindings (an empty-state layout and a title bar). Both
 * inflate overloads funnel into bind. bind resolves the six children in a fixed order and only
 * then calls the private constructor, so an instance exists only when every child was found. A
 * missing child aborts binding with a NullPointerException naming the first ID that failed; later
 * IDs are never checked.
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
import com.selnotro.atwork.R;

public final class FragmentFavoriteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout batchOptLayout;

  @NonNull
  public final RelativeLayout deleteFavorites;

  /**
   * Nested binding for the included empty-state layout; its own child views live inside that
   * object.
   */
  @NonNull
  public final LayoutCommonNothingBinding layoutNoFavorite;

  /**
   * Typed as ListView, so supplying its adapter and rows is left to the caller.
   */
  @NonNull
  public final ListView lvFavoriteList;

  @NonNull
  public final RelativeLayout shareFavorites;

  @NonNull
  public final TitleBarCommonBinding titleBarFavorite;

  private FragmentFavoriteBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout batchOptLayout, @NonNull RelativeLayout deleteFavorites,
      @NonNull LayoutCommonNothingBinding layoutNoFavorite, @NonNull ListView lvFavoriteList,
      @NonNull RelativeLayout shareFavorites, @NonNull TitleBarCommonBinding titleBarFavorite) {
    this.rootView = rootView;
    this.batchOptLayout = batchOptLayout;
    this.deleteFavorites = deleteFavorites;
    this.layoutNoFavorite = layoutNoFavorite;
    this.lvFavoriteList = lvFavoriteList;
    this.shareFavorites = shareFavorites;
    this.titleBarFavorite = titleBarFavorite;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the returned view; the optional attach happens
    // separately through addView. attachToParent true with a null parent fails at that call.
    View root = inflater.inflate(R.layout.fragment_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // Lookups run top to bottom. If, say, delete_favorites is missing, the block is left before
      // layout_no_favorite is checked, and the error names delete_favorites.
      id = R.id.batch_opt_layout;
      LinearLayout batchOptLayout = ViewBindings.findChildViewById(rootView, id);
      if (batchOptLayout == null) {
        break missingId;
      }

      id = R.id.delete_favorites;
      RelativeLayout deleteFavorites = ViewBindings.findChildViewById(rootView, id);
      if (deleteFavorites == null) {
        break missingId;
      }

      id = R.id.layout_no_favorite;
      View layoutNoFavorite = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoFavorite == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root is found, before the later lookups. If a
      // later child is missing, this object is simply discarded along with the exception.
      LayoutCommonNothingBinding binding_layoutNoFavorite = LayoutCommonNothingBinding.bind(layoutNoFavorite);

      id = R.id.lv_favorite_list;
      // findChildViewById is generic, so a view of another class under this ID makes the inferred
      // ListView cast throw ClassCastException and not the missing-view error.
      ListView lvFavoriteList = ViewBindings.findChildViewById(rootView, id);
      if (lvFavoriteList == null) {
        break missingId;
      }

      id = R.id.share_favorites;
      RelativeLayout shareFavorites = ViewBindings.findChildViewById(rootView, id);
      if (shareFavorites == null) {
        break missingId;
      }

      id = R.id.title_bar_favorite;
      View titleBarFavorite = ViewBindings.findChildViewById(rootView, id);
      if (titleBarFavorite == null) {
        break missingId;
      }
      TitleBarCommonBinding binding_titleBarFavorite = TitleBarCommonBinding.bind(titleBarFavorite);

      // The root cast requires the layout's top view to be a RelativeLayout.
      return new FragmentFavoriteBinding((RelativeLayout) rootView, batchOptLayout, deleteFavorites,
          binding_layoutNoFavorite, lvFavoriteList, shareFavorites, binding_titleBarFavorite);
    }
    // getResourceName turns the integer ID held in id into its readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
