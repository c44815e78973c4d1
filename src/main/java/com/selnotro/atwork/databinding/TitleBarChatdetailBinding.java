/*
 * Holds typed references to the views of one inflated title bar layout, so callers reach each
 * child through a field instead of repeating lookups. Either inflate overload builds the view tree
 * and hands its root to bind, and a caller that already has the root may call bind directly. bind
 * resolves every child by id in a fixed order and wraps one child in a nested
 * TitleBarSelectShareMessageBinding along the way. It calls the private constructor only after all
 * lookups succeed. All fields are final and set once, so an instance reflects the tree as it stood
 * when bound.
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

import com.velbevan.workplus.ui.component.NewMessageView;
import com.velbevan.workplus.ui.component.textview.MarqueeTextView;
import com.velbevan.workplus.ui.iconfont.component.view.W6sIconicImageView;
import com.selnotro.atwork.R;

/**
 * The only way to get an instance is through inflate or bind, since the constructor is private;
 * each instance is tied to exactly one root view.
 */
public final class TitleBarChatdetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view that bind received, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flDiscussionLabelInBasicInfoArea;

  /**
   * Not a view but a nested binding: bind finds the child with this id and passes it to
   * TitleBarSelectShareMessageBinding.bind, so the child's own views are reached through this
   * field's fields.
   */
  @NonNull
  public final TitleBarSelectShareMessageBinding idTitleBarSelectShareMessage;

  @NonNull
  public final ImageView ivAutoPlayContent;

  @NonNull
  public final W6sIconicImageView ivDiscussionLabelInBasicInfoArea;

  @NonNull
  public final ImageView ivEmblem;

  @NonNull
  public final W6sIconicImageView ivPersonalTitleArrow;

  @NonNull
  public final ImageView ivServiceMute;

  @NonNull
  public final ImageView ivUserPhone;

  @NonNull
  public final RelativeLayout llLeftArea;

  @NonNull
  public final LinearLayout llRightArea;

  @NonNull
  public final ImageView redDot;

  @NonNull
  public final RelativeLayout rlCommonTitle;

  @NonNull
  public final RelativeLayout rlCommonTitleBottom;

  @NonNull
  public final LinearLayout rlCommonTitleTop;

  @NonNull
  public final W6sIconicImageView titleBarChatDetailBack;

  @NonNull
  public final MarqueeTextView titleBarChatDetailName;

  @NonNull
  public final ImageView titleBarMainMoreBtn;

  @NonNull
  public final TextView tvContactOrgPosition;

  @NonNull
  public final TextView tvContactStatusTip;

  @NonNull
  public final TextView tvDiscussionLabelInBasicInfoArea;

  @NonNull
  public final NewMessageView tvNewMsgCount;

  @NonNull
  public final TextView tvPersonalInfo;

  @NonNull
  public final TextView tvSelectTitle;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final FrameLayout vChatInfo;

  @NonNull
  public final FrameLayout vRightIcons2;

  /**
   * Only stores what bind has already found and null-checked; it validates nothing itself, so the
   * non-null promise on each field depends on bind.
   */
  private TitleBarChatdetailBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flDiscussionLabelInBasicInfoArea,
      @NonNull TitleBarSelectShareMessageBinding idTitleBarSelectShareMessage,
      @NonNull ImageView ivAutoPlayContent,
      @NonNull W6sIconicImageView ivDiscussionLabelInBasicInfoArea, @NonNull ImageView ivEmblem,
      @NonNull W6sIconicImageView ivPersonalTitleArrow, @NonNull ImageView ivServiceMute,
      @NonNull ImageView ivUserPhone, @NonNull RelativeLayout llLeftArea,
      @NonNull LinearLayout llRightArea, @NonNull ImageView redDot,
      @NonNull RelativeLayout rlCommonTitle, @NonNull RelativeLayout rlCommonTitleBottom,
      @NonNull LinearLayout rlCommonTitleTop, @NonNull W6sIconicImageView titleBarChatDetailBack,
      @NonNull MarqueeTextView titleBarChatDetailName, @NonNull ImageView titleBarMainMoreBtn,
      @NonNull TextView tvContactOrgPosition, @NonNull TextView tvContactStatusTip,
      @NonNull TextView tvDiscussionLabelInBasicInfoArea, @NonNull NewMessageView tvNewMsgCount,
      @NonNull TextView tvPersonalInfo, @NonNull TextView tvSelectTitle, @NonNull TextView tvTag,
      @NonNull FrameLayout vChatInfo, @NonNull FrameLayout vRightIcons2) {
    this.rootView = rootView;
    this.flDiscussionLabelInBasicInfoArea = flDiscussionLabelInBasicInfoArea;
    this.idTitleBarSelectShareMessage = idTitleBarSelectShareMessage;
    this.ivAutoPlayContent = ivAutoPlayContent;
    this.ivDiscussionLabelInBasicInfoArea = ivDiscussionLabelInBasicInfoArea;
    this.ivEmblem = ivEmblem;
    this.ivPersonalTitleArrow = ivPersonalTitleArrow;
    this.ivServiceMute = ivServiceMute;
    this.ivUserPhone = ivUserPhone;
    this.llLeftArea = llLeftArea;
    this.llRightArea = llRightArea;
    this.redDot = redDot;
    this.rlCommonTitle = rlCommonTitle;
    this.rlCommonTitleBottom = rlCommonTitleBottom;
    this.rlCommonTitleTop = rlCommonTitleTop;
    this.titleBarChatDetailBack = titleBarChatDetailBack;
    this.titleBarChatDetailName = titleBarChatDetailName;
    this.titleBarMainMoreBtn = titleBarMainMoreBtn;
    this.tvContactOrgPosition = tvContactOrgPosition;
    this.tvContactStatusTip = tvContactStatusTip;
    this.tvDiscussionLabelInBasicInfoArea = tvDiscussionLabelInBasicInfoArea;
    this.tvNewMsgCount = tvNewMsgCount;
    this.tvPersonalInfo = tvPersonalInfo;
    this.tvSelectTitle = tvSelectTitle;
    this.tvTag = tvTag;
    this.vChatInfo = vChatInfo;
    this.vRightIcons2 = vRightIcons2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attachment; with no parent, LayoutInflater gives the root
   * no layout params from a parent, so the caller must supply them when adding it.
   */
  @NonNull
  public static TitleBarChatdetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without letting LayoutInflater attach, so the root gets layout params
   * generated by parent, then adds it by hand when attachToParent is true. With attachToParent
   * true and parent null, addView throws a NullPointerException before bind runs.
   */
  @NonNull
  public static TitleBarChatdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.title_bar_chatdetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBarChatdetailBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing ends the lookup.
    int id;
    // The labeled block is left with break as soon as a lookup returns null; id then still holds
    // the id that failed, which the throw after the block turns into a message. Falling through to
    // the return means every lookup succeeded.
    missingId: {
      // ViewBindings.findChildViewById searches the views under rootView but not rootView itself,
      // and returns null when none carries the id. Because the checks run in this order, when
      // several views are missing only the first in this sequence is reported.
      id = R.id.fl_discussion_label_in_basic_info_area;
      FrameLayout flDiscussionLabelInBasicInfoArea = ViewBindings.findChildViewById(rootView, id);
      if (flDiscussionLabelInBasicInfoArea == null) {
        break missingId;
      }

      id = R.id.id_title_bar_select_share_message;
      View idTitleBarSelectShareMessage = ViewBindings.findChildViewById(rootView, id);
      if (idTitleBarSelectShareMessage == null) {
        break missingId;
      }
      // The nested bind runs here, between lookups, so whatever
      // TitleBarSelectShareMessageBinding.bind does with the child happens before
      // ivAutoPlayContent and the later views are checked.
      TitleBarSelectShareMessageBinding binding_idTitleBarSelectShareMessage = TitleBarSelectShareMessageBinding.bind(idTitleBarSelectShareMessage);

      id = R.id.ivAutoPlayContent;
      ImageView ivAutoPlayContent = ViewBindings.findChildViewById(rootView, id);
      if (ivAutoPlayContent == null) {
        break missingId;
      }

      id = R.id.iv_discussion_label_in_basic_info_area;
      W6sIconicImageView ivDiscussionLabelInBasicInfoArea = ViewBindings.findChildViewById(rootView, id);
      if (ivDiscussionLabelInBasicInfoArea == null) {
        break missingId;
      }

      // Example: if iv_emblem is absent while the five lookups above succeed, the block breaks
      // here with id equal to R.id.iv_emblem, and the exception message is the prefix followed
      // by that id's resource name.
      id = R.id.iv_emblem;
      ImageView ivEmblem = ViewBindings.findChildViewById(rootView, id);
      if (ivEmblem == null) {
        break missingId;
      }

      id = R.id.iv_personal_title_arrow;
      W6sIconicImageView ivPersonalTitleArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivPersonalTitleArrow == null) {
        break missingId;
      }

      id = R.id.iv_service_mute;
      ImageView ivServiceMute = ViewBindings.findChildViewById(rootView, id);
      if (ivServiceMute == null) {
        break missingId;
      }

      id = R.id.iv_user_phone;
      ImageView ivUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivUserPhone == null) {
        break missingId;
      }

      id = R.id.llLeftArea;
      RelativeLayout llLeftArea = ViewBindings.findChildViewById(rootView, id);
      if (llLeftArea == null) {
        break missingId;
      }

      id = R.id.ll_right_area;
      LinearLayout llRightArea = ViewBindings.findChildViewById(rootView, id);
      if (llRightArea == null) {
        break missingId;
      }

      id = R.id.redDot;
      ImageView redDot = ViewBindings.findChildViewById(rootView, id);
      if (redDot == null) {
        break missingId;
      }

      id = R.id.rl_common_title;
      RelativeLayout rlCommonTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlCommonTitle == null) {
        break missingId;
      }

      id = R.id.rl_common_title_bottom;
      RelativeLayout rlCommonTitleBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlCommonTitleBottom == null) {
        break missingId;
      }

      id = R.id.rl_common_title_top;
      LinearLayout rlCommonTitleTop = ViewBindings.findChildViewById(rootView, id);
      if (rlCommonTitleTop == null) {
        break missingId;
      }

      id = R.id.title_bar_chat_detail_back;
      W6sIconicImageView titleBarChatDetailBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBarChatDetailBack == null) {
        break missingId;
      }

      id = R.id.title_bar_chat_detail_name;
      MarqueeTextView titleBarChatDetailName = ViewBindings.findChildViewById(rootView, id);
      if (titleBarChatDetailName == null) {
        break missingId;
      }

      id = R.id.title_bar_main_more_btn;
      ImageView titleBarMainMoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (titleBarMainMoreBtn == null) {
        break missingId;
      }

      id = R.id.tv_contact_org_position;
      TextView tvContactOrgPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvContactOrgPosition == null) {
        break missingId;
      }

      id = R.id.tv_contact_status_tip;
      TextView tvContactStatusTip = ViewBindings.findChildViewById(rootView, id);
      if (tvContactStatusTip == null) {
        break missingId;
      }

      id = R.id.tv_discussion_label_in_basic_info_area;
      TextView tvDiscussionLabelInBasicInfoArea = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscussionLabelInBasicInfoArea == null) {
        break missingId;
      }

      // The local's declared type is the cast target of findChildViewById's generic result, so a
      // view with this id but a class other than NewMessageView fails with ClassCastException
      // here, not with the missing-view exception.
      id = R.id.tvNewMsgCount;
      NewMessageView tvNewMsgCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNewMsgCount == null) {
        break missingId;
      }

      id = R.id.tv_personal_info;
      TextView tvPersonalInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalInfo == null) {
        break missingId;
      }

      id = R.id.tv_select_title;
      TextView tvSelectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTitle == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.vChatInfo;
      FrameLayout vChatInfo = ViewBindings.findChildViewById(rootView, id);
      if (vChatInfo == null) {
        break missingId;
      }

      // Last lookup; once it passes, every one of the twenty-six child references is known to be
      // non-null.
      id = R.id.vRightIcons2;
      FrameLayout vRightIcons2 = ViewBindings.findChildViewById(rootView, id);
      if (vRightIcons2 == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout only here, so a root of another type throws
      // ClassCastException even though all children were found; the nested binding is passed in
      // place of the raw child view.
      return new TitleBarChatdetailBinding((RelativeLayout) rootView, flDiscussionLabelInBasicInfoArea,
          binding_idTitleBarSelectShareMessage, ivAutoPlayContent, ivDiscussionLabelInBasicInfoArea,
          ivEmblem, ivPersonalTitleArrow, ivServiceMute, ivUserPhone, llLeftArea, llRightArea,
          redDot, rlCommonTitle, rlCommonTitleBottom, rlCommonTitleTop, titleBarChatDetailBack,
          titleBarChatDetailName, titleBarMainMoreBtn, tvContactOrgPosition, tvContactStatusTip,
          tvDiscussionLabelInBasicInfoArea, tvNewMsgCount, tvPersonalInfo, tvSelectTitle, tvTag,
          vChatInfo, vRightIcons2);
    }
    // Reached only through break, with id holding the failed lookup; getResourceName turns that id
    // into its resource name for the message, and the caller sees a NullPointerException although
    // nothing was dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
