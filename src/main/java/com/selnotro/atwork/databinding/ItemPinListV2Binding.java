/*
 * Binds the item_pin_list_v2 layout, a LinearLayout root with a content frame, an avatar, a
 * W6sIconicImageView, a title RelativeLayout and three TextViews. inflate builds the tree and
 * passes the root to bind. bind then looks up each child in a fixed order and takes the root
 * itself as flRoot. The binding is built only when every lookup succeeds; the first absent view
 * ends the search and is named in the exception.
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

import com.velbevan.workplus.ui.iconfont.component.view.W6sIconicImageView;
import com.selnotro.atwork.R;

public final class ItemPinListV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  /**
   * Not a child view: this is the same LinearLayout object as the root returned by getRoot.
   */
  @NonNull
  public final LinearLayout flRoot;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final W6sIconicImageView ivMore;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvMsgTime;

  @NonNull
  public final TextView tvPinTime;

  @NonNull
  public final TextView tvUsername;

  /**
   * Private so that no binding exists with any of its eight view fields unresolved.
   */
  private ItemPinListV2Binding(@NonNull LinearLayout rootView, @NonNull FrameLayout flContent,
      @NonNull LinearLayout flRoot, @NonNull ImageView ivAvatar, @NonNull W6sIconicImageView ivMore,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvMsgTime, @NonNull TextView tvPinTime,
      @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.flRoot = flRoot;
    this.ivAvatar = ivAvatar;
    this.ivMore = ivMore;
    this.rlTitle = rlTitle;
    this.tvMsgTime = tvMsgTime;
    this.tvPinTime = tvPinTime;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPinListV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated without attaching it so the parent's layout params apply; attachToParent
   * true needs a non-null parent for addView.
   */
  @NonNull
  public static ItemPinListV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pin_list_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPinListV2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookup order is fl_content, iv_avatar, iv_more, rl_title, tv_msg_time, tv_pin_time, then
    // tv_username. For example, if both iv_more and tv_username are missing, the search stops at
    // iv_more and the message names it.
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      // The cast runs only after fl_content is found, so a missing fl_content gives the
      // missing-view error even if the root is not a LinearLayout; after that point, a wrong root
      // type throws ClassCastException.
      LinearLayout flRoot = (LinearLayout) rootView;

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_more;
      // findChildViewById returns the type it is assigned to, so this view must be a
      // W6sIconicImageView or the assignment throws ClassCastException.
      W6sIconicImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_msg_time;
      TextView tvMsgTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgTime == null) {
        break missingId;
      }

      id = R.id.tv_pin_time;
      TextView tvPinTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPinTime == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as flRoot.
      return new ItemPinListV2Binding((LinearLayout) rootView, flContent, flRoot, ivAvatar, ivMore,
          rlTitle, tvMsgTime, tvPinTime, tvUsername);
    }
    // id holds the last lookup attempted, which is the one that failed, and its resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
