/*
 * Binds the component_favorite_reference_anno_image_detail layout to public fields. Its
 * ForegroundLinearLayout root is also exposed as llChatLeftContent, and a second
 * ForegroundLinearLayout, llAnnoFileRoot, is found beneath it by id. The inflate overloads pass
 * the inflated root to bind. bind runs five more required lookups in a fixed order and either
 * returns a complete instance or throws naming the first missing id.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.foregroundview.ForegroundLinearLayout;
import com.selnotro.atwork.R;
import com.rockerhieu.emojicon.EmojiconTextView;

public final class ComponentFavoriteReferenceAnnoImageDetailBinding implements ViewBinding {
  /**
   * The layout root, shared with llChatLeftContent.
   */
  @NonNull
  private final ForegroundLinearLayout rootView;

  /**
   * Found by id beneath the root; findChildViewById never returns the root itself, so this is a
   * different view from rootView and llChatLeftContent.
   */
  @NonNull
  public final ForegroundLinearLayout llAnnoFileRoot;

  /**
   * Set by casting the root rather than by lookup, so no id check guards it.
   */
  @NonNull
  public final ForegroundLinearLayout llChatLeftContent;

  @NonNull
  public final RecyclerView rvImageContent;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final EmojiconTextView tvReply;

  @NonNull
  public final TextView tvTitle;

  /**
   * Plain View type, so only the presence of the vDivider id matters, not the widget class.
   */
  @NonNull
  public final View vDivider;

  /**
   * Private, so each argument has been checked by bind before it is stored.
   */
  private ComponentFavoriteReferenceAnnoImageDetailBinding(@NonNull ForegroundLinearLayout rootView,
      @NonNull ForegroundLinearLayout llAnnoFileRoot,
      @NonNull ForegroundLinearLayout llChatLeftContent, @NonNull RecyclerView rvImageContent,
      @NonNull TextView tvComment, @NonNull EmojiconTextView tvReply, @NonNull TextView tvTitle,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.llAnnoFileRoot = llAnnoFileRoot;
    this.llChatLeftContent = llChatLeftContent;
    this.rvImageContent = rvImageContent;
    this.tvComment = tvComment;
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
  public static ComponentFavoriteReferenceAnnoImageDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes yield no LayoutParams at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentFavoriteReferenceAnnoImageDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root; when attachToParent is true,
    // the root is added to parent below.
    View root = inflater.inflate(R.layout.component_favorite_reference_anno_image_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentFavoriteReferenceAnnoImageDetailBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup for the error message after the block.
    int id;
    missingId: {
      id = R.id.llAnnoFileRoot;
      ForegroundLinearLayout llAnnoFileRoot = ViewBindings.findChildViewById(rootView, id);
      if (llAnnoFileRoot == null) {
        break missingId;
      }

      // Reached only after llAnnoFileRoot is found; a root that is not a ForegroundLinearLayout
      // then throws ClassCastException here.
      ForegroundLinearLayout llChatLeftContent = (ForegroundLinearLayout) rootView;

      id = R.id.rvImageContent;
      RecyclerView rvImageContent = ViewBindings.findChildViewById(rootView, id);
      if (rvImageContent == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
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

      // The root cast is repeated for the rootView argument, so rootView and llChatLeftContent
      // refer to one object.
      return new ComponentFavoriteReferenceAnnoImageDetailBinding((ForegroundLinearLayout) rootView,
          llAnnoFileRoot, llChatLeftContent, rvImageContent, tvComment, tvReply, tvTitle, vDivider);
    }
    // For example, if llAnnoFileRoot is missing, the block exits before any other lookup, and the
    // message names llAnnoFileRoot even when later views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
