/*
 * Binds a card-style row layout under a ForegroundLinearLayout root. The layout holds a share
 * container, cover and gender images, a name area with a bold name, job title and signature texts,
 * a title, a reply line and a divider. The inflate overloads create the root and pass it to bind.
 * bind looks up ten children in a fixed order, casts the root once for llChatLeftContent and
 * builds the holder, or throws naming the first missing id. All twelve fields are final and set
 * once by the private constructor.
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

public final class ItemMultipartMessageDetailReferenceBusinessCardBinding implements ViewBinding {
  @NonNull
  private final ForegroundLinearLayout rootView;

  /**
   * Found under the root by id, like every other field except llChatLeftContent.
   */
  @NonNull
  public final LinearLayout chatLeftShareContentCard;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivGender;

  /**
   * Alias of rootView; child lookups never return the root, so bind casts it instead.
   */
  @NonNull
  public final ForegroundLinearLayout llChatLeftContent;

  @NonNull
  public final LinearLayout llNameArea;

  @NonNull
  public final TextView tvJobTitle;

  /**
   * Typed as MediumBoldTextView, so the view with this id must be that class; otherwise the typed
   * lookup in bind throws ClassCastException.
   */
  @NonNull
  public final MediumBoldTextView tvName;

  /**
   * Likewise the reply view must be an EmojiconTextView for bind to succeed.
   */
  @NonNull
  public final EmojiconTextView tvReply;

  @NonNull
  public final TextView tvSignature;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDivider;

  /**
   * Arguments follow field order; since this is private and only bind calls it, every argument has
   * already passed its null check.
   */
  private ItemMultipartMessageDetailReferenceBusinessCardBinding(
      @NonNull ForegroundLinearLayout rootView, @NonNull LinearLayout chatLeftShareContentCard,
      @NonNull ImageView ivCover, @NonNull ImageView ivGender,
      @NonNull ForegroundLinearLayout llChatLeftContent, @NonNull LinearLayout llNameArea,
      @NonNull TextView tvJobTitle, @NonNull MediumBoldTextView tvName,
      @NonNull EmojiconTextView tvReply, @NonNull TextView tvSignature, @NonNull TextView tvTitle,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.chatLeftShareContentCard = chatLeftShareContentCard;
    this.ivCover = ivCover;
    this.ivGender = ivGender;
    this.llChatLeftContent = llChatLeftContent;
    this.llNameArea = llNameArea;
    this.tvJobTitle = tvJobTitle;
    this.tvName = tvName;
    this.tvReply = tvReply;
    this.tvSignature = tvSignature;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ForegroundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultipartMessageDetailReferenceBusinessCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the root is created with no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultipartMessageDetailReferenceBusinessCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attachment is the explicit addView below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_multipart_message_detail_reference_business_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultipartMessageDetailReferenceBusinessCardBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id so that the error can name it.
    int id;
    missingId: {
      id = R.id.chatLeftShareContentCard;
      LinearLayout chatLeftShareContentCard = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftShareContentCard == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivGender;
      ImageView ivGender = ViewBindings.findChildViewById(rootView, id);
      if (ivGender == null) {
        break missingId;
      }

      // This cast follows three successful lookups, so a root of the wrong type throws
      // ClassCastException only once chatLeftShareContentCard, ivCover and ivGender exist.
      ForegroundLinearLayout llChatLeftContent = (ForegroundLinearLayout) rootView;

      id = R.id.llNameArea;
      LinearLayout llNameArea = ViewBindings.findChildViewById(rootView, id);
      if (llNameArea == null) {
        break missingId;
      }

      id = R.id.tvJobTitle;
      TextView tvJobTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvJobTitle == null) {
        break missingId;
      }

      id = R.id.tvName;
      MediumBoldTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvReply;
      EmojiconTextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tvSignature;
      TextView tvSignature = ViewBindings.findChildViewById(rootView, id);
      if (tvSignature == null) {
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

      return new ItemMultipartMessageDetailReferenceBusinessCardBinding(
          (ForegroundLinearLayout) rootView, chatLeftShareContentCard, ivCover, ivGender,
          llChatLeftContent, llNameArea, tvJobTitle, tvName, tvReply, tvSignature, tvTitle,
          vDivider);
    }
    // The first failed check in the order chatLeftShareContentCard, ivCover, ivGender, llNameArea,
    // tvJobTitle, tvName, tvReply, tvSignature, tvTitle, vDivider is named. If ivGender and
    // tvSignature are both missing, the message names ivGender.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
