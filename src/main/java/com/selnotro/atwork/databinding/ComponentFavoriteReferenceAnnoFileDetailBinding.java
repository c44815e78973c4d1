/*
 * Binds the component_favorite_reference_anno_file_detail layout to public fields. Its root is a
 * ForegroundLinearLayout, also exposed as llChatLeftContent, holding an ImageView, a LinearLayout,
 * TextViews, an EmojiconTextView and a plain View. The inflate overloads inflate the layout and
 * pass the root to bind. bind checks seven child ids in a fixed order and casts the root for
 * llChatLeftContent, so a returned instance has every field set.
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

public final class ComponentFavoriteReferenceAnnoFileDetailBinding implements ViewBinding {
  /**
   * The layout root, the same object as llChatLeftContent.
   */
  @NonNull
  private final ForegroundLinearLayout rootView;

  @NonNull
  public final ImageView ivCover;

  /**
   * Not found by id: bind fills it by casting the root, because findChildViewById looks only below
   * the root and could never return the root itself.
   */
  @NonNull
  public final ForegroundLinearLayout llChatLeftContent;

  @NonNull
  public final LinearLayout llFileContent;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final EmojiconTextView tvReply;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so any widget class under the vDivider id is accepted without a cast
   * failure.
   */
  @NonNull
  public final View vDivider;

  /**
   * Private; only bind calls it, once all seven lookups have succeeded.
   */
  private ComponentFavoriteReferenceAnnoFileDetailBinding(@NonNull ForegroundLinearLayout rootView,
      @NonNull ImageView ivCover, @NonNull ForegroundLinearLayout llChatLeftContent,
      @NonNull LinearLayout llFileContent, @NonNull TextView tvComment, @NonNull TextView tvName,
      @NonNull EmojiconTextView tvReply, @NonNull TextView tvTitle, @NonNull View vDivider) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.llChatLeftContent = llChatLeftContent;
    this.llFileContent = llFileContent;
    this.tvComment = tvComment;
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
  public static ComponentFavoriteReferenceAnnoFileDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes produce no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentFavoriteReferenceAnnoFileDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; attaching happens separately
    // just below when asked.
    View root = inflater.inflate(R.layout.component_favorite_reference_anno_file_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentFavoriteReferenceAnnoFileDetailBinding bind(@NonNull View rootView) {
    // Records the id being looked up, so a break reports the first missing view.
    int id;
    missingId: {
      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // Runs only after ivCover is found, so a missing ivCover is reported before a root of the
      // wrong class would throw ClassCastException here.
      ForegroundLinearLayout llChatLeftContent = (ForegroundLinearLayout) rootView;

      id = R.id.llFileContent;
      LinearLayout llFileContent = ViewBindings.findChildViewById(rootView, id);
      if (llFileContent == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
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
      // Any view type satisfies this check; only a missing id breaks out.
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, so rootView and llChatLeftContent are
      // the same view.
      return new ComponentFavoriteReferenceAnnoFileDetailBinding((ForegroundLinearLayout) rootView,
          ivCover, llChatLeftContent, llFileContent, tvComment, tvName, tvReply, tvTitle, vDivider);
    }
    // If tvReply is missing, ivCover, llFileContent, tvComment and tvName are found first, id is
    // R.id.tvReply, and tvTitle and vDivider are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
