/*
 * Binds the group-selection list layout. inflate builds R.layout.fragment_select_group_list, and
 * bind resolves eleven required children before the private constructor stores them; these include
 * two ListViews, a SelectContactHead and the title-bar widgets. The included layout under
 * layout_no_discussions is wrapped in a LayoutCommonNothingBinding. bind aborts at the first id it
 * cannot find and throws a NullPointerException naming that id, so callers never receive a
 * partially filled binding.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;
import com.selnotro.atwork.modules.group.component.SelectContactHead;

public final class FragmentSelectGroupListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView discussionLabel;

  @NonNull
  public final RelativeLayout friendsTitle;

  @NonNull
  public final ImageView ivSearch;

  /**
   * Binding of the included layout under layout_no_discussions. Its own views are reached through
   * this object.
   */
  @NonNull
  public final LayoutCommonNothingBinding layoutNoDiscussions;

  /**
   * Two separate ListViews, lv_search_result and lw_items, are both required; bind fails if either
   * id is absent.
   */
  @NonNull
  public final ListView lvSearchResult;

  @NonNull
  public final ListView lwItems;

  /**
   * Custom SelectContactHead view. The found view must be of this class, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final SelectContactHead selectUserContactHead;

  /**
   * The title-bar widgets are bound one by one from the ids title_bar_common_back,
   * title_bar_common_right_text and title_bar_common_title, not through a nested binding.
   */
  @NonNull
  public final ImageView titleBarCommonBack;

  @NonNull
  public final TextView titleBarCommonRightText;

  @NonNull
  public final TextView titleBarCommonTitle;

  @NonNull
  public final TextView tvSelectCount;

  private FragmentSelectGroupListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView discussionLabel, @NonNull RelativeLayout friendsTitle,
      @NonNull ImageView ivSearch, @NonNull LayoutCommonNothingBinding layoutNoDiscussions,
      @NonNull ListView lvSearchResult, @NonNull ListView lwItems,
      @NonNull SelectContactHead selectUserContactHead, @NonNull ImageView titleBarCommonBack,
      @NonNull TextView titleBarCommonRightText, @NonNull TextView titleBarCommonTitle,
      @NonNull TextView tvSelectCount) {
    this.rootView = rootView;
    this.discussionLabel = discussionLabel;
    this.friendsTitle = friendsTitle;
    this.ivSearch = ivSearch;
    this.layoutNoDiscussions = layoutNoDiscussions;
    this.lvSearchResult = lvSearchResult;
    this.lwItems = lwItems;
    this.selectUserContactHead = selectUserContactHead;
    this.titleBarCommonBack = titleBarCommonBack;
    this.titleBarCommonRightText = titleBarCommonRightText;
    this.titleBarCommonTitle = titleBarCommonTitle;
    this.tvSelectCount = tvSelectCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand only when attachToParent is true; in that case parent
    // must be non-null.
    View root = inflater.inflate(R.layout.fragment_select_group_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectGroupListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order. id is set before each search, so a break leaves it pointing at
    // the first missing view. If both lw_items and tvSelectCount were absent, the message would
    // name lw_items.
    missingId: {
      id = R.id.discussion_label;
      TextView discussionLabel = ViewBindings.findChildViewById(rootView, id);
      if (discussionLabel == null) {
        break missingId;
      }

      id = R.id.friends_title;
      RelativeLayout friendsTitle = ViewBindings.findChildViewById(rootView, id);
      if (friendsTitle == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.layout_no_discussions;
      View layoutNoDiscussions = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoDiscussions == null) {
        break missingId;
      }
      // Reached only once the include root exists, so LayoutCommonNothingBinding.bind is never
      // handed null.
      LayoutCommonNothingBinding binding_layoutNoDiscussions = LayoutCommonNothingBinding.bind(layoutNoDiscussions);

      id = R.id.lv_search_result;
      ListView lvSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (lvSearchResult == null) {
        break missingId;
      }

      id = R.id.lw_items;
      ListView lwItems = ViewBindings.findChildViewById(rootView, id);
      if (lwItems == null) {
        break missingId;
      }

      id = R.id.select_user_contact_head;
      SelectContactHead selectUserContactHead = ViewBindings.findChildViewById(rootView, id);
      if (selectUserContactHead == null) {
        break missingId;
      }

      id = R.id.title_bar_common_back;
      ImageView titleBarCommonBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBarCommonBack == null) {
        break missingId;
      }

      id = R.id.title_bar_common_right_text;
      TextView titleBarCommonRightText = ViewBindings.findChildViewById(rootView, id);
      if (titleBarCommonRightText == null) {
        break missingId;
      }

      id = R.id.title_bar_common_title;
      TextView titleBarCommonTitle = ViewBindings.findChildViewById(rootView, id);
      if (titleBarCommonTitle == null) {
        break missingId;
      }

      // This id is camel case (tvSelectCount), while the other ids here are snake case; all the
      // field names are camel case.
      id = R.id.tvSelectCount;
      TextView tvSelectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCount == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, consistent with getRoot's return type.
      return new FragmentSelectGroupListBinding((LinearLayout) rootView, discussionLabel,
          friendsTitle, ivSearch, binding_layoutNoDiscussions, lvSearchResult, lwItems,
          selectUserContactHead, titleBarCommonBack, titleBarCommonRightText, titleBarCommonTitle,
          tvSelectCount);
    }
    // The exception message uses the resource name, not the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
