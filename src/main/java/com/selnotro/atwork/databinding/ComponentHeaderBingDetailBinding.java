/*
 * Gives typed access to the component_header_bing_detail layout: nineteen child views under a
 * RelativeLayout root. These include three ImageViews, two LinearLayout containers, a receiver
 * RelativeLayout, a RecyclerView for media, ten TextViews for labels, names, time and counts, and
 * two plain views. inflate creates the tree and forwards it to bind. bind finds every child by id
 * in a fixed order and builds the holder only when all are found, so callers can use each field
 * without null checks. The holder keeps references only and has no other state.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class ComponentHeaderBingDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowRight;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final LinearLayout llBingMsgContent;

  @NonNull
  public final LinearLayout llBingResponse;

  @NonNull
  public final RelativeLayout rlReceiver;

  /**
   * Nothing here sets an adapter or layout manager on this RecyclerView; the holder only exposes
   * the instance.
   */
  @NonNull
  public final RecyclerView rvMedia;

  @NonNull
  public final TextView tvBingResponseCount;

  @NonNull
  public final TextView tvBingResponseLabel;

  @NonNull
  public final TextView tvBingText;

  @NonNull
  public final TextView tvBingTitleLabel;

  @NonNull
  public final TextView tvBingVoice;

  @NonNull
  public final TextView tvFromLabel;

  @NonNull
  public final TextView tvFromName;

  @NonNull
  public final TextView tvReceiverLabel;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUnread;

  /**
   * Typed as plain View, so any widget type at v_line_main_content and v_line_receiver passes the
   * assignment in bind without a cast failure.
   */
  @NonNull
  public final View vLineMainContent;

  @NonNull
  public final View vLineReceiver;

  private ComponentHeaderBingDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView arrowRight, @NonNull ImageView ivAvatar, @NonNull ImageView ivStar,
      @NonNull LinearLayout llBingMsgContent, @NonNull LinearLayout llBingResponse,
      @NonNull RelativeLayout rlReceiver, @NonNull RecyclerView rvMedia,
      @NonNull TextView tvBingResponseCount, @NonNull TextView tvBingResponseLabel,
      @NonNull TextView tvBingText, @NonNull TextView tvBingTitleLabel,
      @NonNull TextView tvBingVoice, @NonNull TextView tvFromLabel, @NonNull TextView tvFromName,
      @NonNull TextView tvReceiverLabel, @NonNull TextView tvTime, @NonNull TextView tvUnread,
      @NonNull View vLineMainContent, @NonNull View vLineReceiver) {
    this.rootView = rootView;
    this.arrowRight = arrowRight;
    this.ivAvatar = ivAvatar;
    this.ivStar = ivStar;
    this.llBingMsgContent = llBingMsgContent;
    this.llBingResponse = llBingResponse;
    this.rlReceiver = rlReceiver;
    this.rvMedia = rvMedia;
    this.tvBingResponseCount = tvBingResponseCount;
    this.tvBingResponseLabel = tvBingResponseLabel;
    this.tvBingText = tvBingText;
    this.tvBingTitleLabel = tvBingTitleLabel;
    this.tvBingVoice = tvBingVoice;
    this.tvFromLabel = tvFromLabel;
    this.tvFromName = tvFromName;
    this.tvReceiverLabel = tvReceiverLabel;
    this.tvTime = tvTime;
    this.tvUnread = tvUnread;
    this.vLineMainContent = vLineMainContent;
    this.vLineReceiver = vLineReceiver;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentHeaderBingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentHeaderBingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching; the parent only provides layout parameters. With
    // attachToParent true, the parent must be non-null, because addView below is called on it.
    View root = inflater.inflate(R.layout.component_header_bing_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentHeaderBingDetailBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    missingId: {
      // Only one missing id is reported per call, the first in this order. With iv_star and
      // tv_time both absent, the message names iv_star, and tv_time surfaces only once iv_star
      // exists.
      id = R.id.arrow_right;
      ImageView arrowRight = ViewBindings.findChildViewById(rootView, id);
      if (arrowRight == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_star;
      ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.ll_bing_msg_content;
      LinearLayout llBingMsgContent = ViewBindings.findChildViewById(rootView, id);
      if (llBingMsgContent == null) {
        break missingId;
      }

      id = R.id.ll_bing_response;
      LinearLayout llBingResponse = ViewBindings.findChildViewById(rootView, id);
      if (llBingResponse == null) {
        break missingId;
      }

      id = R.id.rl_receiver;
      RelativeLayout rlReceiver = ViewBindings.findChildViewById(rootView, id);
      if (rlReceiver == null) {
        break missingId;
      }

      id = R.id.rv_media;
      // Assigning the lookup result to RecyclerView checks its type. A view at rv_media of another
      // class causes a ClassCastException, not the missing-view exception below.
      RecyclerView rvMedia = ViewBindings.findChildViewById(rootView, id);
      if (rvMedia == null) {
        break missingId;
      }

      id = R.id.tv_bing_response_count;
      TextView tvBingResponseCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBingResponseCount == null) {
        break missingId;
      }

      id = R.id.tv_bing_response_label;
      TextView tvBingResponseLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBingResponseLabel == null) {
        break missingId;
      }

      id = R.id.tv_bing_text;
      TextView tvBingText = ViewBindings.findChildViewById(rootView, id);
      if (tvBingText == null) {
        break missingId;
      }

      id = R.id.tv_bing_title_label;
      TextView tvBingTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBingTitleLabel == null) {
        break missingId;
      }

      id = R.id.tv_bing_voice;
      TextView tvBingVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvBingVoice == null) {
        break missingId;
      }

      id = R.id.tv_from_label;
      TextView tvFromLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFromLabel == null) {
        break missingId;
      }

      id = R.id.tv_from_name;
      TextView tvFromName = ViewBindings.findChildViewById(rootView, id);
      if (tvFromName == null) {
        break missingId;
      }

      id = R.id.tv_receiver_label;
      TextView tvReceiverLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverLabel == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_unread;
      TextView tvUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvUnread == null) {
        break missingId;
      }

      id = R.id.v_line_main_content;
      View vLineMainContent = ViewBindings.findChildViewById(rootView, id);
      if (vLineMainContent == null) {
        break missingId;
      }

      id = R.id.v_line_receiver;
      View vLineReceiver = ViewBindings.findChildViewById(rootView, id);
      if (vLineReceiver == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds. A root that is not a RelativeLayout but
      // has all nineteen children therefore fails here with ClassCastException.
      return new ComponentHeaderBingDetailBinding((RelativeLayout) rootView, arrowRight, ivAvatar,
          ivStar, llBingMsgContent, llBingResponse, rlReceiver, rvMedia, tvBingResponseCount,
          tvBingResponseLabel, tvBingText, tvBingTitleLabel, tvBingVoice, tvFromLabel, tvFromName,
          tvReceiverLabel, tvTime, tvUnread, vLineMainContent, vLineReceiver);
    }
    // Reached only through a break, so id always names a view that findChildViewById returned null
    // for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
