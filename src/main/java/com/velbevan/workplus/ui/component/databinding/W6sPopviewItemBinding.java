/*
 * Holds typed references to the views of the w6s_popview_item layout: a LinearLayout root with a
 * divider view, an inner container, a NewMessageView, an icon and a title. Callers get an instance
 * in one of two ways: inflate creates the layout and passes the new root to bind, or they call
 * bind directly on a view already inflated from that layout. bind looks up each child by id and
 * throws a NullPointerException naming the first id it cannot find. As a result, every field of a
 * constructed instance is non-null.
 */
package com.velbevan.workplus.ui.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.NewMessageView;
import com.velbevan.workplus.ui.component.R;

public final class W6sPopviewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View linePopView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final NewMessageView newMessageView;

  @NonNull
  public final ImageView popViewIcon;

  @NonNull
  public final TextView popViewTitle;

  private W6sPopviewItemBinding(@NonNull LinearLayout rootView, @NonNull View linePopView,
      @NonNull LinearLayout llContainer, @NonNull NewMessageView newMessageView,
      @NonNull ImageView popViewIcon, @NonNull TextView popViewTitle) {
    this.rootView = rootView;
    this.linePopView = linePopView;
    this.llContainer = llContainer;
    this.newMessageView = newMessageView;
    this.popViewIcon = popViewIcon;
    this.popViewTitle = popViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W6sPopviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W6sPopviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the root is added at most once, by addView
    // below. The parent is still passed so the root's layout params are built from it.
    View root = inflater.inflate(R.layout.w6s_popview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W6sPopviewItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path, with id still
    // holding the id that failed. Only a complete set of views reaches the return inside it.
    missingId: {
      id = R.id.line_pop_view;
      View linePopView = ViewBindings.findChildViewById(rootView, id);
      if (linePopView == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.newMessageView;
      NewMessageView newMessageView = (NewMessageView) ViewBindings.findChildViewById(rootView, id);
      if (newMessageView == null) {
        break missingId;
      }

      id = R.id.pop_view_icon;
      ImageView popViewIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (popViewIcon == null) {
        break missingId;
      }

      id = R.id.pop_view_title;
      TextView popViewTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (popViewTitle == null) {
        break missingId;
      }

      // The cast requires the root passed in to be a LinearLayout. Any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new W6sPopviewItemBinding((LinearLayout) rootView, linePopView, llContainer,
          newMessageView, popViewIcon, popViewTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names,
    // for example, ll_container rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
