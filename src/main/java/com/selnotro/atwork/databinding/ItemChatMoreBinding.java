/*
 * Gives typed access to the views of the item_chat_more layout, so callers read fields instead of
 * looking views up by id. Both inflate overloads end in bind, and bind can also be used on a view
 * inflated elsewhere. bind checks each required child in turn and either returns a binding with
 * every field set or throws, so a returned binding never holds null fields. The root LinearLayout
 * is reachable through both getRoot and llItemRoot.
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

public final class ItemChatMoreBinding implements ViewBinding {
  /**
   * Same object as llItemRoot; getRoot hands it back unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final LinearLayout llItemRoot;

  @NonNull
  public final TextView tvDiscussionLabelInBasicInfoArea;

  /**
   * Private, so instances come only from bind, after every argument has been found.
   */
  private ItemChatMoreBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCover,
      @NonNull LinearLayout llItemRoot,
      @NonNull TextView tvDiscussionLabelInBasicInfoArea) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.llItemRoot = llItemRoot;
    this.tvDiscussionLabelInBasicInfoArea = tvDiscussionLabelInBasicInfoArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means no parent supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and attaches by hand below, so with attachToParent
    // true the parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_chat_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatMoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_cover;
      // The lookup order decides which id is reported. If iv_cover is found but
      // tv_discussion_label_in_basic_info_area is not, id holds the second id when the block is
      // left.
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // The root is itself the llItemRoot view, so it needs no lookup. A root that is not a
      // LinearLayout fails here with a ClassCastException rather than the missing-view error.
      LinearLayout llItemRoot = (LinearLayout) rootView;

      id = R.id.tv_discussion_label_in_basic_info_area;
      TextView tvDiscussionLabelInBasicInfoArea = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscussionLabelInBasicInfoArea == null) {
        break missingId;
      }

      return new ItemChatMoreBinding((LinearLayout) rootView, ivCover, llItemRoot,
          tvDiscussionLabelInBasicInfoArea);
    }
    // Reached only through a break, so id names the absent view and its resource name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
