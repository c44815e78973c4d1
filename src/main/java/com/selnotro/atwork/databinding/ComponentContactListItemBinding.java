/*
 * Looks up every view of the contact list item layout once and keeps each as a final field, so
 * callers reach any child without further findViewById calls. Either inflate overload loads the
 * layout and hands the new root to bind. bind can also be called directly on a root inflated
 * elsewhere. bind tries the child IDs in a fixed order and stops at the first one absent from the
 * hierarchy, throwing an exception that names it; only when every child is present does it call
 * the private constructor. rlRoot and the value from getRoot are the same RelativeLayout object.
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

import com.velbevan.workplus.ui.component.loading.AppDownloadCircleProgressBar;
import com.velbevan.workplus.ui.iconfont.component.view.W6sIconicImageView;
import com.selnotro.atwork.R;
import com.selnotro.atwork.component.CustomRoundImageView;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * A view binding for layouts/component_contact_list_item.xml
 */
public final class ComponentContactListItemBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, returned by getRoot; rlRoot refers to this same instance.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppDownloadCircleProgressBar appLoadingProgress;

  @NonNull
  public final ImageView chatListSelect;

  @NonNull
  public final CustomRoundImageView contactListItemAvatar;

  @NonNull
  public final TextView contactListItemInfo;

  @NonNull
  public final ImageView contactListItemPortrait;

  @NonNull
  public final TextView contactListItemTitle;

  @NonNull
  public final TextView contactListItemTitle2;

  @NonNull
  public final FrameLayout flDiscussionLabelInBasicInfoArea;

  @NonNull
  public final FrameLayout flRightestArea;

  @NonNull
  public final TagFlowLayout flUserTags;

  @NonNull
  public final ImageView ivBioAuthProtected;

  @NonNull
  public final W6sIconicImageView ivDiscussionLabelInBasicInfoArea;

  @NonNull
  public final ImageView ivRightest0;

  /**
   * Not a separate child: bind fills it by casting the root view, so it is the same object as
   * rootView.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final LinearLayout rlTitleArea;

  @NonNull
  public final TextView tvDiscussionLabelInBasicInfoArea;

  @NonNull
  public final TextView tvInstallApp;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final RelativeLayout viewItem;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor stores the references without validating them again.
   */
  private ComponentContactListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppDownloadCircleProgressBar appLoadingProgress,
      @NonNull ImageView chatListSelect, @NonNull CustomRoundImageView contactListItemAvatar,
      @NonNull TextView contactListItemInfo, @NonNull ImageView contactListItemPortrait,
      @NonNull TextView contactListItemTitle, @NonNull TextView contactListItemTitle2,
      @NonNull FrameLayout flDiscussionLabelInBasicInfoArea, @NonNull FrameLayout flRightestArea,
      @NonNull TagFlowLayout flUserTags, @NonNull ImageView ivBioAuthProtected,
      @NonNull W6sIconicImageView ivDiscussionLabelInBasicInfoArea,
      @NonNull ImageView ivRightest0, @NonNull RelativeLayout rlRoot,
      @NonNull LinearLayout rlTitleArea, @NonNull TextView tvDiscussionLabelInBasicInfoArea,
      @NonNull TextView tvInstallApp, @NonNull TextView tvTime,
      @NonNull RelativeLayout viewItem) {
    this.rootView = rootView;
    this.appLoadingProgress = appLoadingProgress;
    this.chatListSelect = chatListSelect;
    this.contactListItemAvatar = contactListItemAvatar;
    this.contactListItemInfo = contactListItemInfo;
    this.contactListItemPortrait = contactListItemPortrait;
    this.contactListItemTitle = contactListItemTitle;
    this.contactListItemTitle2 = contactListItemTitle2;
    this.flDiscussionLabelInBasicInfoArea = flDiscussionLabelInBasicInfoArea;
    this.flRightestArea = flRightestArea;
    this.flUserTags = flUserTags;
    this.ivBioAuthProtected = ivBioAuthProtected;
    this.ivDiscussionLabelInBasicInfoArea = ivDiscussionLabelInBasicInfoArea;
    this.ivRightest0 = ivRightest0;
    this.rlRoot = rlRoot;
    this.rlTitleArea = rlTitleArea;
    this.tvDiscussionLabelInBasicInfoArea = tvDiscussionLabelInBasicInfoArea;
    this.tvInstallApp = tvInstallApp;
    this.tvTime = tvTime;
    this.viewItem = viewItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so layout parameters on the item's root element
   * are not resolved against any container; use the three-argument form when a parent is known.
   */
  @NonNull
  public static ComponentContactListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against parent with attach set to false lets the inflater build layout parameters
   * suited to that parent. The root is then added by hand, and only when the caller asks for it.
   */
  @NonNull
  public static ComponentContactListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_contact_list_item, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a RelativeLayout that holds every child ID below. A root of another
   * type fails with ClassCastException at the cast, and a missing child fails with
   * NullPointerException naming that child.
   */
  @NonNull
  public static ComponentContactListItemBinding bind(@NonNull View rootView) {
    // Holds the ID last tried, so after a break it identifies the first view that was not found.
    int id;
    // Labelled block: each break skips the remaining lookups and the return, and lands on the
    // error path after the block. Java keeps labels apart from variable names, so the local String
    // missingId below does not clash with this label.
    missingId: {
      id = R.id.appLoadingProgress;
      // findChildViewById searches the children of rootView and yields null when nothing has the
      // ID. The result is cast to the local variable's type on assignment, so a view of another
      // class at this ID fails with ClassCastException rather than breaking out.
      AppDownloadCircleProgressBar appLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (appLoadingProgress == null) {
        break missingId;
      }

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

      id = R.id.contact_list_item_portrait;
      ImageView contactListItemPortrait = ViewBindings.findChildViewById(rootView, id);
      if (contactListItemPortrait == null) {
        break missingId;
      }

      id = R.id.contact_list_item_title;
      TextView contactListItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (contactListItemTitle == null) {
        break missingId;
      }

      id = R.id.contact_list_item_title2;
      TextView contactListItemTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (contactListItemTitle2 == null) {
        break missingId;
      }

      id = R.id.fl_discussion_label_in_basic_info_area;
      FrameLayout flDiscussionLabelInBasicInfoArea = ViewBindings.findChildViewById(rootView, id);
      if (flDiscussionLabelInBasicInfoArea == null) {
        break missingId;
      }

      id = R.id.fl_rightest_area;
      FrameLayout flRightestArea = ViewBindings.findChildViewById(rootView, id);
      if (flRightestArea == null) {
        break missingId;
      }

      id = R.id.flUserTags;
      TagFlowLayout flUserTags = ViewBindings.findChildViewById(rootView, id);
      if (flUserTags == null) {
        break missingId;
      }

      id = R.id.iv_bio_auth_protected;
      ImageView ivBioAuthProtected = ViewBindings.findChildViewById(rootView, id);
      if (ivBioAuthProtected == null) {
        break missingId;
      }

      id = R.id.iv_discussion_label_in_basic_info_area;
      W6sIconicImageView ivDiscussionLabelInBasicInfoArea = ViewBindings.findChildViewById(rootView, id);
      if (ivDiscussionLabelInBasicInfoArea == null) {
        break missingId;
      }

      id = R.id.iv_rightest_0;
      ImageView ivRightest0 = ViewBindings.findChildViewById(rootView, id);
      if (ivRightest0 == null) {
        break missingId;
      }

      // A search of children cannot return the root itself, so the root is cast directly; no null
      // check is needed, and id keeps its previous value.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.rl_title_area;
      LinearLayout rlTitleArea = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleArea == null) {
        break missingId;
      }

      id = R.id.tv_discussion_label_in_basic_info_area;
      TextView tvDiscussionLabelInBasicInfoArea = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscussionLabelInBasicInfoArea == null) {
        break missingId;
      }

      id = R.id.tvInstallApp;
      TextView tvInstallApp = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallApp == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_item;
      RelativeLayout viewItem = ViewBindings.findChildViewById(rootView, id);
      if (viewItem == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is cast again for the rootView
      // parameter, which gives the same object already held as rlRoot.
      return new ComponentContactListItemBinding((RelativeLayout) rootView, appLoadingProgress,
          chatListSelect, contactListItemAvatar, contactListItemInfo, contactListItemPortrait,
          contactListItemTitle, contactListItemTitle2, flDiscussionLabelInBasicInfoArea,
          flRightestArea, flUserTags, ivBioAuthProtected, ivDiscussionLabelInBasicInfoArea,
          ivRightest0, rlRoot, rlTitleArea, tvDiscussionLabelInBasicInfoArea, tvInstallApp, tvTime,
          viewItem);
    }
    // getResourceName turns the numeric ID into its full resource name for the message; if the ID
    // is unknown to these resources, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
