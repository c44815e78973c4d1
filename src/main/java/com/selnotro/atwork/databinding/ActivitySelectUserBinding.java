/*
 * Holds typed references to the views of the activity_select_user layout, so callers do not have
 * to look up ids repeatedly. Either inflate overload inflates that layout and passes the new root
 * to bind, while bind alone can wrap a hierarchy that was inflated some other way. bind looks up
 * twenty-one child views in a fixed order and, if all of them exist, passes them with the root to
 * the private constructor. Every reference is final and set once, so a binding reflects the
 * hierarchy as it was at bind time. A missing id aborts the whole bind with a NullPointerException
 * naming that id, so a partially filled binding is never returned.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.textview.MediumBoldTextView;
import com.velbevan.workplus.ui.iconfont.component.view.W6sIconicImageView;
import com.selnotro.atwork.R;
import com.selnotro.atwork.modules.group.component.SelectContactHead;

public final class ActivitySelectUserBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed only through getRoot, which returns it as a
   * RelativeLayout rather than a plain View so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Public fields are non-null by construction, because bind reaches the constructor only after
   * every lookup has succeeded.
   */
  @NonNull
  public final FrameLayout checkSelectedContactsFragment;

  @NonNull
  public final FrameLayout flMainArea;

  @NonNull
  public final MediumBoldTextView moreTip;

  @NonNull
  public final FrameLayout noDataFrame;

  @NonNull
  public final RelativeLayout rlShareMessage;

  @NonNull
  public final RecyclerView rvContactSelected;

  @NonNull
  public final FrameLayout selectContactTreeFragment;

  @NonNull
  public final FrameLayout selectDiscussionFederationFragment;

  @NonNull
  public final FrameLayout selectDiscussionW6sFragment;

  @NonNull
  public final FrameLayout selectEmployeeListFragment;

  @NonNull
  public final FrameLayout selectFriendsFragment;

  @NonNull
  public final SelectContactHead selectUserContactHead;

  @NonNull
  public final FrameLayout selectUserFederationFragment;

  @NonNull
  public final ListView selectUserListView;

  @NonNull
  public final Button selectUserOk;

  @NonNull
  public final RelativeLayout selectUserTitleBar;

  @NonNull
  public final FrameLayout selectUserW6sFragment;

  @NonNull
  public final W6sIconicImageView titleBarSelectUserBack;

  @NonNull
  public final TextView titleBarSelectUserTitle;

  @NonNull
  public final TextView titleBarTitleSummary;

  @NonNull
  public final TextView tvShareMessage;

  /**
   * Private, so instances come only from bind, which has already proved every argument present;
   * the constructor just stores them and checks nothing itself.
   */
  private ActivitySelectUserBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout checkSelectedContactsFragment, @NonNull FrameLayout flMainArea,
      @NonNull MediumBoldTextView moreTip, @NonNull FrameLayout noDataFrame,
      @NonNull RelativeLayout rlShareMessage, @NonNull RecyclerView rvContactSelected,
      @NonNull FrameLayout selectContactTreeFragment,
      @NonNull FrameLayout selectDiscussionFederationFragment,
      @NonNull FrameLayout selectDiscussionW6sFragment,
      @NonNull FrameLayout selectEmployeeListFragment, @NonNull FrameLayout selectFriendsFragment,
      @NonNull SelectContactHead selectUserContactHead,
      @NonNull FrameLayout selectUserFederationFragment, @NonNull ListView selectUserListView,
      @NonNull Button selectUserOk, @NonNull RelativeLayout selectUserTitleBar,
      @NonNull FrameLayout selectUserW6sFragment,
      @NonNull W6sIconicImageView titleBarSelectUserBack,
      @NonNull TextView titleBarSelectUserTitle, @NonNull TextView titleBarTitleSummary,
      @NonNull TextView tvShareMessage) {
    this.rootView = rootView;
    this.checkSelectedContactsFragment = checkSelectedContactsFragment;
    this.flMainArea = flMainArea;
    this.moreTip = moreTip;
    this.noDataFrame = noDataFrame;
    this.rlShareMessage = rlShareMessage;
    this.rvContactSelected = rvContactSelected;
    this.selectContactTreeFragment = selectContactTreeFragment;
    this.selectDiscussionFederationFragment = selectDiscussionFederationFragment;
    this.selectDiscussionW6sFragment = selectDiscussionW6sFragment;
    this.selectEmployeeListFragment = selectEmployeeListFragment;
    this.selectFriendsFragment = selectFriendsFragment;
    this.selectUserContactHead = selectUserContactHead;
    this.selectUserFederationFragment = selectUserFederationFragment;
    this.selectUserListView = selectUserListView;
    this.selectUserOk = selectUserOk;
    this.selectUserTitleBar = selectUserTitleBar;
    this.selectUserW6sFragment = selectUserW6sFragment;
    this.titleBarSelectUserBack = titleBarSelectUserBack;
    this.titleBarSelectUserTitle = titleBarSelectUserTitle;
    this.titleBarTitleSummary = titleBarTitleSummary;
    this.tvShareMessage = tvShareMessage;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout; the value is the same view that was
   * passed to bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Standalone form: with no parent, the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivitySelectUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach step calls addView on
   * it.
   */
  @NonNull
  public static ActivitySelectUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from the parent
    // without attaching, so the call returns the layout's own root rather than the parent;
    // attaching is then done explicitly.
    View root = inflater.inflate(R.layout.activity_select_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and lookup share one path, so an inflated binding is checked exactly like one
    // bound to an existing view.
    return bind(root);
  }

  /**
   * rootView must be the layout's RelativeLayout root; the cast at construction throws
   * ClassCastException otherwise, and only after all twenty-one lookups have passed.
   */
  @NonNull
  public static ActivitySelectUserBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break on any null lookup jumps past the constructor call to the error path below, leaving
    // id set to the step that failed. Because the lookups run in this fixed order, when several
    // ids are missing only the first in this sequence is reported.
    missingId: {
      id = R.id.check_selected_contacts_fragment;
      // findChildViewById returns null when no view carries the id; assigning to a typed variable
      // adds a cast, so a view of another class with this id fails with ClassCastException instead
      // of the missing-view error.
      FrameLayout checkSelectedContactsFragment = ViewBindings.findChildViewById(rootView, id);
      if (checkSelectedContactsFragment == null) {
        break missingId;
      }

      id = R.id.fl_main_area;
      FrameLayout flMainArea = ViewBindings.findChildViewById(rootView, id);
      if (flMainArea == null) {
        break missingId;
      }

      id = R.id.more_tip;
      // The variable's exact type is MediumBoldTextView, so the layout must use that class or a
      // subclass for more_tip; a plain TextView would fail the cast.
      MediumBoldTextView moreTip = ViewBindings.findChildViewById(rootView, id);
      if (moreTip == null) {
        break missingId;
      }

      id = R.id.no_data_frame;
      FrameLayout noDataFrame = ViewBindings.findChildViewById(rootView, id);
      if (noDataFrame == null) {
        break missingId;
      }

      id = R.id.rl_share_message;
      RelativeLayout rlShareMessage = ViewBindings.findChildViewById(rootView, id);
      if (rlShareMessage == null) {
        break missingId;
      }

      id = R.id.rv_contact_selected;
      RecyclerView rvContactSelected = ViewBindings.findChildViewById(rootView, id);
      if (rvContactSelected == null) {
        break missingId;
      }

      id = R.id.select_contact_tree_fragment;
      FrameLayout selectContactTreeFragment = ViewBindings.findChildViewById(rootView, id);
      if (selectContactTreeFragment == null) {
        break missingId;
      }

      id = R.id.select_discussion_federation_fragment;
      FrameLayout selectDiscussionFederationFragment = ViewBindings.findChildViewById(rootView, id);
      if (selectDiscussionFederationFragment == null) {
        break missingId;
      }

      id = R.id.select_discussion_w6s_fragment;
      FrameLayout selectDiscussionW6sFragment = ViewBindings.findChildViewById(rootView, id);
      if (selectDiscussionW6sFragment == null) {
        break missingId;
      }

      id = R.id.select_employee_list_fragment;
      FrameLayout selectEmployeeListFragment = ViewBindings.findChildViewById(rootView, id);
      if (selectEmployeeListFragment == null) {
        break missingId;
      }

      id = R.id.select_friends_fragment;
      FrameLayout selectFriendsFragment = ViewBindings.findChildViewById(rootView, id);
      if (selectFriendsFragment == null) {
        break missingId;
      }

      id = R.id.select_user_contact_head;
      SelectContactHead selectUserContactHead = ViewBindings.findChildViewById(rootView, id);
      if (selectUserContactHead == null) {
        break missingId;
      }

      id = R.id.select_user_federation_fragment;
      FrameLayout selectUserFederationFragment = ViewBindings.findChildViewById(rootView, id);
      if (selectUserFederationFragment == null) {
        break missingId;
      }

      id = R.id.select_user_list_view;
      ListView selectUserListView = ViewBindings.findChildViewById(rootView, id);
      if (selectUserListView == null) {
        break missingId;
      }

      id = R.id.select_user_ok;
      Button selectUserOk = ViewBindings.findChildViewById(rootView, id);
      if (selectUserOk == null) {
        break missingId;
      }

      id = R.id.selectUserTitleBar;
      RelativeLayout selectUserTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (selectUserTitleBar == null) {
        break missingId;
      }

      id = R.id.select_user_w6s_fragment;
      FrameLayout selectUserW6sFragment = ViewBindings.findChildViewById(rootView, id);
      if (selectUserW6sFragment == null) {
        break missingId;
      }

      id = R.id.title_bar_select_user_back;
      W6sIconicImageView titleBarSelectUserBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBarSelectUserBack == null) {
        break missingId;
      }

      id = R.id.title_bar_select_user_title;
      TextView titleBarSelectUserTitle = ViewBindings.findChildViewById(rootView, id);
      if (titleBarSelectUserTitle == null) {
        break missingId;
      }

      id = R.id.title_bar_title_summary;
      TextView titleBarTitleSummary = ViewBindings.findChildViewById(rootView, id);
      if (titleBarTitleSummary == null) {
        break missingId;
      }

      id = R.id.tv_share_message;
      TextView tvShareMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvShareMessage == null) {
        break missingId;
      }

      // Reached only when no break fired, so every argument is non-null; the root cast is the only
      // check left.
      return new ActivitySelectUserBinding((RelativeLayout) rootView,
          checkSelectedContactsFragment, flMainArea, moreTip, noDataFrame, rlShareMessage,
          rvContactSelected, selectContactTreeFragment, selectDiscussionFederationFragment,
          selectDiscussionW6sFragment, selectEmployeeListFragment, selectFriendsFragment,
          selectUserContactHead, selectUserFederationFragment, selectUserListView, selectUserOk,
          selectUserTitleBar, selectUserW6sFragment, titleBarSelectUserBack, titleBarSelectUserTitle,
          titleBarTitleSummary, tvShareMessage);
    }
    // getResourceName turns the numeric id left by the failed step into its resource name. For
    // example, if only more_tip is absent, the first two lookups pass, id is set to more_tip, the
    // break fires, and the message names that entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown on purpose to signal a missing required view, so a caller that must
    // survive a layout mismatch has to catch it around inflate or bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
