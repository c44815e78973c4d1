/*
 * Binds a summary row with a LinearLayout root that pairs the avatar, unread dot, header and title
 * texts with a second title and an llContainer layout. inflate builds the tree and hands it to
 * bind. bind resolves seven children in a fixed order and throws at the first absent one, so
 * callers never see a partly filled binding.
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

public final class HolderNewSummaryRichTextBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chatItemAvatar;

  @NonNull
  public final ImageView ivMessageUnreadDot;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvSecondTitleName;

  @NonNull
  public final TextView tvTitleNTime;

  @NonNull
  public final MediumBoldTextView tvTitleName;

  @NonNull
  public final RelativeLayout vHeaderView;

  /**
   * Only bind calls this, after every argument has passed its null check.
   */
  private HolderNewSummaryRichTextBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView chatItemAvatar, @NonNull ImageView ivMessageUnreadDot,
      @NonNull LinearLayout llContainer, @NonNull TextView tvSecondTitleName,
      @NonNull TextView tvTitleNTime, @NonNull MediumBoldTextView tvTitleName,
      @NonNull RelativeLayout vHeaderView) {
    this.rootView = rootView;
    this.chatItemAvatar = chatItemAvatar;
    this.ivMessageUnreadDot = ivMessageUnreadDot;
    this.llContainer = llContainer;
    this.tvSecondTitleName = tvSecondTitleName;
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
  public static HolderNewSummaryRichTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, which produces a detached root without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderNewSummaryRichTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so parent only supplies layout params. addView
    // attaches when asked, and it throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.holder_new_summary_rich_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderNewSummaryRichTextBinding bind(@NonNull View rootView) {
    int id;
    // Because id is reassigned before every search, a break leaves the first missing ID. With
    // llContainer absent, id holds R.id.llContainer, and the search never reaches
    // tvSecondTitleName or the views after it.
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

      id = R.id.llContainer;
      // The generic result is cast to LinearLayout here, so a view of another class under this ID
      // throws ClassCastException rather than breaking out.
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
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

      // The root cast assumes the layout's top view is a LinearLayout.
      return new HolderNewSummaryRichTextBinding((LinearLayout) rootView, chatItemAvatar,
          ivMessageUnreadDot, llContainer, tvSecondTitleName, tvTitleNTime, tvTitleName,
          vHeaderView);
    }
    // getResourceName turns the recorded ID into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
