/*
 * Wraps one inflated contact row so callers reach its avatar, select and search icons, title area
 * and three text views as typed fields instead of repeated id lookups. Either inflate overload
 * builds the row from item_contact_common_list and hands its root to bind. bind finds every
 * required child once, in a fixed order, and fails on the first one that is absent. The instance
 * only holds these references and keeps no other state.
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
import com.tencent.smtt.sdk.ui.dialog.widget.RoundImageView;

public final class ItemContactCommonListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundImageView ivAvatar;

  @NonNull
  public final ImageView ivLineChatSearch;

  @NonNull
  public final ImageView ivSelect;

  /**
   * Not found by id: bind sets it to the root view cast to RelativeLayout, so it is always the
   * same object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final LinearLayout rlTitleArea;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvSecondTitle;

  @NonNull
  public final TextView tvTitle;

  private ItemContactCommonListBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundImageView ivAvatar, @NonNull ImageView ivLineChatSearch,
      @NonNull ImageView ivSelect, @NonNull RelativeLayout rlRoot,
      @NonNull LinearLayout rlTitleArea, @NonNull TextView tvInfo,
      @NonNull TextView tvSecondTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivLineChatSearch = ivLineChatSearch;
    this.ivSelect = ivSelect;
    this.rlRoot = rlRoot;
    this.rlTitleArea = rlTitleArea;
    this.tvInfo = tvInfo;
    this.tvSecondTitle = tvSecondTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactCommonListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactCommonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only so the root gets layout params that suit it;
    // attaching is always false here and is done by addView below instead, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_contact_common_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactCommonListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from any lookup skips the remaining lookups and jumps past this block with id still
    // holding the view that was not found. For example, a missing tv_info stops the search before
    // tv_second_title and tv_title are tried.
    missingId: {
      id = R.id.iv_avatar;
      RoundImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_line_chat_search;
      ImageView ivLineChatSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivLineChatSearch == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      // The root is used as it stands rather than searched for, so id is not updated here; the
      // cast throws ClassCastException if the layout's root is not a RelativeLayout.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.rl_title_area;
      LinearLayout rlTitleArea = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleArea == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_second_title;
      TextView tvSecondTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemContactCommonListBinding((RelativeLayout) rootView, ivAvatar,
          ivLineChatSearch, ivSelect, rlRoot, rlTitleArea, tvInfo, tvSecondTitle, tvTitle);
    }
    // Reached only through a break, and converts the failed id into its full resource name for the
    // message, such as one ending in id/tv_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
