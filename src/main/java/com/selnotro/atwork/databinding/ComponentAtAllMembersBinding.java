/*
 * Binds component_at_all_members, a LinearLayout root holding three TextViews and an inner
 * LinearLayout, to typed fields. Both inflate overloads pass the new tree to bind. bind resolves
 * the four children in order and throws a NullPointerException naming the first missing id. Unlike
 * some sibling bindings, the root is kept only in the private field returned by getRoot.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class ComponentAtAllMembersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView atAllDiscussionMembersText;

  @NonNull
  public final LinearLayout atAllMembersLayout;

  /**
   * Bound as a TextView; the view with id ivSelectAll must be a TextView, or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final TextView ivSelectAll;

  @NonNull
  public final TextView tvDiscussionMemberTitle;

  private ComponentAtAllMembersBinding(@NonNull LinearLayout rootView,
      @NonNull TextView atAllDiscussionMembersText, @NonNull LinearLayout atAllMembersLayout,
      @NonNull TextView ivSelectAll, @NonNull TextView tvDiscussionMemberTitle) {
    this.rootView = rootView;
    this.atAllDiscussionMembersText = atAllDiscussionMembersText;
    this.atAllMembersLayout = atAllMembersLayout;
    this.ivSelectAll = ivSelectAll;
    this.tvDiscussionMemberTitle = tvDiscussionMemberTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentAtAllMembersBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so nothing is attached and the caller must add getRoot() to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentAtAllMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then adds the view by hand when asked; a true attachToParent requires a
    // non-null parent for the addView call.
    View root = inflater.inflate(R.layout.component_at_all_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentAtAllMembersBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup jumps out of this block with id still holding that view's id, which the
    // code below turns into the exception message.
    missingId: {
      id = R.id.at_all_discussion_members_text;
      TextView atAllDiscussionMembersText = ViewBindings.findChildViewById(rootView, id);
      if (atAllDiscussionMembersText == null) {
        break missingId;
      }

      id = R.id.at_all_members_layout;
      // Looked up among the root's descendants, so this is a separate view from the LinearLayout
      // root returned by getRoot.
      LinearLayout atAllMembersLayout = ViewBindings.findChildViewById(rootView, id);
      if (atAllMembersLayout == null) {
        break missingId;
      }

      id = R.id.ivSelectAll;
      TextView ivSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectAll == null) {
        break missingId;
      }

      id = R.id.tv_discussion_member_title;
      TextView tvDiscussionMemberTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscussionMemberTitle == null) {
        break missingId;
      }

      return new ComponentAtAllMembersBinding((LinearLayout) rootView, atAllDiscussionMembersText,
          atAllMembersLayout, ivSelectAll, tvDiscussionMemberTitle);
    }
    // getResourceName gives the package:type/entry form of the id, so a layout lacking
    // tv_discussion_member_title produces a message naming that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
