/*
 * Holds typed references to the views of the fragment_message_history layout: a RelativeLayout
 * root holding an expandable tag-title row (arrow icon, title text, ExpandView), a RecyclerView,
 * an empty-state include and a shared title bar. Plain child views are stored directly, and
 * included layouts are wrapped in their own bindings. Either inflate method passes the new tree to
 * bind, which checks seven ids in order. bind builds the binding only when all seven resolve, so
 * callers can use every field without null checks.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.selnotro.atwork.component.ExpandView;

public final class FragmentMessageHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final W6sIconicImageView downArrow;

  @NonNull
  public final RelativeLayout expandTitleLayout;

  /**
   * Nested binding for the included empty-state layout; its inner views are reached through this
   * object rather than searched again.
   */
  @NonNull
  public final LayoutCommonNothingBinding layoutNoHistoryMessage;

  @NonNull
  public final RecyclerView rvMessageList;

  @NonNull
  public final TextView tagSelectedTitle;

  @NonNull
  public final TitleBarCommonBinding vLayoutMessageHistory;

  /**
   * ExpandView is a custom view type, looked up with that type directly, not through a nested
   * binding.
   */
  @NonNull
  public final ExpandView viewExpand;

  private FragmentMessageHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull W6sIconicImageView downArrow, @NonNull RelativeLayout expandTitleLayout,
      @NonNull LayoutCommonNothingBinding layoutNoHistoryMessage,
      @NonNull RecyclerView rvMessageList, @NonNull TextView tagSelectedTitle,
      @NonNull TitleBarCommonBinding vLayoutMessageHistory, @NonNull ExpandView viewExpand) {
    this.rootView = rootView;
    this.downArrow = downArrow;
    this.expandTitleLayout = expandTitleLayout;
    this.layoutNoHistoryMessage = layoutNoHistoryMessage;
    this.rvMessageList = rvMessageList;
    this.tagSelectedTitle = tagSelectedTitle;
    this.vLayoutMessageHistory = vLayoutMessageHistory;
    this.viewExpand = viewExpand;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout's own root because attachment is off here; attaching is done
    // only when requested, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_message_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageHistoryBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so the error after this block names the right view. For
    // example, with down_arrow absent, the very first null check breaks out while id is still
    // R.id.down_arrow, and none of the other six views are searched.
    missingId: {
      id = R.id.down_arrow;
      // findChildViewById is generic, so the result is cast to the variable's type; a view with
      // this id of a different class fails with ClassCastException here rather than returning
      // null.
      W6sIconicImageView downArrow = ViewBindings.findChildViewById(rootView, id);
      if (downArrow == null) {
        break missingId;
      }

      id = R.id.expand_title_layout;
      RelativeLayout expandTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandTitleLayout == null) {
        break missingId;
      }

      id = R.id.layout_no_history_message;
      View layoutNoHistoryMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoHistoryMessage == null) {
        break missingId;
      }
      LayoutCommonNothingBinding binding_layoutNoHistoryMessage = LayoutCommonNothingBinding.bind(layoutNoHistoryMessage);

      id = R.id.rv_message_list;
      RecyclerView rvMessageList = ViewBindings.findChildViewById(rootView, id);
      if (rvMessageList == null) {
        break missingId;
      }

      id = R.id.tag_selected_title;
      TextView tagSelectedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tagSelectedTitle == null) {
        break missingId;
      }

      id = R.id.v_layout_message_history;
      // Found as a plain View and then handed to TitleBarCommonBinding.bind, which resolves the
      // title bar's inner views.
      View vLayoutMessageHistory = ViewBindings.findChildViewById(rootView, id);
      if (vLayoutMessageHistory == null) {
        break missingId;
      }
      TitleBarCommonBinding binding_vLayoutMessageHistory = TitleBarCommonBinding.bind(vLayoutMessageHistory);

      id = R.id.view_expand;
      ExpandView viewExpand = ViewBindings.findChildViewById(rootView, id);
      if (viewExpand == null) {
        break missingId;
      }

      // Argument order must follow the constructor's parameter list; several arguments are Views
      // of related types, and a swap between two of the same type would compile but bind the wrong
      // view.
      return new FragmentMessageHistoryBinding((RelativeLayout) rootView, downArrow,
          expandTitleLayout, binding_layoutNoHistoryMessage, rvMessageList, tagSelectedTitle,
          binding_vLayoutMessageHistory, viewExpand);
    }
    // getResourceName turns the numeric id left over from the failed lookup into its full resource
    // name, making the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
