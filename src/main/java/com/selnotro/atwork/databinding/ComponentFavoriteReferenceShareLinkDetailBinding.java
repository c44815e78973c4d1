/*
 * Binds the share-link detail layout to typed view fields so callers can reach its children
 * without repeated lookups. Callers either call inflate, which builds the tree from
 * R.layout.component_favorite_reference_share_link_detail and hands it to bind, or call bind on a
 * tree that already exists. bind resolves every required child by id and throws on the first one
 * it cannot find. Otherwise it returns a holder whose final fields are all non-null, so code using
 * it needs no null checks.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.foregroundview.ForegroundLinearLayout;
import com.velbevan.workplus.ui.component.textview.MediumBoldTextView;
import com.selnotro.atwork.R;
import com.rockerhieu.emojicon.EmojiconTextView;

/**
 * Instances come only from bind, because the constructor is private and stores the views exactly
 * as bind resolved them.
 */
public final class ComponentFavoriteReferenceShareLinkDetailBinding implements ViewBinding {
  @NonNull
  private final ForegroundLinearLayout rootView;

  @NonNull
  public final LinearLayout chatLeftShareBody;

  @NonNull
  public final ImageView ivCover;

  /**
   * This is the same object as rootView, because bind assigns it from the cast root rather than a
   * child lookup; changes made through it also show on the view returned by getRoot.
   */
  @NonNull
  public final ForegroundLinearLayout llChatLeftContent;

  @NonNull
  public final LinearLayout llLinkContentRoot;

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

  private ComponentFavoriteReferenceShareLinkDetailBinding(
      @NonNull ForegroundLinearLayout rootView, @NonNull LinearLayout chatLeftShareBody,
      @NonNull ImageView ivCover, @NonNull ForegroundLinearLayout llChatLeftContent,
      @NonNull LinearLayout llLinkContentRoot, @NonNull TextView tvLinkSummary,
      @NonNull MediumBoldTextView tvLinkTitle, @NonNull EmojiconTextView tvReply,
      @NonNull TextView tvTitle, @NonNull View vDivider) {
    this.rootView = rootView;
    this.chatLeftShareBody = chatLeftShareBody;
    this.ivCover = ivCover;
    this.llChatLeftContent = llChatLeftContent;
    this.llLinkContentRoot = llLinkContentRoot;
    this.tvLinkSummary = tvLinkSummary;
    this.tvLinkTitle = tvLinkTitle;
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
  public static ComponentFavoriteReferenceShareLinkDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentFavoriteReferenceShareLinkDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the root's layout_ attributes resolve against it, but attach is always false
    // here and the explicit addView below does the attaching, so attachToParent true with a null
    // parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.component_favorite_reference_share_link_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentFavoriteReferenceShareLinkDetailBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single failure exit: each step stores its id before checking, so
    // after a break id holds the first missing view; if ivCover is absent, id equals
    // R.id.ivCover and the error names that entry.
    missingId: {
      id = R.id.chat_left_share_body;
      // ViewBindings.findChildViewById searches only the descendants of the root, not the root
      // itself, and returns null when the root is not a ViewGroup.
      LinearLayout chatLeftShareBody = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftShareBody == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // The root doubles as this view; the cast throws ClassCastException if the layout root is
      // not a ForegroundLinearLayout, and only the two lookups above have run by then.
      ForegroundLinearLayout llChatLeftContent = (ForegroundLinearLayout) rootView;

      id = R.id.llLinkContentRoot;
      LinearLayout llLinkContentRoot = ViewBindings.findChildViewById(rootView, id);
      if (llLinkContentRoot == null) {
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

      return new ComponentFavoriteReferenceShareLinkDetailBinding((ForegroundLinearLayout) rootView,
          chatLeftShareBody, ivCover, llChatLeftContent, llLinkContentRoot, tvLinkSummary,
          tvLinkTitle, tvReply, tvTitle, vDivider);
    }
    // Turns the numeric id into its package:type/entry resource name, so the message identifies
    // which element the layout lacks rather than an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
