/*
 * Exposes the sticker referencing layout, an image and a title inside a LinearLayout, through two
 * final fields and getRoot. inflate turns the layout resource into a view tree and calls bind,
 * which finds both children by id before building the object. A missing child ends bind with a
 * NullPointerException naming the view, so a caller never receives a partly filled binding.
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

import com.selnotro.atwork.R;

public final class ComponentMessageReferencingStickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set once in the constructor and never null after bind succeeds.
   */
  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final TextView tvTitle;

  private ComponentMessageReferencingStickerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivContent = ivContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentMessageReferencingStickerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form for a view that is not yet placed anywhere; the caller adds getRoot to a
    // container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentMessageReferencingStickerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to the addView below so that bind gets the layout root and not the
    // parent group.
    View root = inflater.inflate(R.layout.component_message_referencing_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentMessageReferencingStickerBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      id = R.id.ivContent;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      // Runs only after ivContent was found; if tvTitle is absent, id keeps tvTitle's id for the
      // message below.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ComponentMessageReferencingStickerBinding((LinearLayout) rootView, ivContent,
          tvTitle);
    }
    // id always holds the failing lookup's id here, because the successful path returns from
    // inside the labelled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
