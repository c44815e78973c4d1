/*
 * Binds the views of a contact list header row to typed fields: status text, avatar, more and
 * select icons, title, a right-side container, a top view, a line icon, an inner root and an
 * unread tip. inflate builds R.layout.component_contact_item_head and passes the root to bind.
 * bind resolves ten required children in a fixed order and throws on the first one absent. Unlike
 * the simple-mode row, rlRoot here is a separate child found under rl_root, not the outer root
 * that getRoot returns.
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

import com.velbevan.workplus.ui.component.NewMessageView;
import com.velbevan.workplus.ui.component.textview.MediumBoldTextView;
import com.selnotro.atwork.R;
import com.selnotro.atwork.component.CustomRoundImageView;

public final class ComponentContactItemHeadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnStatus;

  @NonNull
  public final CustomRoundImageView contactListHeadAvatar;

  @NonNull
  public final ImageView contactListHeadMore;

  @NonNull
  public final MediumBoldTextView contactListHeadTitle;

  @NonNull
  public final ImageView contactListSelect;

  @NonNull
  public final LinearLayout flRightest;

  @NonNull
  public final View itemTopview;

  @NonNull
  public final ImageView ivLineChatContact;

  /**
   * A RelativeLayout found by id below the root, distinct from the outer rootView.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final NewMessageView vUnreadTip;

  private ComponentContactItemHeadBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnStatus, @NonNull CustomRoundImageView contactListHeadAvatar,
      @NonNull ImageView contactListHeadMore, @NonNull MediumBoldTextView contactListHeadTitle,
      @NonNull ImageView contactListSelect, @NonNull LinearLayout flRightest,
      @NonNull View itemTopview, @NonNull ImageView ivLineChatContact,
      @NonNull RelativeLayout rlRoot, @NonNull NewMessageView vUnreadTip) {
    this.rootView = rootView;
    this.btnStatus = btnStatus;
    this.contactListHeadAvatar = contactListHeadAvatar;
    this.contactListHeadMore = contactListHeadMore;
    this.contactListHeadTitle = contactListHeadTitle;
    this.contactListSelect = contactListSelect;
    this.flRightest = flRightest;
    this.itemTopview = itemTopview;
    this.ivLineChatContact = ivLineChatContact;
    this.rlRoot = rlRoot;
    this.vUnreadTip = vUnreadTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentContactItemHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater drops the layout params declared on the XML root; the
    // caller attaches getRoot to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentContactItemHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so bind works on the row's own root; the parent, when given, only shapes
    // its layout params.
    View root = inflater.inflate(R.layout.component_contact_item_head, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks all ten children before building anything, so a partly matching layout never yields a
   * binding; the lookup order decides which id an error reports when several views are missing.
   */
  @NonNull
  public static ComponentContactItemHeadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_status;
      TextView btnStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnStatus == null) {
        break missingId;
      }

      id = R.id.contact_list_head_avatar;
      CustomRoundImageView contactListHeadAvatar = ViewBindings.findChildViewById(rootView, id);
      if (contactListHeadAvatar == null) {
        break missingId;
      }

      id = R.id.contact_list_head_more;
      ImageView contactListHeadMore = ViewBindings.findChildViewById(rootView, id);
      if (contactListHeadMore == null) {
        break missingId;
      }

      id = R.id.contact_list_head_title;
      MediumBoldTextView contactListHeadTitle = ViewBindings.findChildViewById(rootView, id);
      if (contactListHeadTitle == null) {
        break missingId;
      }

      id = R.id.contact_list_select;
      ImageView contactListSelect = ViewBindings.findChildViewById(rootView, id);
      if (contactListSelect == null) {
        break missingId;
      }

      id = R.id.fl_rightest;
      LinearLayout flRightest = ViewBindings.findChildViewById(rootView, id);
      if (flRightest == null) {
        break missingId;
      }

      // Typed as a plain View, so any view class under item_topview is accepted.
      id = R.id.item_topview;
      View itemTopview = ViewBindings.findChildViewById(rootView, id);
      if (itemTopview == null) {
        break missingId;
      }

      id = R.id.iv_line_chat_contact;
      ImageView ivLineChatContact = ViewBindings.findChildViewById(rootView, id);
      if (ivLineChatContact == null) {
        break missingId;
      }

      // Found by lookup below the root rather than by casting rootView, so the layout must contain
      // a descendant with id rl_root; the outer root alone does not satisfy it.
      id = R.id.rl_root;
      RelativeLayout rlRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlRoot == null) {
        break missingId;
      }

      id = R.id.v_unread_tip;
      NewMessageView vUnreadTip = ViewBindings.findChildViewById(rootView, id);
      if (vUnreadTip == null) {
        break missingId;
      }

      // The cast requires the outer root to be a RelativeLayout, otherwise ClassCastException;
      // rlRoot is passed as the separately found child.
      return new ComponentContactItemHeadBinding((RelativeLayout) rootView, btnStatus,
          contactListHeadAvatar, contactListHeadMore, contactListHeadTitle, contactListSelect,
          flRightest, itemTopview, ivLineChatContact, rlRoot, vUnreadTip);
    }
    // id still holds the last value assigned; for example, it is v_unread_tip when the first nine
    // lookups succeeded and that one failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
