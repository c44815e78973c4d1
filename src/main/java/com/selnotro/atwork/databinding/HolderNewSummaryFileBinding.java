/*
 * Binds the file-message summary row layout: a LinearLayout root holding a header with avatar,
 * title name, title time and an unread dot, plus a ChatFileItemView for the file itself. Callers
 * inflate or bind once and then use the typed fields; nothing is looked up again afterwards. bind
 * checks the six children in a fixed order and throws a NullPointerException naming the first one
 * absent, so a missing view stops construction before any field is set.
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
import com.selnotro.atwork.modules.chat.component.chat.ChatFileItemView;

public final class HolderNewSummaryFileBinding implements ViewBinding {
  /**
   * Returned by getRoot; unlike some of the header bindings, no public field aliases it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChatFileItemView chatFileLine;

  @NonNull
  public final ImageView chatItemAvatar;

  @NonNull
  public final ImageView ivMessageUnreadDot;

  @NonNull
  public final TextView tvTitleNTime;

  @NonNull
  public final MediumBoldTextView tvTitleName;

  @NonNull
  public final RelativeLayout vHeaderView;

  /**
   * Private, so instances only come from bind, which ensures every argument is non-null.
   */
  private HolderNewSummaryFileBinding(@NonNull LinearLayout rootView,
      @NonNull ChatFileItemView chatFileLine, @NonNull ImageView chatItemAvatar,
      @NonNull ImageView ivMessageUnreadDot, @NonNull TextView tvTitleNTime,
      @NonNull MediumBoldTextView tvTitleName, @NonNull RelativeLayout vHeaderView) {
    this.rootView = rootView;
    this.chatFileLine = chatFileLine;
    this.chatItemAvatar = chatItemAvatar;
    this.ivMessageUnreadDot = ivMessageUnreadDot;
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
  public static HolderNewSummaryFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderNewSummaryFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params; attaching happens only through the addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.holder_new_summary_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderNewSummaryFileBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // and its resource name is reported below.
    int id;
    missingId: {
      // Lookups run in this order, so if both chat_file_line and vHeaderView were missing, only
      // chat_file_line would be reported.
      id = R.id.chat_file_line;
      ChatFileItemView chatFileLine = ViewBindings.findChildViewById(rootView, id);
      if (chatFileLine == null) {
        break missingId;
      }

      id = R.id.chat_item_avatar;
      ImageView chatItemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (chatItemAvatar == null) {
        break missingId;
      }

      // The ids here mix camel case and underscores; each constant must match the layout's id
      // exactly or bind throws.
      id = R.id.ivMessageUnreadDot;
      ImageView ivMessageUnreadDot = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageUnreadDot == null) {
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

      // A root that is not a LinearLayout makes this cast throw ClassCastException, even though
      // every child was found.
      return new HolderNewSummaryFileBinding((LinearLayout) rootView, chatFileLine, chatItemAvatar,
          ivMessageUnreadDot, tvTitleNTime, tvTitleName, vHeaderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
