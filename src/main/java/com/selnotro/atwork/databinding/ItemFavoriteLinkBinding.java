/*
 * Gives typed access to the views of the item_favorite_link layout: a link image, a
 * favoriteLinkSummy text, a MediumBoldTextView title, a LinearLayout container and a selector
 * toggle. The inflate overloads create the root view and pass it to bind. bind looks up the five
 * children in a fixed order, wraps the toggle in ViewFavoriteSelectorBinding, and builds the
 * instance through the private constructor only when none is missing. A missing child ends the
 * process with a NullPointerException naming its resource id.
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

public final class ItemFavoriteLinkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView favoriteLinkImg;

  @NonNull
  public final TextView favoriteLinkSummy;

  @NonNull
  public final MediumBoldTextView favoriteLinkTitle;

  @NonNull
  public final ViewFavoriteSelectorBinding favoriteSelectToggle;

  @NonNull
  public final LinearLayout linkLayout;

  /**
   * Private, so every instance comes from bind and all its fields have passed a null check.
   */
  private ItemFavoriteLinkBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView favoriteLinkImg, @NonNull TextView favoriteLinkSummy,
      @NonNull MediumBoldTextView favoriteLinkTitle,
      @NonNull ViewFavoriteSelectorBinding favoriteSelectToggle,
      @NonNull LinearLayout linkLayout) {
    this.rootView = rootView;
    this.favoriteLinkImg = favoriteLinkImg;
    this.favoriteLinkSummy = favoriteLinkSummy;
    this.favoriteLinkTitle = favoriteLinkTitle;
    this.favoriteSelectToggle = favoriteSelectToggle;
    this.linkLayout = linkLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFavoriteLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavoriteLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachToParent is honored by the addView call instead, which
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_favorite_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavoriteLinkBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.favorite_link_img;
      ImageView favoriteLinkImg = ViewBindings.findChildViewById(rootView, id);
      if (favoriteLinkImg == null) {
        break missingId;
      }

      id = R.id.favorite_link_summy;
      TextView favoriteLinkSummy = ViewBindings.findChildViewById(rootView, id);
      if (favoriteLinkSummy == null) {
        break missingId;
      }

      id = R.id.favorite_link_title;
      MediumBoldTextView favoriteLinkTitle = ViewBindings.findChildViewById(rootView, id);
      if (favoriteLinkTitle == null) {
        break missingId;
      }

      id = R.id.favorite_select_toggle;
      View favoriteSelectToggle = ViewBindings.findChildViewById(rootView, id);
      if (favoriteSelectToggle == null) {
        break missingId;
      }
      // This runs before the link_layout lookup, so in a layout missing link_layout,
      // ViewFavoriteSelectorBinding.bind is still applied to the toggle before the exception is
      // thrown.
      ViewFavoriteSelectorBinding binding_favoriteSelectToggle = ViewFavoriteSelectorBinding.bind(favoriteSelectToggle);

      id = R.id.link_layout;
      LinearLayout linkLayout = ViewBindings.findChildViewById(rootView, id);
      if (linkLayout == null) {
        break missingId;
      }

      return new ItemFavoriteLinkBinding((RelativeLayout) rootView, favoriteLinkImg,
          favoriteLinkSummy, favoriteLinkTitle, binding_favoriteSelectToggle, linkLayout);
    }
    // getResourceName turns the int id back into its package:type/entry form for the message. For
    // example, a missing favorite_link_title yields a message ending in that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
