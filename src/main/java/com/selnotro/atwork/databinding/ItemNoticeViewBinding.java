/*
 * Wraps the item_notice_view layout, exposing its two ImageView children and its NewMessageView
 * child as typed final fields under a RelativeLayout root. inflate(inflater) delegates to the
 * three-argument inflate with no parent, which inflates detached and hands the root to bind. bind
 * checks item_notice_dot, item_notice_icon and item_notice_num in that order. It either builds the
 * binding or throws, naming the first id not found.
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

public final class ItemNoticeViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemNoticeDot;

  @NonNull
  public final ImageView itemNoticeIcon;

  @NonNull
  public final NewMessageView itemNoticeNum;

  private ItemNoticeViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView itemNoticeDot,
      @NonNull ImageView itemNoticeIcon, @NonNull NewMessageView itemNoticeNum) {
    this.rootView = rootView;
    this.itemNoticeDot = itemNoticeDot;
    this.itemNoticeIcon = itemNoticeIcon;
    this.itemNoticeNum = itemNoticeNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoticeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoticeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so the returned view is the layout root that bind casts;
    // with attachToParent true the parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_notice_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoticeViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_notice_dot;
      ImageView itemNoticeDot = ViewBindings.findChildViewById(rootView, id);
      if (itemNoticeDot == null) {
        break missingId;
      }

      id = R.id.item_notice_icon;
      ImageView itemNoticeIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemNoticeIcon == null) {
        break missingId;
      }

      id = R.id.item_notice_num;
      NewMessageView itemNoticeNum = ViewBindings.findChildViewById(rootView, id);
      if (itemNoticeNum == null) {
        break missingId;
      }

      return new ItemNoticeViewBinding((RelativeLayout) rootView, itemNoticeDot, itemNoticeIcon,
          itemNoticeNum);
    }
    // Reached only through a break, so id names the missing view; for example, if only
    // item_notice_num is absent, the first two lookups succeed and the message ends with
    // id/item_notice_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
