/*
 * Binds a search service row with a LinearLayout root, an avatar, an rlItem RelativeLayout and two
 * text views. inflate builds the tree and passes it to bind. bind resolves the four children in
 * order and throws on the first absent one, so a constructed binding holds only non-null views.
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

import com.selnotro.atwork.R;

public final class HolderNewSummarySearchServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chatItemAvatar;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvServiceTitle;

  @NonNull
  public final TextView tvTitleName;

  /**
   * Private; bind is the only caller, after all four lookups succeed.
   */
  private HolderNewSummarySearchServiceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView chatItemAvatar, @NonNull RelativeLayout rlItem,
      @NonNull TextView tvServiceTitle, @NonNull TextView tvTitleName) {
    this.rootView = rootView;
    this.chatItemAvatar = chatItemAvatar;
    this.rlItem = rlItem;
    this.tvServiceTitle = tvServiceTitle;
    this.tvTitleName = tvTitleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderNewSummarySearchServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is created detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderNewSummarySearchServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; addView does when asked, so a true attachToParent with a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.holder_new_summary_search_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderNewSummarySearchServiceBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored before its search, so leaving the block keeps the failing one; a missing
    // tvServiceTitle stops after two successful lookups.
    missingId: {
      id = R.id.chat_item_avatar;
      ImageView chatItemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (chatItemAvatar == null) {
        break missingId;
      }

      id = R.id.rlItem;
      RelativeLayout rlItem = ViewBindings.findChildViewById(rootView, id);
      if (rlItem == null) {
        break missingId;
      }

      id = R.id.tvServiceTitle;
      TextView tvServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleName;
      TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new HolderNewSummarySearchServiceBinding((LinearLayout) rootView, chatItemAvatar,
          rlItem, tvServiceTitle, tvTitleName);
    }
    // The recorded ID is rendered as a package:type/entry name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
