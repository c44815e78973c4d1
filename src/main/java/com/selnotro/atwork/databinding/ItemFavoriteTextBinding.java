/*
 * Wraps an inflated item_favorite_text layout so callers reach its selector toggle and
 * emoji-capable text view through typed fields instead of repeated lookups. Both inflate overloads
 * build the view tree and pass its root to bind. bind looks up each child by ID, wraps the toggle
 * in its own binding, and either returns a filled instance or throws naming the first ID it could
 * not find.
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

public final class ItemFavoriteTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewFavoriteSelectorBinding favoriteSelectToggle;

  @NonNull
  public final EmojiconTextView favoriteText;

  private ItemFavoriteTextBinding(@NonNull RelativeLayout rootView,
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
  public static ItemFavoriteTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavoriteTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater size the root from the
    // parent's layout params while attachment is left to the next step. A true flag with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.item_favorite_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavoriteTextBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so on leaving this block it holds the ID that came back
    // null. For example, if the toggle is found but favorite_text is not, the exception names
    // favorite_text.
    missingId: {
      id = R.id.favorite_select_toggle;
      View favoriteSelectToggle = ViewBindings.findChildViewById(rootView, id);
      if (favoriteSelectToggle != null) {
        // The toggle is kept as a nested binding rather than a raw view, so its own children are
        // reached through that object.
        ViewFavoriteSelectorBinding binding_favoriteSelectToggle = ViewFavoriteSelectorBinding.bind(favoriteSelectToggle);
        id = R.id.favorite_text;
        EmojiconTextView favoriteText = ViewBindings.findChildViewById(rootView, id);
        if (favoriteText != null) {
          // The cast requires the layout's root to be a RelativeLayout; any other root type throws
          // ClassCastException here.
          return new ItemFavoriteTextBinding((RelativeLayout) rootView, binding_favoriteSelectToggle,
              favoriteText);
        }
        break missingId;
      }
      break missingId;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
