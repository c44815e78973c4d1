/*
 * Gives typed access to the views of the item_favorite_unknown layout: a selector toggle, held as
 * a nested binding, and an emoji-capable text view. Callers get an instance from inflate, which
 * builds the tree and delegates to bind, or call bind directly on an already inflated root. bind
 * either returns an instance holding every required view or throws an exception whose message
 * carries the resource name of the missing one.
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
import com.rockerhieu.emojicon.EmojiconTextView;

public final class ItemFavoriteUnknownBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewFavoriteSelectorBinding favoriteSelectToggle;

  @NonNull
  public final EmojiconTextView favoriteText;

  private ItemFavoriteUnknownBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewFavoriteSelectorBinding favoriteSelectToggle,
      @NonNull EmojiconTextView favoriteText) {
    this.rootView = rootView;
    this.favoriteSelectToggle = favoriteSelectToggle;
    this.favoriteText = favoriteText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFavoriteUnknownBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no container; the resulting root has no parent layout params and
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavoriteUnknownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching happens below and needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_favorite_unknown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavoriteUnknownBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run toggle first, then text. id always holds the most recent lookup's ID, which is
    // the one reported if the block is left early.
    missingId: {
      id = R.id.favorite_select_toggle;
      View favoriteSelectToggle = ViewBindings.findChildViewById(rootView, id);
      if (favoriteSelectToggle != null) {
        // Binding the toggle happens before the text lookup, so a missing favorite_text is
        // detected only after the toggle's nested binding has been built.
        ViewFavoriteSelectorBinding binding_favoriteSelectToggle = ViewFavoriteSelectorBinding.bind(favoriteSelectToggle);
        id = R.id.favorite_text;
        EmojiconTextView favoriteText = ViewBindings.findChildViewById(rootView, id);
        if (favoriteText != null) {
          // The root is cast to RelativeLayout here; a layout with a different root type fails
          // with ClassCastException.
          return new ItemFavoriteUnknownBinding((RelativeLayout) rootView,
              binding_favoriteSelectToggle, favoriteText);
        }
        break missingId;
      }
      break missingId;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
