/*
 * Holds the views of the GIF-reference favorite layout so callers reach them without repeated id
 * lookups. Both inflate overloads end in bind, which resolves each required child in turn and
 * throws on the first one absent. The root itself doubles as llChatLeftContent and is never looked
 * up.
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

public final class ComponentFavoriteReferenceGifDetailBinding implements ViewBinding {
  @NonNull
  private final ForegroundLinearLayout rootView;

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

  private ComponentFavoriteReferenceGifDetailBinding(@NonNull ForegroundLinearLayout rootView,
      @NonNull ImageView givContent, @NonNull ImageView ivTagGif,
      @NonNull ForegroundLinearLayout llChatLeftContent, @NonNull EmojiconTextView tvReply,
      @NonNull TextView tvTitle, @NonNull View vDivider) {
    this.rootView = rootView;
    this.givContent = givContent;
    this.ivTagGif = ivTagGif;
    this.llChatLeftContent = llChatLeftContent;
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
  public static ComponentFavoriteReferenceGifDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentFavoriteReferenceGifDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the root's layout attributes be read against
    // parent without adding the root yet.
    View root = inflater.inflate(R.layout.component_favorite_reference_gif_detail, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentFavoriteReferenceGifDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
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

      // Taken from the root rather than searched for, so it never fails the missing-view check; a
      // root of another type throws ClassCastException here, after givContent and ivTagGif were
      // found.
      ForegroundLinearLayout llChatLeftContent = (ForegroundLinearLayout) rootView;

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

      return new ComponentFavoriteReferenceGifDetailBinding((ForegroundLinearLayout) rootView,
          givContent, ivTagGif, llChatLeftContent, tvReply, tvTitle, vDivider);
    }
    // With ivTagGif absent, for example, id was last set to R.id.ivTagGif, and getResourceName
    // turns that int into the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
