/*
 * Binds the floating web action button, a FrameLayout root holding a background FrameLayout, an
 * ImageView, a plain background View and a DonutProgress. inflate creates the layout, optionally
 * attaches it, and passes the root to bind. bind looks the four children up in order, also exposes
 * the root as rlRoot, and returns a new instance or throws a NullPointerException naming the first
 * id it could not find.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;
import com.selnotro.atwork.modules.bing.component.circleProgressBar.DonutProgress;

public final class LayoutWorkplusFloatWebActionBtnBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flActionBg;

  @NonNull
  public final ImageView ivAction;

  @NonNull
  public final FrameLayout rlRoot;

  /**
   * Declared as a plain View, so a view of any type with this id is accepted.
   */
  @NonNull
  public final View vCircleBg;

  /**
   * bind assigns the lookup to this type, so a view with v_circle_progress of another class throws
   * a ClassCastException there.
   */
  @NonNull
  public final DonutProgress vCircleProgress;

  private LayoutWorkplusFloatWebActionBtnBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flActionBg, @NonNull ImageView ivAction, @NonNull FrameLayout rlRoot,
      @NonNull View vCircleBg, @NonNull DonutProgress vCircleProgress) {
    this.rootView = rootView;
    this.flActionBg = flActionBg;
    this.ivAction = ivAction;
    this.rlRoot = rlRoot;
    this.vCircleBg = vCircleBg;
    this.vCircleProgress = vCircleProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWorkplusFloatWebActionBtnBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWorkplusFloatWebActionBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here; addView below runs only when attachToParent is true and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_workplus_float_web_action_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWorkplusFloatWebActionBtnBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fl_action_bg;
      FrameLayout flActionBg = ViewBindings.findChildViewById(rootView, id);
      if (flActionBg == null) {
        break missingId;
      }

      id = R.id.iv_action;
      ImageView ivAction = ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
        break missingId;
      }

      // Taken from the root between lookups and leaves id unchanged, so a later failure still
      // reports v_circle_bg or v_circle_progress.
      FrameLayout rlRoot = (FrameLayout) rootView;

      id = R.id.v_circle_bg;
      View vCircleBg = ViewBindings.findChildViewById(rootView, id);
      if (vCircleBg == null) {
        break missingId;
      }

      id = R.id.v_circle_progress;
      DonutProgress vCircleProgress = ViewBindings.findChildViewById(rootView, id);
      if (vCircleProgress == null) {
        break missingId;
      }

      return new LayoutWorkplusFloatWebActionBtnBinding((FrameLayout) rootView, flActionBg, ivAction,
          rlRoot, vCircleBg, vCircleProgress);
    }
    // For example, with v_circle_bg absent, id holds R.id.v_circle_bg and the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
