/*
 * Binds R.layout.fragment_sorted_by_type, a LinearLayout holding an included title bar, a
 * LinearLayout container, an expandable list and a title text. Both inflate overloads delegate to
 * bind, which resolves children by id in declaration order. The title bar is exposed as its own
 * binding, built from the include's root view, so its inner views are reached through
 * chatDetailIncludeTitleBar.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class FragmentSortedByTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBarChatdetailBinding chatDetailIncludeTitleBar;

  @NonNull
  public final LinearLayout notDropboxFileLayout;

  @NonNull
  public final ExpandableListView sortedListview;

  @NonNull
  public final TextView sortedTitle;

  private FragmentSortedByTypeBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBarChatdetailBinding chatDetailIncludeTitleBar,
      @NonNull LinearLayout notDropboxFileLayout, @NonNull ExpandableListView sortedListview,
      @NonNull TextView sortedTitle) {
    this.rootView = rootView;
    this.chatDetailIncludeTitleBar = chatDetailIncludeTitleBar;
    this.notDropboxFileLayout = notDropboxFileLayout;
    this.sortedListview = sortedListview;
    this.sortedTitle = sortedTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSortedByTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSortedByTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand, so bind gets the layout root; attaching
    // through the inflater would make it return parent instead.
    View root = inflater.inflate(R.layout.fragment_sorted_by_type, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSortedByTypeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.chat_detail_include_title_bar;
      // Typed as a plain View and checked for null before the nested bind, so a missing include is
      // reported under this id.
      View chatDetailIncludeTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (chatDetailIncludeTitleBar == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any failure it raises comes ahead of the checks on
      // later ids.
      TitleBarChatdetailBinding binding_chatDetailIncludeTitleBar = TitleBarChatdetailBinding.bind(chatDetailIncludeTitleBar);

      id = R.id.not_dropbox_file_layout;
      LinearLayout notDropboxFileLayout = ViewBindings.findChildViewById(rootView, id);
      if (notDropboxFileLayout == null) {
        break missingId;
      }

      id = R.id.sorted_listview;
      ExpandableListView sortedListview = ViewBindings.findChildViewById(rootView, id);
      if (sortedListview == null) {
        break missingId;
      }

      id = R.id.sorted_title;
      TextView sortedTitle = ViewBindings.findChildViewById(rootView, id);
      if (sortedTitle == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if the root is some other type.
      return new FragmentSortedByTypeBinding((LinearLayout) rootView,
          binding_chatDetailIncludeTitleBar, notDropboxFileLayout, sortedListview, sortedTitle);
    }
    // If only sorted_listview is missing, id equals R.id.sorted_listview here and sorted_title is
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
