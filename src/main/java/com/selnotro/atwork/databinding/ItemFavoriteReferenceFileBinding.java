/*
 * Gives typed access to the views of the item_favorite_reference_file layout: a selector toggle, a
 * cover ImageView, a ForegroundLinearLayout, text views tvName and tvTitle, an EmojiconTextView
 * tvReply and a divider. Unlike ItemFavoriteReferenceAnnoFileBinding, it has no tvComment view.
 * bind is the single point that builds instances: it checks seven children in order and wraps the
 * toggle in ViewFavoriteSelectorBinding. Rather than return a partial binding, it throws a
 * NullPointerException with the first missing id's name.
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

public final class ItemFavoriteReferenceFileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewFavoriteSelectorBinding favoriteSelectToggle;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ForegroundLinearLayout llChatLeftContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final EmojiconTextView tvReply;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as plain View, so the lookup accepts any widget with the vDivider id.
   */
  @NonNull
  public final View vDivider;

  private ItemFavoriteReferenceFileBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewFavoriteSelectorBinding favoriteSelectToggle, @NonNull ImageView ivCover,
      @NonNull ForegroundLinearLayout llChatLeftContent, @NonNull TextView tvName,
      @NonNull EmojiconTextView tvReply, @NonNull TextView tvTitle, @NonNull View vDivider) {
    this.rootView = rootView;
    this.favoriteSelectToggle = favoriteSelectToggle;
    this.ivCover = ivCover;
    this.llChatLeftContent = llChatLeftContent;
    this.tvName = tvName;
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
  public static ItemFavoriteReferenceFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavoriteReferenceFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the inflater is passed false, the root is added to parent at most once, by the
    // addView below. A true attachToParent with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.item_favorite_reference_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavoriteReferenceFileBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.favorite_select_toggle;
      View favoriteSelectToggle = ViewBindings.findChildViewById(rootView, id);
      if (favoriteSelectToggle == null) {
        break missingId;
      }
      // Built before ivCover and the later children are looked up, so its bind runs even when a
      // later child turns out to be missing.
      ViewFavoriteSelectorBinding binding_favoriteSelectToggle = ViewFavoriteSelectorBinding.bind(favoriteSelectToggle);

      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.llChatLeftContent;
      ForegroundLinearLayout llChatLeftContent = ViewBindings.findChildViewById(rootView, id);
      if (llChatLeftContent == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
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

      // Casting to RelativeLayout makes getRoot return that type; a root of any other type fails
      // here with ClassCastException.
      return new ItemFavoriteReferenceFileBinding((RelativeLayout) rootView,
          binding_favoriteSelectToggle, ivCover, llChatLeftContent, tvName, tvReply, tvTitle,
          vDivider);
    }
    // For a root lacking both tvName and tvTitle, the break happens at tvName, the earlier lookup,
    // so only tvName appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
