/*
 * Binds the discussion list layout: a shared title bar, an empty-state block and a ListView of
 * items, under a LinearLayout root. inflate leads into bind, which wraps the title bar and the
 * empty block as nested bindings and keeps the list as a plain view. It throws on the first id it
 * cannot find.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;
import com.selnotro.atwork.R;

public final class FragmentDiscussionListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBarCommonBinding friendsTitle;

  /**
   * Exposed as a nested binding, so callers reach the empty-state views through it; its root is
   * the view under layout_no_discussions.
   */
  @NonNull
  public final LayoutCommonNothingBinding layoutNoDiscussions;

  @NonNull
  public final ListView lwItems;

  private FragmentDiscussionListBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBarCommonBinding friendsTitle,
      @NonNull LayoutCommonNothingBinding layoutNoDiscussions, @NonNull ListView lwItems) {
    this.rootView = rootView;
    this.friendsTitle = friendsTitle;
    this.layoutNoDiscussions = layoutNoDiscussions;
    this.lwItems = lwItems;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscussionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller places getRoot in a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscussionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_discussion_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscussionListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.friends_title;
      View friendsTitle = ViewBindings.findChildViewById(rootView, id);
      if (friendsTitle == null) {
        break missingId;
      }
      // Wraps the found view before moving on, so any exception from the nested bind escapes this
      // method without the outer missing-id message.
      TitleBarCommonBinding binding_friendsTitle = TitleBarCommonBinding.bind(friendsTitle);

      id = R.id.layout_no_discussions;
      View layoutNoDiscussions = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoDiscussions == null) {
        break missingId;
      }
      LayoutCommonNothingBinding binding_layoutNoDiscussions = LayoutCommonNothingBinding.bind(layoutNoDiscussions);

      id = R.id.lw_items;
      // Looked up last, so an absent lw_items is detected only after both nested bindings have
      // been built.
      ListView lwItems = ViewBindings.findChildViewById(rootView, id);
      if (lwItems == null) {
        break missingId;
      }

      return new FragmentDiscussionListBinding((LinearLayout) rootView, binding_friendsTitle,
          binding_layoutNoDiscussions, lwItems);
    }
    // Reports only one of the outer ids (friends_title, layout_no_discussions or lw_items),
    // whichever lookup first came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
