/*
 * Binds the message_push_setting_guide_item layout and exposes its RelativeLayout root and two
 * image views. inflate creates the tree and passes it to bind, which checks the two images in
 * order and throws, naming the first one missing. pushSettingGuideLayout is the root itself, so it
 * and getRoot return the same object.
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

import com.selnotro.atwork.R;

public final class MessagePushSettingGuideItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowRight;

  @NonNull
  public final ImageView lineNotice;

  /**
   * The same object as rootView; bind assigns it from the root with no search.
   */
  @NonNull
  public final RelativeLayout pushSettingGuideLayout;

  private MessagePushSettingGuideItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView arrowRight, @NonNull ImageView lineNotice,
      @NonNull RelativeLayout pushSettingGuideLayout) {
    this.rootView = rootView;
    this.arrowRight = arrowRight;
    this.lineNotice = lineNotice;
    this.pushSettingGuideLayout = pushSettingGuideLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessagePushSettingGuideItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessagePushSettingGuideItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation, so bind gets this item's RelativeLayout root and
    // not the parent. addView attaches it afterwards when asked.
    View root = inflater.inflate(R.layout.message_push_setting_guide_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessagePushSettingGuideItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.arrow_right;
      ImageView arrowRight = ViewBindings.findChildViewById(rootView, id);
      if (arrowRight == null) {
        break missingId;
      }

      id = R.id.line_notice;
      ImageView lineNotice = ViewBindings.findChildViewById(rootView, id);
      if (lineNotice == null) {
        break missingId;
      }

      // No lookup happens here, so this step cannot send control to the throw below. The cast
      // fails with ClassCastException if the root is not a RelativeLayout.
      RelativeLayout pushSettingGuideLayout = (RelativeLayout) rootView;

      return new MessagePushSettingGuideItemBinding((RelativeLayout) rootView, arrowRight,
          lineNotice, pushSettingGuideLayout);
    }
    // Example: a missing arrow_right is reported even if line_notice exists, because the block is
    // left before line_notice is searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
