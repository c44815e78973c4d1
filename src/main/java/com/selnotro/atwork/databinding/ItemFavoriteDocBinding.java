/*
 * Binds the item_favorite_doc layout, whose RelativeLayout root holds two included layouts: a
 * favorite selector and a document or note content block. bind finds each one by id and wraps it
 * in its own binding class, so this binding only composes two nested bindings. inflate creates the
 * tree and delegates to bind.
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

public final class ItemFavoriteDocBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewFavoriteSelectorBinding favoriteSelectToggle;

  /**
   * The view found under ll_chat_doc_link_content is exposed through ViewDocNoteContentBinding
   * rather than as a raw View.
   */
  @NonNull
  public final ViewDocNoteContentBinding llChatDocLinkContent;

  private ItemFavoriteDocBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewFavoriteSelectorBinding favoriteSelectToggle,
      @NonNull ViewDocNoteContentBinding llChatDocLinkContent) {
    this.rootView = rootView;
    this.favoriteSelectToggle = favoriteSelectToggle;
    this.llChatDocLinkContent = llChatDocLinkContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFavoriteDocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavoriteDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This is the same inflate-then-bind path the one-argument overload takes, with a null parent
    // and false.
    View root = inflater.inflate(R.layout.item_favorite_doc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavoriteDocBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.favorite_select_toggle;
      View favoriteSelectToggle = ViewBindings.findChildViewById(rootView, id);
      if (favoriteSelectToggle == null) {
        break missingId;
      }
      ViewFavoriteSelectorBinding binding_favoriteSelectToggle = ViewFavoriteSelectorBinding.bind(favoriteSelectToggle);

      // Reached only after the selector was found and wrapped. A missing content block throws with
      // ll_chat_doc_link_content named, and the selector binding already built is discarded.
      id = R.id.ll_chat_doc_link_content;
      View llChatDocLinkContent = ViewBindings.findChildViewById(rootView, id);
      if (llChatDocLinkContent == null) {
        break missingId;
      }
      ViewDocNoteContentBinding binding_llChatDocLinkContent = ViewDocNoteContentBinding.bind(llChatDocLinkContent);

      // Both nested bindings arrive already built, so the constructor only stores them alongside
      // the cast root.
      return new ItemFavoriteDocBinding((RelativeLayout) rootView, binding_favoriteSelectToggle,
          binding_llChatDocLinkContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
