/*
 * Inflates or wraps the item_favorite_reference_gif layout and keeps typed references to its child
 * views, so callers read fields instead of searching the tree themselves. Both inflate overloads
 * end in bind, which looks up every required child in a fixed order and stops at the first one
 * absent. When all are found, bind passes them to the private constructor. The selector toggle is
 * wrapped as its own ViewFavoriteSelectorBinding, which nests one binding inside this one.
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

import com.velbevan.workplus.ui.component.foregroundview.ForegroundLinearLayout;
import com.selnotro.atwork.R;
import com.rockerhieu.emojicon.EmojiconTextView;

public final class ItemFavoriteReferenceGifBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewFavoriteSelectorBinding favoriteSelectToggle;

  @NonNull
  public final ImageView givContent;

  @NonNull
  public final ImageView ivTagGif;

  @NonNull
  public final ForegroundLinearLayout llChatLeftContent;

  @NonNull
  public final EmojiconTextView tvReply;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDivider;

  /**
   * Private, so bind is the only way to build an instance; it runs only after every lookup
   * succeeded, which is why each field can be non-null.
   */
  private ItemFavoriteReferenceGifBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewFavoriteSelectorBinding favoriteSelectToggle, @NonNull ImageView givContent,
      @NonNull ImageView ivTagGif, @NonNull ForegroundLinearLayout llChatLeftContent,
      @NonNull EmojiconTextView tvReply, @NonNull TextView tvTitle, @NonNull View vDivider) {
    this.rootView = rootView;
    this.favoriteSelectToggle = favoriteSelectToggle;
    this.givContent = givContent;
    this.ivTagGif = ivTagGif;
    this.llChatLeftContent = llChatLeftContent;
    this.tvReply = tvReply;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFavoriteReferenceGifBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the row's root layout attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavoriteReferenceGifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because inflating with attachToRoot true returns the
    // parent rather than the new row, and bind needs the row itself. Passing parent still lets its
    // layout params be built. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_favorite_reference_gif, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavoriteReferenceGifBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so when a check breaks out, id names exactly the view
    // that was not found.
    missingId: {
      id = R.id.favorite_select_toggle;
      View favoriteSelectToggle = ViewBindings.findChildViewById(rootView, id);
      if (favoriteSelectToggle == null) {
        break missingId;
      }
      // The toggle is wrapped in its nested binding before the remaining lookups run.
      ViewFavoriteSelectorBinding binding_favoriteSelectToggle = ViewFavoriteSelectorBinding.bind(favoriteSelectToggle);

      id = R.id.givContent;
      ImageView givContent = ViewBindings.findChildViewById(rootView, id);
      if (givContent == null) {
        break missingId;
      }

      id = R.id.ivTagGif;
      ImageView ivTagGif = ViewBindings.findChildViewById(rootView, id);
      if (ivTagGif == null) {
        break missingId;
      }

      id = R.id.llChatLeftContent;
      ForegroundLinearLayout llChatLeftContent = ViewBindings.findChildViewById(rootView, id);
      if (llChatLeftContent == null) {
        break missingId;
      }

      id = R.id.tvReply;
      EmojiconTextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vDivider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ItemFavoriteReferenceGifBinding((RelativeLayout) rootView, binding_favoriteSelectToggle,
          givContent, ivTagGif, llChatLeftContent, tvReply, tvTitle, vDivider);
    }
    // Reached only through a break. If favorite_select_toggle and givContent are found but
    // ivTagGif is not, id still holds R.id.ivTagGif, and the message ends with that id's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
