/*
 * Gives typed access to the search title bar R.layout.titlebar_common_search: a RelativeLayout
 * root holding a tag label, a left container, a horizontal scroll area, back and cancel images, an
 * auto-complete input and a left title. inflate always funnels into bind, which finds all seven
 * children by id before the private constructor runs. A missing child stops binding with a
 * NullPointerException that names it, so every field of a returned instance is set.
 */
package com.velbevan.workplus.ui.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.R;

public final class TitlebarCommonSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView favoriteSearchTagTv;

  @NonNull
  public final FrameLayout flLeftest;

  @NonNull
  public final HorizontalScrollView scrollSearchLayout;

  @NonNull
  public final ImageView titleBarChatSearchBack;

  @NonNull
  public final ImageView titleBarChatSearchCancel;

  @NonNull
  public final AutoCompleteTextView titleBarChatSearchKey;

  @NonNull
  public final TextView titleBarCommonLeftTitle;

  /**
   * Only bind calls this, after confirming none of the seven views is null.
   */
  private TitlebarCommonSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView favoriteSearchTagTv, @NonNull FrameLayout flLeftest,
      @NonNull HorizontalScrollView scrollSearchLayout,
      @NonNull ImageView titleBarChatSearchBack,
      @NonNull ImageView titleBarChatSearchCancel,
      @NonNull AutoCompleteTextView titleBarChatSearchKey,
      @NonNull TextView titleBarCommonLeftTitle) {
    this.rootView = rootView;
    this.favoriteSearchTagTv = favoriteSearchTagTv;
    this.flLeftest = flLeftest;
    this.scrollSearchLayout = scrollSearchLayout;
    this.titleBarChatSearchBack = titleBarChatSearchBack;
    this.titleBarChatSearchCancel = titleBarChatSearchCancel;
    this.titleBarChatSearchKey = titleBarChatSearchKey;
    this.titleBarCommonLeftTitle = titleBarCommonLeftTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitlebarCommonSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitlebarCommonSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false for attachToRoot makes the inflater return this layout's root while still taking
    // layout parameters from parent when one is given.
    View root = inflater.inflate(R.layout.titlebar_common_search, parent, false);
    // Requires a non-null parent when true, and adds the root before bind has checked its
    // children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitlebarCommonSearchBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order favorite_search_tag_tv to title_bar_common_left_title. The first
    // null breaks to the throw with id still set to that view, so only the earliest missing view
    // is reported.
    missingId: {
      id = R.id.favorite_search_tag_tv;
      TextView favoriteSearchTagTv = ViewBindings.findChildViewById(rootView, id);
      if (favoriteSearchTagTv == null) {
        break missingId;
      }

      id = R.id.fl_leftest;
      FrameLayout flLeftest = ViewBindings.findChildViewById(rootView, id);
      if (flLeftest == null) {
        break missingId;
      }

      id = R.id.scroll_search_layout;
      HorizontalScrollView scrollSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollSearchLayout == null) {
        break missingId;
      }

      id = R.id.title_bar_chat_search_back;
      ImageView titleBarChatSearchBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBarChatSearchBack == null) {
        break missingId;
      }

      id = R.id.title_bar_chat_search_cancel;
      ImageView titleBarChatSearchCancel = ViewBindings.findChildViewById(rootView, id);
      if (titleBarChatSearchCancel == null) {
        break missingId;
      }

      id = R.id.title_bar_chat_search_key;
      // The result is assigned as an AutoCompleteTextView; a plain TextView with this id fails
      // with ClassCastException here instead of reaching the null check.
      AutoCompleteTextView titleBarChatSearchKey = ViewBindings.findChildViewById(rootView, id);
      if (titleBarChatSearchKey == null) {
        break missingId;
      }

      id = R.id.title_bar_common_left_title;
      TextView titleBarCommonLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (titleBarCommonLeftTitle == null) {
        break missingId;
      }

      // Reached only when all seven children were found; a root that is not a RelativeLayout
      // throws ClassCastException at this cast.
      return new TitlebarCommonSearchBinding((RelativeLayout) rootView, favoriteSearchTagTv,
          flLeftest, scrollSearchLayout, titleBarChatSearchBack, titleBarChatSearchCancel,
          titleBarChatSearchKey, titleBarCommonLeftTitle);
    }
    // Converts the numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
