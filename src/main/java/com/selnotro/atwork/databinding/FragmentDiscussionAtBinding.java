/*
 * Wraps the fragment_discussion_at layout, a list screen with a title bar, search head, a
 * horizontal strip of selected heads, and a selected-count label, so its views are resolved once.
 * Either inflate overload builds the tree and passes its root to bind. bind checks each of twelve
 * required children in turn and returns an instance only when all of them exist. Otherwise it
 * throws a NullPointerException naming the first one missing. The root must be a RelativeLayout,
 * because bind casts it to that type.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.iconfont.component.view.W6sIconicImageView;
import com.selnotro.atwork.R;
import com.selnotro.atwork.modules.group.component.HorizontalListView;
import com.selnotro.atwork.modules.search.component.SearchHeadView;

public final class FragmentDiscussionAtBinding implements ViewBinding {
  /**
   * The view handed to bind and returned by getRoot. It is the same object whose descendants were
   * searched for all the fields below.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final W6sIconicImageView discussionAtBack;

  @NonNull
  public final ListView discussionAtListView;

  @NonNull
  public final TextView discussionAtSelectAll;

  /**
   * Typed as HorizontalListView, so the view found under discussion_at_select_head must be that
   * class for the assignment in bind to succeed.
   */
  @NonNull
  public final HorizontalListView discussionAtSelectHead;

  @NonNull
  public final TextView discussionAtTitle;

  @NonNull
  public final RelativeLayout groupAtSelectHeadLayout;

  @NonNull
  public final RelativeLayout groupAtTitleBar;

  @NonNull
  public final RelativeLayout rlMainContent;

  @NonNull
  public final RelativeLayout rlSelectFromContacts;

  /**
   * Typed as SearchHeadView, so callers get its own methods without casting.
   */
  @NonNull
  public final SearchHeadView searchHeadView;

  @NonNull
  public final TextView tvSelectedCount;

  private FragmentDiscussionAtBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrow,
      @NonNull W6sIconicImageView discussionAtBack, @NonNull ListView discussionAtListView,
      @NonNull TextView discussionAtSelectAll,
      @NonNull HorizontalListView discussionAtSelectHead, @NonNull TextView discussionAtTitle,
      @NonNull RelativeLayout groupAtSelectHeadLayout, @NonNull RelativeLayout groupAtTitleBar,
      @NonNull RelativeLayout rlMainContent, @NonNull RelativeLayout rlSelectFromContacts,
      @NonNull SearchHeadView searchHeadView, @NonNull TextView tvSelectedCount) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.discussionAtBack = discussionAtBack;
    this.discussionAtListView = discussionAtListView;
    this.discussionAtSelectAll = discussionAtSelectAll;
    this.discussionAtSelectHead = discussionAtSelectHead;
    this.discussionAtTitle = discussionAtTitle;
    this.groupAtSelectHeadLayout = groupAtSelectHeadLayout;
    this.groupAtTitleBar = groupAtTitleBar;
    this.rlMainContent = rlMainContent;
    this.rlSelectFromContacts = rlSelectFromContacts;
    this.searchHeadView = searchHeadView;
    this.tvSelectedCount = tvSelectedCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscussionAtBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to resolve the root's layout attributes
    // against. This overload is for callers that size or attach the view themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscussionAtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root rather than parent, which bind
    // depends on. parent is used only for layout parameters. Attaching is a separate step, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_discussion_at, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscussionAtBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null from any lookup breaks out of this labeled block. At that point id holds the ID that
    // failed, and execution skips the constructor call.
    missingId: {
      // Lookups run in this fixed order. If arrow is found but discussion_at_back is not, id ends
      // as R.id.discussion_at_back, and no later view is searched.
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.discussion_at_back;
      W6sIconicImageView discussionAtBack = ViewBindings.findChildViewById(rootView, id);
      if (discussionAtBack == null) {
        break missingId;
      }

      id = R.id.discussion_at_list_view;
      ListView discussionAtListView = ViewBindings.findChildViewById(rootView, id);
      if (discussionAtListView == null) {
        break missingId;
      }

      id = R.id.discussion_at_select_all;
      TextView discussionAtSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (discussionAtSelectAll == null) {
        break missingId;
      }

      id = R.id.discussion_at_select_head;
      // findChildViewById returns the type declared on the left. A view of a different class under
      // this ID would fail the assignment with a ClassCastException, not reach the missing-view
      // path.
      HorizontalListView discussionAtSelectHead = ViewBindings.findChildViewById(rootView, id);
      if (discussionAtSelectHead == null) {
        break missingId;
      }

      id = R.id.discussion_at_title;
      TextView discussionAtTitle = ViewBindings.findChildViewById(rootView, id);
      if (discussionAtTitle == null) {
        break missingId;
      }

      id = R.id.group_at_select_head_layout;
      RelativeLayout groupAtSelectHeadLayout = ViewBindings.findChildViewById(rootView, id);
      if (groupAtSelectHeadLayout == null) {
        break missingId;
      }

      id = R.id.group_at_title_bar;
      RelativeLayout groupAtTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (groupAtTitleBar == null) {
        break missingId;
      }

      id = R.id.rl_main_content;
      RelativeLayout rlMainContent = ViewBindings.findChildViewById(rootView, id);
      if (rlMainContent == null) {
        break missingId;
      }

      id = R.id.rl_select_from_contacts;
      RelativeLayout rlSelectFromContacts = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectFromContacts == null) {
        break missingId;
      }

      id = R.id.search_head_view;
      SearchHeadView searchHeadView = ViewBindings.findChildViewById(rootView, id);
      if (searchHeadView == null) {
        break missingId;
      }

      id = R.id.tv_selected_count;
      TextView tvSelectedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedCount == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null, which is what lets the constructor
      // take all twelve arguments as @NonNull. The cast of rootView throws if the layout root is
      // not a RelativeLayout.
      return new FragmentDiscussionAtBinding((RelativeLayout) rootView, arrow, discussionAtBack,
          discussionAtListView, discussionAtSelectAll, discussionAtSelectHead, discussionAtTitle,
          groupAtSelectHeadLayout, groupAtTitleBar, rlMainContent, rlSelectFromContacts,
          searchHeadView, tvSelectedCount);
    }
    // Runs only after a break. getResourceName gives a name of the form package:id/entry, so a
    // missing tv_selected_count produces a message ending in id/tv_selected_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
