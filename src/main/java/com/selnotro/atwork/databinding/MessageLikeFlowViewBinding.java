/*
 * Binds the message_like_flow_view layout and exposes its ConstraintLayout root, a LinearLayout
 * and a TagFlowLayout from the zhy flowlayout library. inflate builds the tree and always ends in
 * bind. bind checks both children in order and throws, naming the first one missing.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class MessageLikeFlowViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found through the camel-case id appSearchHistoryTagView in R.id. Renaming that id in the
   * layout means changing the lookup in bind as well.
   */
  @NonNull
  public final LinearLayout appSearchHistoryTagView;

  @NonNull
  public final TagFlowLayout tfMessageLikeUsers;

  private MessageLikeFlowViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout appSearchHistoryTagView,
      @NonNull TagFlowLayout tfMessageLikeUsers) {
    this.rootView = rootView;
    this.appSearchHistoryTagView = appSearchHistoryTagView;
    this.tfMessageLikeUsers = tfMessageLikeUsers;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageLikeFlowViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageLikeFlowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. bind must receive the inflated ConstraintLayout, not
    // the parent, which is why attachment is a separate addView call.
    View root = inflater.inflate(R.layout.message_like_flow_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageLikeFlowViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.appSearchHistoryTagView;
      LinearLayout appSearchHistoryTagView = ViewBindings.findChildViewById(rootView, id);
      if (appSearchHistoryTagView == null) {
        break missingId;
      }

      id = R.id.tfMessageLikeUsers;
      TagFlowLayout tfMessageLikeUsers = ViewBindings.findChildViewById(rootView, id);
      if (tfMessageLikeUsers == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type gives
      // ClassCastException here.
      return new MessageLikeFlowViewBinding((ConstraintLayout) rootView, appSearchHistoryTagView,
          tfMessageLikeUsers);
    }
    // Example: if appSearchHistoryTagView is absent, the block is left before tfMessageLikeUsers
    // is looked up, so only the first missing id is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
