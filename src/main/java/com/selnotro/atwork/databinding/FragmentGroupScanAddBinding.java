/*
 * Binds the three views of the fragment_group_scan_add layout, an avatar image and two texts, into
 * typed final references under a LinearLayout root. inflate builds the layout and passes its root
 * to bind. bind checks each child in order and throws a NullPointerException naming the first
 * missing id, so an instance always holds all three views.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class FragmentGroupScanAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDiscussionAvatar;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvJoin;

  private FragmentGroupScanAddBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDiscussionAvatar, @NonNull TextView tvGroupName,
      @NonNull TextView tvJoin) {
    this.rootView = rootView;
    this.ivDiscussionAvatar = ivDiscussionAvatar;
    this.tvGroupName = tvGroupName;
    this.tvJoin = tvJoin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupScanAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupScanAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_group_scan_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is set before each lookup. So if iv_discussion_avatar resolves but tv_group_name does not,
   * the break leaves id at tv_group_name, and tv_join is never looked up.
   */
  @NonNull
  public static FragmentGroupScanAddBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_discussion_avatar;
      ImageView ivDiscussionAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivDiscussionAvatar == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_join;
      TextView tvJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvJoin == null) {
        break missingId;
      }

      // The root is cast only here, after all three lookups, so a root that has all its children
      // but is not a LinearLayout fails with ClassCastException.
      return new FragmentGroupScanAddBinding((LinearLayout) rootView, ivDiscussionAvatar,
          tvGroupName, tvJoin);
    }
    // Reached only through a break. The message carries the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
