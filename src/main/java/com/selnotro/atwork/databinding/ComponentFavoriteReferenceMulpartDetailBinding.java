/*
 * Binds the views of the multipart-reference favorite layout, whose content and reply texts are
 * emoji-capable views. inflate creates the tree and hands it to bind. bind first casts the root to
 * ForegroundLinearLayout for llChatLeftContent, then resolves each required child by id and stops
 * at the first missing one. The resolved views, all non-null, go to the private constructor, and
 * getRoot returns the same root.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.foregroundview.ForegroundLinearLayout;
import com.selnotro.atwork.R;
import com.rockerhieu.emojicon.EmojiconTextView;

public final class ComponentFavoriteReferenceMulpartDetailBinding implements ViewBinding {
  @NonNull
  private final ForegroundLinearLayout rootView;

  @NonNull
  public final ForegroundLinearLayout llChatLeftContent;

  /**
   * Required and typed as EmojiconTextView; a view with this id of another class fails in bind
   * with ClassCastException at the assignment.
   */
  @NonNull
  public final EmojiconTextView tvMultipartContent;

  @NonNull
  public final TextView tvMultipartTitle;

  @NonNull
  public final EmojiconTextView tvReply;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDivider;

  /**
   * Receives views already checked by bind; it stores them and performs no validation.
   */
  private ComponentFavoriteReferenceMulpartDetailBinding(
      @NonNull ForegroundLinearLayout rootView,
      @NonNull ForegroundLinearLayout llChatLeftContent,
      @NonNull EmojiconTextView tvMultipartContent, @NonNull TextView tvMultipartTitle,
      @NonNull EmojiconTextView tvReply, @NonNull TextView tvTitle, @NonNull View vDivider) {
    this.rootView = rootView;
    this.llChatLeftContent = llChatLeftContent;
    this.tvMultipartContent = tvMultipartContent;
    this.tvMultipartTitle = tvMultipartTitle;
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
  public static ComponentFavoriteReferenceMulpartDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Leaves the view unattached; callers must add getRoot() to a container themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentFavoriteReferenceMulpartDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for layout parameters here; attaching happens separately below.
    View root = inflater.inflate(R.layout.component_favorite_reference_mulpart_detail, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentFavoriteReferenceMulpartDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Unlike the other steps, this cast runs before any lookup, so a root of the wrong type
      // throws ClassCastException before any missing view can be reported.
      ForegroundLinearLayout llChatLeftContent = (ForegroundLinearLayout) rootView;

      id = R.id.tvMultipartContent;
      // findChildViewById is generic, so the result is cast to EmojiconTextView at this
      // assignment; a matching id on a plain TextView would throw here.
      EmojiconTextView tvMultipartContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMultipartContent == null) {
        break missingId;
      }

      id = R.id.tvMultipartTitle;
      TextView tvMultipartTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMultipartTitle == null) {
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

      // Reached only when all five lookups succeeded; the root appears twice, as rootView and as
      // llChatLeftContent.
      return new ComponentFavoriteReferenceMulpartDetailBinding((ForegroundLinearLayout) rootView,
          llChatLeftContent, tvMultipartContent, tvMultipartTitle, tvReply, tvTitle, vDivider);
    }
    // Example: if tvMultipartTitle is missing, id holds R.id.tvMultipartTitle and the message ends
    // with its package:id/tvMultipartTitle name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
