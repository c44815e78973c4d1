/*
 * Holds typed references to the views of the shared-link favorite item layout, whose root must be
 * a RelativeLayout. Callers either inflate the layout through one of the inflate overloads or pass
 * an already inflated root to bind, and both paths end in bind. bind looks up every required child
 * by ID and builds an instance only when all of them are present. The nested selector is wrapped
 * in its own ViewFavoriteSelectorBinding, so its children are reached through
 * favoriteSelectToggle. All fields are final and set once in the private constructor.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.foregroundview.ForegroundLinearLayout;
import com.velbevan.workplus.ui.component.textview.MediumBoldTextView;
import com.selnotro.atwork.R;
import com.selnotro.atwork.component.CustomCircleImageView;
import com.rockerhieu.emojicon.EmojiconTextView;

public final class ItemFavoriteReferenceShareLinkBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout chatLeftShareBody;

  /**
   * A binding rather than a plain View, so the selector's own child views are reached through it
   * with their types.
   */
  @NonNull
  public final ViewFavoriteSelectorBinding favoriteSelectToggle;

  @NonNull
  public final CustomCircleImageView ivCover;

  @NonNull
  public final ForegroundLinearLayout llChatLeftContent;

  @NonNull
  public final TextView tvLinkSummary;

  @NonNull
  public final MediumBoldTextView tvLinkTitle;

  @NonNull
  public final EmojiconTextView tvReply;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDivider;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded; the arguments
   * are stored as given.
   */
  private ItemFavoriteReferenceShareLinkBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout chatLeftShareBody,
      @NonNull ViewFavoriteSelectorBinding favoriteSelectToggle,
      @NonNull CustomCircleImageView ivCover, @NonNull ForegroundLinearLayout llChatLeftContent,
      @NonNull TextView tvLinkSummary, @NonNull MediumBoldTextView tvLinkTitle,
      @NonNull EmojiconTextView tvReply, @NonNull TextView tvTitle, @NonNull View vDivider) {
    this.rootView = rootView;
    this.chatLeftShareBody = chatLeftShareBody;
    this.favoriteSelectToggle = favoriteSelectToggle;
    this.ivCover = ivCover;
    this.llChatLeftContent = llChatLeftContent;
    this.tvLinkSummary = tvLinkSummary;
    this.tvLinkTitle = tvLinkTitle;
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
  public static ItemFavoriteReferenceShareLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ItemFavoriteReferenceShareLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout root and not the
    // parent. Passing parent still lets the inflater build layout params for the root. Attaching,
    // if asked for, is done by hand just below.
    View root = inflater.inflate(R.layout.item_favorite_reference_share_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a RelativeLayout. Any other root type fails with a ClassCastException
   * at the cast, once all lookups have passed.
   */
  @NonNull
  public static ItemFavoriteReferenceShareLinkBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing one can be reported.
    int id;
    // Each lookup stores its ID in id before searching. Breaking out of this block therefore
    // leaves id on the first view that was not found, and the IDs after it are never checked.
    missingId: {
      id = R.id.chat_left_share_body;
      LinearLayout chatLeftShareBody = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftShareBody == null) {
        break missingId;
      }

      id = R.id.favorite_select_toggle;
      View favoriteSelectToggle = ViewBindings.findChildViewById(rootView, id);
      if (favoriteSelectToggle == null) {
        break missingId;
      }
      // Runs only after the toggle view is known to be non-null.
      ViewFavoriteSelectorBinding binding_favoriteSelectToggle = ViewFavoriteSelectorBinding.bind(favoriteSelectToggle);

      id = R.id.ivCover;
      CustomCircleImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.llChatLeftContent;
      ForegroundLinearLayout llChatLeftContent = ViewBindings.findChildViewById(rootView, id);
      if (llChatLeftContent == null) {
        break missingId;
      }

      id = R.id.tvLinkSummary;
      TextView tvLinkSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkSummary == null) {
        break missingId;
      }

      id = R.id.tvLinkTitle;
      MediumBoldTextView tvLinkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkTitle == null) {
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

      // The cast is the last step, so a missing child is reported before a wrong root type is.
      return new ItemFavoriteReferenceShareLinkBinding((RelativeLayout) rootView, chatLeftShareBody,
          binding_favoriteSelectToggle, ivCover, llChatLeftContent, tvLinkSummary, tvLinkTitle,
          tvReply, tvTitle, vDivider);
    }
    // Example: if chat_left_share_body and favorite_select_toggle are found but ivCover is not, id
    // is R.id.ivCover. The message then ends with its full resource name in the form
    // package:id/ivCover.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
