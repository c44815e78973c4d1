/*
 * Holds typed references to the views of the shared-location favorite item layout, whose root must
 * be a RelativeLayout. Both inflate overloads inflate that layout and pass its root to bind. bind
 * can also be used on a tree the caller already has. It checks five required children in a fixed
 * order, wrapping the selector subtree in a ViewFavoriteSelectorBinding. It builds the instance
 * only when every lookup succeeds, and otherwise throws naming the first missing ID.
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

public final class ItemFavoriteShareLocationBinding implements ViewBinding {
  /**
   * Exposed through getRoot, typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView favoriteLinkImg;

  @NonNull
  public final TextView favoriteLocationAddr;

  @NonNull
  public final MediumBoldTextView favoriteLocationTitle;

  /**
   * A nested binding, so the selector's children are reached through it.
   */
  @NonNull
  public final ViewFavoriteSelectorBinding favoriteSelectToggle;

  @NonNull
  public final LinearLayout shareLocLayout;

  /**
   * Private; every instance comes from bind with all views found and is fixed from then on.
   */
  private ItemFavoriteShareLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView favoriteLinkImg, @NonNull TextView favoriteLocationAddr,
      @NonNull MediumBoldTextView favoriteLocationTitle,
      @NonNull ViewFavoriteSelectorBinding favoriteSelectToggle,
      @NonNull LinearLayout shareLocLayout) {
    this.rootView = rootView;
    this.favoriteLinkImg = favoriteLinkImg;
    this.favoriteLocationAddr = favoriteLocationAddr;
    this.favoriteLocationTitle = favoriteLocationTitle;
    this.favoriteSelectToggle = favoriteSelectToggle;
    this.shareLocLayout = shareLocLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFavoriteShareLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the full form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because addView is called on it.
   */
  @NonNull
  public static ItemFavoriteShareLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so root is the layout's own root. A given parent only supplies
    // layout params and, if asked, receives the manual addView.
    View root = inflater.inflate(R.layout.item_favorite_share_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout; any other type fails with a ClassCastException at
   * construction.
   */
  @NonNull
  public static ItemFavoriteShareLocationBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing one can be reported.
    int id;
    // Lookups run in the order below, each writing its ID to id first, so a break leaves id on the
    // first missing view.
    missingId: {
      id = R.id.favorite_link_img;
      ImageView favoriteLinkImg = ViewBindings.findChildViewById(rootView, id);
      if (favoriteLinkImg == null) {
        break missingId;
      }

      id = R.id.favorite_location_addr;
      TextView favoriteLocationAddr = ViewBindings.findChildViewById(rootView, id);
      if (favoriteLocationAddr == null) {
        break missingId;
      }

      id = R.id.favorite_location_title;
      MediumBoldTextView favoriteLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (favoriteLocationTitle == null) {
        break missingId;
      }

      id = R.id.favorite_select_toggle;
      View favoriteSelectToggle = ViewBindings.findChildViewById(rootView, id);
      if (favoriteSelectToggle == null) {
        break missingId;
      }
      // The toggle is checked fourth here, so a missing favorite_link_img is reported even when
      // the toggle is also absent.
      ViewFavoriteSelectorBinding binding_favoriteSelectToggle = ViewFavoriteSelectorBinding.bind(favoriteSelectToggle);

      id = R.id.share_loc_layout;
      LinearLayout shareLocLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLocLayout == null) {
        break missingId;
      }

      return new ItemFavoriteShareLocationBinding((RelativeLayout) rootView, favoriteLinkImg,
          favoriteLocationAddr, favoriteLocationTitle, binding_favoriteSelectToggle, shareLocLayout
          );
    }
    // Example: if the first four views are present but share_loc_layout is not, the message ends
    // with a name of the form package:id/share_loc_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
