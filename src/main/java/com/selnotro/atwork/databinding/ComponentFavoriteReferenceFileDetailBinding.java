/*
 * Binds the views of the file-reference favorite layout into one holder object. Both inflate
 * overloads build the view tree and pass it to bind, which looks up each required child by id,
 * stops at the first one missing and reports it by resource name. Otherwise bind hands every found
 * view to the private constructor. The root layout fills both rootView and llChatLeftContent, so
 * those two fields always hold the same object.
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
import com.selnotro.atwork.R;
import com.rockerhieu.emojicon.EmojiconTextView;

public final class ComponentFavoriteReferenceFileDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root itself for this field and for llChatLeftContent.
   */
  @NonNull
  private final ForegroundLinearLayout rootView;

  @NonNull
  public final ImageView ivCover;

  /**
   * Not found by id: bind assigns the root view itself, so anything set through this field acts on
   * the root.
   */
  @NonNull
  public final ForegroundLinearLayout llChatLeftContent;

  @NonNull
  public final LinearLayout llFileContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final EmojiconTextView tvReply;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDivider;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ComponentFavoriteReferenceFileDetailBinding(@NonNull ForegroundLinearLayout rootView,
      @NonNull ImageView ivCover, @NonNull ForegroundLinearLayout llChatLeftContent,
      @NonNull LinearLayout llFileContent, @NonNull TextView tvName,
      @NonNull EmojiconTextView tvReply, @NonNull TextView tvTitle, @NonNull View vDivider) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.llChatLeftContent = llChatLeftContent;
    this.llFileContent = llFileContent;
    this.tvName = tvName;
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
  public static ComponentFavoriteReferenceFileDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so that parent only supplies layout parameters, then adds the
   * root by hand; when attachToParent is true, parent must be non-null or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static ComponentFavoriteReferenceFileDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_favorite_reference_file_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentFavoriteReferenceFileDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ForegroundLinearLayout, but only
      // after ivCover was found, so a root of another type that also lacks ivCover is reported as
      // a missing view instead.
      ForegroundLinearLayout llChatLeftContent = (ForegroundLinearLayout) rootView;

      id = R.id.llFileContent;
      LinearLayout llFileContent = ViewBindings.findChildViewById(rootView, id);
      if (llFileContent == null) {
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

      return new ComponentFavoriteReferenceFileDetailBinding((ForegroundLinearLayout) rootView,
          ivCover, llChatLeftContent, llFileContent, tvName, tvReply, tvTitle, vDivider);
    }
    // id still holds the lookup that failed; if tvName is absent, for example, the message ends
    // with its full resource name in package:id/tvName form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
