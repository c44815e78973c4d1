/*
 * Binds item_view_discussion_feature_entry_in_chat_detail, a LinearLayout row with an icon, a
 * name, info and additional text views, and a divider. inflate produces the row and passes it to
 * bind. bind resolves each child in order, takes rlRoot directly from the root, and either returns
 * a binding with every field set or throws naming the first missing id.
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

public final class ItemViewDiscussionFeatureEntryInChatDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View doneDiver;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout rlRoot;

  @NonNull
  public final TextView tvAdditional;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  private ItemViewDiscussionFeatureEntryInChatDetailBinding(@NonNull LinearLayout rootView,
      @NonNull View doneDiver, @NonNull ImageView ivIcon, @NonNull LinearLayout rlRoot,
      @NonNull TextView tvAdditional, @NonNull TextView tvInfo, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.doneDiver = doneDiver;
    this.ivIcon = ivIcon;
    this.rlRoot = rlRoot;
    this.tvAdditional = tvAdditional;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewDiscussionFeatureEntryInChatDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the root is laid out without container params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewDiscussionFeatureEntryInChatDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added below only when attachToParent is true; that branch
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_view_discussion_feature_entry_in_chat_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewDiscussionFeatureEntryInChatDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.doneDiver;
      // doneDiver is typed as plain View, so a view of any class with this id is accepted.
      View doneDiver = ViewBindings.findChildViewById(rootView, id);
      if (doneDiver == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // rlRoot aliases the root LinearLayout, which findChildViewById cannot reach because it
      // looks only among descendants. So rlRoot is taken by cast and never causes a missing-id
      // error. A non-LinearLayout root throws ClassCastException here, after doneDiver and ivIcon
      // have already been found.
      LinearLayout rlRoot = (LinearLayout) rootView;

      id = R.id.tvAdditional;
      TextView tvAdditional = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditional == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemViewDiscussionFeatureEntryInChatDetailBinding((LinearLayout) rootView, doneDiver, ivIcon, rlRoot,
          tvAdditional, tvInfo, tvName);
    }
    // id still holds the identifier whose lookup returned null, for instance R.id.tvInfo if every
    // earlier view was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
