/*
 * Holds typed references to the views of a summary row whose root is a LinearLayout: an avatar, an
 * unread dot, an article cover, two title texts and a header container. Both inflate overloads
 * build the view tree and pass it to bind, and bind can also wrap a tree inflated elsewhere. bind
 * finds every child once and throws if any is absent, so all fields are non-null and fixed once
 * the object exists.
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

public final class HolderNewSummaryImgWordBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chatItemAvatar;

  @NonNull
  public final ImageView ivMessageUnreadDot;

  @NonNull
  public final ImageView multiImageArticleCover;

  @NonNull
  public final TextView tvTitleNTime;

  @NonNull
  public final MediumBoldTextView tvTitleName;

  @NonNull
  public final RelativeLayout vHeaderView;

  private HolderNewSummaryImgWordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView chatItemAvatar, @NonNull ImageView ivMessageUnreadDot,
      @NonNull ImageView multiImageArticleCover, @NonNull TextView tvTitleNTime,
      @NonNull MediumBoldTextView tvTitleName, @NonNull RelativeLayout vHeaderView) {
    this.rootView = rootView;
    this.chatItemAvatar = chatItemAvatar;
    this.ivMessageUnreadDot = ivMessageUnreadDot;
    this.multiImageArticleCover = multiImageArticleCover;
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
  public static HolderNewSummaryImgWordBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderNewSummaryImgWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false takes layout params from parent without attaching. addView
    // then attaches on request, so attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.holder_new_summary_img_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderNewSummaryImgWordBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID to id before searching, so a break leaves id naming the first
    // missing view and skips the rest.
    missingId: {
      id = R.id.chat_item_avatar;
      ImageView chatItemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (chatItemAvatar == null) {
        break missingId;
      }

      id = R.id.ivMessageUnreadDot;
      ImageView ivMessageUnreadDot = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageUnreadDot == null) {
        break missingId;
      }

      id = R.id.multi_image_article_cover;
      ImageView multiImageArticleCover = ViewBindings.findChildViewById(rootView, id);
      if (multiImageArticleCover == null) {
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

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new HolderNewSummaryImgWordBinding((LinearLayout) rootView, chatItemAvatar,
          ivMessageUnreadDot, multiImageArticleCover, tvTitleNTime, tvTitleName, vHeaderView);
    }
    // Only reached by a break; getResourceName turns the numeric ID into a package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
