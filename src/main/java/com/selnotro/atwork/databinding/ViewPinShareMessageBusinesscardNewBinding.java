/*
 * Binds a business-card share view, exposing its cover image, name text, gender icon, name area,
 * job title, signature, source view and content container as typed, non-null fields. The inflate
 * methods feed into bind, which looks up eight children by id in a fixed order. It builds the
 * binding through the private constructor only when all are present. The first id not found
 * becomes a NullPointerException carrying its resource name, so a layout and this class that
 * disagree fail as soon as bind runs.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.textview.MediumBoldTextView;
import com.selnotro.atwork.R;
import com.selnotro.atwork.modules.chat.component.chat.MessageSourceV2View;

public final class ViewPinShareMessageBusinesscardNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView chatLeftShareCoverCard;

  @NonNull
  public final MediumBoldTextView chatLeftShareNameCard;

  /**
   * A nested RelativeLayout found by id, separate from the private root even though the two share
   * the same type.
   */
  @NonNull
  public final RelativeLayout contentView;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final LinearLayout llNameArea;

  /**
   * Looked up by the id message_srouce_from, so a view with that id must exist in the layout as a
   * MessageSourceV2View.
   */
  @NonNull
  public final MessageSourceV2View messageSrouceFrom;

  @NonNull
  public final TextView tvJobTitle;

  @NonNull
  public final TextView tvSignature;

  private ViewPinShareMessageBusinesscardNewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView chatLeftShareCoverCard,
      @NonNull MediumBoldTextView chatLeftShareNameCard, @NonNull RelativeLayout contentView,
      @NonNull ImageView ivGender, @NonNull LinearLayout llNameArea,
      @NonNull MessageSourceV2View messageSrouceFrom, @NonNull TextView tvJobTitle,
      @NonNull TextView tvSignature) {
    this.rootView = rootView;
    this.chatLeftShareCoverCard = chatLeftShareCoverCard;
    this.chatLeftShareNameCard = chatLeftShareNameCard;
    this.contentView = contentView;
    this.ivGender = ivGender;
    this.llNameArea = llNameArea;
    this.messageSrouceFrom = messageSrouceFrom;
    this.tvJobTitle = tvJobTitle;
    this.tvSignature = tvSignature;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPinShareMessageBusinesscardNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates detached and attaches afterwards with addView only when asked; the parent must
   * be non-null in that case.
   */
  @NonNull
  public static ViewPinShareMessageBusinesscardNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_pin_share_message_businesscard_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPinShareMessageBusinesscardNewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order decides which id is reported: with both iv_gender and tv_signature missing,
      // the error names iv_gender because it is searched first.
      id = R.id.chat_left_share_cover_card;
      ImageView chatLeftShareCoverCard = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftShareCoverCard == null) {
        break missingId;
      }

      id = R.id.chat_left_share_name_card;
      MediumBoldTextView chatLeftShareNameCard = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftShareNameCard == null) {
        break missingId;
      }

      id = R.id.content_view;
      RelativeLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.iv_gender;
      ImageView ivGender = ViewBindings.findChildViewById(rootView, id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.ll_name_area;
      LinearLayout llNameArea = ViewBindings.findChildViewById(rootView, id);
      if (llNameArea == null) {
        break missingId;
      }

      id = R.id.message_srouce_from;
      MessageSourceV2View messageSrouceFrom = ViewBindings.findChildViewById(rootView, id);
      if (messageSrouceFrom == null) {
        break missingId;
      }

      id = R.id.tv_job_title;
      TextView tvJobTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvJobTitle == null) {
        break missingId;
      }

      id = R.id.tv_signature;
      TextView tvSignature = ViewBindings.findChildViewById(rootView, id);
      if (tvSignature == null) {
        break missingId;
      }

      // Casting to RelativeLayout means bind accepts only this layout's root type; any other type
      // throws ClassCastException.
      return new ViewPinShareMessageBusinesscardNewBinding((RelativeLayout) rootView,
          chatLeftShareCoverCard, chatLeftShareNameCard, contentView, ivGender, llNameArea,
          messageSrouceFrom, tvJobTitle, tvSignature);
    }
    // id holds the last value assigned before the break, which is exactly the lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
