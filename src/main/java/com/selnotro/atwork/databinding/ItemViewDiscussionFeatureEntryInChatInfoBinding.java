/*
 * Binds item_view_discussion_feature_entry_in_chat_info, whose views are inflated straight into a
 * container the caller supplies rather than under a root of their own. The only inflate overload
 * attaches the layout to parent and binds parent itself. getRoot therefore returns the caller's
 * container, and all four lookups search that container's children. There is no variant without a
 * parent.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class ItemViewDiscussionFeatureEntryInChatInfoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivDiscussionInfoAvatarArrow;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View vAvatarCommonDivider;

  private ItemViewDiscussionFeatureEntryInChatInfoBinding(@NonNull View rootView,
      @NonNull ImageView ivDiscussionInfoAvatarArrow, @NonNull ImageView ivIcon,
      @NonNull TextView tvName, @NonNull View vAvatarCommonDivider) {
    this.rootView = rootView;
    this.ivDiscussionInfoAvatarArrow = ivDiscussionInfoAvatarArrow;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
    this.vAvatarCommonDivider = vAvatarCommonDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewDiscussionFeatureEntryInChatInfoBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // parent is required because the layout is attached to it and it becomes the binding's root,
    // so a null parent is rejected with a named exception.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null parent. Its return value is ignored because
    // bind runs on parent, where the new children now live.
    inflater.inflate(R.layout.item_view_discussion_feature_entry_in_chat_info, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemViewDiscussionFeatureEntryInChatInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.iv_discussion_info_avatar_arrow;
      ImageView ivDiscussionInfoAvatarArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivDiscussionInfoAvatarArrow == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.v_avatar_common_divider;
      View vAvatarCommonDivider = ViewBindings.findChildViewById(rootView, id);
      if (vAvatarCommonDivider == null) {
        break missingId;
      }

      // rootView is kept as a plain View with no cast, so any container type works as the root.
      return new ItemViewDiscussionFeatureEntryInChatInfoBinding(rootView,
          ivDiscussionInfoAvatarArrow, ivIcon, tvName, vAvatarCommonDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
