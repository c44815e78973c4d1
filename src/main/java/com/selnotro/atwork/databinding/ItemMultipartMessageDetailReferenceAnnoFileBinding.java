/*
 * Binds a row layout whose ForegroundLinearLayout root holds a cover image, a name, a comment, a
 * title, a reply line and a divider. The inflate overloads create the root and pass it to bind.
 * bind resolves the children in a fixed order, casts the root for llChatLeftContent and builds the
 * holder. The first missing child stops binding with its resource name. Every field is final and
 * set once by the private constructor, so instances only come from bind.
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

public final class ItemMultipartMessageDetailReferenceAnnoFileBinding implements ViewBinding {
  @NonNull
  private final ForegroundLinearLayout rootView;

  @NonNull
  public final ImageView ivCover;

  /**
   * Alias of rootView, filled by a cast because findChildViewById searches only below the root.
   */
  @NonNull
  public final ForegroundLinearLayout llChatLeftContent;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvName;

  /**
   * Typed as EmojiconTextView, so the view with this id must be that class or a subclass;
   * otherwise the typed lookup in bind throws ClassCastException on assignment.
   */
  @NonNull
  public final EmojiconTextView tvReply;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDivider;

  private ItemMultipartMessageDetailReferenceAnnoFileBinding(
      @NonNull ForegroundLinearLayout rootView, @NonNull ImageView ivCover,
      @NonNull ForegroundLinearLayout llChatLeftContent, @NonNull TextView tvComment,
      @NonNull TextView tvName, @NonNull EmojiconTextView tvReply, @NonNull TextView tvTitle,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.llChatLeftContent = llChatLeftContent;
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
  public static ItemMultipartMessageDetailReferenceAnnoFileBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultipartMessageDetailReferenceAnnoFileBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes layout params while the inflater leaves attaching to the addView step
    // below.
    View root = inflater.inflate(R.layout.item_multipart_message_detail_reference_anno_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultipartMessageDetailReferenceAnnoFileBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id so that the error can name it.
    int id;
    missingId: {
      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root of the wrong type throws ClassCastException only
      // after ivCover has been found.
      ForegroundLinearLayout llChatLeftContent = (ForegroundLinearLayout) rootView;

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
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      return new ItemMultipartMessageDetailReferenceAnnoFileBinding((ForegroundLinearLayout) rootView,
          ivCover, llChatLeftContent, tvComment, tvName, tvReply, tvTitle, vDivider);
    }
    // The order of checks decides the name: ivCover, tvComment, tvName, tvReply, tvTitle,
    // vDivider. If tvName and vDivider are both absent, the message names tvName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
