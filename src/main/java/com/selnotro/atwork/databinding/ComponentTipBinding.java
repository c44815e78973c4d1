/*
 * Wraps a RelativeLayout inflated from component_tip and holds direct references to the
 * new-message tip views inside it. Callers either use an inflate overload, which inflates the
 * layout and hands the new root to bind, or call bind on a view tree they already have. bind
 * resolves every child once, so later reads of the public fields need no lookups, and the binding
 * keeps no other state.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.NewMessageView;
import com.selnotro.atwork.R;

/**
 * 与component_tip.xml对应的视图绑定类
 *
 * <p>绑定新消息提示的各个组件（提示图标、消息数量、圆点提示等）
 */
public final class ComponentTipBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; it is the same object bind received, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /** 新消息提示小圆点 */
  @NonNull
  public final ImageView newMessageTipDot;

  /** 新消息提示小圆点布局容器 */
  @NonNull
  public final RelativeLayout newMessageTipDotLayout;

  /** 新消息提示图标 */
  @NonNull
  public final ImageView newMessageTipImage;

  /** 新消息提示图标布局容器 */
  @NonNull
  public final RelativeLayout newMessageTipImageLayout;

  /** 新消息数量布局容器 */
  @NonNull
  public final RelativeLayout newMessageTipNumberLayout;

  /** 新消息数量显示视图 */
  @NonNull
  public final NewMessageView newMessageTipNumberView;

  /**
   * Only bind calls this, and only after every lookup returned non-null, so each field is set once
   * and is never null.
   */
  private ComponentTipBinding(@NonNull RelativeLayout rootView, @NonNull ImageView newMessageTipDot,
      @NonNull RelativeLayout newMessageTipDotLayout, @NonNull ImageView newMessageTipImage,
      @NonNull RelativeLayout newMessageTipImageLayout,
      @NonNull RelativeLayout newMessageTipNumberLayout,
      @NonNull NewMessageView newMessageTipNumberView) {
    this.rootView = rootView;
    this.newMessageTipDot = newMessageTipDot;
    this.newMessageTipDotLayout = newMessageTipDotLayout;
    this.newMessageTipImage = newMessageTipImage;
    this.newMessageTipImageLayout = newMessageTipImageLayout;
    this.newMessageTipNumberLayout = newMessageTipNumberLayout;
    this.newMessageTipNumberView = newMessageTipNumberView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout_ attributes in the XML have no parent to build layout
   * params from; the caller must attach the root itself.
   */
  @NonNull
  public static ComponentTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the inflated root instead of parent, which is what
    // bind needs; parent, if given, still supplies the layout params.
    View root = inflater.inflate(R.layout.component_tip, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentTipBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress, so after a break it names the view that was
    // not found.
    int id;
    // Any failed lookup breaks out of this labeled block, which skips the return and falls through
    // to the throw below.
    missingId: {
      id = R.id.new_message_tip_dot;
      ImageView newMessageTipDot = ViewBindings.findChildViewById(rootView, id);
      if (newMessageTipDot == null) {
        break missingId;
      }

      id = R.id.new_message_tip_dot_layout;
      RelativeLayout newMessageTipDotLayout = ViewBindings.findChildViewById(rootView, id);
      if (newMessageTipDotLayout == null) {
        break missingId;
      }

      id = R.id.new_message_tip_image;
      ImageView newMessageTipImage = ViewBindings.findChildViewById(rootView, id);
      if (newMessageTipImage == null) {
        break missingId;
      }

      id = R.id.new_message_tip_image_layout;
      RelativeLayout newMessageTipImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (newMessageTipImageLayout == null) {
        break missingId;
      }

      id = R.id.new_message_tip_number_layout;
      RelativeLayout newMessageTipNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (newMessageTipNumberLayout == null) {
        break missingId;
      }

      id = R.id.new_message_tip_number_view;
      NewMessageView newMessageTipNumberView = ViewBindings.findChildViewById(rootView, id);
      if (newMessageTipNumberView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a RelativeLayout, even
      // when every child was found.
      return new ComponentTipBinding((RelativeLayout) rootView, newMessageTipDot,
          newMessageTipDotLayout, newMessageTipImage, newMessageTipImageLayout,
          newMessageTipNumberLayout, newMessageTipNumberView);
    }
    // Example: if both the dot and the image are absent, the break happens at new_message_tip_dot
    // because it is checked first, so only that name reaches the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
