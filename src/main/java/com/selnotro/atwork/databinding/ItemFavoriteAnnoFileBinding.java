/*
 * Binds the item_favorite_anno_file layout, a favorite-list row that combines an included
 * selector, a foreground layout, a comment text and a chat file view. inflate creates the tree and
 * calls bind, which looks up each child in order. The selector found by id is wrapped by
 * ViewFavoriteSelectorBinding.bind, so callers reach its contents through a nested binding. Any
 * missing view ends binding with a NullPointerException naming that view.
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

import com.velbevan.workplus.ui.component.foregroundview.ForegroundLinearLayout;
import com.selnotro.atwork.R;
import com.selnotro.atwork.modules.chat.component.chat.ChatFileItemView;

public final class ItemFavoriteAnnoFileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Exposed as a binding rather than a View, so the selector's own children are reached through
   * this object.
   */
  @NonNull
  public final ViewFavoriteSelectorBinding favoriteSelectToggle;

  @NonNull
  public final ForegroundLinearLayout llAnnoFileRoot;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final ChatFileItemView vChatFile;

  private ItemFavoriteAnnoFileBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewFavoriteSelectorBinding favoriteSelectToggle,
      @NonNull ForegroundLinearLayout llAnnoFileRoot, @NonNull TextView tvComment,
      @NonNull ChatFileItemView vChatFile) {
    this.rootView = rootView;
    this.favoriteSelectToggle = favoriteSelectToggle;
    this.llAnnoFileRoot = llAnnoFileRoot;
    this.tvComment = tvComment;
    this.vChatFile = vChatFile;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFavoriteAnnoFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavoriteAnnoFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that suit it. Attachment is left to
    // addView when attachToParent is true.
    View root = inflater.inflate(R.layout.item_favorite_anno_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavoriteAnnoFileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.favorite_select_toggle;
      View favoriteSelectToggle = ViewBindings.findChildViewById(rootView, id);
      if (favoriteSelectToggle == null) {
        break missingId;
      }
      // Wrapping happens right after the null check and before the remaining lookups, so any
      // exception from the nested bind propagates before llAnnoFileRoot is searched.
      ViewFavoriteSelectorBinding binding_favoriteSelectToggle = ViewFavoriteSelectorBinding.bind(favoriteSelectToggle);

      id = R.id.llAnnoFileRoot;
      ForegroundLinearLayout llAnnoFileRoot = ViewBindings.findChildViewById(rootView, id);
      if (llAnnoFileRoot == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.vChatFile;
      ChatFileItemView vChatFile = ViewBindings.findChildViewById(rootView, id);
      if (vChatFile == null) {
        break missingId;
      }

      return new ItemFavoriteAnnoFileBinding((RelativeLayout) rootView,
          binding_favoriteSelectToggle, llAnnoFileRoot, tvComment, vChatFile);
    }
    // id still holds the constant of the failed lookup, which getResourceName turns into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
