/*
 * Binds the fragment_msg_content_detail layout. Its RelativeLayout root holds a scroll view with a
 * result text, a progress bar, a failure image, four text views, two frame layouts, a linear
 * layout and a plain view. inflate builds the tree and hands its root to bind, which resolves
 * twelve children by ID and throws a NullPointerException naming the first one missing. The root
 * is exposed twice, through getRoot and as rlRoot, and every other field points into that same
 * tree.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;
import com.rockerhieu.emojicon.EmojiconTextView;

public final class FragmentMsgContentDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flSwitchLanguage;

  @NonNull
  public final FrameLayout flTranslateArea;

  @NonNull
  public final ImageView ivTranslateFailed;

  @NonNull
  public final LinearLayout llSwitchLanguage;

  @NonNull
  public final ProgressBar pbLoading;

  /**
   * Refers to the same object as rootView; bind assigns it by casting the root rather than by
   * looking up an ID.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final ScrollView slResult;

  @NonNull
  public final TextView tvCancel;

  /**
   * Typed as EmojiconTextView rather than a plain TextView, so callers get that subclass without
   * casting.
   */
  @NonNull
  public final EmojiconTextView tvResult;

  @NonNull
  public final TextView tvSwitchLanguage;

  @NonNull
  public final TextView tvSwitchTip;

  @NonNull
  public final TextView tvTranslateTip;

  /**
   * Declared as a bare View; bind only checks that a view with the v_watermark_bg ID exists and
   * requires no narrower type.
   */
  @NonNull
  public final View vWatermarkBg;

  private FragmentMsgContentDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flSwitchLanguage, @NonNull FrameLayout flTranslateArea,
      @NonNull ImageView ivTranslateFailed, @NonNull LinearLayout llSwitchLanguage,
      @NonNull ProgressBar pbLoading, @NonNull RelativeLayout rlRoot,
      @NonNull ScrollView slResult, @NonNull TextView tvCancel, @NonNull EmojiconTextView tvResult,
      @NonNull TextView tvSwitchLanguage, @NonNull TextView tvSwitchTip,
      @NonNull TextView tvTranslateTip, @NonNull View vWatermarkBg) {
    this.rootView = rootView;
    this.flSwitchLanguage = flSwitchLanguage;
    this.flTranslateArea = flTranslateArea;
    this.ivTranslateFailed = ivTranslateFailed;
    this.llSwitchLanguage = llSwitchLanguage;
    this.pbLoading = pbLoading;
    this.rlRoot = rlRoot;
    this.slResult = slResult;
    this.tvCancel = tvCancel;
    this.tvResult = tvResult;
    this.tvSwitchLanguage = tvSwitchLanguage;
    this.tvSwitchTip = tvSwitchTip;
    this.tvTranslateTip = tvTranslateTip;
    this.vWatermarkBg = vWatermarkBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMsgContentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMsgContentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the layout root. The parent, when given, only
    // supplies LayoutParams, and the addView below requires it to be non-null once attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_msg_content_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMsgContentDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the exception naming its ID.
    int id;
    missingId: {
      id = R.id.fl_switch_language;
      FrameLayout flSwitchLanguage = ViewBindings.findChildViewById(rootView, id);
      if (flSwitchLanguage == null) {
        break missingId;
      }

      id = R.id.fl_translate_area;
      FrameLayout flTranslateArea = ViewBindings.findChildViewById(rootView, id);
      if (flTranslateArea == null) {
        break missingId;
      }

      id = R.id.iv_translate_failed;
      ImageView ivTranslateFailed = ViewBindings.findChildViewById(rootView, id);
      if (ivTranslateFailed == null) {
        break missingId;
      }

      id = R.id.ll_switch_language;
      LinearLayout llSwitchLanguage = ViewBindings.findChildViewById(rootView, id);
      if (llSwitchLanguage == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      // rlRoot is the root itself and needs no lookup, because findChildViewById only searches
      // beneath the root, so id is left unchanged. The cast throws ClassCastException for a
      // non-RelativeLayout root before the remaining lookups run.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.sl_result;
      ScrollView slResult = ViewBindings.findChildViewById(rootView, id);
      if (slResult == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_result;
      EmojiconTextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_switch_language;
      TextView tvSwitchLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchLanguage == null) {
        break missingId;
      }

      id = R.id.tv_switch_tip;
      TextView tvSwitchTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchTip == null) {
        break missingId;
      }

      id = R.id.tv_translate_tip;
      TextView tvTranslateTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslateTip == null) {
        break missingId;
      }

      id = R.id.v_watermark_bg;
      View vWatermarkBg = ViewBindings.findChildViewById(rootView, id);
      if (vWatermarkBg == null) {
        break missingId;
      }

      // Casts rootView again for the rootView field, so rootView and rlRoot refer to the same
      // RelativeLayout.
      return new FragmentMsgContentDetailBinding((RelativeLayout) rootView, flSwitchLanguage,
          flTranslateArea, ivTranslateFailed, llSwitchLanguage, pbLoading, rlRoot, slResult,
          tvCancel, tvResult, tvSwitchLanguage, tvSwitchTip, tvTranslateTip, vWatermarkBg);
    }
    // Resolves the failing ID to its full resource name using the root view's own resources, and
    // uses that name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
