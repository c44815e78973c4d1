/*
 * Binds the views of the fragment_group_info_modify layout into one object of typed, final,
 * non-null references, so callers reach each child without doing their own lookups. Callers either
 * let an inflate method build the layout, or hand an existing root straight to bind. Both paths
 * end in bind, which looks up every required child in a fixed order. If any child is absent, bind
 * throws a NullPointerException naming the first missing id, so an instance exists only when every
 * reference is set. The root must be a RelativeLayout, because bind casts it.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.textview.MediumBoldTextView;
import com.selnotro.atwork.R;

public final class FragmentGroupInfoModifyBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot. It is the same object as rlRoot, because
   * bind passes the cast root view for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout discussionNoticeModify;

  @NonNull
  public final View diverLeft;

  @NonNull
  public final View diverRight;

  @NonNull
  public final ImageView emptyEditGroupText;

  @NonNull
  public final EditText groupInfoModifyText;

  @NonNull
  public final TextView groupInfoNumberTv;

  @NonNull
  public final ImageView ivDiscussionOwnerAvatar;

  @NonNull
  public final TextView noticeTip;

  @NonNull
  public final RelativeLayout rlDiscussionOwnerInfo;

  @NonNull
  public final RelativeLayout rlMainArea;

  /**
   * Not found by id: bind fills it with the root view itself, so this field and getRoot() return
   * the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final ScrollView svView;

  @NonNull
  public final ImageView titleBarGroupInfoBack;

  @NonNull
  public final MediumBoldTextView titleBarGroupInfoName;

  @NonNull
  public final TextView titleBarGroupInfoOk;

  @NonNull
  public final TextView tvDiscussionNoticeTime;

  @NonNull
  public final TextView tvDiscussionOwnerName;

  @NonNull
  public final RelativeLayout viewTitle;

  /**
   * Private, so instances come only from bind after every view has been checked for null. It
   * stores the references as given and does no validation of its own.
   */
  private FragmentGroupInfoModifyBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout discussionNoticeModify, @NonNull View diverLeft,
      @NonNull View diverRight, @NonNull ImageView emptyEditGroupText,
      @NonNull EditText groupInfoModifyText, @NonNull TextView groupInfoNumberTv,
      @NonNull ImageView ivDiscussionOwnerAvatar, @NonNull TextView noticeTip,
      @NonNull RelativeLayout rlDiscussionOwnerInfo, @NonNull RelativeLayout rlMainArea,
      @NonNull RelativeLayout rlRoot, @NonNull ScrollView svView,
      @NonNull ImageView titleBarGroupInfoBack, @NonNull MediumBoldTextView titleBarGroupInfoName,
      @NonNull TextView titleBarGroupInfoOk, @NonNull TextView tvDiscussionNoticeTime,
      @NonNull TextView tvDiscussionOwnerName, @NonNull RelativeLayout viewTitle) {
    this.rootView = rootView;
    this.discussionNoticeModify = discussionNoticeModify;
    this.diverLeft = diverLeft;
    this.diverRight = diverRight;
    this.emptyEditGroupText = emptyEditGroupText;
    this.groupInfoModifyText = groupInfoModifyText;
    this.groupInfoNumberTv = groupInfoNumberTv;
    this.ivDiscussionOwnerAvatar = ivDiscussionOwnerAvatar;
    this.noticeTip = noticeTip;
    this.rlDiscussionOwnerInfo = rlDiscussionOwnerInfo;
    this.rlMainArea = rlMainArea;
    this.rlRoot = rlRoot;
    this.svView = svView;
    this.titleBarGroupInfoBack = titleBarGroupInfoBack;
    this.titleBarGroupInfoName = titleBarGroupInfoName;
    this.titleBarGroupInfoOk = titleBarGroupInfoOk;
    this.tvDiscussionNoticeTime = tvDiscussionNoticeTime;
    this.tvDiscussionOwnerName = tvDiscussionOwnerName;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere. The caller must add getRoot() to a view hierarchy itself.
   */
  @NonNull
  public static FragmentGroupInfoModifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupInfoModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always refused here and done by addView below, so the root is added at most once. With
    // attachToParent true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_group_info_modify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout lacking any required id fails here with the same exception as a direct bind call.
    // When attachToParent is true, the root has already been added to parent by then.
    return bind(root);
  }

  /**
   * Stores the id being tried in id before each lookup. When a lookup returns null, the break
   * leaves the labelled block with id still naming that view. Example: if discussion_notice_modify
   * and diver_left resolve but diver_right does not, id holds R.id.diver_right, the message ends
   * with its resource name, and no later view is looked up. Control reaches the return only when
   * every lookup succeeds.
   */
  @NonNull
  public static FragmentGroupInfoModifyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.discussion_notice_modify;
      // ViewBindings.findChildViewById searches the root's descendants, not the root itself. Its
      // generic result is cast to the typed local, so a view with this id but another class fails
      // with ClassCastException rather than counting as missing.
      RelativeLayout discussionNoticeModify = ViewBindings.findChildViewById(rootView, id);
      if (discussionNoticeModify == null) {
        break missingId;
      }

      id = R.id.diver_left;
      View diverLeft = ViewBindings.findChildViewById(rootView, id);
      if (diverLeft == null) {
        break missingId;
      }

      id = R.id.diver_right;
      View diverRight = ViewBindings.findChildViewById(rootView, id);
      if (diverRight == null) {
        break missingId;
      }

      id = R.id.empty_edit_group_text;
      ImageView emptyEditGroupText = ViewBindings.findChildViewById(rootView, id);
      if (emptyEditGroupText == null) {
        break missingId;
      }

      id = R.id.group_info_modify_text;
      EditText groupInfoModifyText = ViewBindings.findChildViewById(rootView, id);
      if (groupInfoModifyText == null) {
        break missingId;
      }

      id = R.id.group_info_number_tv;
      TextView groupInfoNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (groupInfoNumberTv == null) {
        break missingId;
      }

      id = R.id.iv_discussion_owner_avatar;
      ImageView ivDiscussionOwnerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivDiscussionOwnerAvatar == null) {
        break missingId;
      }

      id = R.id.notice_tip;
      TextView noticeTip = ViewBindings.findChildViewById(rootView, id);
      if (noticeTip == null) {
        break missingId;
      }

      id = R.id.rl_discussion_owner_info;
      RelativeLayout rlDiscussionOwnerInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlDiscussionOwnerInfo == null) {
        break missingId;
      }

      id = R.id.rl_main_area;
      RelativeLayout rlMainArea = ViewBindings.findChildViewById(rootView, id);
      if (rlMainArea == null) {
        break missingId;
      }

      // The root itself fills this role, so it is taken by cast instead of by lookup, and id keeps
      // its previous value. A root of any other type throws ClassCastException here, after the
      // checks above have passed.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.sv_view;
      ScrollView svView = ViewBindings.findChildViewById(rootView, id);
      if (svView == null) {
        break missingId;
      }

      id = R.id.title_bar_group_info_back;
      ImageView titleBarGroupInfoBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBarGroupInfoBack == null) {
        break missingId;
      }

      id = R.id.title_bar_group_info_name;
      MediumBoldTextView titleBarGroupInfoName = ViewBindings.findChildViewById(rootView, id);
      if (titleBarGroupInfoName == null) {
        break missingId;
      }

      id = R.id.title_bar_group_info_ok;
      TextView titleBarGroupInfoOk = ViewBindings.findChildViewById(rootView, id);
      if (titleBarGroupInfoOk == null) {
        break missingId;
      }

      id = R.id.tv_discussion_notice_time;
      TextView tvDiscussionNoticeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscussionNoticeTime == null) {
        break missingId;
      }

      id = R.id.tv_discussion_owner_name;
      TextView tvDiscussionOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscussionOwnerName == null) {
        break missingId;
      }

      id = R.id.view_title;
      RelativeLayout viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      // The root is cast again for rootView, and the same object is passed as rlRoot, so both
      // fields share one view.
      return new FragmentGroupInfoModifyBinding((RelativeLayout) rootView, discussionNoticeModify,
          diverLeft, diverRight, emptyEditGroupText, groupInfoModifyText, groupInfoNumberTv,
          ivDiscussionOwnerAvatar, noticeTip, rlDiscussionOwnerInfo, rlMainArea, rlRoot, svView,
          titleBarGroupInfoBack, titleBarGroupInfoName, titleBarGroupInfoOk, tvDiscussionNoticeTime,
          tvDiscussionOwnerName, viewTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
