/*
 * Binds the ten required children of the titlebar_favorite_search layout to typed final fields.
 * The inflate overloads create the layout and pass its root to bind, and bind alone can also wrap
 * a root that is already inflated. bind checks each child in a fixed order and builds the instance
 * only when all of them exist; otherwise it throws an exception naming the first absent one. No
 * state is kept beyond the view references fixed at construction.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.iconfont.component.view.W6sIconicImageView;
import com.selnotro.atwork.R;

public final class TitlebarFavoriteSearchBinding implements ViewBinding {
  /**
   * Always the RelativeLayout given to bind, returned unchanged by getRoot.
   */
  private final RelativeLayout rootView;

  public final TextView favoriteSearchTagTv;

  public final FrameLayout flLeftest;

  public final W6sIconicImageView ivIconClear;

  public final W6sIconicImageView ivIconSearch;

  public final HorizontalScrollView scrollSearchLayout;

  public final W6sIconicImageView titleBarChatSearchBack;

  public final ImageView titleBarChatSearchCancel;

  /**
   * Typed as AutoCompleteTextView, so its suggestion API can be reached without a cast.
   */
  public final AutoCompleteTextView titleBarChatSearchKey;

  public final TextView titleBarCommonLeftTitle;

  public final TextView tvCancel;

  /**
   * Only bind calls this, after proving every argument non-null.
   */
  private TitlebarFavoriteSearchBinding(RelativeLayout rootView, TextView favoriteSearchTagTv,
      FrameLayout flLeftest, W6sIconicImageView ivIconClear, W6sIconicImageView ivIconSearch,
      HorizontalScrollView scrollSearchLayout, W6sIconicImageView titleBarChatSearchBack,
      ImageView titleBarChatSearchCancel, AutoCompleteTextView titleBarChatSearchKey,
      TextView titleBarCommonLeftTitle, TextView tvCancel) {
    this.rootView = rootView;
    this.favoriteSearchTagTv = favoriteSearchTagTv;
    this.flLeftest = flLeftest;
    this.ivIconClear = ivIconClear;
    this.ivIconSearch = ivIconSearch;
    this.scrollSearchLayout = scrollSearchLayout;
    this.titleBarChatSearchBack = titleBarChatSearchBack;
    this.titleBarChatSearchCancel = titleBarChatSearchCancel;
    this.titleBarChatSearchKey = titleBarChatSearchKey;
    this.titleBarCommonLeftTitle = titleBarCommonLeftTitle;
    this.tvCancel = tvCancel;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with a null parent: the root is not attached and gets no layout params from a
   * container.
   */
  public static TitlebarFavoriteSearchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TitlebarFavoriteSearchBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches here, so the returned view is the layout root that bind expects;
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.titlebar_favorite_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, since the constructor call casts it, and must hold all ten
   * ids among its descendants.
   */
  public static TitlebarFavoriteSearchBinding bind(View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // id is set before each lookup, so after a break it names the view that failed. If
    // iv_icon_search is absent, favorite_search_tag_tv, fl_leftest and iv_icon_clear are found
    // first, and the message then names iv_icon_search.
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

      id = R.id.iv_icon_clear;
      W6sIconicImageView ivIconClear = ViewBindings.findChildViewById(rootView, id);
      if (ivIconClear == null) {
        break missingId;
      }

      id = R.id.iv_icon_search;
      W6sIconicImageView ivIconSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivIconSearch == null) {
        break missingId;
      }

      id = R.id.scroll_search_layout;
      HorizontalScrollView scrollSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollSearchLayout == null) {
        break missingId;
      }

      id = R.id.title_bar_chat_search_back;
      W6sIconicImageView titleBarChatSearchBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBarChatSearchBack == null) {
        break missingId;
      }

      id = R.id.title_bar_chat_search_cancel;
      ImageView titleBarChatSearchCancel = ViewBindings.findChildViewById(rootView, id);
      if (titleBarChatSearchCancel == null) {
        break missingId;
      }

      id = R.id.title_bar_chat_search_key;
      AutoCompleteTextView titleBarChatSearchKey = ViewBindings.findChildViewById(rootView, id);
      if (titleBarChatSearchKey == null) {
        break missingId;
      }

      id = R.id.title_bar_common_left_title;
      TextView titleBarCommonLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (titleBarCommonLeftTitle == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      return new TitlebarFavoriteSearchBinding((RelativeLayout) rootView, favoriteSearchTagTv,
          flLeftest, ivIconClear, ivIconSearch, scrollSearchLayout, titleBarChatSearchBack,
          titleBarChatSearchCancel, titleBarChatSearchKey, titleBarCommonLeftTitle, tvCancel);
    }
    // Runs only after a break; the exception message appends the resource name of id, such as one
    // ending in id/tv_cancel when that last lookup is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
