/*
 * Wraps the item_favorite_voice layout so its selector toggle, held as a nested binding, and its
 * voice text view are reached through typed fields. inflate creates the view tree and hands the
 * root to bind. bind resolves the toggle and then the text view by ID, building a nested binding
 * for the toggle. It returns a complete instance or throws with the resource name of the first
 * view not found.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class ItemFavoriteVoiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewFavoriteSelectorBinding favoriteSelectToggle;

  @NonNull
  public final TextView favoriteVoiceText;

  private ItemFavoriteVoiceBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewFavoriteSelectorBinding favoriteSelectToggle,
      @NonNull TextView favoriteVoiceText) {
    this.rootView = rootView;
    this.favoriteSelectToggle = favoriteSelectToggle;
    this.favoriteVoiceText = favoriteVoiceText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFavoriteVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and its layout params are not taken from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavoriteVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps its layout params; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_favorite_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavoriteVoiceBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is left as soon as a lookup fails; id then still holds that lookup's ID.
    // For example, a missing favorite_voice_text yields a message naming favorite_voice_text.
    missingId: {
      id = R.id.favorite_select_toggle;
      View favoriteSelectToggle = ViewBindings.findChildViewById(rootView, id);
      if (favoriteSelectToggle != null) {
        // The nested toggle binding is created before the text view is checked.
        ViewFavoriteSelectorBinding binding_favoriteSelectToggle = ViewFavoriteSelectorBinding.bind(favoriteSelectToggle);
        id = R.id.favorite_voice_text;
        TextView favoriteVoiceText = ViewBindings.findChildViewById(rootView, id);
        if (favoriteVoiceText != null) {
          // The RelativeLayout cast throws ClassCastException if the layout's root is another
          // type.
          return new ItemFavoriteVoiceBinding((RelativeLayout) rootView,
              binding_favoriteSelectToggle, favoriteVoiceText);
        }
        break missingId;
      }
      break missingId;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
