/*
 * Wraps the view_pin_chat layout, whose LinearLayout root carries an icon view and a TextView.
 * bind looks up the two children by id and reuses the root itself as llRoot rather than searching
 * for it. The private constructor then stores the results.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.iconfont.component.view.W6sIconicImageView;
import com.selnotro.atwork.R;

public final class ViewPinChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final W6sIconicImageView ivIconPin;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView pinFlag;

  /**
   * rootView and llRoot receive the same object from bind, so getRoot() and llRoot refer to one
   * view.
   */
  private ViewPinChatBinding(@NonNull LinearLayout rootView,
      @NonNull W6sIconicImageView ivIconPin, @NonNull LinearLayout llRoot,
      @NonNull TextView pinFlag) {
    this.rootView = rootView;
    this.ivIconPin = ivIconPin;
    this.llRoot = llRoot;
    this.pinFlag = pinFlag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPinChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPinChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_pin_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPinChatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If iv_icon_pin is absent, the block exits before the root cast, and the exception reports
      // this id.
      id = R.id.iv_icon_pin;
      W6sIconicImageView ivIconPin = ViewBindings.findChildViewById(rootView, id);
      if (ivIconPin == null) {
        break missingId;
      }

      // The root view itself is the llRoot view.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.pin_flag;
      TextView pinFlag = ViewBindings.findChildViewById(rootView, id);
      if (pinFlag == null) {
        break missingId;
      }

      // The second cast repeats the one made for llRoot; it succeeds whenever that one did.
      return new ViewPinChatBinding((LinearLayout) rootView, ivIconPin, llRoot, pinFlag);
    }
    // Only an absent iv_icon_pin or pin_flag leads here. A root that is not a LinearLayout throws
    // a ClassCastException at the cast instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
