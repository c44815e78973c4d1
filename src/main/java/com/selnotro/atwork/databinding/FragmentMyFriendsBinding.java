/*
 * Binds the fragment_my_friends layout. inflate builds the tree, and bind looks up five child
 * views plus one included title bar by id. The private constructor stores them, with the
 * LinearLayout root, in non-null final fields. The included title bar is bound as its own nested
 * binding, so callers reach its children through friendsTitle rather than searching the tree
 * again.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;
import com.selnotro.atwork.R;
import com.selnotro.atwork.component.sortlistview.SideBar;

public final class FragmentMyFriendsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialog;

  /**
   * Holds the binding of an included layout, not a view. Its root is the view found under
   * R.id.friends_title.
   */
  @NonNull
  public final TitleBarCommonBinding friendsTitle;

  @NonNull
  public final ListView lwItems;

  @NonNull
  public final RelativeLayout rlHavingFriends;

  @NonNull
  public final SideBar sidebar;

  @NonNull
  public final TextView tvNoFriends;

  private FragmentMyFriendsBinding(@NonNull LinearLayout rootView, @NonNull TextView dialog,
      @NonNull TitleBarCommonBinding friendsTitle, @NonNull ListView lwItems,
      @NonNull RelativeLayout rlHavingFriends, @NonNull SideBar sidebar,
      @NonNull TextView tvNoFriends) {
    this.rootView = rootView;
    this.dialog = dialog;
    this.friendsTitle = friendsTitle;
    this.lwItems = lwItems;
    this.rlHavingFriends = rlHavingFriends;
    this.sidebar = sidebar;
    this.tvNoFriends = tvNoFriends;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root so bind can cast it to LinearLayout.
    // Passing attachToParent as true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyFriendsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.dialog;
      TextView dialog = ViewBindings.findChildViewById(rootView, id);
      if (dialog == null) {
        break missingId;
      }

      // The include is first fetched as a plain View and checked for null like any other id, and
      // only then wrapped by TitleBarCommonBinding.bind. A missing include is therefore reported
      // as friends_title before that nested bind is ever called.
      id = R.id.friends_title;
      View friendsTitle = ViewBindings.findChildViewById(rootView, id);
      if (friendsTitle == null) {
        break missingId;
      }
      TitleBarCommonBinding binding_friendsTitle = TitleBarCommonBinding.bind(friendsTitle);

      id = R.id.lw_items;
      ListView lwItems = ViewBindings.findChildViewById(rootView, id);
      if (lwItems == null) {
        break missingId;
      }

      id = R.id.rl_having_friends;
      RelativeLayout rlHavingFriends = ViewBindings.findChildViewById(rootView, id);
      if (rlHavingFriends == null) {
        break missingId;
      }

      id = R.id.sidebar;
      SideBar sidebar = ViewBindings.findChildViewById(rootView, id);
      if (sidebar == null) {
        break missingId;
      }

      id = R.id.tv_no_friends;
      TextView tvNoFriends = ViewBindings.findChildViewById(rootView, id);
      if (tvNoFriends == null) {
        break missingId;
      }

      return new FragmentMyFriendsBinding((LinearLayout) rootView, dialog, binding_friendsTitle,
          lwItems, rlHavingFriends, sidebar, tvNoFriends);
    }
    // Reached only by a break, with id set to the first id not found. For example, if dialog and
    // friends_title exist but lw_items does not, the message names lw_items.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
