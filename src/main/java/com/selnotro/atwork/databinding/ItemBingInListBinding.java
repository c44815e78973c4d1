/*
 * Binds one list-item layout with a RelativeLayout root to nineteen typed view fields: a content
 * frame, attachment, link and star images, two UnreadImageView instances, four LinearLayout groups
 * and eight TextViews. inflate builds the tree from R.layout.item_bing_in_list and hands the root
 * to bind. bind resolves each id in a fixed order inside a labeled block and then calls the
 * private constructor with all results. One field, rlRoot, is not looked up at all; it is the root
 * itself, so it and getRoot return the same object. A missing id ends bind with a
 * NullPointerException instead of a partly filled binding.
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

import com.selnotro.atwork.R;
import com.selnotro.atwork.component.UnreadImageView;

/**
 * The type Item bing in list binding.
 */
public final class ItemBingInListBinding implements ViewBinding {
  /**
   * The Root view.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The Fl content.
   */
  @NonNull
  public final FrameLayout flContent;

  /**
   * The Iv attach.
   */
  @NonNull
  public final ImageView ivAttach;

  /**
   * The Iv avatar.
   */
  @NonNull
  public final UnreadImageView ivAvatar;

  /**
   * The Iv link.
   */
  @NonNull
  public final ImageView ivLink;

  /**
   * The Iv star.
   */
  @NonNull
  public final ImageView ivStar;

  /**
   * The Ll area top.
   */
  @NonNull
  public final LinearLayout llAreaTop;

  /**
   * The Ll right area.
   */
  @NonNull
  public final LinearLayout llRightArea;

  /**
   * The Ll self confirm.
   */
  @NonNull
  public final LinearLayout llSelfConfirm;

  /**
   * The Ll status rightest.
   */
  @NonNull
  public final LinearLayout llStatusRightest;

  /**
   * The Rl root.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  /**
   * The Tv at.
   */
  @NonNull
  public final TextView tvAt;

  /**
   * The Tv confirm info.
   */
  @NonNull
  public final TextView tvConfirmInfo;

  /**
   * The Tv content.
   */
  @NonNull
  public final TextView tvContent;

  /**
   * The Tv reply info.
   */
  @NonNull
  public final TextView tvReplyInfo;

  /**
   * The Tv self confirm.
   */
  @NonNull
  public final TextView tvSelfConfirm;

  /**
   * The Tv time.
   */
  @NonNull
  public final TextView tvTime;

  /**
   * The Tv title.
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * The Tv voice.
   */
  @NonNull
  public final TextView tvVoice;

  /**
   * The V unread imageview.
   */
  @NonNull
  public final UnreadImageView vUnreadImageview;

  /**
   * Only bind calls this, after every lookup succeeded, so no field is ever null; rootView and
   * rlRoot receive the same RelativeLayout instance.
   */
  private ItemBingInListBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flContent,
      @NonNull ImageView ivAttach, @NonNull UnreadImageView ivAvatar,
      @NonNull ImageView ivLink, @NonNull ImageView ivStar, @NonNull LinearLayout llAreaTop,
      @NonNull LinearLayout llRightArea, @NonNull LinearLayout llSelfConfirm,
      @NonNull LinearLayout llStatusRightest, @NonNull RelativeLayout rlRoot,
      @NonNull TextView tvAt, @NonNull TextView tvConfirmInfo, @NonNull TextView tvContent,
      @NonNull TextView tvReplyInfo, @NonNull TextView tvSelfConfirm, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull TextView tvVoice,
      @NonNull UnreadImageView vUnreadImageview) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.ivAttach = ivAttach;
    this.ivAvatar = ivAvatar;
    this.ivLink = ivLink;
    this.ivStar = ivStar;
    this.llAreaTop = llAreaTop;
    this.llRightArea = llRightArea;
    this.llSelfConfirm = llSelfConfirm;
    this.llStatusRightest = llStatusRightest;
    this.rlRoot = rlRoot;
    this.tvAt = tvAt;
    this.tvConfirmInfo = tvConfirmInfo;
    this.tvContent = tvContent;
    this.tvReplyInfo = tvReplyInfo;
    this.tvSelfConfirm = tvSelfConfirm;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvVoice = tvVoice;
    this.vUnreadImageview = vUnreadImageview;
  }

  /**
   * Returns the inflated root, which is what a list adapter or parent attaches; it is the same
   * object as rlRoot.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate item bing in list binding.
   *
   * @param inflater the inflater
   * @return the item bing in list binding
   */
  @NonNull
  public static ItemBingInListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching; the root's layout_
    // attributes are then not turned into params, so whoever adds the view must size it.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate item bing in list binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the item bing in list binding
   */
  @NonNull
  public static ItemBingInListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater even when attaching is wanted, so attaching is done in
    // one place below and the root returned here is the item root rather than the parent.
    View root = inflater.inflate(R.layout.item_bing_in_list, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws NullPointerException here, so
      // that combination is not allowed.
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing view throws only once the root is already
    // in parent.
    return bind(root);
  }

  /**
   * Bind item bing in list binding.
   *
   * @param rootView the root view
   * @return the item bing in list binding
   */
  @NonNull
  public static ItemBingInListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each failed lookup breaks out of this block with id holding the failing resource id; the
    // statements after the block exist only to report that id.
    missingId: {
      // Lookups run in this order, so when several views are missing the message always reports
      // the earliest one, here fl_content.
      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.iv_attach;
      ImageView ivAttach = ViewBindings.findChildViewById(rootView, id);
      if (ivAttach == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      UnreadImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_link;
      ImageView ivLink = ViewBindings.findChildViewById(rootView, id);
      if (ivLink == null) {
        break missingId;
      }

      id = R.id.iv_star;
      ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.ll_area_top;
      LinearLayout llAreaTop = ViewBindings.findChildViewById(rootView, id);
      if (llAreaTop == null) {
        break missingId;
      }

      id = R.id.ll_right_area;
      LinearLayout llRightArea = ViewBindings.findChildViewById(rootView, id);
      if (llRightArea == null) {
        break missingId;
      }

      id = R.id.ll_self_confirm;
      LinearLayout llSelfConfirm = ViewBindings.findChildViewById(rootView, id);
      if (llSelfConfirm == null) {
        break missingId;
      }

      id = R.id.ll_status_rightest;
      LinearLayout llStatusRightest = ViewBindings.findChildViewById(rootView, id);
      if (llStatusRightest == null) {
        break missingId;
      }

      // The root itself fills rlRoot without any search, so id is not updated here and no lookup
      // for it can fail; a root that is not a RelativeLayout fails this cast with
      // ClassCastException.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      // From here the lookups resume and a failure again reports its own id, e.g. tv_at if that
      // text is absent.
      id = R.id.tv_at;
      TextView tvAt = ViewBindings.findChildViewById(rootView, id);
      if (tvAt == null) {
        break missingId;
      }

      id = R.id.tv_confirm_info;
      TextView tvConfirmInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmInfo == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_reply_info;
      TextView tvReplyInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyInfo == null) {
        break missingId;
      }

      id = R.id.tv_self_confirm;
      TextView tvSelfConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfConfirm == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_voice;
      TextView tvVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvVoice == null) {
        break missingId;
      }

      // This and ivAvatar are both UnreadImageView but come from different ids, so they are two
      // separate views.
      id = R.id.v_unread_imageview;
      UnreadImageView vUnreadImageview = ViewBindings.findChildViewById(rootView, id);
      if (vUnreadImageview == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups found their views; rlRoot and the first argument
      // are the same cast root.
      return new ItemBingInListBinding((RelativeLayout) rootView, flContent, ivAttach, ivAvatar,
          ivLink, ivStar, llAreaTop, llRightArea, llSelfConfirm, llStatusRightest, rlRoot, tvAt,
          tvConfirmInfo, tvContent, tvReplyInfo, tvSelfConfirm, tvTime, tvTitle, tvVoice,
          vUnreadImageview);
    }
    // Resolves the numeric id to its package:type/entry name so the message is readable, e.g. one
    // ending in id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown because a required view is missing, so the exception type
    // does not point to a null argument.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
