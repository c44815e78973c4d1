/*
 * Binds the views of a simple-mode contact list row to typed fields: a selection icon, avatar,
 * title, info text, two label icons and a title area. inflate builds
 * R.layout.component_contact_in_simple_mode_list_item and passes its root to bind. bind checks
 * each required child in a fixed order and throws on the first one missing. The RelativeLayout
 * root is exposed twice, through getRoot and the rlRoot field, so both refer to the same view.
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
import com.velbevan.workplus.ui.iconfont.component.view.W6sIconicImageView;
import com.selnotro.atwork.R;
import com.selnotro.atwork.component.CustomRoundImageView;

public final class ComponentContactInSimpleModeListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView chatListSelect;

  @NonNull
  public final CustomRoundImageView contactListItemAvatar;

  @NonNull
  public final TextView contactListItemInfo;

  @NonNull
  public final MediumBoldTextView contactListItemTitle;

  @NonNull
  public final W6sIconicImageView ivLabel1;

  @NonNull
  public final ImageView ivLabel2;

  /**
   * Same object as the root returned by getRoot, not a separate child view.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final LinearLayout rlTitleArea;

  private ComponentContactInSimpleModeListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView chatListSelect, @NonNull CustomRoundImageView contactListItemAvatar,
      @NonNull TextView contactListItemInfo, @NonNull MediumBoldTextView contactListItemTitle,
      @NonNull W6sIconicImageView ivLabel1, @NonNull ImageView ivLabel2,
      @NonNull RelativeLayout rlRoot, @NonNull LinearLayout rlTitleArea) {
    this.rootView = rootView;
    this.chatListSelect = chatListSelect;
    this.contactListItemAvatar = contactListItemAvatar;
    this.contactListItemInfo = contactListItemInfo;
    this.contactListItemTitle = contactListItemTitle;
    this.ivLabel1 = ivLabel1;
    this.ivLabel2 = ivLabel2;
    this.rlRoot = rlRoot;
    this.rlTitleArea = rlTitleArea;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentContactInSimpleModeListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater drops the layout params declared on the XML root; the caller
    // adds getRoot to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentContactInSimpleModeListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when a parent is given, so parent layout params apply but bind always
    // receives the row root rather than the parent.
    View root = inflater.inflate(R.layout.component_contact_in_simple_mode_list_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentContactInSimpleModeListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.chat_list_select;
      ImageView chatListSelect = ViewBindings.findChildViewById(rootView, id);
      if (chatListSelect == null) {
        break missingId;
      }

      id = R.id.contact_list_item_avatar;
      CustomRoundImageView contactListItemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (contactListItemAvatar == null) {
        break missingId;
      }

      id = R.id.contact_list_item_info;
      TextView contactListItemInfo = ViewBindings.findChildViewById(rootView, id);
      if (contactListItemInfo == null) {
        break missingId;
      }

      id = R.id.contact_list_item_title;
      MediumBoldTextView contactListItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (contactListItemTitle == null) {
        break missingId;
      }

      id = R.id.iv_label_1;
      W6sIconicImageView ivLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel1 == null) {
        break missingId;
      }

      id = R.id.iv_label_2;
      ImageView ivLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel2 == null) {
        break missingId;
      }

      // rlRoot is the root itself, so there is no lookup and no change to id; if rl_title_area is
      // missing next, the error still names that id.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.rl_title_area;
      LinearLayout rlTitleArea = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleArea == null) {
        break missingId;
      }

      // rootView and rlRoot are passed as the same RelativeLayout; the constructor stores both
      // without checking them.
      return new ComponentContactInSimpleModeListItemBinding((RelativeLayout) rootView,
          chatListSelect, contactListItemAvatar, contactListItemInfo, contactListItemTitle, ivLabel1,
          ivLabel2, rlRoot, rlTitleArea);
    }
    // getResourceName maps the id back to its full resource name; for example, it names iv_label_2
    // when the first five lookups succeeded and that one failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
