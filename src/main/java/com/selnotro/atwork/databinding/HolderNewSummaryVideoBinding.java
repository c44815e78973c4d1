/*
 * Binds the views of the holder_new_summary_video layout to typed final fields: a LinearLayout
 * root with an avatar, a thumbnail, an unread dot, a video content frame, two title texts and a
 * header. Both inflate overloads end in bind. bind looks up each child by id and stops at the
 * first one that is absent. It then either builds the binding through the private constructor or
 * throws, naming that id. Since the constructor is private, bind is the only source of instances,
 * so every field is non-null once a binding exists.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class HolderNewSummaryVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chatItemAvatar;

  @NonNull
  public final ImageView chatThumbnail;

  @NonNull
  public final ImageView ivMessageUnreadDot;

  @NonNull
  public final FrameLayout microVideoContent;

  @NonNull
  public final TextView tvTitleNTime;

  @NonNull
  public final MediumBoldTextView tvTitleName;

  @NonNull
  public final RelativeLayout vHeaderView;

  /**
   * Stores views that bind has already found and null-checked; the constructor itself checks
   * nothing.
   */
  private HolderNewSummaryVideoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView chatItemAvatar, @NonNull ImageView chatThumbnail,
      @NonNull ImageView ivMessageUnreadDot, @NonNull FrameLayout microVideoContent,
      @NonNull TextView tvTitleNTime, @NonNull MediumBoldTextView tvTitleName,
      @NonNull RelativeLayout vHeaderView) {
    this.rootView = rootView;
    this.chatItemAvatar = chatItemAvatar;
    this.chatThumbnail = chatThumbnail;
    this.ivMessageUnreadDot = ivMessageUnreadDot;
    this.microVideoContent = microVideoContent;
    this.tvTitleNTime = tvTitleNTime;
    this.tvTitleName = tvTitleName;
    this.vHeaderView = vHeaderView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderNewSummaryVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderNewSummaryVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps attaching in this method's hands. A
    // non-null parent still lets the inflater build layout params for the root.
    View root = inflater.inflate(R.layout.holder_new_summary_video, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderNewSummaryVideoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.chat_item_avatar;
      // The lookups run in this fixed order, so if this view and a later one are both missing,
      // only this id is reported.
      ImageView chatItemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (chatItemAvatar == null) {
        break missingId;
      }

      id = R.id.chat_thumbnail;
      ImageView chatThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (chatThumbnail == null) {
        break missingId;
      }

      id = R.id.ivMessageUnreadDot;
      ImageView ivMessageUnreadDot = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageUnreadDot == null) {
        break missingId;
      }

      id = R.id.micro_video_content;
      FrameLayout microVideoContent = ViewBindings.findChildViewById(rootView, id);
      if (microVideoContent == null) {
        break missingId;
      }

      id = R.id.tvTitleNTime;
      TextView tvTitleNTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNTime == null) {
        break missingId;
      }

      id = R.id.tvTitleName;
      MediumBoldTextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      id = R.id.vHeaderView;
      RelativeLayout vHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (vHeaderView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a root that is not a LinearLayout.
      return new HolderNewSummaryVideoBinding((LinearLayout) rootView, chatItemAvatar, chatThumbnail,
          ivMessageUnreadDot, microVideoContent, tvTitleNTime, tvTitleName, vHeaderView);
    }
    // id still holds the last id assigned before the break. For example, it is R.id.tvTitleName if
    // that lookup returned null. getResourceName turns it into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
