/*
 * Binds the views of the fragment_search_chat_media layout so callers get typed references without
 * their own lookups. Both inflate methods end in bind. bind finds each required child by id, wraps
 * the title bar view in its own binding, and only then calls the private constructor. A missing
 * child throws instead, so every instance returned holds all eight references, and getRoot returns
 * the RelativeLayout that was bound.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;
import com.velbevan.workplus.ui.iconfont.component.view.W6sIconicImageView;
import com.selnotro.atwork.R;

public final class FragmentSearchChatMediaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final W6sIconicImageView ivDelete;

  @NonNull
  public final W6sIconicImageView ivDownload;

  @NonNull
  public final W6sIconicImageView ivFavorite;

  @NonNull
  public final W6sIconicImageView ivForward;

  @NonNull
  public final TextView noDataView;

  @NonNull
  public final RecyclerView rvMediaList;

  /**
   * This field holds a binding, not a view. It is built in bind from the view found under
   * R.id.title_bar, so the bar's children are reached through it.
   */
  @NonNull
  public final TitleBarCommonBinding titleBar;

  @NonNull
  public final LinearLayout viewFunctionGroup;

  /**
   * The constructor is private, so bind is the only way to build an instance. Every argument has
   * therefore passed a null check there.
   */
  private FragmentSearchChatMediaBinding(@NonNull RelativeLayout rootView,
      @NonNull W6sIconicImageView ivDelete, @NonNull W6sIconicImageView ivDownload,
      @NonNull W6sIconicImageView ivFavorite, @NonNull W6sIconicImageView ivForward,
      @NonNull TextView noDataView, @NonNull RecyclerView rvMediaList,
      @NonNull TitleBarCommonBinding titleBar, @NonNull LinearLayout viewFunctionGroup) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivDownload = ivDownload;
    this.ivFavorite = ivFavorite;
    this.ivForward = ivForward;
    this.noDataView = noDataView;
    this.rvMediaList = rvMediaList;
    this.titleBar = titleBar;
    this.viewFunctionGroup = viewFunctionGroup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchChatMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchChatMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root layout params from that
    // container. Attaching is always false here, so the call returns the layout root itself, and
    // any attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_search_chat_media, parent, false);
    // If attachToParent is true and parent is null, addView is called on null and throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchChatMediaBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set, to be reported below.
    int id;
    missingId: {
      // Example: iv_delete and iv_download are found but iv_favorite is not. The block is left
      // with id holding R.id.iv_favorite, and the later ids are never looked up.
      id = R.id.iv_delete;
      W6sIconicImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_download;
      W6sIconicImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.iv_favorite;
      W6sIconicImageView ivFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavorite == null) {
        break missingId;
      }

      id = R.id.iv_forward;
      W6sIconicImageView ivForward = ViewBindings.findChildViewById(rootView, id);
      if (ivForward == null) {
        break missingId;
      }

      id = R.id.no_data_view;
      TextView noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.rv_media_list;
      RecyclerView rvMediaList = ViewBindings.findChildViewById(rootView, id);
      if (rvMediaList == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      TitleBarCommonBinding binding_titleBar = TitleBarCommonBinding.bind(titleBar);

      id = R.id.view_function_group;
      LinearLayout viewFunctionGroup = ViewBindings.findChildViewById(rootView, id);
      if (viewFunctionGroup == null) {
        break missingId;
      }

      // The cast comes after every lookup. If the root is not a RelativeLayout, a missing child is
      // still reported first, and only a complete layout fails here with a ClassCastException.
      return new FragmentSearchChatMediaBinding((RelativeLayout) rootView, ivDelete, ivDownload,
          ivFavorite, ivForward, noDataView, rvMediaList, binding_titleBar, viewFunctionGroup);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
