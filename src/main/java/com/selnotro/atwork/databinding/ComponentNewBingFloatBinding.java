/*
 * Holds typed references to the seven required children of a layout rooted at a RelativeLayout:
 * one ImageView, one RoundImageView and five TextViews. Callers either inflate the layout through
 * the inflate overloads or pass an existing root to bind. Both paths go through bind, which
 * resolves every child before the private constructor stores them in final fields. The fields are
 * set once, so callers read them directly instead of repeating view lookups.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;
import com.tencent.smtt.sdk.ui.dialog.widget.RoundImageView;

public final class ComponentNewBingFloatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIconBing;

  @NonNull
  public final RoundImageView ivUserAvatar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvProcess;

  @NonNull
  public final TextView tvTitleLabel;

  @NonNull
  public final TextView tvUsername;

  private ComponentNewBingFloatBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivIconBing, @NonNull RoundImageView ivUserAvatar,
      @NonNull TextView tvContent, @NonNull TextView tvDetail, @NonNull TextView tvProcess,
      @NonNull TextView tvTitleLabel, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.ivIconBing = ivIconBing;
    this.ivUserAvatar = ivUserAvatar;
    this.tvContent = tvContent;
    this.tvDetail = tvDetail;
    this.tvProcess = tvProcess;
    this.tvTitleLabel = tvTitleLabel;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and stays
   * detached.
   */
  @NonNull
  public static ComponentNewBingFloatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentNewBingFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always inflating with attach false lets the parent's layout params
    // apply without the inflater attaching the view. The next step attaches only on request, and
    // it needs a non-null parent to do so.
    View root = inflater.inflate(R.layout.component_new_bing_float, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentNewBingFloatBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out with its ID for the error message.
    int id;
    // Lookups run in this fixed order and stop at the first absent id; if both tvDetail and
    // tvProcess are missing, the message names only tvDetail.
    missingId: {
      id = R.id.iv_icon_bing;
      ImageView ivIconBing = ViewBindings.findChildViewById(rootView, id);
      if (ivIconBing == null) {
        break missingId;
      }

      id = R.id.ivUserAvatar;
      // The lookup returns whatever type the assignment asks for, so a view with this id that is
      // not a RoundImageView raises ClassCastException rather than the missing-view error.
      RoundImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvProcess;
      TextView tvProcess = ViewBindings.findChildViewById(rootView, id);
      if (tvProcess == null) {
        break missingId;
      }

      id = R.id.tv_title_label;
      TextView tvTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLabel == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      return new ComponentNewBingFloatBinding((RelativeLayout) rootView, ivIconBing, ivUserAvatar,
          tvContent, tvDetail, tvProcess, tvTitleLabel, tvUsername);
    }
    // getResourceName turns the numeric id left by the last attempted lookup into its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
