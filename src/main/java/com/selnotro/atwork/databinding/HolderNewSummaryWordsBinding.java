/*
 * Binds the views of the holder_new_summary_words layout to typed final fields: an avatar, an
 * unread dot, a content text, three title texts, a header and the LinearLayout root. Both inflate
 * overloads feed the inflated root to bind. bind looks up seven children by id in a fixed order,
 * and on the first absent one it throws an exception carrying that id's resource name. The root is
 * exposed twice, once through getRoot and once as vRootView.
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

public final class HolderNewSummaryWordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chatItemAvatar;

  @NonNull
  public final ImageView ivMessageUnreadDot;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSecondTitleName;

  @NonNull
  public final TextView tvTitleNTime;

  @NonNull
  public final MediumBoldTextView tvTitleName;

  @NonNull
  public final RelativeLayout vHeaderView;

  /**
   * Holds the root itself, not a child; bind assigns it by casting rootView, so it is the same
   * object getRoot returns.
   */
  @NonNull
  public final LinearLayout vRootView;

  /**
   * Takes both rootView and vRootView even though bind passes the same view for each.
   */
  private HolderNewSummaryWordsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView chatItemAvatar, @NonNull ImageView ivMessageUnreadDot,
      @NonNull TextView tvContent, @NonNull TextView tvSecondTitleName,
      @NonNull TextView tvTitleNTime, @NonNull MediumBoldTextView tvTitleName,
      @NonNull RelativeLayout vHeaderView, @NonNull LinearLayout vRootView) {
    this.rootView = rootView;
    this.chatItemAvatar = chatItemAvatar;
    this.ivMessageUnreadDot = ivMessageUnreadDot;
    this.tvContent = tvContent;
    this.tvSecondTitleName = tvSecondTitleName;
    this.tvTitleNTime = tvTitleNTime;
    this.tvTitleName = tvTitleName;
    this.vHeaderView = vHeaderView;
    this.vRootView = vRootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderNewSummaryWordsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no layout params from a container until some caller
    // adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderNewSummaryWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A non-null parent only shapes layout params, and the
    // actual attaching is the addView below.
    View root = inflater.inflate(R.layout.holder_new_summary_words, parent, false);
    // Requires a non-null parent when true, since addView is invoked on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderNewSummaryWordsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.chat_item_avatar;
      // Lookups go in a fixed order, and the first null one ends the block with id still set to
      // it.
      ImageView chatItemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (chatItemAvatar == null) {
        break missingId;
      }

      id = R.id.ivMessageUnreadDot;
      ImageView ivMessageUnreadDot = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageUnreadDot == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvSecondTitleName;
      TextView tvSecondTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondTitleName == null) {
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

      // Not looked up, so no id is set and no null check is needed. If the root is not a
      // LinearLayout, the cast throws ClassCastException before any binding is built.
      LinearLayout vRootView = (LinearLayout) rootView;

      // The first and last arguments reference the same view, so rootView and vRootView can never
      // differ.
      return new HolderNewSummaryWordsBinding((LinearLayout) rootView, chatItemAvatar,
          ivMessageUnreadDot, tvContent, tvSecondTitleName, tvTitleNTime, tvTitleName, vHeaderView,
          vRootView);
    }
    // For example, a missing tvSecondTitleName leaves id at R.id.tvSecondTitleName.
    // getResourceName then gives its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
