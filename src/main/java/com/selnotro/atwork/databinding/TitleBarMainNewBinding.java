/*
 * Wraps the title_bar_main_new layout so callers reach its eighteen child views through final
 * fields instead of repeated lookups. A caller either calls inflate, which builds the view tree
 * and hands it to bind, or calls bind on a tree inflated elsewhere. Both paths end in the private
 * constructor. bind resolves every child by id in a fixed order and never builds a partial
 * binding, so every public field is non-null once an instance exists.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.textview.MediumBoldTextView;
import com.velbevan.workplus.ui.iconfont.component.view.W6sIconicImageView;
import com.selnotro.atwork.R;
import com.selnotro.atwork.component.UnreadImageView;

public final class TitleBarMainNewBinding implements ViewBinding {
  /**
   * The top-level view of the layout, returned by getRoot. It is the same object that was passed
   * to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imagePcOnline;

  @NonNull
  public final UnreadImageView ivBing;

  @NonNull
  public final UnreadImageView ivFederation;

  @NonNull
  public final W6sIconicImageView ivMeetingInAreaNew;

  @NonNull
  public final ImageView ivNlpInAreaNew;

  @NonNull
  public final W6sIconicImageView ivPopupMoreInAreaNew;

  @NonNull
  public final UnreadImageView ivRobotInAreaNew;

  @NonNull
  public final W6sIconicImageView ivScanQrcodeInAreaNew;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSearchInAreaNew;

  /**
   * Found below the root by id, so it is a different view from rootView:
   * ViewBindings.findChildViewById searches the root's children and never matches the root itself.
   */
  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final LinearLayout llIconAreaNew;

  @NonNull
  public final ProgressBar messageReceiving;

  @NonNull
  public final RelativeLayout rlIconAreaCommon;

  @NonNull
  public final ImageView robotImageview;

  @NonNull
  public final MediumBoldTextView titleBarMainTitle;

  @NonNull
  public final UnreadImageView unreadImageview;

  @NonNull
  public final View vFakeStatusbar;

  /**
   * Private so that only bind creates instances, which means every argument has already been
   * checked for null.
   */
  private TitleBarMainNewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imagePcOnline,
      @NonNull UnreadImageView ivBing, @NonNull UnreadImageView ivFederation,
      @NonNull W6sIconicImageView ivMeetingInAreaNew, @NonNull ImageView ivNlpInAreaNew,
      @NonNull W6sIconicImageView ivPopupMoreInAreaNew, @NonNull UnreadImageView ivRobotInAreaNew,
      @NonNull W6sIconicImageView ivScanQrcodeInAreaNew, @NonNull ImageView ivSearch,
      @NonNull ImageView ivSearchInAreaNew, @NonNull RelativeLayout layoutMain,
      @NonNull LinearLayout llIconAreaNew, @NonNull ProgressBar messageReceiving,
      @NonNull RelativeLayout rlIconAreaCommon, @NonNull ImageView robotImageview,
      @NonNull MediumBoldTextView titleBarMainTitle, @NonNull UnreadImageView unreadImageview,
      @NonNull View vFakeStatusbar) {
    this.rootView = rootView;
    this.imagePcOnline = imagePcOnline;
    this.ivBing = ivBing;
    this.ivFederation = ivFederation;
    this.ivMeetingInAreaNew = ivMeetingInAreaNew;
    this.ivNlpInAreaNew = ivNlpInAreaNew;
    this.ivPopupMoreInAreaNew = ivPopupMoreInAreaNew;
    this.ivRobotInAreaNew = ivRobotInAreaNew;
    this.ivScanQrcodeInAreaNew = ivScanQrcodeInAreaNew;
    this.ivSearch = ivSearch;
    this.ivSearchInAreaNew = ivSearchInAreaNew;
    this.layoutMain = layoutMain;
    this.llIconAreaNew = llIconAreaNew;
    this.messageReceiving = messageReceiving;
    this.rlIconAreaCommon = rlIconAreaCommon;
    this.robotImageview = robotImageview;
    this.titleBarMainTitle = titleBarMainTitle;
    this.unreadImageview = unreadImageview;
    this.vFakeStatusbar = vFakeStatusbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBarMainNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBarMainNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false even when attaching was asked for lets parent supply layout params
    // while the returned view stays the layout root, which is what bind expects. Attaching is then
    // done by hand below, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.title_bar_main_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing required id makes bind throw here, after root may already have been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static TitleBarMainNewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    // A break jumps past the return to the throw, and id still holds the id of the lookup that
    // failed.
    missingId: {
      id = R.id.image_pc_online;
      ImageView imagePcOnline = ViewBindings.findChildViewById(rootView, id);
      if (imagePcOnline == null) {
        break missingId;
      }

      id = R.id.iv_bing;
      UnreadImageView ivBing = ViewBindings.findChildViewById(rootView, id);
      if (ivBing == null) {
        break missingId;
      }

      id = R.id.iv_federation;
      UnreadImageView ivFederation = ViewBindings.findChildViewById(rootView, id);
      if (ivFederation == null) {
        break missingId;
      }

      id = R.id.iv_meeting_in_area_new;
      W6sIconicImageView ivMeetingInAreaNew = ViewBindings.findChildViewById(rootView, id);
      if (ivMeetingInAreaNew == null) {
        break missingId;
      }

      id = R.id.iv_nlp_in_area_new;
      ImageView ivNlpInAreaNew = ViewBindings.findChildViewById(rootView, id);
      if (ivNlpInAreaNew == null) {
        break missingId;
      }

      id = R.id.iv_popup_more_in_area_new;
      W6sIconicImageView ivPopupMoreInAreaNew = ViewBindings.findChildViewById(rootView, id);
      if (ivPopupMoreInAreaNew == null) {
        break missingId;
      }

      id = R.id.iv_robot_in_area_new;
      UnreadImageView ivRobotInAreaNew = ViewBindings.findChildViewById(rootView, id);
      if (ivRobotInAreaNew == null) {
        break missingId;
      }

      id = R.id.iv_scan_qrcode_in_area_new;
      W6sIconicImageView ivScanQrcodeInAreaNew = ViewBindings.findChildViewById(rootView, id);
      if (ivScanQrcodeInAreaNew == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_search_in_area_new;
      ImageView ivSearchInAreaNew = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchInAreaNew == null) {
        break missingId;
      }

      id = R.id.layout_main;
      RelativeLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.ll_icon_area_new;
      LinearLayout llIconAreaNew = ViewBindings.findChildViewById(rootView, id);
      if (llIconAreaNew == null) {
        break missingId;
      }

      id = R.id.message_receiving;
      ProgressBar messageReceiving = ViewBindings.findChildViewById(rootView, id);
      if (messageReceiving == null) {
        break missingId;
      }

      id = R.id.rl_icon_area_common;
      RelativeLayout rlIconAreaCommon = ViewBindings.findChildViewById(rootView, id);
      if (rlIconAreaCommon == null) {
        break missingId;
      }

      id = R.id.robot_imageview;
      ImageView robotImageview = ViewBindings.findChildViewById(rootView, id);
      if (robotImageview == null) {
        break missingId;
      }

      id = R.id.title_bar_main_title;
      MediumBoldTextView titleBarMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (titleBarMainTitle == null) {
        break missingId;
      }

      id = R.id.unread_imageview;
      UnreadImageView unreadImageview = ViewBindings.findChildViewById(rootView, id);
      if (unreadImageview == null) {
        break missingId;
      }

      id = R.id.v_fake_statusbar;
      View vFakeStatusbar = ViewBindings.findChildViewById(rootView, id);
      if (vFakeStatusbar == null) {
        break missingId;
      }

      // The cast assumes the root of the passed tree is a RelativeLayout; any other root type
      // raises ClassCastException here, even after all children were found.
      return new TitleBarMainNewBinding((RelativeLayout) rootView, imagePcOnline, ivBing,
          ivFederation, ivMeetingInAreaNew, ivNlpInAreaNew, ivPopupMoreInAreaNew, ivRobotInAreaNew,
          ivScanQrcodeInAreaNew, ivSearch, ivSearchInAreaNew, layoutMain, llIconAreaNew,
          messageReceiving, rlIconAreaCommon, robotImageview, titleBarMainTitle, unreadImageview,
          vFakeStatusbar);
    }
    // Turns the numeric id into its full resource name so the exception message shows which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
