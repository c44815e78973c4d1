/*
 * Binds view_favorite_source, a RelativeLayout root with a date TextView, a source TextView and a
 * tag ImageView. Both inflate overloads end in bind. bind finds the three children in order and
 * builds the binding only when all exist, so the public fields are never null.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class ViewFavoriteSourceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView favoriteDate;

  /**
   * Keeps the spelling of the favorite_srouce ID it is looked up by in bind.
   */
  @NonNull
  public final TextView favoriteSrouce;

  @NonNull
  public final ImageView favoriteTagIcon;

  private ViewFavoriteSourceBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView favoriteDate, @NonNull TextView favoriteSrouce,
      @NonNull ImageView favoriteTagIcon) {
    this.rootView = rootView;
    this.favoriteDate = favoriteDate;
    this.favoriteSrouce = favoriteSrouce;
    this.favoriteTagIcon = favoriteTagIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFavoriteSourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFavoriteSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; addView does the attaching and so needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_favorite_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFavoriteSourceBinding bind(@NonNull View rootView) {
    // Tracks the ID of each required view so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.favorite_date;
      TextView favoriteDate = ViewBindings.findChildViewById(rootView, id);
      if (favoriteDate == null) {
        break missingId;
      }

      // Checked after favorite_date, so when both are missing the error names favorite_date, and
      // this lookup never runs.
      id = R.id.favorite_srouce;
      TextView favoriteSrouce = ViewBindings.findChildViewById(rootView, id);
      if (favoriteSrouce == null) {
        break missingId;
      }

      id = R.id.favorite_tag_icon;
      ImageView favoriteTagIcon = ViewBindings.findChildViewById(rootView, id);
      if (favoriteTagIcon == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException for a root of another type, after all
      // three children were found.
      return new ViewFavoriteSourceBinding((RelativeLayout) rootView, favoriteDate, favoriteSrouce,
          favoriteTagIcon);
    }
    // The id left by the failed step is turned into its full resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
