/*
 * Wraps the views of the location-reference favorite layout in a single immutable holder. inflate
 * creates the tree and may attach it to a parent, then delegates to bind. bind resolves the cover,
 * description, reply, title and divider children and fails fast on the first one absent. Since
 * llChatLeftContent is the root cast to its layout type, the root must be a
 * ForegroundLinearLayout.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.foregroundview.ForegroundLinearLayout;
import com.selnotro.atwork.R;
import com.rockerhieu.emojicon.EmojiconTextView;

public final class ComponentFavoriteReferenceLocationDetailBinding implements ViewBinding {
  @NonNull
  private final ForegroundLinearLayout rootView;

  /**
   * Required: bind fails at the very first lookup if the layout lacks this view.
   */
  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ForegroundLinearLayout llChatLeftContent;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final EmojiconTextView tvReply;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDivider;

  /**
   * Every argument is non-null by the time bind calls this, so the public fields need no null
   * checks.
   */
  private ComponentFavoriteReferenceLocationDetailBinding(@NonNull ForegroundLinearLayout rootView,
      @NonNull ImageView ivCover, @NonNull ForegroundLinearLayout llChatLeftContent,
      @NonNull TextView tvDesc, @NonNull EmojiconTextView tvReply, @NonNull TextView tvTitle,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.llChatLeftContent = llChatLeftContent;
    this.tvDesc = tvDesc;
    this.tvReply = tvReply;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ForegroundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentFavoriteReferenceLocationDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut for a detached view with no parent; the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentFavoriteReferenceLocationDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_favorite_reference_location_detail, parent, false);
    // The add happens after inflation and before bind, so a bind failure leaves the root already
    // inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentFavoriteReferenceLocationDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // Reuses the root; the cast runs after ivCover was found, so a wrong root type with ivCover
      // present ends in ClassCastException.
      ForegroundLinearLayout llChatLeftContent = (ForegroundLinearLayout) rootView;

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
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

      // Casts rootView a second time for the root field; both fields end up referring to one view.
      return new ComponentFavoriteReferenceLocationDetailBinding((ForegroundLinearLayout) rootView,
          ivCover, llChatLeftContent, tvDesc, tvReply, tvTitle, vDivider);
    }
    // If tvDesc is absent, id holds R.id.tvDesc at this point, and the NullPointerException names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
